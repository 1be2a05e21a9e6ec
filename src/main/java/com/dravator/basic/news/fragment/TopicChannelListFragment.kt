/*
 * Shows one topic's articles in a pull-to-refresh, load-more list, and lets the user follow or
 * unfollow an article's media from that list. initWidget injects the route arguments, builds the
 * list and requests page 1 through the presenter. The presenter answers with
 * handleTopicChannelList or handleTopicDetailJson, and each stores the returned page number before
 * calling showChannelItems, so the page-1 checks there see the new page. The field pageNum only
 * advances on a successful response, so after a failure both load-more and the network-error retry
 * ask for pageNum + 1 again. Follow clicks go through followSubscribe to the presenter, whose
 * callbacks update the adapter by media id.
 */
package com.dravator.basic.news.fragment

import user.UserManager
import app.adapter.BaseTypedAdapter
import app.adapter.NewsListAdapter2
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.github.jdsjlzx.view.CustomRefreshHeader
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.events.ReadCountEvent
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.model.response.topic.NewsTopicBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.presenter.news.TopicChannelListPresenter
import com.dravator.basic.dao.wrapper.news.TopicChannelListWrapper
import com.dravator.basic.news.R
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.AppRouter
import app.ui.ListDividers
import app.ui.NewsPropertiesLoader
import app.ui.PageStatistics
import util.FollowStateHelper

/**
 * 专题频道详情
 */
@Route(path = "/news/topicChannelListFragment")
class TopicChannelListFragment : TopicCardFragment(), TopicChannelListWrapper.View {

    /**
     * Filled from the "topicBean" Parcelable argument by ARouter injection. Reading it before
     * initWidget injects, or when that argument is absent, throws
     * UninitializedPropertyAccessException.
     */
    @Autowired
    lateinit var topicBean: NewsTopicBean

    /**
     * Together with channelName, it is wrapped into the ChannelBean that initRecyclerView gives to
     * the adapter.
     */
    @Autowired
    var channelId: String? = null

    @Autowired
    var channelName: String? = null

    var itemDecoration: DividerDecoration? = null
    var presenter: TopicChannelListPresenter? = null

    @BindView(R.id.empty_view)
    lateinit var emptyView: EmptyLayout

    @BindView(R.id.mRecyclerView)
    lateinit var recyclerView: LRecyclerView

    /**
     * newsAdapter holds the items, and wrapperAdapter wraps it for LRecyclerView; the RecyclerView
     * is given wrapperAdapter.
     */
    var newsAdapter: NewsListAdapter2? = null
    var wrapperAdapter: LRecyclerViewAdapter? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readCountChange(event: ReadCountEvent) {
        if (newsAdapter is NewsListAdapter2 && event != null) {
        }
    }

