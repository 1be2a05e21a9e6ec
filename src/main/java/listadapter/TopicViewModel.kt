package listadapter

import app.tree.TreeNode2

/**
 * Tree list: the nodes handed in are shown flattened, each node followed by its children (depth
 * first), and drawn by the node providers (adapter.ExtendedItemProvider) registered per type.
 */
abstract class TopicViewModel(nodes: MutableList<TreeNode2>? = null) :
    MultiTypeAdapter<TreeNode2>(flatten(nodes)) {

    override fun setList(list: Collection<TreeNode2>?) {
        super.setList(flatten(list))
    }

    override fun setNewInstance(list: MutableList<TreeNode2>?) {
        super.setNewInstance(flatten(list))
    }

    companion object {
        @JvmStatic
        fun flatten(nodes: Collection<TreeNode2>?): MutableList<TreeNode2> {
            val out = ArrayList<TreeNode2>()
            nodes?.forEach { add(out, it) }
            return out
        }

        private fun add(out: MutableList<TreeNode2>, node: TreeNode2) {
            out.add(node)
            node.getChildren()?.forEach { add(out, it) }
        }
    }
}
