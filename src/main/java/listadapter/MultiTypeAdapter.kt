/*
 * Routes each row of a BaseQuickAdapter list to a provider chosen by view type. A subclass maps
 * rows to types through getItemType. addItemProvider stores providers keyed by their itemViewType.
 * Every later step looks the provider up again from the holder's type: holder creation, binding
 * with or without payloads, attach/detach/recycle callbacks and click dispatch. A provider must be
 * registered before the first holder of its type is created. Clicks go to the provider only where
 * the adapter has no listener of that kind, and the provider receives the item with its
 * header-adjusted position.
 */
package listadapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseItemProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Multi-type list whose rows are drawn by item providers (adapter.BaseItemProvider), one per view
 * type: the provider of a row's type creates its holder, binds it and receives its clicks.
 */
abstract class MultiTypeAdapter<T>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(0, data) {

    /**
     * SparseArray.put overwrites, so registering a second provider with the same itemViewType
     * replaces the first.
     */
    private val itemProviders = SparseArray<BaseItemProvider<T>>()

    /**
     * The view type of the row at [position] in [data]; a provider must be registered for it.
     */
    protected abstract fun getItemType(data: List<T>, position: Int): Int

    open fun addItemProvider(provider: BaseItemProvider<T>) {
        provider.attachAdapter(this)
        itemProviders.put(provider.itemViewType, provider)
    }

    protected open fun getItemProvider(viewType: Int): BaseItemProvider<T>? = itemProviders.get(viewType)

    /**
     * Passes the whole data list rather than one item, so the subclass can choose a type by
     * looking at neighbouring rows too.
     */
    override fun getDefItemViewType(position: Int): Int = getItemType(data, position)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // A missing provider fails here, at creation. This is what lets convert below use !! on
        // the same lookup.
        val provider = getItemProvider(viewType)
            ?: throw IllegalStateException("ViewType: $viewType no such provider found，please use addItemProvider() first!")
        // The provider's context is reassigned on every holder creation, so it always holds the
        // context of the latest parent.
        provider.context = parent.context
        return provider.createViewHolder(parent, viewType)
    }

    /**
     * The base binding runs first. bindClick and bindChildClick then add provider listeners only
     * where the adapter has no listener of that kind at this moment.
     */
    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        super.bindViewClickListener(viewHolder, viewType)
        bindClick(viewHolder)
        bindChildClick(viewHolder, viewType)
    }

    /**
     * Only types with a provider get holders (see onCreateDefViewHolder), so this lookup is
     * expected to succeed. !! throws if an overridden getItemProvider returns null.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        getItemProvider(holder.itemViewType)!!.convert(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        getItemProvider(holder.itemViewType)!!.convertWithPayloads(holder, item, payloads)
    }

    /**
     * Lifecycle hooks use ?. so holders whose type has no provider, such as the base adapter's
     * header or footer views, are skipped without error.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        getItemProvider(holder.itemViewType)?.onViewAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        getItemProvider(holder.itemViewType)?.onViewDetached(holder)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // adapterPosition can already be RecyclerView.NO_POSITION (-1) for a recycled holder. It
        // is passed on as is, without subtracting headers.
        getItemProvider(holder.itemViewType)?.onViewRecycled(holder, holder.adapterPosition)
    }

    /**
     * Row clicks go to the adapter's listeners when set, otherwise to the row's provider.
     */
    protected open fun bindClick(viewHolder: BaseViewHolder) {
        if (getOnItemClickListener() == null) {
            viewHolder.itemView.setOnClickListener {
                // The position is resolved on each click, not captured at bind time, because a
                // holder is reused for different rows.
                val position = rowPosition(viewHolder) ?: return@setOnClickListener
                getItemProvider(viewHolder.itemViewType)
                    ?.onItemClick(viewHolder, it, data[position], position)
            }
        }
        if (getOnItemLongClickListener() == null) {
            viewHolder.itemView.setOnLongClickListener {
                // With no valid row or no provider, this returns false, so the long press is left
                // unconsumed.
                val position = rowPosition(viewHolder) ?: return@setOnLongClickListener false
                getItemProvider(viewHolder.itemViewType)
                    ?.onItemLongClick(viewHolder, it, data[position], position) ?: false
            }
        }
    }

    protected open fun bindChildClick(viewHolder: BaseViewHolder, viewType: Int) {
        val provider = getItemProvider(viewType) ?: return
        if (getOnItemChildClickListener() == null) {
            for (id in provider.childClickViewIds) {
                // Ids the provider lists but the row layout lacks are skipped, because
                // findViewById returns null for them.
                viewHolder.itemView.findViewById<android.view.View>(id)?.let { child ->
                    if (!child.isClickable) child.isClickable = true
                    child.setOnClickListener { v ->
                        val position = rowPosition(viewHolder) ?: return@setOnClickListener
                        provider.onItemChildClick(viewHolder, v, data[position], position)
                    }
                }
            }
        }
        if (getOnItemChildLongClickListener() == null) {
            for (id in provider.childLongClickViewIds) {
                viewHolder.itemView.findViewById<android.view.View>(id)?.let { child ->
                    if (!child.isLongClickable) child.isLongClickable = true
                    child.setOnLongClickListener { v ->
                        val position = rowPosition(viewHolder) ?: return@setOnLongClickListener false
                        provider.onItemChildLongClick(viewHolder, v, data[position], position)
                    }
                }
            }
        }
    }

    /**
     * Turns the holder's adapter position into an index into data. For example, with 2 headers,
     * adapter position 5 becomes 3, while adapter position 1 becomes -1. Results outside
     * data.indices, such as -1 or NO_POSITION, give null, so the click is dropped instead of
     * reading a wrong row.
     */
    private fun rowPosition(viewHolder: BaseViewHolder): Int? {
        var position = viewHolder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return null
        position -= headerLayoutCount
        return if (position in data.indices) position else null
    }
}
