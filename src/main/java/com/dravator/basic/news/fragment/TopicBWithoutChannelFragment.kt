/*
 * Shows the article list of one topic, with praise, follow, comment and live-program updates for
 * each item. initData takes the topic from the injected arguments, copies its id and
 * detailJsonPath, and then either renders a preloaded content list or asks for page 1 through
 * requestPage. The presenter answers through the handle* callbacks, which set pageNum from the
 * response and feed showNewsList. showNewsList fills the adapter, loads per-item properties and
 * asks for live programs of TV and radio items. Clicks on praise and follow go to the presenter,
 * and its callbacks or EventBus events then update the adapter in place.
 */
package com.dravator.basic.news.fragment

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.ReadCountEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicListDetailPresenter
import com.dravator.basic.dao.wrapper.news.TopicListDetailWrapper
import com.dravator.basic.news.R
import com.dravator.carousel.OnItemClickListener

import app.adapter.BaseTypedAdapter
import app.adapter.NewsListAdapter2
import app.config.AppConstants
import app.ui.AppRouter
import util.FollowStateHelper
import app.ui.ListDividers
import app.ui.NewsPropertiesLoader
import app.ui.PageStatistics

import analytics.AnalyticsTracker

import com.github.jdsjlzx.ItemDecoration.DividerDecoration

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.BaseQuickAdapter

import user.UserManager

