/*
 * Lists common questions or letters, depending on the injected type, with pull-to-refresh and
 * load-more pages of 20. One params object is built in init and changed in place for each request.
 * pageNum follows the page that the last response reported, and requestedPage follows the page
 * last asked for. Tapping an item opens its shareUrl through the /main/url route and posts an
 * AddCountEvent. The search button opens the search activity with the same type.
 */
package com.dravator.module_politics.activity

import adapters.BaseAdapter
import adapters.QuestionAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.politics.GetContentListParams
import com.dravator.basic.dao.model.response.politics.GetContentListResponse
import com.dravator.basic.dao.model.response.politics.PoliticContentBean
import com.dravator.basic.dao.presenter.politics.PoliticCommonQuestionPresenter
import com.dravator.basic.dao.wrapper.politics.PoliticCommonQuestionsWrapper
import com.dravator.module_politics.R
import com.dravator.module_politics.R2
import org.greenrobot.eventbus.EventBus

@Route(path = "/politics/PoliticsCommonQuestionsActivity")
class PoliticsCommonQuestionsActivity : BaseActivity<PoliticCommonQuestionPresenter>(),
    PoliticCommonQuestionsWrapper.View {

    override fun setPresenter(presenter: PoliticCommonQuestionsWrapper.Presenter?) {
    }

    /**
     * Set from the "type" extra. 1 picks the common_questions title and any other value picks
     * politics_letter. The value is also sent as the content type and passed on to search.
     */
    @Autowired
    @JvmField
    var type = 1

    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageView

    @BindView(R2.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(R2.id.right_btn)
    lateinit var rightBtn: ImageView

    @BindView(R2.id.refreshLayout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R2.id.rlQuestions)
    lateinit var rlQuestions: RecyclerView

    @BindView(R2.id.emptyView)
    lateinit var emptyLayout: EmptyLayout

    @BindView(R2.id.tv_search)
    lateinit var tvSearch: TextView

    /**
     * Advances only from response.pageNum, so a failed load-more leaves it unchanged and the next
     * load-more asks for the same page again.
     */
    var pageNum = 1
    /**
     * Recorded before each request so finishRefresh knows whether to end the refresh or the
     * load-more indicator.
     */
    private var requestedPage = 1
    var items: MutableList<PoliticContentBean> = ArrayList<PoliticContentBean>()
    var adapter: QuestionAdapter? = null
    private lateinit var params: GetContentListParams

    override fun init() {
        ARouter.getInstance().inject(this)
        leftBtn.visibility = View.VISIBLE
        emptyLayout.setErrorType(2)
        tvTitle.setText(if (type == 1) R.string.common_questions else R.string.politics_letter)
        // params must be built before the first request, because reading the lateinit property
        // earlier would throw.
        buildParams()
        presenter.getQuestionList(params)
        initRecyclerView()
        initRefresh()
        leftBtn.setOnClickListener(View.OnClickListener { v: View -> onBackClicked(v) })
        tvSearch.setOnClickListener(View.OnClickListener { v: View -> onSearchClicked(v) })
    }

    /**
     * Page 1 ends pull-to-refresh, later pages end load-more; the page last requested decides,
     * so a failed load-more is ended too.
     */
    private fun finishRefresh() {
        if (requestedPage == 1) {
            refreshLayout.finishRefresh()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun onSearchClicked(view: View?) {
        openSearch()
    }

    private fun buildParams() {
        params = GetContentListParams()
        params.setContentType(type)
        params.setKeyword("")
        params.setPageNum(pageNum)
        // 20 matches the threshold in handleQuestionList that decides when no more data remains.
        params.setPageSize(20)
    }

    private fun initRecyclerView() {
        rlQuestions.setLayoutManager(LinearLayoutManager(this))
        adapter = QuestionAdapter(this, items)
        rlQuestions.setAdapter(adapter)
        adapter!!.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<PoliticContentBean?>() {
            override fun onItemClick(position: Int, bean: PoliticContentBean?) {
                ARouter.getInstance()
                    .build("/main/url")
                    .withParcelable("web_bean", WebBean(1, bean!!.title, bean.shareUrl))
                    .navigation()
                // The count event is posted after navigation starts, with the item id and fixed
                // values.
                EventBus.getDefault().post(AddCountEvent(bean.id, 49, 0))
            }
        })
    }

    private fun initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // For example, after page 3 has arrived this requests page 4.
                loadPage(pageNum + 1)
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Reset before the request.
                pageNum = 1
                loadPage(1)
            }
        })
    }

    private fun loadPage(page: Int) {
        // This mutates the shared params object, so keyword, type and size stay as buildParams set
        // them.
        params.setPageNum(page)
        requestedPage = page
        presenter.getQuestionList(params)
    }


    private fun openSearch() {
        ARouter.getInstance()
            .build("/politics/PoliticsQuestionSearchActivity")
            .withInt("type", type)
            .navigation()
    }

    override fun getContentView(): Int {
        return R.layout.activity_common_questions
    }

    override fun handleError(isNetWork: Boolean, apiName: String?, code: Int, msg: String?) {
        // Any error shows the empty layout in its error state and leaves items and pageNum
        // unchanged.
        emptyLayout.setVisibility(View.VISIBLE)
        emptyLayout.setErrorType(1)
        finishRefresh()
    }

    override fun handleQuestionList(response: GetContentListResponse?) {
        // The empty view shows only when nothing is held yet (or page 1 replaces it) and the
        // response brings nothing; a short later page keeps the list visible.
        val isEmpty = (items.isEmpty() || (response != null && response.list != null && response.pageNum == 1)) &&
            (response == null || response.list == null || response.list.size == 0)
        refreshLayout.setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
        emptyLayout.setVisibility(if (isEmpty) View.VISIBLE else View.GONE)
        if (isEmpty) {
            emptyLayout.setErrorType(9)
        }
        if (response != null && response.list != null) {
            // A page shorter than 20 ends load-more for good. For example, 12 items on page 2
            // means no further pages are requested.
            if (response.list.size < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
            pageNum = response.pageNum
            // A page 1 response clears the held items first, so a refresh replaces the list
            // instead of appending to it.
            if (pageNum == 1) {
                items.clear()
            }
            items.addAll(response.list)
            // The same items list is handed to the adapter, so it holds every page received since
            // the last refresh.
            adapter!!.setData(items)
        }
        finishRefresh()
    }
}
