/*
 * Shows a paged list of topic news. loadData creates a TopicFragmentPresenter and a
 * TopicListParams, then requestTopic sends pageNum, pageSize and the injected searchKey to the
 * presenter. The presenter's callbacks handleTopicResult and handleError update the refresh
 * layout, the adapter and the empty layout. pageNum is shared state: onRefresh resets it to 1 and
 * each non-empty result advances it, so loadMore only repeats the request. Follow taps go through
 * followSubscribe to the presenter, and the add or cancel callbacks update the adapter through
 * FollowStateHelper.
 */
package com.dravator.basic.news.Topic

import user.UserManager
import android.view.View
import audio.AudioControl
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseLRecyclerViewFragment
import com.dravator.basic.dao.model.params.news.TopicListParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.presenter.news.TopicFragmentPresenter
import com.dravator.basic.dao.wrapper.news.TopicFragmentWrapper
import com.dravator.basic.news.R
import app.adapter.BaseTypedAdapter
import app.adapter.NewsListAdapter2
import app.player.VideoPlaybackManager
import analytics.AnalyticsTracker
import app.ui.AppRouter
import util.FollowStateHelper
import app.ui.PageStatistics

@Route(path = "/news/topicFragment")
class TopicFragment : BaseLRecyclerViewFragment(), TopicFragmentWrapper.View {

    @JvmField
    @Autowired
    var searchKey: String? = null
    @JvmField
    var presenter: TopicFragmentWrapper.Presenter? = null
    lateinit var topicParams: TopicListParams
    var topicList: MutableList<NewsItemBean> = ArrayList()


    /**
     * Injects searchKey from the fragment arguments as a side effect of adapter creation;
     * requestTopic reads searchKey, so a request sent before this call uses its earlier value.
     */
    override fun createAdapter(): BaseTypedAdapter<*, *> {
        ARouter.getInstance().inject(this)
        return NewsListAdapter2(context)
    }

    override fun loadData() {
        // The presenter is built only once and reused; onDestroy nulls it, so a later loadData
        // builds a new one.
        if (presenter == null) {
            presenter = TopicFragmentPresenter(mContext, this)
            presenter?.start()
        }
        emptyLayout.errorType = 2
        // topicParams is lateinit, so requestTopic throws if it runs before this assignment.
        topicParams = TopicListParams()
        requestTopic()
        // A tap on the empty layout resends the request for the current pageNum.
        emptyLayout.setOnLayoutClickListener { retryTopicRequest(this@TopicFragment) }
        adapter.setItemViewClickListener { typedAdapter, view, position ->
            handleFollowClick(typedAdapter, view, position)
        }
    }

