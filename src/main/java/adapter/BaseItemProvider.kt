/*
 * Describes how one view type of a MultiTypeAdapter list is inflated, bound and reacts to taps.
 * createViewHolder inflates layoutId, convert fills it, and the on* hooks do nothing unless
 * overridden. The adapter is reached through a weak reference set by attachAdapter, so the
 * provider does not keep the adapter alive, and adapter turns null once it is collected. Child
 * view ids registered through the add methods are kept in plain lists for the adapter to read
 * back.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import listadapter.MultiTypeAdapter
import viewutil.ViewInflateUtils
import java.lang.ref.WeakReference

/**
 * 列表项提供者基类
 * 定义每种列表项类型的视图渲染逻辑
 *
 * @param T 列表项数据类型
 */
abstract class BaseItemProvider<T> {
    /**
     * Must be assigned before any code reads it, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    var adapterRef: WeakReference<MultiTypeAdapter<T>>? = null

    open val adapter: MultiTypeAdapter<T>?
        get() = adapterRef?.get()

    /**
     * Lazy without synchronization, so these lists are meant to be touched from one thread, and
     * repeated ids are added again rather than filtered.
     */
    val clickIds: ArrayList<Int> by lazy(mode = LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    val longClickIds: ArrayList<Int> by lazy(mode = LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    /**
     * Returns the same list instance, not a copy, so callers see later additions.
     */
    val childClickViewIds: ArrayList<Int>
        get() = clickIds

    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        for (id in viewIds) {
            clickIds.add(id)
        }
    }

    val childLongClickViewIds: ArrayList<Int>
        get() = longClickIds

    fun addChildLongClickViewIds(@IdRes vararg viewIds: Int) {
        for (id in viewIds) {
            longClickIds.add(id)
        }
    }

    /**
     * 获取数据项的视图类型（用于多类型适配）
     */
    abstract val itemViewType: Int

    /**
     * 获取布局资源ID
     */
    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * 创建视图持有者，子类可重写以自定义
     */
    open fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(ViewInflateUtils.inflate(parent, layoutId))
    }

    /**
     * 绑定数据到视图，子类必须实现
     */
    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * 使用 payload 更新部分视图（默认不处理）
     */
    open fun convertWithPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun onViewAttached(holder: BaseViewHolder) {}

    open fun onViewDetached(holder: BaseViewHolder) {}

    open fun onViewRecycled(viewHolder: BaseViewHolder, position: Int) {}

    open fun onItemClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onItemChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Returning false leaves the long press unconsumed.
     */
    open fun onItemLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun onItemChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    /**
     * 将当前 ItemProvider 附加到适配器
     */
    fun attachAdapter(adapter: MultiTypeAdapter<T>) {
        this.adapterRef = WeakReference(adapter)
    }
}
