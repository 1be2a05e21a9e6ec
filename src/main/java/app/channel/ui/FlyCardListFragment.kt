/*
 * Shows a channel's video-style news items as a vertical stack of cards and handles playback,
 * detail loading, praise, comments and sharing for the card on screen. List pages come from
 * NewsFragmentPresenter into handleNewsListResult, which filters the items and fills
 * FlyCardAdapter. When a card is settled on, loadDetail asks the second presenter for its detail,
 * and the inner ShortVideoView stores each answer in detailCache. That cache, keyed by item id, is
 * the shared state: the comment, praise and share actions read the cached ArticleDetailResult or
 * MediaBean, and notifyItemUpdated passes the cached entry to the callback given to
 * setDataCallback. Playback is tied to videoPlayerTag, so the lifecycle hooks only pause, resume
 * or release a player this fragment owns.
 */
package app.channel.ui

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsTracker
import app.base.BaseViewBindingFragment
import app.base.launchFragmentForResultWithOptions
import app.comment.CommentDialog
import app.main.adapter.FlyCardAdapter
import app.player.SwitchStateHolder
import app.player.VideoPlaybackManager
import app.repository.PraiseStore
import app.ui.AppRouter
import app.ui.ShareDialogManager
import emptyload.EmptyLoadView
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.widget.media.SwitchDetailActivity
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsDetailParams
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.news.OtherSiteResult
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.presenter.main.NewsShortVideoFragmentPresenter
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper
import com.dravator.basic.main.databinding.FragmentFlyCardListBinding
import com.dravator.module_uar.bean.param.PageInfoBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewpager.transform.StackTransformer

/**
 * The fragment is itself the view for NewsFragmentPresenter and receives list pages. Detail and
 * praise results go to the separate ShortVideoView, so the two result streams never share
 * handlers.
 */
open class FlyCardListFragment : BaseViewBindingFragment<FragmentFlyCardListBinding>(), NewsFragmentWrapper.View {
    /**
     * Read once from the "channel" argument. When it is null, requestFirstPage shows the empty
     * state and videoPlayerTag falls back to this fragment's hash code.
     */
    private val channel: ChannelBean? by lazy {
        arguments?.getParcelable("channel")
    }

    /**
     * Only requestNewsData is called on this presenter, for the first and later list pages.
     */
    private val newsPresenter by lazy { NewsFragmentPresenter(context, this) }
    private val shortVideoView by lazy { ShortVideoView() }
    /**
     * Reports to shortVideoView rather than to this fragment, so detail and praise answers land in
     * the inner class below.
     */
    private val shortVideoPresenter by lazy {
        NewsShortVideoFragmentPresenter(context, shortVideoView)
    }

