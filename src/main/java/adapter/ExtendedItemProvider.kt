/*
 * Exposes the attached adapter as a TopicViewModel, null if unattached or of another type.
 */
package adapter

import listadapter.TopicViewModel
import app.tree.TreeNode2

/**
 * TreeNode 专用的扩展列表项提供者
 * 简化 getAdapter() 调用
 */
abstract class ExtendedItemProvider : BaseItemProvider<TreeNode2>() {
    override val adapter: TopicViewModel?
        get() = super.adapter as? TopicViewModel
}
