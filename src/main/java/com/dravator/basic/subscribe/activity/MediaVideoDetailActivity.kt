/*
 * Shows one video item from a subscribed media source: a player, the source's name and follow
 * button, related and topic lists, a paged comment list, a reward strip and a bottom bar for
 * comment, collect, praise and share. initWidget injects the router extras, sets up the player
 * early if the injected bean already has a play URL, builds the lists and requests the detail.
 * handleContentDetail then replaces mediaBean with the server copy, fills the views and starts
 * loading comments. User actions go to mPresenter or commentPresenter, and their success callbacks
 * update mediaBean and the views and post EventBus events. mPageNum is shared by refresh,
 * load-more and handleMComments, which advances it after each page.
 */
package com.dravator.basic.subscribe.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseTypedAdapter
import app.adapter.CommentAdapter2
import app.adapter.NewsListAdapter
import analytics.AnalyticsTracker
import butterknife.BindView
import butterknife.OnClick
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.CustomerScrollView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.CoreApplication
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.AppreciatesLayout
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.core.widget.CommentInputDialog
import com.dravator.basic.core.widget.FolderTextView
import com.dravator.basic.core.widget.FollowButton
import com.dravator.basic.core.widget.media.FloatPlayerView
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.logic.news.AddCollectLogic
import com.dravator.basic.dao.logic.news.AddCommentLogic
import com.dravator.basic.dao.logic.news.CancelCollectLogic
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic
import com.dravator.basic.dao.model.events.AddCollectionEvent
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.CancelCollectionEvent
import com.dravator.basic.dao.model.events.MediaFollowEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams
import com.dravator.basic.dao.model.response.news.CommentActionBean
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.model.response.user.RwdUserBean
import com.dravator.basic.dao.presenter.subscribe.MediaContentDetailPresenter
import com.dravator.basic.dao.wrapper.subscribe.MediaContentDetailWrapper
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.R2
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams
import com.dravator.module_uar.bean.param.PageInfoBean
import com.yhao.floatwindow.FloatWindow
import comment.CommentPresenter
import app.config.AppConstants
import decoration.DividerDecoration
import com.github.jdsjlzx.ItemDecoration.DividerDecoration as LineDividerDecoration
import app.ui.AppRouter
import helper.AspectRatioHelper
import app.ui.ListDividers
import app.download.NetworkUtils
import app.ui.NewsPropertiesLoader
import app.ui.PageStatistics
import app.ui.ShareDialogManager
import java.util.Arrays
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.player.VideoPlaybackManager
import reward.RewardHelper
import app.advert.DeviceIdUtils
import tracking.VideoPlayReporter
import user.UserManager
import app.download.AppContext
import app.widget.DisplayUtils
import app.download.ImageLoader
import app.download.ToastUtils2

/**
 * Router destination; the extras named "live_media_bean" and "cId" are copied into the two fields
 * below by ARouter injection at the start of initWidget.
 */
