/*
 * Shows a paged list of 问政 events with pull to refresh and load more, and adds two repository
 * extensions for the published and followed lists. initWidget wires the adapter, layout manager
 * and refresh callbacks, which set pageNum before calling the subclass's observeData. The subclass
 * requests that page and passes the result to handleResult, which replaces or appends rows and
 * ends the refresh or load state. pageNum is the shared state: it is raised before a load and
 * rolled back on error. With auto refresh the first load happens in onResume instead of initData.
 */
package priralor.politics

import adapters.EventGridAdapter
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.priralor.PriraLorMyPoliticsRepository
import app.request.Result
import app.request.UserInfoStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseFragment
import com.dravator.basic.dao.model.response.priralor.HSBaseListResponse
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData
import com.dravator.politics.gy.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import net.dravator.priralor.ui.activity.PriraLorDetailActivity

/** The list tab of "my 问政": the events the user published. */
fun PriraLorMyPoliticsRepository.getEventList(pageNum: Int) = myPublishList(pageNum)

/** The grid tab of "my 问政": the events the user follows. */
fun PriraLorMyPoliticsRepository.getEventGrid(pageNum: Int) = myFollowList(pageNum)

/**
 * A paged list of the user's 问政 events with pull to refresh and load more; a row opens the
 * event detail. Subclasses choose the page source (observeData) and the adapter.
 */
abstract class PriraLorEventBaseFragment : BaseFragment() {

    // Must be set before observeData runs, because observeData reads it to know which page to
    // request.
    var pageNum = 1
    private var autoRefresh = false
    // The repository is a view model scoped to this fragment.
    private val repository: PriraLorMyPoliticsRepository by viewModels()
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    private lateinit var eventAdapter: BaseQuickAdapter<PriraLorEventListData, *>

    override fun getLayoutId(): Int = R.layout.priralor_fragment_event_list

    fun viewModel(): PriraLorMyPoliticsRepository = repository

    open fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = EventGridAdapter(context, false)

    /** Requests page pageNum and hands the result to handleResult. */
    abstract fun observeData()

    /** With auto refresh the first page is loaded again each time the page comes back to the front. */
    fun setAutoRefresh(autoRefresh: Boolean) {
        this.autoRefresh = autoRefresh
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        refreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
        recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)!!
        @Suppress("UNCHECKED_CAST")
        eventAdapter = getRecyclerAdapter() as BaseQuickAdapter<PriraLorEventListData, *>
        // Two columns only when the adapter is an EventGridAdapter with isGrid set; any other
        // adapter gets a single-column list.
        val grid = (eventAdapter as? EventGridAdapter)?.isGrid == true
        recyclerView.layoutManager = if (grid) GridLayoutManager(context, 2) else LinearLayoutManager(context)
        recyclerView.adapter = eventAdapter
        eventAdapter.setOnItemClickListener { _, _, position ->
            PriraLorDetailActivity.start(requireContext(), eventAdapter.getItem(position))
        }
        refreshLayout.setOnRefreshListener {
            pageNum = 1
            observeData()
        }
        refreshLayout.setOnLoadMoreListener {
            pageNum++
            observeData()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Skipped with auto refresh because onResume loads page 1, and loading here as well would
        // request it twice.
        if (!autoRefresh) {
            observeData()
        }
    }

    override fun onResume() {
        super.onResume()
        if (autoRefresh) {
            pageNum = 1
            observeData()
        }
    }

    fun handleResult(result: Result<HSBaseListResponse<PriraLorEventListData>>) {
        when (result) {
            is Result.Success -> {
                val list = result.data?.records ?: emptyList()
                if (pageNum == 1) {
                    eventAdapter.setList(list)
                    refreshLayout.finishRefresh()
                } else {
                    eventAdapter.addData(list)
                    refreshLayout.finishLoadMore()
                }
                // A page with fewer rows than PAGE_SIZE marks the end, which turns load more off.
                refreshLayout.setNoMoreData(list.size < UserInfoStore.PAGE_SIZE)
                // The empty view is set only when the adapter holds no rows at all.
                if (eventAdapter.data.isEmpty()) {
                    eventAdapter.setEmptyView(R.layout.priralor_layout_event_empty)
                }
            }
            is Result.Error -> {
                // Undoes the load-more increment so the next attempt asks for the same page again;
                // page 1 stays at 1.
                if (pageNum > 1) {
                    pageNum--
                }
                // Both finish calls are made because it is not recorded which action is running;
                // false marks it as failed.
                refreshLayout.finishRefresh(false)
                refreshLayout.finishLoadMore(false)
                result.showToast()
            }
            else -> {
            }
        }
    }
}
