/*
 * Base for BaseQuickAdapter lists whose rows come from a ViewBinding: layout id 0 is passed up,
 * and each default holder is built from the subclass's createBinding, using the binding root as
 * the item view.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.adapter.VBViewHolder

abstract class ViewBindingAdapter<T, VB : ViewBinding>(
    list: MutableList<T>? = null
) : BaseQuickAdapter<T, VBViewHolder<VB>>(0, list) {

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VBViewHolder<VB> {
        val viewBinding = createBinding(LayoutInflater.from(parent.context), parent)
        return VBViewHolder(viewBinding, viewBinding.root)
    }

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB
}
