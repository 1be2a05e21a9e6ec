/*
 * Shows one board's topics and posts: a header holding up to five topics, laid out vertically or
 * horizontally, sits above a paged post list. On first lazy load with no board code, loadChannels
 * picks a board and calls onRefresh, which starts loadTopics and loadPosts together; load-more
 * fetches only posts. plateCode and pageStyle are shared by every request and by the board
 * picker's result. The isTopicLoaded and isPostLoaded flags let showNoDataIfEmpty wait for both
 * requests before showing the empty view.
 */
package topics.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.api3.Resource2
import app.base.launchFragmentForResult
import app.widget.DisplayUtils
import app.repository.LocalDataCache
import app.ui.AppRouter
import user.UserManager
import emptyload.EmptyLoadView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.community.activity.CommunityChangeBbsActivity
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.strait.TopicData
import net.dravator.topics.R
import net.dravator.topics.databinding.TopicFragmentPostlistBinding
import org.jetbrains.anko.support.v4.intentFor
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import topic.adapter.TopicListAdapter
import topic.adapter.TopicVerticalAdapter
import topics.viewmodel.SideViewModel

/**
 * 互动话题
 */
@Route(path = "/topics/InteractionTopicFragment")
class InteractionTopicFragment : BaseListFragment<TopicFragmentPostlistBinding>() {

    /**
     * Read from the "channel" argument; a contentType of 1 turns off pull-to-refresh, and its name
     * labels page tracking.
     */
    private var channelBean: ChannelBean? = null

    private var mHorizontalAdapter: TopicListAdapter? = null
    private var mVerticalAdapter: TopicVerticalAdapter? = null

    /**
     * 1 selects the vertical topic header; any other value selects the horizontal one. Set from
     * arguments, from the chosen board, or from the picker result.
     */
    private var pageStyle = 0

    /**
     * Label sent to the publish page; when null, the board name shown on screen is sent instead.
     */
    private var plateName: String? = null

    private val topicViewModel by viewModels<SideViewModel>(ownerProducer = { this })

    /**
     * Assigned only by setupHeadView, on the first non-empty topic result, so other code checks
     * isInitialized or headerLayoutCount before touching it.
     */
    private lateinit var headView: View

    /**
     * Each flag is false while its request is loading and true after success or failure; the empty
     * check needs both true.
     */
    private var isTopicLoaded = false
    private var isPostLoaded = false

    private val rootCode = "root"
    /**
     * Empty means no board chosen yet, which makes onLazyLoadResume load the board list first.
     */
    private var plateCode = ""