    /**
     * key为id，vales为返回的数据
     */
    private val detailCache by lazy { HashMap<String, Any?>() }
    /**
     * The lambda runs when a card's player opens full detail. isOpeningDetail stays true until the
     * result comes back, so onPause does not pause the player that is being handed to
     * SwitchDetailActivity.
     */
    private val itemAdapter by lazy {
        FlyCardAdapter(videoPlayerTag) { player, url ->
            isOpeningDetail = true
            // Shares the player view with the detail activity under the transition name "view".
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, player, "view")
            val intent =
                Intent(requireActivity(), SwitchDetailActivity::class.java).putExtra("url", url)
            // On RESULT_OK the state kept by SwitchStateHolder is applied back to this player
            // before playback resumes on its surface, and the holder is cleared only after that.
            // Other result codes leave the player untouched.
            launchFragmentForResultWithOptions(intent, options) { result ->
                isOpeningDetail = false
                if (result.resultCode == Activity.RESULT_OK) {
                    SwitchStateHolder.restoreSwitch(player)
                    player.resumeOnSurface()
                    SwitchStateHolder.clearSwitch()
                }
            }
        }
    }
    /**
     * Receives a cached detail, null while a request is pending, or a bare Any() when the list is
     * empty (see onResumeLoaded).
     */
    private var dataCallback: ((Any?) -> Unit)? = null
    //是否加载下一页数据
    private var isLoadingMore = false
    /**
     * Set in onPause and read in onResume to decide between resuming and restarting playback.
     */
    private var wasPlayingBeforePause = false
    private var commentDialog: CommentDialog? = null
    private var isOpeningDetail: Boolean = false
    /**
     * Starts at 1, and 1 is what handleNewsListResult treats as the first page. loadNextPage
     * raises it before each request.
     */
    private var pageIndex: Int = 1

    /**
     * Loads the detail for whichever card the pager shows; on an empty list it does nothing.
     */
    private fun openCurrentDetail() {
        if (itemAdapter.itemCount == 0) {
            return
        }
        val item = itemAdapter.getItem(viewBinding.viewPager2.currentItem)
        loadDetail(item.contentId, item.id, item.contentType)
    }

    /**
     * Only one dialog is kept; any earlier one is dismissed first. If the detail is not cached yet
     * or is still pending, the dialog opens with isComment 0, isShield 1, a count of 0 and no page
     * info.
     */
    fun showCommentDialog() {
        if (itemAdapter.itemCount == 0) {
            return
        }
        commentDialog?.dismiss()
        commentDialog = null
        val item = itemAdapter.getItem(viewBinding.viewPager2.currentItem)
        val result = detailCache[item.id]
        var isComment = 0
        var isShield = 1
        var commentCount = 0
        var pageInfoBean: PageInfoBean? = null
        when (result) {
            is ArticleDetailResult -> {
                isComment = result.isComment
                isShield = result.isShield
                commentCount = result.commentCount
                pageInfoBean = buildPageInfo(result)
            }

            is MediaBean -> {
                isComment = result.isComment
                isShield = result.isShield
                commentCount = result.commentNum
                pageInfoBean = buildMediaPageInfo(result)
            }
        }
        commentDialog = CommentDialog.newInstance(
            item.id,
            isComment,
            isShield,
            pageInfoBean
        )
        // The dialog reports deltas. For example, a cached count of 4 and a delta of 1 gives 5,
        // which is written back into the cache entry (as a string for MediaBean) and then pushed
        // out through notifyItemUpdated.
        commentDialog!!.setOnCountChanged { count ->
            commentCount += count
            if (result is ArticleDetailResult) {
                result.commentCount = commentCount
            } else if (result is MediaBean) {
                result.setCommentCount(commentCount.toString())
            }
            notifyItemUpdated(item.id)
        }
        commentDialog!!.show(childFragmentManager)
    }

    /**
     * A null result gives a PageInfoBean with only its default values.
     */
    private fun buildPageInfo(result: ArticleDetailResult?): PageInfoBean {
        return PageInfoBean().apply {
            result?.let {
                contentType = it.contentType
                aid = it.getId()
                title = it.getTitle()
                url = it.getUrl()
                publishTime = it.getPublishTime()
                channelId = it.getChannelId()
                channelName = it.getChannelName()
            }
        }
    }

    /**
     * Same mapping as buildPageInfo, but for the MediaBean type that subscribe items cache.
     */
    private fun buildMediaPageInfo(result: MediaBean?): PageInfoBean {
        return PageInfoBean().apply {
            result?.let {
                contentType = it.contentType
                aid = it.getId()
                title = it.getTitle()
                url = it.getUrl()
                publishTime = it.getPublishTime()
                channelId = it.getChannelId()
                channelName = it.getChannelName()
            }
        }
    }

    /**
     * Picks the media or news praise API by content type. A PraiseStore state of 1 means the item
     * is already praised, so the call removes the praise; any other state adds it and posts count
     * and integral events with type 2. Cached counts only change later, when the presenter answers
     * through ShortVideoView.
     */
    fun togglePraise() {
        if (itemAdapter.itemCount == 0) {
            return
        }
        val item = itemAdapter.getItem(viewBinding.viewPager2.currentItem)
        if (NewsItemBean.isSubscribe(item.contentType)) {
            //微头条的逻辑
            val params = AddPraiseParams().apply {
                contentId = item.id
            }
            val state = PraiseStore.getInstance()
                .getState(PraiseStore.MEDIA_KEY, item.id)
            if (state == 1) {
                shortVideoPresenter.mediaDelPraise(params)
            } else {
                shortVideoPresenter.mediaAddPraise(params)
                //统计
                EventBus.getDefault().post(AddCountEvent(item.id, 0, 2))
                EventBus.getDefault().post(AddIntegralEvent(item.id, 0, 2))
            }
        } else {
            //文章，视频的逻辑
            val params = NewsAddPraiseParams().apply {
                id = item.id
            }
            val state = PraiseStore.getInstance().getState(PraiseStore.NEWS_KEY, item.id)
            if (state == 1) {
                shortVideoPresenter.cancelPraise(params)
            } else {
                shortVideoPresenter.addPraise(params)
                EventBus.getDefault()
                    .post(AddCountEvent(item.id, 0, 2))
                EventBus.getDefault().post(AddIntegralEvent(item.id, 0, 2))
            }
        }
    }

    /**
     * 统计浏览并请求详情，已缓存时直接回调缓存数据
     */
    private fun loadDetail(contentId: String, newsId: String, contentType: Int) {
        // The view-count and integral events are posted on every call, even when the detail is
        // already cached or pending.
        EventBus.getDefault().post(AddCountEvent(contentId, contentType, 0))
        EventBus.getDefault().post(AddIntegralEvent(contentId, contentType, 0))
        if (!detailCache.containsKey(newsId)) {
            // A null entry marks the detail as requested, so later calls for this id only notify
            // instead of requesting again. The entry stays null until a detail result for this id
            // is stored or a request fails, and the callback receives null meanwhile.
            detailCache[newsId] = null
            // For subscribe items the item id becomes the content id and contentId is passed as
            // the CId.
            if (NewsItemBean.isSubscribe(contentType)) {
                val params = MediaContentDetailParams()
                params.setContentId(newsId)
                params.setCId(contentId)
                shortVideoPresenter.requestMediaDetail(params)
            } else {
                val params = NewsDetailParams()
                params.setId(newsId)
                params.setContentType(contentType)
                shortVideoPresenter.requestNewsDetailResult(params)
            }
        } else {
            // For an id that is cached or already pending, no second request is made; the current
            // entry is simply sent to the callback.
            notifyItemUpdated(newsId)
        }
    }

    /**
     * Ids that are not in the cache produce no callback at all, while a pending id delivers null.
     */
    private fun notifyItemUpdated(id: String) {
        if (detailCache.containsKey(id)) {
            val data = detailCache[id]
            dataCallback?.invoke(data)
        }
    }

    open fun setDataCallback(callback: (Any?) -> Unit) {
        this.dataCallback = callback
    }

    /**
     * 评论、点赞数 更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeItemPraiseCount(event: StateEvent) {
        // Praise changes posted from elsewhere go through the same handlers as presenter answers,
        // so the cached detail is updated without a network call.
        val id = event.id
        handleNewsPraise(id, event.praiseState)
    }

    /**
     * Binds the empty/loading view to rlEmpty; tapping it retries through onClickEmptyLayout.
     */
    override fun getEmptyLoadX(): EmptyLoadView =
        EmptyLoadView.startBuilder().bindTarget(viewBinding.rlEmpty).setOnEmptyClickListener { onClickEmptyLayout() }.build()

    /**
     * Compared against VideoPlaybackManager's play tag to tell whether the shared player currently
     * belongs to this fragment.
     */
    private val videoPlayerTag: String
        get() = channel?.alias ?: this.hashCode().toString()

    /**
     * Keeps only card-friendly items. In channels of type 2, only mListpattern 10 passes.
     * Elsewhere an item passes if it has contentType 1 or 11 with pattern 1, or if it is a video
     * with pattern 10; so contentType 1 with pattern 10 that is not a video is dropped. A null
     * result shows the empty state whatever the page.
     */
    override fun handleNewsListResult(result: NewsContentResult?) {
        super<NewsFragmentWrapper.View>.handleNewsListResult(result)
        // Cleared before filtering so the next loadNextPage can run even when this page yields
        // nothing.
        isLoadingMore = false
        emptyLoad.showContent()
        result?.let { res ->
            val newList = ArrayList<NewsItemBean>()
            val channelTypeSecondary = channel?.channelType == 2
            res.list?.forEach {

                if (channelTypeSecondary) {
                    if (it.mListpattern == 10) {
                        newList.add(it)
                    }
                } else {
                    val isFlyCardVideo = it.contentType == 1 && it.mListpattern == 1
                    val isShortVideo = it.contentType == 11 && it.mListpattern == 1
                    val isVideo = it.isVideo && it.mListpattern == 10
                    if (isFlyCardVideo || isShortVideo || isVideo) {
                        newList.add(it)
                    }
                }
            }
            // An empty filtered first page shows the empty state. An empty later page just
            // returns, leaving the current cards and the advanced pageIndex as they are.
            if (newList.isNullOrEmpty()) {
                if (pageIndex == 1){
                    emptyLoad.showEmpty()
                }
                return@let
            }
            // The first page replaces the list, then loads and plays the current card. With 5 or
            // fewer cards kept, the next page is fetched at once, because the idle-scroll check
            // would otherwise only fire after a swipe.
            if (pageIndex == 1) {
                itemAdapter.setList(newList)
                openCurrentDetail()
                playCurrentVideo()
                if (newList.size <= 5) {
                    loadNextPage()
                }
            } else {
                itemAdapter.addData(newList)
            }
           // Runs for both first and later pages, so newly added cards also get the stack
           // transform.
           scheduleTransform()
        } ?: emptyLoad.showEmpty()
    }

    /**
     * Posting defers requestTransform until after the adapter's pending layout, so
     * StackTransformer reaches pages that have just been bound.
     */
    private fun scheduleTransform() {
        viewBinding.viewPager2.post {
            viewBinding.viewPager2.requestTransform()
        }
    }

    /**
     * State 0 cancels and any other value adds. A null bean is passed, and only
     * ArticleDetailResult entries change, since the handlers check the cached type.
     */
    private fun handleNewsPraise(id: String, praiseState: Int) {
        if (praiseState == 0) {
            NewsAddPraiseParams().apply {
                this.id = id
                shortVideoView.handleCancelPraise(null, this)
            }
        } else {
            NewsAddPraiseParams().apply {
                this.id = id
                shortVideoView.handleAddPraise(null, this)
            }
        }
    }

    override fun handleError(
        isNetWork: Boolean,
        result: String?,
        code: Int,
        message: String?,
    ) {
    }

    override fun setPresenter(presenter: NewsFragmentWrapper.Presenter?) {
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Tapping a card opens it through AppRouter, apart from the full-detail path wired in the
        // adapter's constructor.
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            AppRouter.openNewsItem(context, itemAdapter.getItem(position))
        }
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // Vertical paging keeps two pages bound on each side of the current one, and
        // StackTransformer lays them out as a stack.
        viewBinding.viewPager2.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            offscreenPageLimit = 2
            setPageTransformer(StackTransformer())
            adapter = itemAdapter
        }
        // ViewPager2's first child is its internal RecyclerView. A padding of 96dp at the top and
        // 20dp at the bottom, with clipToPadding off, lets neighbouring cards show inside the
        // padding.
        viewBinding.viewPager2.getChildAt(0).run {
            if (this is RecyclerView) {
                clipToPadding = false
                setPadding(0, SizeUtils.dp2px(96f), 0, SizeUtils.dp2px(20f))
            }
        }
        viewBinding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Starts at -1 and then holds the last page reported by onPageSelected.
            var selectedPosition: Int = -1
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Work is done only once scrolling settles. For example, with 12 cards and current
                // item 8, remaining is 4, which is below 5, so the next page is requested before
                // the detail load and playback.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val remaining = itemAdapter.itemCount - viewBinding.viewPager2.currentItem
                    if (remaining < 5) {
                        loadNextPage()
                    }
                    val item = itemAdapter.getItem(selectedPosition)
                    loadDetail(item.contentId, item.id, item.contentType)
                    //播放视频
                    playCurrentVideo()
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Playback is released only on a real position change, so a repeated select of the
                // same page keeps playing.
                if (selectedPosition != position) {
                    selectedPosition = position
                    VideoPlaybackManager.releaseVideoPlayback()
                }
            }
        })

    }

    /**
     * A fullscreen player takes the back press first; otherwise the base class handles it.
     */
    override fun onBackPressed(): Boolean {
        return VideoPlaybackManager.exitFullscreenIfShown(context) || super.onBackPressed()
    }

    override fun onClickEmptyLayout() {
        super.onClickEmptyLayout()
        requestFirstPage()
        emptyLoad.showLoading()
    }

    /**
     * Releases the global player only if it still carries this fragment's tag, so another screen's
     * playback is left alone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (VideoPlaybackManager.getInstance().getPlayTag() == videoPlayerTag) {
            VideoPlaybackManager.releaseVideoPlayback()
        }
    }

    /**
     * Requests the page at the current pageIndex and shows the loading state until
     * handleNewsListResult replaces it.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        requestFirstPage()
        emptyLoad.showLoading()
    }

    /**
     * Pauses only this fragment's own playing video, and not while a detail transition is starting
     * or SwitchDetailActivity is on top, since that activity continues the same playback.
     */
    override fun onPause() {
        super.onPause()
        VideoPlaybackManager.getInstance().let {
            wasPlayingBeforePause = it.isPlaying()
            if (!isOpeningDetail && wasPlayingBeforePause && !isSwitchDetailOnTop && TextUtils.equals(it.playTag, videoPlayerTag)) {
                VideoPlaybackManager.pauseMedia()
            }
        }
    }

    /**
     * Resumes only when playback was running at pause time under this tag and the detail screen is
     * not on top. In every other case the current card is restarted through playCurrentVideo.
     */
    override fun onResume() {
        super.onResume()
        if (wasPlayingBeforePause && !isSwitchDetailOnTop && TextUtils.equals(VideoPlaybackManager.getInstance().getPlayTag(), videoPlayerTag)) {
            VideoPlaybackManager.resumeMedia()
        } else {
            playCurrentVideo()
        }
    }

    /**
     * An empty list still reaches the callback, with an Any() that matches neither detail type;
     * otherwise the current card's cache entry is sent.
     */
    override fun onResumeLoaded() {
        super.onResumeLoaded()
        if (itemAdapter.itemCount <= 0) {
            dataCallback?.invoke(Any())
        } else {
            //当前所显示的数据
            val item = itemAdapter.getItem(viewBinding.viewPager2.currentItem)
            notifyItemUpdated(item.id)
        }
    }

    /**
     * Shares only a cached ArticleDetailResult or MediaBean; a pending or missing detail does
     * nothing.
     */
    open fun share() {
        if (itemAdapter.itemCount == 0) {
            return
        }
        val item = itemAdapter.getItem(viewBinding.viewPager2.currentItem)
        if (detailCache.containsKey(item.id)) {
            val data = detailCache[item.id]
            when (data) {
                //文章，视频
                is ArticleDetailResult -> {
                    ShareDialogManager.getInstance().showShareSheetWithOptions(
                        activity,
                        ShareInfo.getShareInfo(data),
                        false
                    )
                }

                //微头条
                is MediaBean ->
                    ShareDialogManager.getInstance().showShareSheetWithOptions(
                        activity,
                        ShareInfo.getShareInfo(data),
                        false
                    )
            }
        }
    }

    /**
     * 最上层界面是否是 SwitchDetailActivity
     */
    private val isSwitchDetailOnTop: Boolean
        get() {
            // Reads the top activity of the first running task and compares its class name with
            // SwitchDetailActivity.
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningTaskInfo = manager.getRunningTasks(1)
            val className = runningTaskInfo[0].topActivity!!.className
            return className == SwitchDetailActivity::class.java.name
        }

    /**
     * isLoadingMore blocks overlapping page requests until handleNewsListResult clears it.
     */
    private fun loadNextPage() {
        if (isLoadingMore) {
            return
        }
        pageIndex = pageIndex + 1
        isLoadingMore = true
        newsPresenter.requestNewsData(false, false, false, channel, pageIndex)
    }

    /**
     * Shows the empty state straight away when no channel argument was given, as there is nothing
     * to request.
     */
    private fun requestFirstPage() {
        if (channel != null) {
            newsPresenter.requestNewsData(false, false, false, channel, pageIndex)
        } else {
            emptyLoad.showEmpty()
        }
    }

    /**
     * Non-video cards are skipped. For a video card, the current position is re-bound with payload
     * 999 after layout, and the adapter handles that payload.
     */
    private fun playCurrentVideo() {
        if (itemAdapter.itemCount == 0) {
            return
        }
        val itemBean = itemAdapter.data[viewBinding.viewPager2.currentItem] as NewsItemBean
        if (itemBean.isVideo) {
            viewBinding.viewPager2.let {
                it.post {
                    itemAdapter.notifyItemChanged(viewBinding.viewPager2.currentItem, 999)
                }
            }
        }
    }

    /**
     * Receives the second presenter's answers and mutates the shared detailCache entries in place,
     * then notifies the callback.
     */
    inner class ShortVideoView : NewsShortVideoFragmentWrapper.View {
        /**
         * Acts only on ArticleDetailResult entries: it marks them praised, takes the new count
         * from addPraise(true), notifies, and reports the praise to AnalyticsTracker. Other entry
         * types are ignored.
         */
        override fun handleAddPraise(bean: NewsPraiseBean?, params: NewsAddPraiseParams?) {
            params?.id?.let { id ->
                val data = detailCache[id]
                if (data is ArticleDetailResult) {
                    data.isPraise = 1
                    data.praiseCount = data.addPraise(true)
                    notifyItemUpdated(id)
                    //上报统计
                    AnalyticsTracker.getInstance().trackPraise(data.getId(), data.getTitle(), data.getUrl(), data.getChannelId(), data.getChannelName())
                }
            }
        }

        /**
         * Mirror of handleAddPraise without analytics: it clears the praise flag and takes the
         * count from addPraise(false).
         */
        override fun handleCancelPraise(bean: NewsPraiseBean?, params: NewsAddPraiseParams?) {
            params?.id?.let { id ->
                val data = detailCache[id]
                if (data is ArticleDetailResult) {
                    data.isPraise = 0
                    data.praiseCount = data.addPraise(false)
                    notifyItemUpdated(id)
                }
            }
        }

        /**
         * Media praise results are keyed by the bean's id rather than the params, and the count is
         * stored as a string.
         */
        override fun handleMediaAddPraise(bean: NewsPraiseBean?) {
            bean?.id?.let { id ->
                val data = detailCache[id]
                if (data is MediaBean) {
                    data.isPraise = 1
                    data.praiseCount = data.addPraise(true).toString()
                    notifyItemUpdated(id)
                    //上报统计
                    AnalyticsTracker.getInstance().trackPraise(data.getId(), data.getTitle(), data.getUrl(), data.getChannelId(), data.getChannelName())
                }
            }
        }

        override fun handleMediaDelPraise(bean: NewsPraiseBean?) {
            bean?.id?.let { id ->
                val data = detailCache[id]
                if (data is MediaBean) {
                    data.isPraise = 0
                    data.praiseCount = data.addPraise(false).toString()
                    notifyItemUpdated(id)
                }
            }
        }

        override fun setPresenter(presenter: NewsShortVideoFragmentWrapper.Presenter?) {
        }

        override fun handleError(
            isNetWork: Boolean,
            result: String?,
            code: Int,
            message: String?,
        ) {
            // The failed request's id is not given back, so every detail still waiting loses its
            // placeholder and the next loadDetail for it asks again.
            detailCache.values.removeAll { it == null }
        }

        override fun handleBannerResult(result: NewsContentResult?) {
        }

        override fun handleNewsListResult(result: NewsContentResult?) {
        }

        override fun handleOtherSiteInfo(result: OtherSiteResult?, alias: String?) {
        }

        /**
         * Stores the article under its id, or under an empty key when the id is missing. The
         * callback fires only if the answer belongs to the card on screen, so details for cards
         * already swiped away stay cached silently.
         */
        override fun handleNewsDetailResult(result: NewsDetailResult?) {
            val id = result?.articleDetailResult?.id ?: ""
            Log.e("TAG", "handleNewsDetailResult: id:$id")
            Log.e("TAG", "handleNewsDetailResult: result:$result")
            detailCache[id] = result?.articleDetailResult
            if (itemAdapter.itemCount == 0) {
                return
            }
            val item = itemAdapter.getItem(viewBinding.viewPager2.currentItem)
            if (TextUtils.equals(item.id, id)) {
                notifyItemUpdated(item.id)
            }
        }

        /**
         * Same flow as handleNewsDetailResult for subscribe items, caching the MediaBean itself.
         */
        override fun handleMediaDetail(result: MediaBean?) {
            val id = result?.id ?: ""
            detailCache[id] = result
            if (itemAdapter.itemCount == 0) {
                return
            }
            val item = itemAdapter.getItem(viewBinding.viewPager2.currentItem)
            if (TextUtils.equals(item.id, id)) {
                notifyItemUpdated(item.id)
            }
        }

        /**
         * Collect and follow answers are not used by this screen.
         */
        override fun handleAddCollect(bean: NewsCollectBean?, media: String?) {
        }

        override fun handleCancelCollect(bean: NewsCollectBean?, media: String?) {
        }

        override fun handleMediaAddCollect(bean: CommonResponse?, media: String?) {
        }

        override fun handleMediaDelCollect(bean: CommonResponse?, media: String?) {
        }

        override fun handleFollowMedia(bean: CommonResponse?, media: FollowMediaParams?) {
        }

    }

}
