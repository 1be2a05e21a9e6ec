/*
 * Shows a two-column, paged list of programs that match a search keyword and type. onCreateView
 * binds the views and calls loadData, which injects the route arguments, creates a presenter if
 * none was set, sets up the list and sends the first request. requestSearch sends pageNumber,
 * pageSize, searchKeyword and searchType to the presenter, and results return through
 * handleSearchProgramList or handleError. pageNumber advances only after a full page arrives, and
 * pull-to-refresh resets it to 1. Tapping an item opens a live or a program detail page and posts
 * an AddCountEvent.
 */
package com.dravator.basic.rft.fragment

import app.rft.adapter.ProgramAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment2
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.params.rft.RTFSearchParams
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.presenter.rtf.RftSearchPresenter
import com.dravator.basic.dao.wrapper.rtf.RftSearchWrapper
import com.dravator.basic.rft.R
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnRefreshListener
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import app.ui.AppRouter
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import app.advert.AppFlags

@Route(path = "/rft/rftSerachFragment")
class RftSearchFragment : BaseFragment2(), RftSearchWrapper.View {

    /**
     * Set from outside through setPresenter or created in loadData; requestSearch dereferences it
     * with !!, so it must be non-null whenever a search is sent.
     */
    @JvmField
    var presenter: RftSearchWrapper.Presenter? = null
    lateinit var unbinder: Unbinder

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: LRecyclerView

    @BindView(R.id.emptyView)
    lateinit var emptyView: EmptyLayout

    /**
     * Filled by ARouter.inject in loadData from the "searchKey" argument.
     */
    @JvmField
    @Autowired
    var searchKeyword: String? = null

    /**
     * Filled from the "type" argument; it also picks the detail route, the RTFType extra and the
     * AddCountEvent code on item clicks.
     */
    @JvmField
    @Autowired
    var searchType: Int = 0
    /**
     * Created in initRecyclerView; both response handlers read its itemCount, so it must exist
     * before any response arrives.
     */
    lateinit var adapter: ProgramAdapter
    override fun setPresenter(presenter: RftSearchWrapper.Presenter?) {
        this.presenter = presenter
    }

    /**
     * Views are bound before loadData runs, because loadData and the listeners it installs use
     * emptyView and recyclerView.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_rft_search_list, group, false)
        unbinder = ButterKnife.bind(this, view)
        loadData()
        return view
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Items that are already loaded stay visible after an error; emptyView switches to type 7 only
     * when the adapter is empty.
     */
    override fun handleError(isShowError: Boolean, msg: String?, requstTag: Int, type: String?) {
        emptyView.setErrorType(4)
        // end the refresh / load-more state of the list
        recyclerView.refreshComplete(pageSize)
        if (adapter.itemCount > 0) {
            recyclerView.visibility = View.VISIBLE
        } else {
            emptyView.setErrorType(7)
        }
    }

    override fun handleSearchProgramList(result: ChoiceListResult) {
        emptyView.setErrorType(4)
        // end the refresh / load-more state of the list
        recyclerView.refreshComplete(pageSize)
        val list: List<ProgramBean>? = result.list
        // setItems receives true only for page 1, which is the first load or a refresh.
        adapter.setItems(pageNumber == 1,list)
        if (adapter.itemCount > 0) {
            recyclerView.visibility = View.VISIBLE
        } else {
            emptyView.setErrorType(7)
        }
        // Paging stops when the list is null, its size differs from pageSize, or the last page is
        // reached. For example, with pageSize 10 and pages 3, a full page at pageNumber 2 advances
        // to 3, and the next full page at 3 sets no-more.
        if (null == list || list.size != pageSize || pageNumber >= result.pages) {
            recyclerView.setNoMore(true)
        } else {
            pageNumber++
        }
    }

    /**
     * Parameters come from the current paging state, so refresh and load-more differ only in the
     * pageNumber in effect when the call is made.
     */
    private fun requestSearch() {
        val searchParams = RTFSearchParams().apply {
            pageNum = pageNumber
            // The qualified this is needed because, inside apply, a bare pageSize would refer to
            // the params object's own field.
            pageSize = this@RftSearchFragment.pageSize
            keyword = searchKeyword
            type = searchType
        }
        presenter!!.searchProgram(searchParams)
    }

    private fun initRecyclerView() {
        // Two columns scrolling vertically; the transparent dividers only add spacing between
        // cells.
        val layoutManager: LinearLayoutManager = GridLayoutManager(context, 2).apply {
            orientation = GridLayoutManager.VERTICAL
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.transparent)
                .sizeResId(R.dimen.dimen12).build()
        )
        recyclerView.addItemDecoration(
            VerticalDividerItemDecoration.Builder(context)
                .colorResId(R.color.transparent)
                .sizeResId(R.dimen.dimen5)
                .build()
        )
        adapter = ProgramAdapter(context)
        recyclerView.adapter = LRecyclerViewAdapter(adapter)
        recyclerView.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // Resetting to page 1 and clearing no-more lets a refreshed list page again after
                // the previous one reached its end.
                pageNumber = 1
                recyclerView?.setNoMore(false)
                // 请求网络数据
                requestSearch()
            }
        })

        recyclerView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Load-more reuses the current pageNumber, which handleSearchProgramList has
                // already advanced.
                requestSearch()
            }
        })
        adapter.setItemClickListener { position, item, view ->
            val bean = item as ProgramBean
            // Programs with isLiving 1 open the fixed live route with room data. Others open the
            // route AppFlags.getRftVodDetailPath returns for searchType, with program id, cover,
            // name and share URL added.
            if (1 == bean.isLiving) {
                val bundle = Bundle()
                bundle.putString("channelId", bean.channelId)
                bundle.putInt("RTFType", searchType)
                bundle.putString("roomId", bean.roomId)
                bundle.putInt("chatRoomType", bean.chatRoomType)
                bundle.putInt("chatType", bean.chatType)
                AppRouter.openPageWithBundle("/rft/RftLiveDetailActivity" ,bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("channelId", bean.channelId)
                bundle.putString("programId", bean.id)
                bundle.putString("programCover", bean.cover)
                bundle.putInt("RTFType", searchType)
                bundle.putString("programName", bean.programName)
                bundle.putString("share_url", bean.shareUrl)
                bundle.putString("roomId", bean.roomId)
                bundle.putInt("chatRoomType", bean.chatRoomType)
                bundle.putInt("chatType", bean.chatType)
                AppRouter.openPageWithBundle(AppFlags.getRftVodDetailPath(searchType) ,bundle)
            }
            // The event code is 26 when searchType is 2 and 27 otherwise; it is posted after both
            // live and non-live taps.
            if (2 == searchType) {
                EventBus.getDefault().post(AddCountEvent(bean.id, 26, 0))
            } else {
                EventBus.getDefault().post(AddCountEvent(bean.id, 27, 0))
            }
        }
    }


    /**
     * Order matters: inject must precede requestSearch so the keyword and type come from the
     * arguments, and initRecyclerView must also run first because the handlers use adapter.
     * Tapping emptyView retries with the current pageNumber.
     */
    fun loadData() {
        ARouter.getInstance().inject(this)
        emptyView.setErrorType(2)
        if (presenter == null) {
            presenter = RftSearchPresenter(context, this)
        }
        initRecyclerView()
        requestSearch()
        emptyView.setOnLayoutClickListener { requestSearch() }
    }

    /**
     * The presenter is released in onDestroy rather than onDestroyView, so it outlives the view
     * until the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.let {
            it.destroy()
            presenter = null
        }
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }
}