    /**
     * Retry reloads the board list, which then refreshes topics and posts.
     */
    override fun getEmptyLoadX(): EmptyLoadView {
        return EmptyLoadView.startBuilder().bindView(viewBinding.emptyViewContent).setOnRetryClickListener {
            loadChannels()
        }.build()
    }

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        if (bundle != null) {
            channelBean = bundle.getParcelable("channel")
            val code = bundle.getString("PLATE_CODE")
            plateName = bundle.getString("PLATE_NAME")
            pageStyle = bundle.getInt("PAGE_STYLE")
            // A missing or empty code keeps plateCode empty, so the board list is loaded on first
            // show.
            if (!code.isNullOrEmpty()) {
                plateCode = code
            }
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        if (channelBean?.contentType == 1) {
            viewBinding.refreshLayout.setEnableRefresh(false)
        }
        viewBinding.llSelect.setOnClickListener {
            // Opens the board picker with the cached board code, the shown name and the current
            // style; the result updates the header.
            launchFragmentForResult(
                intentFor<CommunityChangeBbsActivity>(
                    "BBS_CODE" to LocalDataCache(context).getBbsCode(),
                    "BBS_NAME" to viewBinding.tvBbsName.text,
                    "PAGE_STYLE" to pageStyle)
            ) { result ->
                val data = result.data
                data?.let {
                    val name = data.getStringExtra("BBS_NAME")
                    viewBinding.tvBbsName.text = name
                    val code = data.getStringExtra("BBS_CODE")
                    // A result without this extra falls back to 1, the vertical layout.
                    pageStyle = data.getIntExtra("pageStyle", 1)
                    // Lists reload only for a new non-null code; picking the same board updates
                    // the name and style but requests nothing.
                    if (code != null && plateCode != code) {
                        plateCode = code
                        adapter.notifyDataSetChanged()
                        onRefresh(refreshLayout)
                    }
                    // "-1" hides the topic header and is not saved; any other code is saved so the
                    // next loadChannels starts on it.
                    if (code == "-1") {
                        if (::headView.isInitialized) headView.visibility = View.GONE
                    } else if (pageStyle == 1) {
                        // Empties the header in the new style straight away; the refresh started
                        // above refills it.
                        if (::headView.isInitialized) showVerticalTopics(mutableListOf())
                        LocalDataCache(requireContext()).saveBbsCode(code!!)
                    } else {
                        if (::headView.isInitialized) showHorizontalTopics(mutableListOf())
                        LocalDataCache(requireContext()).saveBbsCode(code!!)
                    }
                }
            }
        }
        // Publishing needs a logged-in user; otherwise the login page opens.
        viewBinding.ivPublish.setOnClickListener {
            if (UserManager.getInstance().isLogin()) {
                ARouter.getInstance()
                    .build(
                        "/topics/ReleaseActivity"
                    )
                    .withString("PLATE_CODE", plateCode)
                    .withString("TOPIC_BBS_NAME",
                        plateName ?: viewBinding.tvBbsName.text.toString())
                    .navigation()
            } else {
                AppRouter.openLogin(activity)
            }
        }
    }

    private fun setupHeadView() {
        headView = LayoutInflater.from(context).inflate(R.layout.topic_news_item_topic_style_horizontal,
            null)
        // The more button reads plateCode on click, so it follows board changes made after the
        // header was built.
        headView.findViewById<TextView>(R.id.recommend_more)!!.setOnClickListener {
            AppRouter.openPageWithBundle(
                "/topics/MoreTopicActivity",
                Bundle().apply {
                    putString("PLATE_CODE", plateCode)
                })
        }
        adapter.addHeaderView(headView)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Stops the refresh animation when the view model reports that refreshing has finished.
        topicViewModel.refreshFinished().observe(this) {
            finishRefreshLayout()
        }
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        // loadChannels calls onRefresh itself once a board is chosen, so only one branch starts
        // the list requests.
        if (plateCode.isEmpty()) {
            loadChannels()
        } else {
            onRefresh(refreshLayout)
        }
        trackResume()
        emptyLoad.showLoading()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)