@Route(path = "/news/TopicBWithoutChannelFragment")
class TopicBWithoutChannelFragment : TopicCardFragment(), TopicListDetailWrapper.View,
    OnItemClickListener<NewsItemBean> {

    /**
     * Assigned by setPresenter, or created on demand in initData and requestPage when still unset.
     */
    lateinit var presenter: TopicListDetailPresenter
    lateinit var newsAdapter: NewsListAdapter2
    lateinit var wrapperAdapter: LRecyclerViewAdapter
    lateinit var itemDecoration: DividerDecoration
    @BindView(R.id.empty_view)
    lateinit var emptyView: EmptyLayout
    @BindView(R.id.list_normal)
    lateinit var recyclerView: LRecyclerView
    /**
     * Holds the adapter position of the last praise click.
     */
    var mClickPos = 0

    /**
     * requestPage dereferences this with !!, so a topic must exist before any page request, either
     * from the arguments or from topicDetailJsonResponse.
     */
    @JvmField
    @Autowired
    var topicDetail: TopicDetailResult? = null
    @JvmField
    @Autowired
    var topicDetailJsonResponse: TopicDetailJsonResponse? = null
    @JvmField
    @Autowired
    var channelId: String? = null
    @JvmField
    @Autowired
    var channelName: String? = null
    /**
     * Both are copied from topicDetail in initData and sent with every page request.
     */
    var topicId: String? = null
    var detailJsonPath: String? = null

    companion object {
        @JvmStatic
        fun refreshFragment(fragment: TopicBWithoutChannelFragment) {
            fragment.onRefresh()
        }

        @JvmStatic
        fun getNewsAdapter(fragment: TopicBWithoutChannelFragment): NewsListAdapter2 {
            return fragment.newsAdapter
        }
    }

    override fun isEventBus() = true

    override fun onBackPressed() = false

    override fun getLayoutId() = R.layout.fragment_topic_detail_without_channel

    /**
     * initRecyclerView must run before the preloaded list is shown, because showNewsList uses the
     * lateinit newsAdapter. A topicDetail carried inside topicDetailJsonResponse replaces one
     * passed on its own.
     */
    override fun initData() {
        recyclerView.setPullRefreshEnabled(false)
        emptyView.setErrorType(4)
        emptyView.setOnLayoutClickListener(View.OnClickListener { refreshFragment(this) })
        initRecyclerView()
        topicDetailJsonResponse?.run {
            this@TopicBWithoutChannelFragment.topicDetail = this.topicDetail
        }
        topicDetail?.run {
            this@TopicBWithoutChannelFragment.topicId = this.id
            this@TopicBWithoutChannelFragment.detailJsonPath = this.detailJsonPath
            // A version of 0 is replaced by the current time on the shared topicDetail object, and
            // requestPage sends that value.
            if (this.version == 0L) {
                this.version = System.currentTimeMillis()
            }
        }
        if (!::presenter.isInitialized) {
            presenter = TopicListDetailPresenter(context, this)
        }
        pageNum = 1
        topicDetailJsonResponse?.run {
            // The flag is true when the preloaded list is shorter than a page. With pageSize 20
            // and 12 items it is true, and showNewsList forwards it to setNoMore.
            showNewsList(this@TopicBWithoutChannelFragment.pageSize > this.contentList.size, this.contentList)
        } ?: run {
            recyclerView.setNoMore(false)
            requestPage(false, pageNum)
        }
    }

    private fun onLoadMore() = loadNextPage()

    private fun onPullRefresh() = onRefresh()

    /**
     * Opens the tapped item through AppRouter with an AudioBean carrying the topic id and fromType
     * 3, after storing topicId in AppConstants.LAST_LOADED_URL.
     */
    private fun shareNewsItem(position: Int, item: Any?, view: View) {
        val itemBean = item as NewsItemBean?
        val audioBean = AudioBean()
        audioBean.topicId = topicId
        audioBean.fromType = 3
        AppConstants.LAST_LOADED_URL = topicId
        AppRouter.openNewsItemFromViewChannel(view, context, itemBean, audioBean, null, null)
    }

    /**
     * An isPraised of 1 adds one to the stored count, and any other value subtracts one but never
     * goes below zero. A count of 5 with 1 gives 6, and a count of 0 with 0 stays 0.
     */
    fun handleNewsPraise(newsId: String?, isPraised: Int) {
        if (newsAdapter is NewsListAdapter2) {
            val newsPropertiesBean = (newsAdapter as NewsListAdapter2).findPropertiesById(newsId)
            val praiseCount = newsPropertiesBean.praiseCount
            newsPropertiesBean.setPraiseCount(if (isPraised == 1) praiseCount + 1 else if (praiseCount - 1 < 0) 0 else praiseCount - 1)
            newsAdapter.updateProperties(newsPropertiesBean)
        }
    }

    /**
     * The count, integral and analytics events fire only when the item is not yet praised. The
     * request then depends on the item kind: articles use addPraise or cancelPraise, and subscribe
     * items with a mediaBean use the media praise calls. Other items send nothing.
     */
    fun onClickPraiseBtn(position: Int, newsItemBean: NewsItemBean) {
        this.mClickPos = position
        val newsProperties = newsAdapter.getProperties(newsItemBean)
        if (!newsProperties.isPraise) {
            EventBus.getDefault()
                .post(AddCountEvent(newsItemBean.id, 0, 2))
            EventBus.getDefault()
                .post(AddIntegralEvent(newsItemBean.id, 0, 2))
            AnalyticsTracker.getInstance().trackPraise(
                newsItemBean.id,
                newsItemBean.title,
                newsItemBean.url,
                newsItemBean.channelId,
                newsItemBean.channelName
            )
        }
        if (newsItemBean.isArticle) {
            val addPraiseParams = NewsAddPraiseParams()
            addPraiseParams.id = newsItemBean.id
            if (newsProperties.isPraise) {
                presenter.cancelPraise(addPraiseParams)
            } else {
                presenter.addPraise(addPraiseParams)
            }
        } else if (newsItemBean.isSubscribe && null != newsItemBean.mediaBean) {
            val addPraiseParams = AddPraiseParams()
            addPraiseParams.contentId = newsItemBean.mediaBean.id
            addPraiseParams.userId = UserManager.getInstance().getUserId()
            if (newsProperties.isPraise) {
                presenter.mediaDelPraise(addPraiseParams)
            } else {
                presenter.mediaAddPraise(addPraiseParams)
            }
        }
    }

    /**
     * position indexes newsAdapter.items directly. A follow click is sent only for a logged-in
     * user; otherwise the login page opens. An isSubScribe of 1 means already followed, so the
     * request cancels, and recordFollow receives the opposite flag.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itemData = newsAdapter.items[position]
        val newsItemBean = itemData as NewsItemBean
        if (view.id == R.id.follow_btn) {
            if (UserManager.getInstance().isLogin()) {
                val mediaBean = newsItemBean.mediaBean
                followSubscribe(mediaBean.mediaId, mediaBean.isSubScribe == 1)
                PageStatistics.recordFollow(
                    mediaBean.isSubScribe != 1,
                    1,
                    mediaBean.mediaId
                )
            } else {
                AppRouter.openLogin(hostContext)
            }
        } else if (view.id == R.id.tv_praise || view.id == R.id.praiseLayout) {
            onClickPraiseBtn(position, newsItemBean)
        } else if (view.id == R.id.tv_comment || view.id == R.id.commentLayout) {
            gotoCommentARouter(newsItemBean)
        }
    }

    /**
     * The injected channelId and channelName are read here, so injection must happen before this
     * runs. Load-more and pull-refresh are routed to loadNextPage and onRefresh.
     */
    fun initRecyclerView() {
        newsAdapter = NewsListAdapter2(context)
        newsAdapter.setChannel(ChannelBean(channelId, channelName))
        wrapperAdapter = LRecyclerViewAdapter(newsAdapter)
        itemDecoration = ListDividers.createLineDivider(hostContext)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = wrapperAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setRefreshProgressStyle(23)
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        recyclerView.setLoadingMoreProgressStyle(23)
        recyclerView.setFooterViewHint(
            getString(R.string.list_footer_loading),
            getString(R.string.list_footer_end),
            getString(R.string.list_footer_network_error)
        )
        recyclerView.setOnLoadMoreListener { onLoadMore() }
        recyclerView.setOnRefreshListener { onPullRefresh() }
        newsAdapter.setItemClickListener { position: Int, item: Any?, view: View ->
            shareNewsItem(
                position,
                item,
                view
            )
        }
        newsAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onItemChildClick(
                adapter,
                view,
                position
            )
        }
    }


    fun followSubscribe(mediaId: String?, hasAttention: Boolean) {
        val followSubscribe = FollowMediaParams()
        followSubscribe.mediaId = mediaId
        followSubscribe.userId = UserManager.getInstance().getUserId()
        if (hasAttention) {
            presenter.cancelFollowSubscribe(followSubscribe)
        } else {
            presenter.addFollowSubscribe(followSubscribe)
        }
    }

    fun gotoCommentARouter(newsItemBean: NewsItemBean) {
        AppRouter.openNewsItem(detailContext, newsItemBean)
    }

    /**
     * Resets the page counter and the no-more flag before asking for the first page again.
     */
    fun onRefresh() {
        pageNum = 1
        recyclerView.setNoMore(false)
        requestPage(true, pageNum)
    }

    /**
     * pageNum is not advanced here. The response callbacks take it from the server, so a failed
     * request leaves it unchanged and the next load asks for the same page again.
     */
    fun loadNextPage() {
        requestPage(false, pageNum + 1)
    }

    /**
     * The pageNum parameter shadows the field. A null topicDetail throws NullPointerException at
     * the version line.
     */
    fun requestPage(isRefresh: Boolean, pageNum: Int) {
        if (!::presenter.isInitialized) {
            presenter = TopicListDetailPresenter(context, this)
        }
        val params = TopicArticleParams()
        params.detailJsonPath = detailJsonPath
        params.topicId = topicId
        params.pageNum = pageNum
        params.pageSize = pageSize
        params.version = topicDetail!!.version
        presenter.requestTopicDetail(isRefresh, params)
    }

    /**
     * setData receives whether the field pageNum is 1 as its first argument. A null list throws at
     * the loop below.
     */
    fun showNewsList(
        isRefresh: Boolean, list: List<NewsItemBean>?
    ) {
        recyclerView.refreshComplete(pageSize)
        newsAdapter.setData(pageNum == 1, list)
        requestNewsProperties(list)
        // Comma-separated ids of TV and radio items, used to fetch their current live programs
        var ids = ""
        // Collects the ids of items whose contentType is 22 or 23. Ids "a" (22), "b" (5) and "c"
        // (23) build "a,c,", and the trailing comma is then trimmed to "a,c".
        for (responseItemBean in list!!) {
            if (!TextUtils.isEmpty(responseItemBean!!.id)) {
                if ((responseItemBean!!.contentType == 22) || (responseItemBean!!.contentType == 23)) {
                    ids = "$ids${responseItemBean!!.id},"
                }
            }
        }
        if (ids.length > 0) {
            ids = ids.substring(0, ids.length - 1)
        }
        if (!TextUtils.isEmpty(ids)) {
            val params = NewsLiveProgramParams()
            params.channelIds = ids
            presenter.requestLiveProgram(params)
        }

        // Checks the adapter's whole item count, not only this page, to choose between the empty
        // state and the list.
        if (newsAdapter.itemCount == 0) {
            emptyView.setErrorType(9)
        } else {
            emptyView.setErrorType(4)
            recyclerView.setNoMore(isRefresh, true)
        }
    }

    /**
     * The loader answers through a callback, so the adapter is checked for initialisation before
     * the properties are applied.
     */
    fun requestNewsProperties(list: List<NewsItemBean>?) {
        NewsPropertiesLoader.loadNewsProperties(list) { result ->
            if (::newsAdapter.isInitialized) {
                getNewsAdapter(
                    this
                ).setProperties(result)
            }
            return@loadNewsProperties Unit
        }
    }

    /**
     * A null bean is ignored. Otherwise its id is stored as the last loaded URL before the item
     * opens.
     */
    override fun onItemClick(bean: NewsItemBean?, position: Int) {
        bean?.run {
            AppConstants.LAST_LOADED_URL = this.id
            AppRouter.openNewsItem(context, bean)
        }
    }

    override fun setPresenter(presenter: TopicListDetailWrapper.Presenter) {
        this.presenter = presenter as TopicListDetailPresenter
    }

    /**
     * Stops the refresh indicator so the list can be pulled or paged again after the error.
     */
    override fun handleError(isOnRefresh: Boolean, baseUrl: String?, errorType: Int, message: String?) {
        emptyView.setErrorType(4)
        emptyView.setErrorType(3)
        recyclerView.refreshComplete(pageSize)
    }

    /**
     * pageNum is taken from the response, so the next loadNextPage asks for the page after the one
     * the server returned.
     */
    override fun handleTopicList(topicItem: NewsContentResult) {
        pageNum = topicItem.pageNum
        showNewsList(pageSize > topicItem.list.size, topicItem.list)
    }

    override fun handleTopicDetail(topicDetailResult: NewsDetailResult) {
        topicDetail = topicDetailResult.topicDetailResult
    }

    /**
     * Only the first page replaces topicDetail, so later pages keep the topic read at the start.
     */
    override fun handleTopicDetailJson(topicDetailJsonResponse: TopicDetailJsonResponse) {
        pageNum = topicDetailJsonResponse.pageNum
        if (pageNum == 1) {
            topicDetail = topicDetailJsonResponse.topicDetail
        }
        showNewsList(topicDetailJsonResponse.noMoreData(), topicDetailJsonResponse.contentList)
    }

    override fun handleAddPraise(newsPraiseBean: NewsPraiseBean) = handleNewsPraise(
        newsPraiseBean.id,
        1
    )

    override fun handleCancelPraise(newsPraiseBean: NewsPraiseBean) = handleNewsPraise(
        newsPraiseBean.id,
        0
    )

    /**
     * Marks every item of this media as followed inside the adapter, using the id sent with the
     * request.
     */
    override fun handleAddFollowSubscribe(response: CommonResponse?, params: FollowMediaParams) {
        FollowStateHelper.updateFollowState(params.mediaId, true, newsAdapter)
    }

    override fun handleCancelFollowSubscribe(response: CommonResponse?, params: FollowMediaParams) {
        FollowStateHelper.updateFollowState(params.mediaId, false, newsAdapter)
    }

    /**
     * A null response throws here. Each program is matched to items whose id equals its channelId,
     * and only TV and radio items that have a radioTelevisionBean get the program name. The whole
     * list is redrawn once after all matches.
     */
    override fun handleNewsLiveProgramList(newsLiveProgramResponse: NewsLiveProgramResponse?) {
        val liveProgramPropertiesList = newsLiveProgramResponse!!.list
        if ((liveProgramPropertiesList != null) && (liveProgramPropertiesList.size > 0)) {
            var newsItemBean: NewsItemBean?
            for (liveProgramProperties in liveProgramPropertiesList) {
                for (i in 0 until newsAdapter.items.size) {
                    newsItemBean = newsAdapter.getItems()[i] as NewsItemBean?
                    if (null != liveProgramProperties && TextUtils.equals(
                            liveProgramProperties.channelId,
                            newsItemBean!!.id
                        )
                    ) {
                        if ((newsItemBean!!.contentType == 22) || (newsItemBean!!.contentType == 23)) {
                            if (null != newsItemBean!!.radioTelevisionBean) {
                                newsItemBean!!.radioTelevisionBean.liveProgramName =
                                    liveProgramProperties.liveProgramName
                            }
                        }
                    }
                }
            }
            newsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Runs on the main thread for each posted StateEvent and reuses praiseState as the isPraised
     * flag, so 1 adds a praise and other values remove one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeItemPraiseCount(stateEvent: StateEvent) = handleNewsPraise(
        stateEvent.id, stateEvent.praiseState
    )

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readCountChange(readCountEvent: ReadCountEvent) {
        val adapterItemData = newsAdapter
        if (adapterItemData is NewsListAdapter2) {
        }
    }
}
