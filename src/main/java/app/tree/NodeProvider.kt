/*
 * Lets an object expose one tree node, or null when it has none.
 */
package app.tree

interface NodeProvider {
    fun getNode(): TreeNode2?
}
