/*
 * Base fragment for paged post lists: onCreateView inflates the subclass's binding by reflection,
 * and onViewCreated wires the refresh layout, RecyclerView, PostListAdapter and state view before
 * calling initBundle, initWidget and initData in that order. onRefresh and onLoadMore only move
 * pageNum and isRefresh, so a subclass overrides them, calls super first and then loads the page,
 * reporting back through finishRefreshLayout, noMoreData and showEmptyView.
 */
package topics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.PageHost
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.strait.PostData
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import emptyload.EmptyLoadView
import net.dravator.topics.R
import topic.adapter.PostListAdapter
import java.lang.reflect.ParameterizedType

/**
 * A paged list of community posts under pull-to-refresh. The binding (type argument VB) is inflated
 * from its class and must hold a SmartRefreshLayout with id refreshLayout and a RecyclerView with
 * id recyclerView. pageNum is 1 after a refresh and grows by one on each load-more.
 */
abstract class BaseListFragment<VB : ViewBinding> : PageHost(), OnRefreshLoadMoreListener {

    /**
     * Set in onCreateView; the other lateinit fields are set in onViewCreated, so touching any of
     * them earlier throws.
     */
    lateinit var viewBinding: VB
    lateinit var adapter: PostListAdapter
    lateinit var refreshLayout: RefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var emptyLoad: EmptyLoadView

    /**
     * Read by subclasses when they build a request; a subclass may step pageNum back itself after
     * a failed load-more.
     */
    var pageNum = 1
    var isRefresh = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = inflateBinding(inflater, container)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before the list is built, so initWidget and initData can already use
        // them.
        initBundle(arguments)
        // A layout without the refreshLayout or recyclerView id fails here with a
        // NullPointerException.
        val srl = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
        srl.setOnRefreshLoadMoreListener(this)
        refreshLayout = srl
        recyclerView = view.findViewById(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        getDividerItemDecoration()?.let { recyclerView.addItemDecoration(it) }
        adapter = PostListAdapter(javaClass.simpleName)
        adapter.setOnItemClickListener { _, _, position -> openPost(adapter.getItem(position)) }
        recyclerView.adapter = adapter
        // Built only after recyclerView is assigned, since the default getEmptyLoadX binds to it.
        emptyLoad = getEmptyLoadX()
        initWidget(savedInstanceState)
        initData(savedInstanceState)
    }

    open fun initBundle(bundle: Bundle?) {
    }

    open fun initWidget(savedInstanceState: Bundle?) {
    }

    open fun initData(savedInstanceState: Bundle?) {
    }

    /** The state layout over the list; by default it wraps the RecyclerView. */
    open fun getEmptyLoadX(): EmptyLoadView {
        return EmptyLoadView.startBuilder().bindView(recyclerView).build()
    }

    open fun getDividerItemDecoration(): RecyclerView.ItemDecoration? = null

    fun getListAdapter(): PostListAdapter = adapter

    override fun onRefresh(refreshlayout: RefreshLayout) {
        pageNum = 1
        isRefresh = true
        // Clears an earlier no-more-data state so load-more works again after the refresh.
        refreshlayout.resetNoMoreData()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        // Advanced before the request: after a refresh at page 1, the first load-more asks for
        // page 2.
        pageNum++
        isRefresh = false
    }

    open fun onLazyUnload() {
    }

    override fun onDestroyView() {
        // The unload hook runs while the view still exists, before super tears it down.
        onLazyUnload()
        super.onDestroyView()
    }

    fun finishRefreshLayout() {
        // Both are ended because the caller does not say which gesture is running.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    fun noMoreData(noMore: Boolean) {
        if (noMore) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout.resetNoMoreData()
        }
    }

    fun showEmptyView() {
        emptyLoad.showEmpty()
    }

    fun showEmptyView(@DrawableRes iconRes: Int) {
        emptyLoad.showEmpty(iconRes, null)
    }

    private fun openPost(post: PostData) {
        ARouter.getInstance().build("/topics/PostDetailActivity")
            .withParcelable("KEY_POST_DATA", post)
            .withString("KEY_POST_ID", post.id)
            .navigation()
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        // Walks up from the concrete class to the superclass written as BaseListFragment<X>; for
        // TopicListFragment that is the first step, giving TopicFragmentPostlistBinding. X must be
        // a concrete class, since a type variable there makes the cast fail, and its static
        // inflate(inflater, container, false) builds the binding without attaching it to the
        // container.
        var type: Class<*>? = javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType && generic.rawType == BaseListFragment::class.java) {
                val bindingClass = generic.actualTypeArguments[0] as Class<*>
                return bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType).invoke(null, inflater, container, false) as VB
            }
            type = type.superclass
        }
        throw IllegalStateException("No binding type on " + javaClass.name)
    }
}
