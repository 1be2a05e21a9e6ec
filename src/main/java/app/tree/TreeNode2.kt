/*
 * Base tree node whose subclasses supply their children, or null.
 */
package app.tree

abstract class TreeNode2 {
    abstract fun getChildren(): List<TreeNode2>?
}