    override fun isEventBus(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initWidget() {
        // Injection must come first, because initRecyclerView reads channelId and channelName and
        // requestChannelPage reads the lateinit topicBean.
        ARouter.getInstance().inject(this)
        initRecyclerView()
        emptyView.setErrorType(2)
        pageNum = 1
        requestChannelPage(pageNum)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_topic_channel_list
    }

    /**
     * The parameter shadows the field, so the field pageNum is not changed here; it only moves
     * when a response handler stores data.pageNum. The presenter is created on the first request
     * unless setPresenter already supplied one.
     */
    fun requestChannelPage(pageNum: Int) {
        val params = TopicChildrenArticleParams()
        params.groupId = topicBean.id
        params.pageNum = pageNum
        params.pageSize = pageSize
        params.groupJsonPath = topicBean.groupJsonUrl
        params.version = topicBean.version
        if (presenter == null) {
            presenter = TopicChannelListPresenter(hostContext, this)
        }
        presenter!!.requestTopicChannel(params)
    }

    override fun handleTopicChannelList(data: NewsContentResult) {
        pageNum = data.pageNum
        showChannelItems(data.list)

        // A short page marks the end. With pageSize 20, a page of 12 items sets no-more, while a
        // full page of 20 keeps load-more on.
        recyclerView.setNoMore(pageSize > data.list.size)
    }

    override fun handleTopicDetailJson(data: TopicDetailJsonResponse) {
        pageNum = data.pageNum
        showChannelItems(data.contentList)

        // For group type 2 the loaded count is the accumulated topicBean.contentList, because the
        // adapter then holds only one wrapper item. For other types it is the adapter's item
        // count.
        var count: Int
        if (topicBean.topicGroupType == 2) {
            count = topicBean.contentList.size
        } else {
            count = newsAdapter!!.itemCount
        }
        var noMore =
            pageSize > data.contentList.size || count >= data.total

        // Example: total 80, jsonSize 30, pageSize 20 and a page of 10 items gives noMore. If
        // count is 30, equal to jsonSize, pageNum becomes 5 and load-more stays on, so the next
        // loadNextPage asks for page 6.
        if (data.total > 50 && noMore && data.jsonSize < 50 && data.jsonSize > 0) {
            //已加载数量与json数量一致时，改从第5页继续请求
            if (count == data.jsonSize) {
                pageNum = 5
                noMore = false
            }
        }
        recyclerView.setNoMore(noMore)
    }

    override fun handleError(flag: Boolean, msg: String?, code: Int, detail: String?) {
        // Ends the refresh or load-more indicator whether or not any items were shown.
        recyclerView.refreshComplete(pageSize)
        // With no items yet, the whole page shows the error layout. Otherwise the list stays, and
        // a tap on the footer's network error retries the next page.
        if (newsAdapter!!.itemCount <= 0) {
            emptyView.setErrorType(1)
        } else {
            recyclerView.setOnNetWorkErrorListener { onNetworkErrorRetry() }
        }
    }

    override fun setPresenter(presenter: TopicChannelListWrapper.Presenter) {
        // The cast throws ClassCastException for any other Presenter implementation.
        this.presenter = presenter as TopicChannelListPresenter
    }

    private fun onNetworkErrorRetry() {
        loadNextPage()
    }

    private fun onLoadMore() {
        loadNextPage()
    }

    fun loadNextPage() {
        // Because pageNum only advances on success, a retry after a failure requests the same page
        // again.
        requestChannelPage(pageNum + 1)
    }

    private fun onPullRefresh() {
        onRefresh()
    }

    fun initRecyclerView() {
        newsAdapter = NewsListAdapter2(hostContext)
        newsAdapter!!.setChannelBean(ChannelBean(channelId, channelName))
        wrapperAdapter = LRecyclerViewAdapter(newsAdapter)
        itemDecoration = ListDividers.createLineDivider(hostContext)
        recyclerView.addItemDecoration(itemDecoration!!)
        recyclerView.setRefreshHeader(CustomRefreshHeader(hostContext))
        recyclerView.adapter = wrapperAdapter
        recyclerView.layoutManager = LinearLayoutManager(hostContext)
        recyclerView.setRefreshProgressStyle(23)
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        recyclerView.setLoadingMoreProgressStyle(23)
        recyclerView.setFooterViewHint(
            getString(R.string.list_footer_loading), getString(R.string.list_footer_end),
            getString(R.string.list_footer_network_error)
        )
        recyclerView.setOnLoadMoreListener { onLoadMore() }
        recyclerView.setOnRefreshListener { onPullRefresh() }
        // Each clicked item is treated as a NewsItemBean and tagged with this topic's id as
        // topicChildID before it opens.
        newsAdapter!!.setItemClickListener(object : BaseTypedAdapter.OnItemClickListener2<Any> {
            override fun itemClick(position: Int, item: Any, view: View) {
                val itemBean = item as NewsItemBean
                val audioBean = AudioBean()
                audioBean.setFromType(3)
                itemBean.topicChildID = topicBean.id
                AppRouter.openNewsItemFromViewChannel(view, hostContext, itemBean, audioBean, null, null)
            }
        })
        // Clicks on child views inside a row go to onFollowButtonClick, which ignores every view
        // except the follow button.
        newsAdapter!!.setItemViewClickListener { adapter, view, position ->
            onFollowButtonClick(adapter, view, position)
        }
    }

    fun onRefresh() {
        pageNum = 1
        // Load-more is turned back on before the request, so a list that had reached its end can
        // page again after a refresh.
        recyclerView.setNoMore(false)
        requestChannelPage(this.pageNum)
    }

    fun showChannelItems(contentList: List<NewsItemBean>) {
        recyclerView.refreshComplete(pageSize)
        // Group type 2 shows the whole topic as one card. The pages build up in
        // topicBean.contentList, and the adapter is emptied and given a single NewsItemBean of
        // content type 102 that carries topicBean, with hideChannel set on it.
        if (topicBean!!.topicGroupType == 2) {
            var newTopicBean = NewsItemBean()
            newTopicBean.contentType = 102
            newTopicBean.id = topicBean.id
            topicBean.hideChannel = true
            newTopicBean.topicBean = topicBean

            if (topicBean.contentList == null) {
                topicBean.contentList = ArrayList<NewsItemBean>()
            }
            // pageNum here is the value just stored from the response, so page 1 restarts the
            // accumulated list and later pages append to it.
            if (pageNum == 1) {
                topicBean.contentList.clear()
            }

            topicBean.contentList.addAll(contentList)
            newsAdapter!!.clearItems()
            newsAdapter!!.addFirstItem(newTopicBean)

        } else {
            // Other types list the articles directly. Whether this is page 1 is passed to
            // setItems, and the properties are then fetched for this page's items only.
            newsAdapter!!.setItems(this.pageNum === 1, contentList)
            requestNewsProperties(contentList)
        }
        // An empty first page selects error type 9; every other outcome selects 4.
        if (pageNum == 1 && contentList.size == 0) {
            emptyView.setErrorType(9)
        } else {
            emptyView.setErrorType(4)
        }
    }

    /**
     * followed is the current state, so true sends a cancel and false sends a follow. The user id
     * comes from UserManager.
     */
    fun followSubscribe(mediaId: String, followed: Boolean) {
        val params = FollowMediaParams()
        params.mediaId = mediaId
        params.userId = UserManager.getInstance().getUserId()
        if (followed) {
            presenter!!.cancelFollowSubscribe(params)
        } else {
            presenter!!.addFollowSubscribe(params)
        }
    }

    private fun onFollowButtonClick(adapter: BaseTypedAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.follow_btn) {
            // A logged-out user is sent to login instead of following.
            if (UserManager.getInstance().isLogin()) {
                val itemBean = newsAdapter!!.items[position] as NewsItemBean
                val mediaBean: MediaBean = itemBean.getMediaBean()
                // isSubScribe == 1 marks the media as already followed. The statistics record gets
                // true when this click is a follow and false when it is an unfollow.
                followSubscribe(mediaBean.mediaId, mediaBean.isSubScribe == 1)
                PageStatistics.recordFollow(
                    mediaBean.isSubScribe != 1,
                    1,
                    mediaBean.mediaId
                )
            } else {
                AppRouter.openLogin(hostActivity)
            }
        }
    }

    override fun handleAddFollowSubscribe(
        data: CommonResponse,
        followMediaParams: FollowMediaParams?
    ) {
        // Marks the media with this id as followed in the adapter's items. A null
        // followMediaParams makes the !! throw.
        FollowStateHelper.updateFollowState(
            followMediaParams!!.mediaId,
            true,
            newsAdapter
        )
    }

    override fun handleCancelFollowSubscribe(
        data: CommonResponse?,
        followParam: FollowMediaParams?
    ) {
        // Does the same update with false after a successful unfollow.
        FollowStateHelper.updateFollowState(
            followParam!!.mediaId,
            false,
            newsAdapter
        )
    }

    fun requestNewsProperties(matchedList: List<NewsItemBean>) {
        // The result is applied through newsAdapter?.updateNewsProperties, so a callback that
        // arrives with no adapter does nothing.
        NewsPropertiesLoader.loadNewsProperties(matchedList) { it: NewsPropertiesResult? ->
            newsAdapter?.updateNewsProperties(it)
        }
    }
}