        // Topics and posts are fetched in parallel, and each result arrives on its own observer.
        loadTopics()
        loadPosts()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)

        // Paging adds posts only; the topic header keeps its current items.
        loadPosts()
    }

    override fun onLazyUnload() {
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()

        trackResume()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()

        trackPause()
    }

    private fun loadChannels() {
        // Board choice example: cached "b2" with boards [b1, b2, b3] selects b2. A cached code not
        // in the list falls back to b1 without updating the cache. No cached code selects b1 and
        // saves it.
        topicViewModel.loadCommunityChannels(rootCode).observe(this) {
            when (it) {
                Resource2.Idle -> {}
                Resource2.Loading -> {
                }
                is Resource2.Success -> {
                    val data = it.data?.list
                    if (data.isNullOrEmpty()) {
                        // No boards: shows the empty view and clears the header and post lists.
                        showEmptyView(R.drawable.ic_no_data)
                        clearAdapterData()
                        getListAdapter().setList(mutableListOf())
                    } else {
                        val bbsCode = LocalDataCache(context).getBbsCode()
                        var ctb = data[0]
                        if (!bbsCode.isNullOrEmpty()) {
                            for (item in data) {
                                if (TextUtils.equals(item.code, bbsCode)) {
                                    ctb = item
                                    break
                                }
                            }
                        } else {
                            LocalDataCache(context).saveBbsCode(data[0].code)
                        }
                        // The board selector appears only after a board has been chosen here.
                        viewBinding.llSelect.visibility = View.VISIBLE
                        plateCode = ctb.code
                        viewBinding.tvBbsName.text = ctb.name
                        pageStyle = ctb.pageStyle
                        onRefresh(refreshLayout)
                    }
                }
                is Resource2.Failure -> {
                    // The error view's retry loads the boards again.
                    emptyLoad.showError()
                }
            }
        }
    }


    /**
     * Clears only the two header adapters; the post list is cleared separately.
     */
    private fun clearAdapterData() {
        mHorizontalAdapter?.setList(mutableListOf())
        mVerticalAdapter?.setList(mutableListOf())
    }

    private fun loadTopics() {
        // pageNum and plateCode are read when the call is made, so paging and board changes shape
        // each request.
        topicViewModel.loadTopicList(pageNum, plateCode, false).observe(this) {
            when (it) {
                Resource2.Idle -> {}
                Resource2.Loading -> {
                    isTopicLoaded = false
                }
                is Resource2.Success -> {
                    isTopicLoaded = true
                    emptyLoad.hide()
                    val data = it.data?.list ?: mutableListOf()
                    if (data.isEmpty()) {
                        clearAdapterData()
                        showNoDataIfEmpty()
                        // The header exists once setupHeadView has run; hiding it keeps it for
                        // later refreshes.
                        if (adapter.headerLayoutCount != 0) {
                            headView.visibility = View.GONE
                        }
                    } else {
                        // setupHeadView runs only when headerLayoutCount is 0, and it is what assigns headView.
                        // Later refreshes reuse the same view.
                        if (adapter.headerLayoutCount == 0) {
                            setupHeadView()
                        } else {
                            headView.visibility = View.VISIBLE
                        }
                        // The header shows at most five topics: eight results give items 0 to 4,
                        // three give all three.
                        val last = data.size.coerceAtMost(5)
                        val dest = data.subList(0, last)
                        if (pageStyle == 1) {
                            showVerticalTopics(dest)
                        } else {
                            showHorizontalTopics(dest)
                        }
                    }
                }
                is Resource2.Failure -> {
                    // Failure counts as finished, so a failed topic request does not hold back the
                    // empty check for posts, which may have finished first.
                    isTopicLoaded = true
                    showNoDataIfEmpty()
                }
            }
        }
    }

    /**
     * Both styles share one RecyclerView in the header; each call replaces its layout manager and
     * adapter, so switching style swaps views in place. The adapter is built once and reused, and
     * this style hides the divider line.
     */
    private fun showHorizontalTopics(data: List<TopicData>) {
        if (mHorizontalAdapter == null) {
            mHorizontalAdapter = TopicListAdapter()
        }
        mHorizontalAdapter!!.setList(data)
        headView.findViewById<RecyclerView>(R.id.recyclerView)!!.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            mHorizontalAdapter?.setOnItemClickListener { _, _, position ->
                (mHorizontalAdapter?.getItem(position) as TopicData?)?.let { topicData ->
                    openTopicDetail(topicData)
                }
            }
            it.adapter = mHorizontalAdapter
        }

        headView.findViewById<View>(R.id.view_line)!!.visibility = View.GONE
    }

    /**
     * Same as the horizontal form, but clicks come from the item child-click listener, and the
     * divider line is shown.
     */
    private fun showVerticalTopics(data: List<TopicData>) {
        if (mVerticalAdapter == null) {
            mVerticalAdapter = TopicVerticalAdapter()
        }
        mVerticalAdapter!!.setList(data)
        headView.findViewById<RecyclerView>(R.id.recyclerView)!!.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            mVerticalAdapter?.setOnItemChildClickListener { _, _, position ->
                (mVerticalAdapter?.getItem(position) as TopicData?)?.let { topicData ->
                    openTopicDetail(topicData)
                }
            }
            it.adapter = mVerticalAdapter
        }
        headView.findViewById<View>(R.id.view_line)!!.visibility = View.VISIBLE
    }

    private fun showNoDataIfEmpty() {
        // The empty view shows only when both requests have finished, the post list is empty and
        // each header adapter is absent or empty. If posts fail while three topics are shown, it
        // stays hidden.
        if (isPostLoaded && getListAdapter().data.isEmpty() && isTopicLoaded) {
            if ((mHorizontalAdapter == null || mHorizontalAdapter?.data
                    ?.isEmpty() == true) && (mVerticalAdapter == null || mVerticalAdapter?.data
                    ?.isEmpty() == true)
            ) {
                showEmptyView()
            }
        }
    }

    private fun openTopicDetail(topicData: TopicData) {
        AppRouter.openPageWithBundle(
            "/topics/TopicSecondActivity",
            topicData.run {
                Bundle().apply {
                    putString("KEY_IMG", coverImg)
                    putString("KEY_ID", id)
                    putString("KEY_TITLE", title)
                    putString("KEY_CONTENT", content)
                    putInt("KEY_TYPE", 1)
                }
            }
        )
    }

    private fun loadPosts() {
        // isRefresh decides the merge: a refresh replaces the list and a load-more appends to it.
        topicViewModel.loadPostList(pageNum, plateCode).observe(this) {
            when (it) {
                Resource2.Idle -> {}
                Resource2.Loading -> {
                    isPostLoaded = false
                }
                is Resource2.Success -> {
                    isPostLoaded = true
                    emptyLoad.hide()
                    val data = it.data?.list ?: mutableListOf()
                    if (data.isEmpty()) {
                        if (isRefresh) {
                            getListAdapter().setList(mutableListOf())
                            showNoDataIfEmpty()
                        } else {
                            // An empty page while loading more marks the end of the list rather
                            // than clearing it.
                            noMoreData(true)
                        }
                    } else {
                        if (isRefresh) {
                            getListAdapter().setList(data)
                        } else {
                            getListAdapter().addData(data)
                        }
                    }
                }
                is Resource2.Failure -> {
                    // Failure counts as finished, as it does for topics, so the empty check can
                    // run.
                    isPostLoaded = true
                    showNoDataIfEmpty()
                }
            }
        }
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        // Position 0, the topic header when present, gets a zero-height divider and no margins;
        // other rows get a 0.5dp line inset by 12dp on each side.
        return HorizontalDividerItemDecoration.Builder(context).sizeProvider { position: Int, parent: RecyclerView ->
            if (position != 0) {
                DisplayUtils.dp2px(
                    parent
                        .context,
                    0.5f
                )
                    .toInt()
            } else {
                0
            }
        }.marginProvider(object : HorizontalDividerItemDecoration.MarginProvider {
            override fun dividerLeftMargin(position: Int, parent: RecyclerView?): Int {
                return if (position == 0) 0 else DisplayUtils.dp2px(context, 12f)
                    .toInt()
            }

            override fun dividerRightMargin(position: Int, parent: RecyclerView?): Int {
                return if (position == 0) 0 else DisplayUtils.dp2px(context, 12f)
                    .toInt()
            }
        })
            .drawable(ContextCompat.getDrawable(requireContext(), R.color.black_p6))
            .build()
    }

    private fun trackPause() {
        // Tracking happens only when a channel argument was given; pause sends false and resume
        // sends true.
        if (channelBean != null) {
            AnalyticsTracker.getInstance().trackPage(false, channelBean!!.name)
        }
    }

    private fun trackResume() {
        if (channelBean != null) {
            AnalyticsTracker.getInstance().trackPage(true, channelBean!!.name)
        }
    }
}