@Route(path = "/subscribe/videoDetailActivity")
class MediaVideoDetailActivity : BaseActivity<MediaContentDetailPresenter>(),
        MediaContentDetailWrapper.View, CommentPresenter.CommentView, CommentPresenter.CommentCallback, CommentPresenter.CommentStateListener, OnRefreshLoadMoreListener {

    /**
     * Set from the intent extra, then replaced by the server copy in handleContentDetail.
     * requestDetail, setupVideoPlayer, togglePraise and the collect handler dereference it with
     * !!, so they need it to be non-null by the time they run.
     */
    @Autowired(name = "live_media_bean")
    @JvmField
    var mediaBean: MediaBean? = null

    /**
     * Passed unchanged into the detail request; it stays null when the intent has no "cId" extra.
     */
    @Autowired(name = "cId")
    @JvmField
    var cId: String? = null

    @BindView(R2.id.scrollView)
    lateinit var scrollView: CustomerScrollView

    @BindView(R2.id.videoPlayer)
    lateinit var videoPlayer: XYVideoPlayer

    @BindView(R2.id.tvTitle)
    lateinit var tvTitle: TextView

    @BindView(R2.id.iv_subscribe_logo)
    lateinit var iv_subscribe_logo: ImageView

    @BindView(R2.id.ll_subscribe_info)
    lateinit var ll_subscribe_info: LinearLayout

    @BindView(R2.id.tv_subscribe_name)
    lateinit var tv_subscribe_name: TextView

    @BindView(R2.id.tv_subscribe_sign)
    lateinit var tv_subscribe_sign: TextView

    @BindView(R2.id.follow_btn)
    lateinit var follow_btn: FollowButton

    @BindView(R2.id.tvDesc)
    lateinit var tvDesc: FolderTextView

    @BindView(R2.id.tvAuthor)
    lateinit var tvAuthor: TextView

    @BindView(R2.id.recyclerviewAbout)
    lateinit var recyclerviewAbout: LRecyclerView

    @BindView(R2.id.rlRelatedContent)
    lateinit var rlRelatedContent: RelativeLayout

    @BindView(R2.id.recyclerViewComment)
    lateinit var recyclerViewComment: LRecyclerView

    @BindView(R2.id.tvNoComment)
    lateinit var tvNoComment: TextView

    @BindView(R2.id.mBottomBar)
    lateinit var mBottomBar: BottomBar

    @BindView(R2.id.rl_reward)
    lateinit var rl_reward: RelativeLayout

    @BindView(R2.id.recyclerViewTopic)
    lateinit var recyclerViewTopic: LRecyclerView

    @BindView(R2.id.rlSpecialLayout)
    lateinit var rlSpecialLayout: RelativeLayout

    @BindView(R2.id.appreciates_layout)
    lateinit var appreciates_layout: AppreciatesLayout

    @BindView(R2.id.appreciates_tv)
    lateinit var appreciates_tv: TextView

    @BindView(R2.id.base_appreciates_layout)
    lateinit var base_appreciates_layout: LinearLayout

    @BindView(R2.id.tv_reward)
    lateinit var tv_reward: TextView

    @BindView(R2.id.mRefreshLayout)
    lateinit var mRefreshLayout: SmartRefreshLayout

    @BindView(R2.id.emptyView)
    lateinit var emptyView: EmptyLayout

    @BindView(R2.id.iv_audio_detail_share)
    lateinit var iv_audio_detail_share: ImageView

    @BindView(R2.id.left_btn)
    lateinit var left_btn: ImageButton

    @BindView(R2.id.mIvVipLogo)
    lateinit var mIvVipLogo: ImageView

    @BindView(R2.id.lottieAnimationView)
    lateinit var lottieAnimationView: LottieAnimationView

    @BindView(R2.id.llCommentContainer)
    lateinit var llCommentContainer: LinearLayout

    private lateinit var relatedAdapter: NewsListAdapter
    private lateinit var topicAdapter: NewsListAdapter
    private lateinit var commentAdapter: CommentAdapter2<Any>
    private lateinit var commentPresenter: CommentPresenter
    /**
     * Shared by the related and topic lists; showTopicList removes it before adding it again, so
     * repeated calls do not stack dividers on the topic list.
     */
    private lateinit var itemDecoration: LineDividerDecoration
    private var rewardDialog: RewardHelper? = null
    /**
     * Comment count shown in the bottom bar. It is seeded from the detail's getCommentNum,
     * replaced by the total returned in onActivityResult, and raised by one in
     * addMChildCommentSuccess.
     */
    private var commentTotal = 0
    /**
     * True only when the injected bean had a non-empty playUrl at initWidget time. It decides
     * whether the player is set up before or after the detail arrives, and whether a detail
     * failure switches the empty layout to its error type.
     */
    private var hasPlayUrl = false
    /**
     * Guards the play report in onStartPrepared so that only the first prepare on this activity
     * instance is reported.
     */
    private var isSubscribing = false

    // Wrapper adapters for headers
    private lateinit var relatedAdapterWrapper: LRecyclerViewAdapter
    private lateinit var topicAdapterWrapper: LRecyclerViewAdapter
    private lateinit var commentWrapperAdapter: LRecyclerViewAdapter

    /** Whether playback was active when the activity was last paused.  */
    private var wasPlayingOnPause = false

    /**
     * Chooses the request in submitComment: true builds a child reply, false a first-level
     * comment. The reply icon on a comment row sets it, and the bottom-bar input clears it.
     */
    private var isReplyingToChild = false

    override fun getContentView(): Int = R.layout.activity_media_video_detail

    /**
     * Also rerun from onNewIntent, so each call re-injects extras and rebuilds the adapters and
     * listeners. Injection must come first because hasPlayUrl and requestDetail read mediaBean.
     */
    override fun initWidget() {
        ARouter.getInstance().inject(this)
        val bean = mediaBean
        // For example, a bean whose playUrl is "" gives false here, so the player is only set up
        // in handleContentDetail from the server's URL.
        hasPlayUrl = bean != null && !TextUtils.isEmpty(bean.playUrl)
        if (hasPlayUrl) {
            setupVideoPlayer()
        } else {
            // Type 2 stays until the detail result arrives; handleContentDetail then sets type 4,
            // and handleError sets type 1 when the detail request fails.
            emptyView.setErrorType(2)
        }
        initRecyclerViews()
        requestDetail()
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2))
        emptyView.setOnLayoutClickListener { view -> onEmptyLayoutClick(view) }
        mBottomBar.setBottomClickListener(object : BottomBar.OnBottomClickListener {
            override fun addCommentListener(s: String?) {
                // The bottom-bar input always posts a top-level comment, so the reply flag is
                // cleared and both ids are passed as empty strings.
                isReplyingToChild = false
                submitComment("", s, "")
            }

            override fun collectClickListener(i: Int) {
                val params = MediaAddCollectParams()
                params.setUserId(UserManager.getInstance().getUserId())
                params.setContentId(mediaBean!!.id)
                params.setMediaId(mediaBean!!.mediaId)
                // An i of 0 means the item is not yet collected, so the click adds it; any other
                // value removes it. The bottom bar's collect state only changes later, in
                // handleAddCollect or handleDelCollect.
                if (i == 0) {
                    PageStatistics.onCollect(buildPageInfo())
                    mPresenter.mediaAddCollect(params)
                } else {
                    mPresenter.mediaDelCollect(params)
                }
                mediaBean?.let {
                    AnalyticsTracker.getInstance().trackCollect(i == 0, it.id, it.title, it.url, it.channelId, it.channelName)
                }
            }

            override fun commentIconListener() {
                if (mediaBean == null) return
                openCommentList()
            }

            // An i of 1 means the item is already praised; togglePraise removes the praise in that
            // case and adds it otherwise.
            override fun praiseClickListener(i: Int) {
                togglePraise(i)
            }

            override fun share() {
                if (mediaBean != null) {
                    handleShare()
                }
            }

            override fun skipToCommentList() {}
        })
        mRefreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * Paging restarts at page 1 because handleContentDetail calls loadComments, which sends the
     * current mPageNum.
     */
    private fun onEmptyLayoutClick(view: View?) {
        mPageNum = 1
        requestDetail()
    }

    /**
     * Playback is released only when the shared manager's tag is this class's tag, so a player
     * started by another screen keeps running.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (rewardDialog != null) {
            rewardDialog?.release()
        }
        if (::commentPresenter.isInitialized) {
            commentPresenter.release()
        }
        if (VideoPlaybackManager.getInstance().getPlayTag() == getPlayTag()) {
            VideoPlaybackManager.releaseVideoPlayback()
        }
    }

    /**
     * When the player is in fullscreen, the first back press only leaves fullscreen. Otherwise
     * playback is released without checking the tag, the exit is recorded, and the activity
     * closes.
     */
    override fun onBackPressed() {
        if (VideoPlaybackManager.exitFullscreenIfShown(this)) {
            return
        }
        VideoPlaybackManager.releaseVideoPlayback()
        PageStatistics.onPageExit(buildPageInfo(), 1.0, enterTime)
        super.onBackPressed()
    }

    /**
     * A pull-to-refresh reloads comments from page 1. Load-more is re-enabled only while the
     * comment container is visible, which undoes the disable set on the last page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPageNum = 1
        mRefreshLayout.setNoMoreData(false)
        mRefreshLayout.setEnableLoadMore(llCommentContainer.visibility == View.VISIBLE)
        loadComments()
    }

    /**
     * Requests the page in mPageNum, which handleMComments has already moved past the last page it
     * received.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadComments()
    }

    /**
     * setIntent comes before initWidget so that injection reads the new extras. The injector
     * replaces mediaBean only if the new intent carries the bean extra.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        initWidget()
    }

    /**
     * Handles only request code 10001 with result code 10002 and non-null data. It copies the
     * returned total into the bean and bottom bar, then copies the changed top-level comment's
     * replies, reply count and praise state into every list row with the same id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (10001 == requestCode && 10002 == resultCode && data != null) {
            val actionBean = data.getParcelableExtra<CommentActionBean>("comment_article") ?: return
            commentTotal = actionBean.getCommentTotal()
            mediaBean!!.setCommentCount(commentTotal)
            mBottomBar.setCommentNum(commentTotal)
            val changedComment = actionBean.getMNewsCommentResponse() ?: return
            if (::commentAdapter.isInitialized && commentAdapter.getItems().size > 0) {
                for (i in 0 until commentAdapter.getItems().size) {
                    val mNewsCommentResponse = commentAdapter.getItems()[i] as MNewsCommentResponse
                    if (TextUtils.equals(mNewsCommentResponse.id, changedComment.id)) {
                        mNewsCommentResponse.setList(changedComment.getList())
                        mNewsCommentResponse.setChildNum(changedComment.getChildNum())
                        mNewsCommentResponse.setIsPraise(changedComment.getIsPraise())
                        mNewsCommentResponse.setPraiseNum(changedComment.getPraiseNum())
                        commentAdapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    @OnClick(
            R2.id.left_btn,
            R2.id.follow_btn,
            R2.id.iv_subscribe_logo,
            R2.id.tv_reward,
            R2.id.iv_audio_detail_share)
    /**
     * Handles the back, follow, source logo, reward and share views. The follow branch does
     * nothing for a logged-out user or a null bean, and the logo branch opens the media page by
     * mediaId and sourceType.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.left_btn -> onBackPressed()
            R.id.follow_btn -> {
                if (AppRouter.isNotLoggedIn()) return
                val bean = mediaBean ?: return

                val followMediaParams = FollowMediaParams().apply {
                    mediaId = bean.mediaId
                    userId = UserManager.getInstance().getUserId()
                }

                // handleFollowMedia and handleDelMedia set the follow flag on the bean once the
                // request succeeds.
                val follow = bean.getIsSubScribe() == 0
                if (follow) {
                    mPresenter.requestFollowMedia(followMediaParams)
                } else {
                    mPresenter.requestDelMedia(followMediaParams)
                }
                // This passes true when the click unfollowed and false when it followed.
                PageStatistics.recordFollow(!follow, 1, bean.mediaId)
            }
            R.id.iv_subscribe_logo -> {
                AppRouter.openMediaBySource(mediaBean!!.mediaId, mediaBean!!.sourceType)
            }
            R.id.tv_reward -> {
                if (rewardDialog != null) {
                    // The helper exists only after showRewardDialog has run from
                    // handleContentDetail; before that, this click does nothing.
                    rewardDialog?.showRewardDialog()
                }
            }
            R.id.iv_audio_detail_share -> {
                mediaBean?.let { handleShare() }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun MediaFollowHandle(event: MediaFollowEvent) {
        val bean = mediaBean
        if (bean != null && TextUtils.equals(bean.mediaId, event.mediaId) && !isTopActivity()) {
            val mediaFollowDao = AppDataBase.getInstance(mContext).mediaFollowDao()
            follow_btn.setFollowed(mediaFollowDao.findByMediaId(event.mediaId) != null)
        }
    }

    /** Hides the comment area when commenting is closed and comments are shielded.  */
    private fun updateOwnInputVisibilityByUrl() {
        llCommentContainer?.let { container ->
            mediaBean?.let { bean ->
                val hideComments = bean.getIsComment() == 0 && bean.getIsShield() == 1
                container.visibility = if (hideComments) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Needs a non-null mediaBean with a playUrl. It runs from initWidget when the extra already
     * has a URL, or from handleContentDetail otherwise. The URL is given to setUpLazy, and
     * playback starts from the player's own controls or the float-window resume below.
     */
    fun setupVideoPlayer() {
        AspectRatioHelper.getInstance().setVideoRatio(mContext, videoPlayer, 1, "16:9", 0.0f)
        AspectRatioHelper.getInstance().setImageRatio(mContext, videoPlayer.getmCoverImage(), 1, "16:9", 0)
        videoPlayer.setThumbPlay(true)
        // The tag is the class name, which onPause, onResume and onDestroy compare with the shared
        // manager's tag before touching playback.
        videoPlayer.setPlayTag(getPlayTag())
        videoPlayer.setShowSmall(true)
        videoPlayer.loadCoverImage(mediaBean!!.getCoverImg_s(), R.drawable.vc_default_image_2_1)
        videoPlayer.setUpLazy(mediaBean!!.playUrl, true, null, null, null)
        videoPlayer.getBackButton().visibility = View.GONE
        videoPlayer.getShareImg().visibility = View.GONE
        videoPlayer.getFullscreenButton().setOnClickListener {
            videoPlayer.getShareImg().visibility = View.GONE
            videoPlayer.startWindowFullscreen(mContext, false, true)
        }
        videoPlayer.setAutoFullWithSize(true)
        videoPlayer.setShowPauseCover(true)
        videoPlayer.setReleaseWhenLossAudio(false)
        videoPlayer.setShowFullAnimation(false)
        videoPlayer.setIsTouchWiget(true)
        videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
            // When a video ends, fullscreen is exited before the shared playback is released, so
            // the page returns to its normal layout.
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen()
                }
                VideoPlaybackManager.releaseVideoPlayback()
            }

            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                super.onStartPrepared(url, *objects)
                // Report playback only once per page
                if (!isSubscribing) {
                    isSubscribing = true
                    VideoPlayReporter.reportPlay(this@MediaVideoDetailActivity, mediaBean!!.id)
                }
            }
        })
        // Hands playback to a floating window, only while a network is available. The position is
        // read before the release and passed to the float view. The window is 224x126 dp with its
        // right edge on the screen's right edge; on a 1080 px wide screen at density 3, x is 1080
        // - 672 = 408 px. The activity then finishes.
        videoPlayer.getmIvShowSmall().setOnClickListener {
            if (NetworkUtils.isNetworkAvailable(videoPlayer.context)) {
                val position = videoPlayer.getGSYVideoManager().getCurrentPosition()
                VideoPlaybackManager.releaseVideoPlayback()
                val floatPlayerView = FloatPlayerView(AppContext.getInstance())
                floatPlayerView.setVideoInfo(mediaBean!!.playUrl, mediaBean!!.id, mediaBean!!.contentType,
                        mediaBean!!.title, position)
                FloatWindow.with(AppContext.getInstance()).setView(floatPlayerView)
                        .setWidth(DisplayUtils.dp2px(224.0f)).setHeight(DisplayUtils.dp2px(126.0f))
                        .setX(DisplayUtils.getScreenWidth(AppContext.getInstance()) - DisplayUtils.dp2px(224.0f))
                        .setY(DisplayUtils.getScreenHeight(AppContext.getInstance()) - DisplayUtils.dp2px(226.0f))
                        .setMoveType(2).setDesktopShow(false).build()
                FloatWindow.get().show()
                finish()
            }
        }
        // Continue from the floating window's position when it was playing this content
        if (!TextUtils.isEmpty(CoreApplication.instance().getContentId())
                && CoreApplication.instance().getContentId() == mediaBean!!.id) {
            // When the floating window was playing this same content, it is closed and playback
            // restarts here at its saved position.
            FloatWindow.destroy()
            videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition())
            videoPlayer.startPlayLogic()
        }
    }

    fun handleShare() {
        // Builds the share data from the current bean and shows the share sheet; the callers check
        // that mediaBean is non-null first.
        val shareInfo = ShareInfo.getShareInfo(mediaBean)
        ShareDialogManager.getInstance().showShareSheetWithOptions(this, shareInfo, false)
    }

    /**
     * An i of 1 removes the praise; any other value adds it, plays the praise animation, posts an
     * integral event and tracks the praise. The bottom bar changes only when applyPraiseState runs
     * on success. The statistics call gets true for an add and false for a removal.
     */
    fun togglePraise(i: Int) {
        val params = AddPraiseParams()
        params.setContentId(mediaBean!!.id)
        params.setUserId(UserManager.getInstance().getUserId())
        if (i == 1) {
            mPresenter.mediaDelPraise(params)
        } else {
            mPresenter.mediaAddPraise(params)
            lottieAnimationView.visibility = View.VISIBLE
            lottieAnimationView.playAnimation()
            EventBus.getDefault().post(AddIntegralEvent(mediaBean!!.id, 0, 2))
            mediaBean?.let {
                AnalyticsTracker.getInstance().trackPraise(it.id, it.title, it.url, it.channelId, it.channelName)
            }
        }
        PageStatistics.onPraise(i != 1, buildPageInfo())
    }

    /**
     * Comments are requested only for an unshielded bean (isShield 0). Otherwise the no-comment
     * text is shown and any running refresh or load-more spinner is stopped, so the refresh layout
     * does not hang.
     */
    fun loadComments() {
        if (mediaBean != null && mediaBean!!.getIsShield() == 0) {
            val queryCommentsParams = MQueryCommentsParams()
            queryCommentsParams.setId(mediaBean!!.id)
            queryCommentsParams.setPageNum(mPageNum)
            queryCommentsParams.setPageSize(mPageSize)
            commentPresenter.queryComments(queryCommentsParams)
        } else {
            tvNoComment.visibility = View.VISIBLE
            mRefreshLayout.finishLoadMore()
            mRefreshLayout.finishRefresh()
        }
    }

    /**
     * Marks the list as finished once mPageNum reaches the server's page count. For example, with
     * pages 3 and mPageNum 3, load-more is disabled and mPageNum then becomes 4. Page 1 passes
     * true to setItems and later pages pass false. An empty page keeps any rows already shown.
     */
    override fun handleMComments(bodyBean: MNewsCommentListResponse?) {
        mediaBean?.let {
            commentAdapter.setIsComment(it.getIsComment())
        }

        mRefreshLayout.finishLoadMore()
        if (mPageNum >= bodyBean!!.pages) {
            mRefreshLayout.finishLoadMoreWithNoMoreData()
            mRefreshLayout.setEnableLoadMore(false)
        }

        if (bodyBean.list != null && bodyBean.list.size > 0) {
            recyclerViewComment.visibility = View.VISIBLE
            tvNoComment.visibility = View.GONE
            commentAdapter.setItems(mPageNum == 1, bodyBean.list as List<Any>)
            if (mPageNum == 1) mRefreshLayout.finishRefresh()
        } else {
            if (commentAdapter.itemCount > 0) {
                tvNoComment.visibility = View.GONE
                recyclerViewComment.visibility = View.VISIBLE
            } else {
                recyclerViewComment.visibility = View.GONE
                tvNoComment.visibility = View.VISIBLE
            }
            if (mPageNum == 1) mRefreshLayout.finishRefresh()
        }
        mPageNum++
    }

    override fun handleMChildComments(response: MNewsCommentListResponse?, s: String?) {
    }

    /**
     * Builds the three lists. The related and topic lists show one fixed batch, so pull-refresh is
     * off, no-more is set and the footer is removed. The comment list has its own refresh and
     * load-more turned off because the outer SmartRefreshLayout drives comment paging.
     */
    fun initRecyclerViews() {
        itemDecoration = ListDividers.createLineDivider(this)

        relatedAdapter = NewsListAdapter(mContext)
        relatedAdapter.displayMode = 2
        relatedAdapterWrapper = LRecyclerViewAdapter(relatedAdapter)
        recyclerviewAbout.setAdapter(relatedAdapterWrapper)
        recyclerviewAbout.addItemDecoration(itemDecoration)
        recyclerviewAbout.setNoMore( true)
        recyclerviewAbout.setPullRefreshEnabled( false)
        recyclerviewAbout.setLayoutManager( LinearLayoutManager(mContext))
        relatedAdapterWrapper.removeFooterView()
        relatedAdapter.setItemClickListener { i, o, view -> onRelatedItemClick(i, o, view) }

        topicAdapter = NewsListAdapter(mContext)
        topicAdapter.displayMode = 3
        topicAdapterWrapper = LRecyclerViewAdapter(topicAdapter)
        recyclerViewTopic.setAdapter(topicAdapterWrapper)
        recyclerViewTopic.addItemDecoration(itemDecoration)
        recyclerViewTopic.setNoMore( true)
        recyclerViewTopic.setPullRefreshEnabled( false)
        recyclerViewTopic.setLayoutManager( LinearLayoutManager(mContext))
        topicAdapterWrapper.removeFooterView()
        topicAdapter.setItemClickListener { i, o, view -> onTopicItemClick(i, o, view) }

        commentAdapter = CommentAdapter2(mContext)
        commentAdapter.setCommentStyle(21)
        recyclerViewComment.setLayoutManager( LinearLayoutManager(this))
        recyclerViewComment.addItemDecoration( DividerDecoration(mActivity))
        commentWrapperAdapter = LRecyclerViewAdapter(commentAdapter)
        recyclerViewComment.setAdapter(commentWrapperAdapter)
        recyclerViewComment.setPullRefreshEnabled( false)
        recyclerViewComment.setLoadMoreEnabled( false)
        commentAdapter.setItemViewClickListener { adapter, view, i -> onCommentItemChildClick(adapter, view, i) }

        // The comment presenter reports back to this activity; its results arrive in
        // handleMComments, the addM… callbacks, praiseSuccess, delPraiseSuccess and the error
        // handlers.
        commentPresenter = CommentPresenter(mActivity)
        commentPresenter.setCommentView(this)
        commentPresenter.setCommentCallback(this)
        commentPresenter.setCommentStateListener(this)
    }

    private fun onTopicItemClick(i: Int, o: Any?, view: View?) {
        AppRouter.openNewsItem(mContext, o as NewsItemBean)
    }

    private fun onRelatedItemClick(i: Int, o: Any?, view: View?) {
        AppRouter.openNewsItem(mContext, o as NewsItemBean)
    }

    /**
     * i indexes commentAdapter's own items. The reply icon opens the input dialog with the
     * comment's id as both reply id and first-comment id. The reply area opens comment detail with
     * the position and current total. The praise label praises when isPraise is 0 and removes the
     * praise otherwise.
     */
    private fun onCommentItemChildClick(adapter: BaseTypedAdapter<*, *>?, view: View, i: Int) {
        val bean = commentAdapter.getItems()[i] as MNewsCommentResponse
        if (R.id.iv_comment_action == view.id) {
            isReplyingToChild = true
            showCommentDialog(bean.userName, bean.id, bean.id)
        } else if (R.id.rlv_child_comment == view.id) {
            val actionBean = CommentActionBean().apply {
                setPosition(i)
                setMediaBean(mediaBean)
                setCommentTotal(commentTotal)
                setMNewsCommentResponse(bean)
            }
            AppRouter.openCommentDetail(actionBean, mActivity, buildPageInfo())
        } else if (R.id.tv_comment_praise == view.id) {
            val mCommentPraiseParams = MCommentPraiseParams().apply {
                level = bean.level
                id = bean.id
            }
            commentPresenter.praiseComment(bean.getIsPraise() == 0, mCommentPraiseParams)
        }
    }

    /**
     * The first argument is shown by the dialog. The two ids are captured in the send listener and
     * reach submitComment unchanged.
     */
    fun showCommentDialog(s: String?, replyId: String?, firstId: String?) {
        CommentInputDialog(mContext, s).apply {
            setOnSendListener { view, s2 -> onCommentReplySubmit(replyId, firstId, view, s2) }
            show()
        }
    }

    private fun onCommentReplySubmit(replyId: String?, firstId: String?, v: View?, content: String?) {
        submitComment(replyId, content, firstId)
    }

    /**
     * Checks run in order: a logged-out user is sent to login, a user without a bound phone is
     * sent to phone binding, and empty content shows a prompt. Only after all three pass is a
     * child or first-level comment sent. Statistics and analytics are recorded once the request is
     * sent, before its result is known.
     */
    fun submitComment(replyId: String?, content: String?, firstId: String?) {
        if (UserManager.getInstance().isLogin().not()) {
            AppRouter.openLogin(mActivity)
            return
        } else if (UserManager.getInstance().isBindPhone().not()) {
            ARouter.getInstance().build("/me/bindPhone").navigation()
            return
        }

        if (TextUtils.isEmpty(content)) {
            ToastUtils2.show(getString(R.string.comment_empty_prompt))
            return
        }

        if (isReplyingToChild) {
            val mAddChildCommentParams = MAddChildCommentParams().apply {
                setContent(content)
                setContentId(mediaBean!!.getId())
                setReplyId(replyId)
                setFirstCommentId(firstId)
            }
            commentPresenter.addChildComment(mAddChildCommentParams)
        } else {
            val mAddFirstCommentParams = MAddFirstCommentParams().apply {
                setContent(content)
                setContentId(mediaBean!!.getId())
            }
            commentPresenter.addFirstComment(mAddFirstCommentParams)
        }

        PageStatistics.onComment(buildPageInfo())
        mediaBean?.let {
            AnalyticsTracker.getInstance().trackComment(
                    it.id,
                    it.channelId,
                    it.channelName,
                    it.title,
                    it.url)
        }
    }

    override fun addMCommentSuccess(content: String?) {
        ToastUtils2.show(content)
    }

    /**
     * New first-level comments are inserted at the top, unless the bean is shielded. When the list
     * was empty, the list view replaces the no-comment text before the insert.
     */
    override fun addMCommentSuccess(content: String?, comment: MNewsCommentResponse?) {
        ToastUtils2.show(content)
        if (mediaBean!!.getIsShield() == 1) return

        if (commentAdapter.getItems().isEmpty()) {
            recyclerViewComment.visibility = View.VISIBLE
            tvNoComment.visibility = View.GONE
        }
        commentAdapter.addItem(0, comment)
        commentAdapter.notifyDataSetChanged()

        refreshStatus(false)
    }

    override fun addMCommentFailure(code: Int, content: String?) {
        ToastUtils2.show(content)
    }

    /**
     * Each parent row keeps at most two reply previews. For example, childNum 2 with previews [a,
     * b] drops b and adds the new reply first, giving [new, a] and childNum 3. This assumes the
     * preview list holds at least two entries whenever childNum is 2 or more.
     */
    override fun addMChildCommentSuccess(content: String?, parentId: String?, comment: MNewsCommentResponse?) {
        ToastUtils2.show(content)
        commentTotal++
        mBottomBar.setCommentNum(commentTotal)

        for (i in 0 until commentAdapter.getItems().size) {
            val mNewsCommentResponse = commentAdapter.getItems()[i] as MNewsCommentResponse
            if (TextUtils.equals(mNewsCommentResponse.id, parentId)) {
                var children = mNewsCommentResponse.getList()
                var childNum = mNewsCommentResponse.getChildNum()
                if (childNum >= 2) {
                    children.removeAt(1)
                }
                childNum += 1
                children.add(0, comment)
                mNewsCommentResponse.setList(children)
                mNewsCommentResponse.setChildNum(childNum)
                commentAdapter.notifyItemChanged(i)
            }
        }
    }

    /**
     * The value that arrives as level is stored as the row's praise count, and the state is set to
     * 0.
     */
    override fun delPraiseSuccess(level: Int, code: Int, id: String?) {
        updateCommentPraise(id, level, 0)
    }

    /**
     * Same as delPraiseSuccess, but it sets the praise state to 1.
     */
    override fun praiseSuccess(level: Int, code: Int, id: String?) {
        updateCommentPraise(id, level, 1)
    }

    override fun setPresenter(presenter: MediaContentDetailWrapper.Presenter) {
        mPresenter = presenter as MediaContentDetailPresenter
    }

    /**
     * Chooses by the failing logic's class name, ignoring case. A detail failure shows error type
     * 1 only when the player was not already set up from the extra. Collect, comment and praise
     * failures show the message, and any other class is ignored.
     */
    override fun handleError(queryParams: Boolean, aClass: String, error: Int, msg: String?) {
        if (aClass.equals(RequestMediaContentDetailLogic::class.java.name, ignoreCase = true)) {
            if (!hasPlayUrl) emptyView.setErrorType(1)
        } else if (AddCollectLogic::class.java.name.equals(aClass, ignoreCase = true)) {
            ToastUtils2.show(msg)
        } else if (CancelCollectLogic::class.java.name.equals(aClass, ignoreCase = true)) {
            ToastUtils2.show(msg)
        } else if (AddCommentLogic::class.java.name.equals(aClass, ignoreCase = true)) {
            ToastUtils2.show(msg)
        } else if (aClass.equals(NewsAddPraiseLogic::class.java.name, ignoreCase = true)) {
            ToastUtils2.show(msg)
        } else if (aClass.equals(NewsCancelPraiseLogic::class.java.name, ignoreCase = true)) {
            ToastUtils2.show(msg)
        }
    }

    /**
     * Stops both refresh spinners and keeps existing comment rows visible; the no-comment text
     * appears only when the adapter is empty.
     */
    override fun handleRequestError(msg: String?, requestType: Int) {
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        ToastUtils2.show(msg)
        if (commentAdapter.itemCount > 0) {
            tvNoComment.visibility = View.GONE
            recyclerViewComment.visibility = View.VISIBLE
        } else {
            recyclerViewComment.visibility = View.GONE
            tvNoComment.visibility = View.VISIBLE
        }
    }

    override fun handleErrorMsg(requestType: Int, msg: String?) {
        ToastUtils2.show(msg)
    }

    /**
     * Fills the page from the server's copy of the bean. mediaBean is replaced first because page
     * info, loadComments, setupVideoPlayer and the reward helper all read it. Load-more is enabled
     * from the container's visibility at this moment; the delayed visibility checks below may
     * change the container afterwards.
     */
    override fun handleContentDetail(response: MediaBean) {
        emptyView.setErrorType(4)
        this.mediaBean = response
        mRefreshLayout.setEnableLoadMore(llCommentContainer.visibility == View.VISIBLE)

        PageStatistics.onPageEnter(buildPageInfo())
        EventBus.getDefault().post(AddCountEvent(response.id, response.contentType, 0))
        EventBus.getDefault().post(AddIntegralEvent(response.id, response.contentType, 0))

        commentTotal = response.getCommentNum()
        if (response.getIsVipAuthentication() == 1) {
            mIvVipLogo.visibility = View.VISIBLE
        } else {
            mIvVipLogo.visibility = View.GONE
        }

        // The follow button is hidden for the user's own media. For other media it is shown only
        // when the bean reports the same site, and its state comes from getIsSubScribe, where 1
        // means followed.
        if (!UserManager.getInstance().isOwnMedia(response.mediaId)) {
            if (response.fromSameSite()) follow_btn.visibility = View.VISIBLE else follow_btn.visibility = View.GONE
            follow_btn.setFollowed(response.getIsSubScribe() == 1)
        } else {
            follow_btn.visibility = View.GONE
        }

        mBottomBar.visibility = View.VISIBLE
        mBottomBar.setIsCollect(response.getCollectState())
        mBottomBar.setPraiseState(response.getPraiseNum(), response.getIsPraise(), response.getOpenPraise())
        mBottomBar.setCommentState(commentTotal, false, response.getIsShield(), response.getIsComment())

        ll_subscribe_info.visibility = View.VISIBLE
        ImageLoader.loadImage(3, mContext, iv_subscribe_logo, response.getMediaHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace)
        tv_subscribe_name.text = response.getSourceName()
        tv_subscribe_sign.text = response.getPublishTime()
        tvTitle.text = response.getLongTitle()
        tvDesc.setText(response.getDescription())
        // A bean injected without a URL gets its player here, from the server copy's playUrl.
        if (!hasPlayUrl) setupVideoPlayer()

        if (response.relatedContentList != null && response.relatedContentList.isNotEmpty()) {
            showRelatedContent(response.relatedContentList)
        } else {
            rlRelatedContent.visibility = View.GONE
            recyclerviewAbout.visibility = View.GONE
            // The comment container's visibility is rechecked 100 ms later; showRelatedContent
            // posts the same check in the other branch.
            llCommentContainer?.postDelayed({ updateOwnInputVisibilityByUrl() }, 100)
        }

        showTopicList(response.getRelatedTopicList())
        loadComments()
        // The reward strip needs both a non-zero reward flag on the content and a non-zero pay
        // ability for the site.
        if (response.getIsReward() != 0 && AppThemeInstance.getInstance().getPayAbility() != 0) {
            rl_reward.visibility = View.VISIBLE
            showRewardDialog()
        } else {
            rl_reward.visibility = View.GONE
        }

        NewsPropertiesLoader.markNewsRead(NewsItemBean(response.id, response.contentType))
    }

    override fun handleFollowMedia(bodyBean: CommonResponse?) {
        // Sets the follow flag once the server has confirmed it, and updates the button.
        mediaBean!!.setIsSubScribe(1)
        follow_btn.setFollowed( true)
    }

    /**
     * Creates the reward helper without opening its dialog; tv_reward opens it later. On success,
     * the user is moved to the front of the supporter list. For example, [A, me, B, C, D, E, F]
     * becomes [A, B, C, D, E, F] once the user is removed, is cut to the first five, and becomes
     * [me, A, B, C, D, E]. The reward count then rises by one.
     */
    fun showRewardDialog() {
        rewardDialog = RewardHelper(this, object : RewardHelper.RewardCallback {
            override fun onRewardSuccess(body: CommonResponse?, showDialog: Boolean) {
                ToastUtils2.show(resources.getString(R.string.string_appreciate_success))
                if (mediaBean != null) {
                    var rwdPerList: MutableList<RwdUserBean> = ArrayList()
                    if (mediaBean!!.getRwdUserList() != null) {
                        rwdPerList.addAll(mediaBean!!.getRwdUserList())
                    }
                    if (rwdPerList.size > 0) {
                        var i = 0
                        while (i < rwdPerList.size) {
                            if (TextUtils.equals(UserManager.getInstance().getUserId(), rwdPerList[i].getUserId())) {
                                rwdPerList.removeAt(i)
                            }
                            i++
                        }
                        if (rwdPerList.size > 5) {
                            rwdPerList = rwdPerList.subList(0, 5)
                        }
                    }
                    val rwdUserBean = RwdUserBean()
                    rwdUserBean.headImg = UserManager.getInstance().getUserInfo().headimg
                    rwdUserBean.userId = UserManager.getInstance().getUserId()
                    rwdPerList.add(0, rwdUserBean)
                    mediaBean!!.setRwdUserList(rwdPerList)
                    mediaBean!!.setRewardCount(mediaBean!!.getRewardCount() + 1)
                    refreshRewardList()
                }
            }

            override fun onRewardError(msg: String?, showDialog: Boolean) {
                ToastUtils2.show(msg)
            }
        }, mediaBean!!.contentType, mediaBean!!.id, false)
        // Shows the server's supporter list right away, before any reward is made here.
        refreshRewardList()
    }

    override fun handleDelPraise(newsCommentReviewDelResponse: NewsPraiseBean?) {
        applyPraiseState(false, 0)
    }

    override fun handleAddPraise(newsCommentPraiseBean: NewsPraiseBean?) {
        applyPraiseState(true, 1)
    }

    /**
     * Updates the bean's count and flag, pushes them to the bottom bar, and posts a StateEvent
     * carrying the same count, id and state for other listeners.
     */
    fun applyPraiseState(increment: Boolean, praiseState: Int) {
        mediaBean!!.addPraise(increment)
        mediaBean!!.setIsPraise(praiseState)
        mBottomBar.setPraiseState(mediaBean!!.getPraiseNum(), praiseState, mediaBean!!.getOpenPraise())

        val stateEvent = StateEvent().apply {
            praiseCount = mediaBean!!.getPraiseNum()
            id = mediaBean!!.getId()
            setPraiseState(praiseState)
        }
        EventBus.getDefault().post(stateEvent)
    }

    override fun handleArticlesTxtInfo(getArticlesTxtInfoResponse: GetArticlesTxtInfoResponse?) {
    }

    /**
     * Runs only after a successful unfollow, so the bean and the button switch to not-followed
     * together.
     */
    override fun handleDelMedia(bodyBean: CommonResponse?) {
        mediaBean!!.setIsSubScribe(0)
        follow_btn.setFollowed( false)
    }

    /**
     * After a successful add, the collect state is set, a toast is shown, and collection and
     * integral events are posted for this id.
     */
    override fun handleAddCollect(newsCommentPraiseBean: NewsCollectBean?) {
        mBottomBar.setIsCollect(1)
        ToastUtils2.show(getString(R.string.coll_success))
        mediaBean?.let {
            EventBus.getDefault().post(AddCollectionEvent(it.id))
            EventBus.getDefault().post(
                    AddIntegralEvent(
                            it.id,
                            0,
                            16))
        }
    }

    override fun handleDelCollect(newsCommentPraiseBean: NewsCollectBean?) {
        mBottomBar.setIsCollect(0)
        ToastUtils2.show(getString(R.string.coll_cancel))
        EventBus.getDefault().post(CancelCollectionEvent(mediaBean!!.getId()))
    }

    /**
     * Shows the list returned by requestRelatedContent's request, replacing the related items.
     */
    override fun handleRelatedContent(listBeNewsContentResult: NewsContentResult?) {
        showRelatedContent(listBeNewsContentResult!!.list)
    }

    override fun getStatusBarColor(): String {
        return "#000000"
    }

    /**
     * Requests the detail by the injected bean's id together with cId; the result arrives in
     * handleContentDetail, and a failure arrives in handleError.
     */
    fun requestDetail() {
        val detailParams = MediaContentDetailParams()
        detailParams.setContentId(mediaBean!!.id)
        detailParams.setCId(cId)
        mPresenter.requestContentDetail(detailParams)
    }

    /**
     * Opens the full comment list with the current bean and the comment total.
     */
    fun openCommentList() {
        val articlesCommentParams = CommentActionBean()
        articlesCommentParams.setMediaBean(mediaBean)
        articlesCommentParams.setCommentTotal(commentTotal)
        AppRouter.openCommentsActivity(articlesCommentParams, mActivity, buildCategoryPageInfo())
    }

    /**
     * Same fields as buildPageInfo, plus a page source from AppConstants.LAST_LOADED_URL. Both
     * builders return an empty bean when mediaBean is null.
     */
    fun buildCategoryPageInfo(): PageInfoBean {
        val bean = PageInfoBean()
        if (mediaBean != null) {
            bean.setContentId(mediaBean!!.id)
            bean.setContentType(mediaBean!!.contentType)
            bean.setTitle(mediaBean!!.title)
            bean.setUrl(mediaBean!!.url)
            bean.setPublishTime(mediaBean!!.publishTime)
            bean.setMediaId(mediaBean!!.mediaId)
            bean.setPageSource(AppConstants.LAST_LOADED_URL)
        }
        return bean
    }

    fun buildPageInfo(): PageInfoBean {
        val pageInfoBean = PageInfoBean()
        if (mediaBean != null) {
            pageInfoBean.setContentId(mediaBean!!.id)
            pageInfoBean.setUrl(mediaBean!!.url)
            pageInfoBean.setTitle(mediaBean!!.title)
            pageInfoBean.setPublishTime(mediaBean!!.publishTime)
            pageInfoBean.setMediaId(mediaBean!!.mediaId)
            pageInfoBean.setContentType(mediaBean!!.contentType)
        }
        return pageInfoBean
    }

    /**
     * Shows the reward strip. The avatar row and count text are filled only when the supporter
     * list is non-empty. Counts above 10000 are divided by 10000 and shown with one decimal, so
     * 12345 becomes "1.2" plus the first suffix; exactly 10000 uses the plain count with the
     * second suffix.
     */
    fun refreshRewardList() {
        if (mediaBean == null) return
        rl_reward.visibility = View.VISIBLE
        if (mediaBean!!.getRwdUserList() != null && mediaBean!!.getRwdUserList().size > 0) {
            base_appreciates_layout.visibility = View.VISIBLE
            val urls = ArrayList<String>()
            for (rwdUserBean in mediaBean!!.getRwdUserList()) {
                urls.add(rwdUserBean.getHeadImg())
            }
            appreciates_layout.setUrls(urls)
            var num = mediaBean!!.getRewardCount()
            val numAppreciate = if (num > 10000) {
                format(num.toDouble() / 10000) + "\u4e07\u4eba\u5df2\u652f\u6301"
            } else {
                Integer.toString(num) + "\u4eba\u5df2\u652f\u6301"
            }
            appreciates_tv.setText(numAppreciate)
        }
    }

    /**
     * Sets praise state and count on each row with a matching id. The wrapper's notify needs a
     * wrapper position, so getAdapterPosition turns the row index into one; the payload 2 is
     * passed with it.
     */
    fun updateCommentPraise(id: String?, level: Int, isPraise: Int) {
        for (i in 0 until commentAdapter.getItems().size) {
            val mNewsCommentResponse = commentAdapter.getItems()[i] as MNewsCommentResponse
            if (TextUtils.equals(mNewsCommentResponse.id, id)) {
                mNewsCommentResponse.setIsPraise(isPraise)
                mNewsCommentResponse.setPraiseNum(level)
                commentWrapperAdapter.notifyItemChanged(
                        commentWrapperAdapter.getAdapterPosition(false, i),
                        2)
            }
        }
    }

    /**
     * Asks for five related items for this content, with an empty channel id, the site id, the
     * device id and the user id.
     */
    fun requestRelatedContent() {
        val params = GetRelatedRecomListParams()
        params.setSiteId(AppThemeInstance.getInstance().getSiteId2())
        params.setChannelId("")
        params.setDeviceId(DeviceIdUtils.getDeviceId2())
        params.setPageSize(5)
        params.setUserId(UserManager.getInstance().getUserId())
        params.setContentId(mediaBean!!.id)
        mPresenter.requestRelatedContent(params)
    }

    /**
     * Every instance of this activity shares the same tag, since it is the class name.
     */
    fun getPlayTag(): String {
        return javaClass.name
    }

    override fun onPause() {
        super.onPause()
        // Remember whether playback was active before leaving foreground
        val player = VideoPlaybackManager.getInstance()
        // Records whether the shared player was playing at all, but only pauses it when the
        // playback is tagged as this screen's.
        wasPlayingOnPause = player.isPlaying
        if (wasPlayingOnPause && player.playTag == getPlayTag()) {
            VideoPlaybackManager.pauseMedia()
        }
        if (mediaBean != null) {
            AnalyticsTracker.getInstance().trackPageView(false, mediaBean!!.id, mediaBean!!.title, mediaBean!!.url, mediaBean!!.channelId, mediaBean!!.channelName)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resume playback if it was active before pause
        if (wasPlayingOnPause && VideoPlaybackManager.getInstance().playTag == getPlayTag()) {
            VideoPlaybackManager.resumeMedia()
        }
        if (mediaBean != null) {
            AnalyticsTracker.getInstance().trackPageView(true, mediaBean!!.id, mediaBean!!.title, mediaBean!!.url, mediaBean!!.channelId, mediaBean!!.channelName)
        }
    }

    /**
     * Applies the same hide rule as updateOwnInputVisibilityByUrl; showRelatedContent posts it
     * with a 100 ms delay.
     */
    private fun syncCommentVisibility() {
        llCommentContainer?.let { container ->
            mediaBean?.let { bean ->
                val hideComments = bean.getIsComment() == 0 && bean.getIsShield() == 1
                container.visibility = if (hideComments) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * A non-empty list replaces the related items and shows the section; null or empty hides it.
     * Either way the comment container's visibility is rechecked 100 ms later.
     */
    fun showRelatedContent(contentList: List<NewsItemBean>?) {
        if (contentList != null && contentList.isNotEmpty()) {
            rlRelatedContent.visibility = View.VISIBLE
            recyclerviewAbout.visibility = View.VISIBLE
            relatedAdapter.setItems( true,contentList)
        } else {
            rlRelatedContent.visibility = View.GONE
            recyclerviewAbout.visibility = View.GONE
        }
        llCommentContainer?.postDelayed({ syncCommentVisibility() }, 100)
    }

    /**
     * A non-empty list sets the adapter, divider and layout manager again and shows the section;
     * otherwise the section is hidden. The list is passed to the adapter in both cases, including
     * null.
     */
    fun showTopicList(topicList: List<NewsItemBean>?) {
        if (topicList != null && topicList.isNotEmpty()) {
            rlSpecialLayout.visibility = View.VISIBLE
            recyclerViewTopic.setAdapter(topicAdapterWrapper)
            recyclerViewTopic.removeItemDecoration(itemDecoration)
            recyclerViewTopic.addItemDecoration(itemDecoration)
            recyclerViewTopic.setNoMore( true)
            recyclerViewTopic.setPullRefreshEnabled( false)
            recyclerViewTopic.setLayoutManager( LinearLayoutManager(this))
        } else {
            rlSpecialLayout.visibility = View.GONE
        }
        topicAdapter.setItems( true,topicList)
    }

    /**
     * Rounds to one decimal, for example 1.2345 gives "1.2".
     */
    fun format(value: Double): String {
        return String.format("%.1f", value)
    }
}