    /**
     * Only taps on the follow button act, and logged-out users are sent to login instead.
     * isSubScribe == 1 makes the tap a cancel, and any other value makes it an add. The analytics
     * call gets the opposite flag, so isSubScribe 0 records true.
     */
    private fun handleFollowClick(typedAdapter: BaseTypedAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.follow_btn) {
            if (UserManager.getInstance().isLogin()) {
                // Assumes every adapter item is a NewsItemBean; any other type throws
                // ClassCastException.
                val newsItemBean = typedAdapter.getItems()[position] as NewsItemBean
                val mediaBean = newsItemBean.mediaBean
                followSubscribe(mediaBean.mediaId, mediaBean.isSubScribe == 1)
                PageStatistics.recordFollow(
                    mediaBean.isSubScribe != 1,
                    1,
                    mediaBean.mediaId
                )
            } else {
                AppRouter.openLogin(mActivity)
            }
        }
    }

    override fun itemClick(position: Int, item: Any?, view: View?) {
        val newsItemBean = item as NewsItemBean
        AppRouter.openNewsItem(mContext, newsItemBean)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the fragment becomes hidden, video playback is released unless audio is playing.
        if (!userVisibleHint && !AudioControl.isPlaying()) {
            VideoPlaybackManager.releaseVideoPlayback()
        }
    }

    override fun loadMore() {
        requestTopic()
    }

    override fun onRefresh() {
        // Restarts paging at page 1 and clears the no-more state before requesting.
        pageNum = 1
        refreshLayout.setNoMore(false)
        requestTopic()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter?.destroy()
            presenter = null
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    fun beginPageTrack() {
        AnalyticsTracker.getInstance().trackPage(true, this.getString(R.string.news_special))
    }

    fun endPageTrack() {
        AnalyticsTracker.getInstance().trackPage(false, this.getString(R.string.news_special))
    }


    override fun onResumeLoaded() {
        super.onResumeLoaded()
        beginPageTrack()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        endPageTrack()
    }

    fun requestTopic() {
        topicParams.setPageNum(pageNum)
        topicParams.setPageSize(pageSize)
        topicParams.setKeyword(searchKey)
        presenter?.requestTopicResult(topicParams)
    }

    override fun setPresenter(presenter: TopicFragmentWrapper.Presenter) {
        this.presenter = presenter
    }

    /**
     * A null response throws at the !! check. For a non-empty page, setItems gets true on page 1
     * and false after that. A page shorter than pageSize sets no-more, and pageNum advances. For
     * example, with pageSize 10 and 7 items on page 1, setItems(true) runs, no-more is set and
     * pageNum becomes 2.
     */
    override fun handleTopicResult(topicDetailJsonResponse: TopicDetailJsonResponse?) {
        emptyLayout.errorType = 4
        if (topicDetailJsonResponse!!.getContentList() != null && topicDetailJsonResponse.getContentList().size > 0) {
            refreshLayout.refreshComplete(pageSize)
            // topicList holds only the latest page, because it is cleared before each copy.
            topicList.clear()
            topicList.addAll(topicDetailJsonResponse.getContentList())
            if (pageNum == 1) {
                (adapter as NewsListAdapter2).setItems(true, topicList)
            } else {
                (adapter as NewsListAdapter2).setItems(false, topicList)
            }
            if (topicDetailJsonResponse.getContentList().size < pageSize) {
                refreshLayout.setNoMore(true)
            }
            pageNum++
        } else {
            // An empty or null list sets no-more only when items are already shown; error type 9
            // is set either way.
            refreshLayout.refreshComplete(pageSize)
            if (adapter.itemCount > 0) {
                refreshLayout.setNoMore(true)
            }
            emptyLayout.errorType = 9
        }
    }

    override fun handleError(isAdd: Boolean, tag: String?, errorId: Int, msg: String?) {
        refreshLayout.refreshComplete(pageSize)
        // The error type depends only on whether the adapter already shows items.
        if (adapter.itemCount > 0) {
            emptyLayout.errorType = 4
        } else {
            emptyLayout.errorType = 1
        }
    }

    companion object {
        @JvmStatic
        fun retryTopicRequest(fragment: TopicFragment) {
            fragment.requestTopic()
        }
    }

    override fun handleAddFollowSubscribe(
        result: CommonResponse,
        subscriptionParams: FollowMediaParams
    ) {
        FollowStateHelper.updateFollowState(
            subscriptionParams.getMediaId(),
            true,
            adapter
        )
    }

    override fun handleCancelFollowSubscribe(
        result: CommonResponse,
        cancelParams: FollowMediaParams
    ) {
        FollowStateHelper.updateFollowState(
            cancelParams.getMediaId(),
            false,
            adapter
        )
    }

    /**
     * isSubscribed true sends a cancel request and false sends an add request, both with the
     * logged-in user's id.
     */
    fun followSubscribe(mediaId: String, isSubscribed: Boolean) {
        val subscriptionParams = FollowMediaParams()
        subscriptionParams.setMediaId(mediaId)
        subscriptionParams.setUserId(UserManager.getInstance().getUserId())
        if (isSubscribed) {
            presenter?.cancelFollowSubscribe(subscriptionParams)
        } else {
            presenter?.addFollowSubscribe(subscriptionParams)
        }
    }

}
