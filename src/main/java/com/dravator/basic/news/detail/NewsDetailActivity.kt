/*
 * Shows a single news article: the content is rendered by a NewsDetailFragment placed in one of
 * two frames chosen by link type, while this activity owns the title bar, bottom bar, comment
 * list, praise, collect, share and read-aloud controls. Setup in init injects intent extras, may
 * show the article at once from a passed list item, and asks the presenter for the full detail;
 * results come back through the overridden handle* methods and the comment callbacks. Comments are
 * requested only once both the detail and the web page have arrived, whichever comes second
 * triggering loadComments. State shared across these paths includes articleDetail, the
 * preloaded/articleLoaded/webLoaded flags, the comment paging counters and the app-wide audio
 * player in VideoPlaybackManager, whose listener is attached and cleared over the lifecycle.
 * Scroll depth is tracked so page-exit and analytics events can report how far the article was
 * read.
 */
package com.dravator.basic.news.detail

import adapter.CommentListAdapter
import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import audio.AudioControl
import butterknife.BindView
import butterknife.OnClick
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.widget.CustomerScrollView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.core.widget.CommentInputDialog
import com.dravator.basic.core.widget.media.ListAudioPlayer
import com.dravator.basic.dao.logic.news.AddCollectLogic
import com.dravator.basic.dao.logic.news.CancelCollectLogic
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic
import com.dravator.basic.dao.model.events.AddCollectionEvent
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.CancelCollectionEvent
import com.dravator.basic.dao.model.events.ReadCountEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.news.AddCollectParams
import com.dravator.basic.dao.model.params.news.AddCommentParams
import com.dravator.basic.dao.model.params.news.CancelCollectParams
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsDetailParams
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.news.ArticlesTxtInfoBean
import com.dravator.basic.dao.model.response.news.CommentActionBean
import com.dravator.basic.dao.model.response.news.CommentBean
import com.dravator.basic.dao.model.response.news.CommentListResult
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse
import com.dravator.basic.dao.model.response.news.NewsArticleBean
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.presenter.news.NewsDetailActivityPresenter
import com.dravator.basic.dao.wrapper.news.NewsDetailActivityWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.fragment.NewsDetailFragment
import com.dravator.module_uar.bean.param.PageInfoBean
import comment.CommentPresenter
import app.advert.AppFlags
import config.ContentVisitRecorder
import app.config.AppConstants
import event.CommentPraiseEvent
import app.ui.AppRouter
import app.ui.NewsPropertiesLoader
import app.ui.PageStatistics
import app.ui.ShareDialogManager
import app.ui.SpeechHelper
import app.ui.StatusBarUtils
import java.io.File
import kotlin.math.min
import app.player.MediaType2
import app.player.VideoPlaybackManager
import navigation.AppNavigator
import org.greenrobot.eventbus.ThreadMode
import user.UserManager
import app.widget.DisplayUtils
import app.download.FileUtils
import app.download.ImageLoader
import app.download.Logger2
import app.download.NightModeUtils
import app.download.ToastUtils2

@Route(path = "/news/webDetail")
class NewsDetailActivity : BaseActivity<NewsDetailActivityPresenter>(), NewsDetailActivityWrapper.View,
    CommentPresenter.CommentActionListener,
    CommentPresenter.CommentRequestListener,
    CommentPresenter.CommentStateListener {
    /**
     * Filled by setPresenter, which casts to NewsDetailActivityPresenter, so any other
     * implementation fails there with ClassCastException; every request below uses it with !!, so
     * it must be set before init runs.
     */
    private var presenter: NewsDetailActivityWrapper.Presenter? = null

    @BindView(R.id.appbar_layout)
    lateinit var appbar_layout: AppBarLayout

    @BindView(R.id.content_view)
    lateinit var contentView: LinearLayout

    @BindView(R.id.frame_layout)
    lateinit var frameLayout: FrameLayout

    @BindView(R.id.link_frame_layout)
    lateinit var linkFrameLayout: FrameLayout

    @BindView(R.id.bottom_bar)
    lateinit var mBottomBar: BottomBar

    @BindView(R.id.empty_layout)
    lateinit var emptyLayout: EmptyLayout

    @BindView(R.id.img_prise)
    lateinit var lottieAnimationView: LottieAnimationView

    @BindView(R.id.tv_no_comment)
    lateinit var tvNoComment: TextView

    @BindView(R.id.ll_comment_layout)
    lateinit var rlCommentLayout: LinearLayout

    @BindView(R.id.left_btn)
    lateinit var left_btn: ImageButton

    @BindView(R.id.right_btn)
    lateinit var rightBtn: ImageButton

    @BindView(R.id.rl_reward)
    lateinit var rlReward: RelativeLayout

    @BindView(R.id.refreshlayout)
    lateinit var mRefreshLayout: SmartRefreshLayout

    @BindView(R.id.scrollview)
    lateinit var scrollView: CustomerScrollView

    @BindView(R.id.lrv_comment)
    lateinit var recyclerViewComment: LRecyclerView

    @BindView(R.id.rl_news_container)
    lateinit var rl_news_container: RelativeLayout

    @BindView(R.id.ic_audio)
    lateinit var icAudio: ImageButton

    /**
     * Filled by ARouter injection in init and possibly overwritten by initIntentData when a
     * newsItemBean extra is present; contentId keys every detail, comment, collect and praise
     * request.
     */
    @JvmField
    @Autowired(name = "contentId")
    var contentId: String? = null

    @JvmField
    @Autowired(name = "contentType")
    var contentType: Int = 0
    /**
     * Created once by showContentFragment; later content reuses it through loadUrl. Also used for
     * scroll reporting and the scroll ratio.
     */
    var newsDetailFragment: NewsDetailFragment? = null
    /**
     * Null until handleNewsDetailResult gets a non-null result; most user actions return early
     * while it is null, and its isShield, linkType and isComment values decide what the bottom bar
     * and comment area show.
     */
    var articleDetail: ArticleDetailResult? = null
    private var wrapperAdapter: com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter? = null
    private var newsItem: NewsItemBean? = null
    /**
     * Copy of the passed list item used as the single read-aloud playlist entry; built in
     * initIntentData and given title and text by handleArticlesTxtInfo.
     */
    private var audioNewsItem: NewsItemBean? = null

    @JvmField
    @Autowired
    var channelId: String? = null

    @JvmField
    @Autowired
    var channelName: String? = null
    /**
     * 0 puts the fragment in frame_layout, 1 in link_frame_layout; it also picks the scroll
     * threshold and the scroll-ratio formula.
     */
    private var linkType: Int = 0
    /**
     * Count shown on the bottom bar: seeded from the detail, raised only for new first-level
     * comments, and replaced by the total returned from the comment screen.
     */
    private var commentCount: Int = 0
    private var addPraiseParams: NewsAddPraiseParams? = null
    private var cancelCollectParams: CancelCollectParams? = null
    /**
     * Largest vertical offset seen so far, in pixels; it never decreases, so scrolling back up
     * does not lower the ratio from computeScrollProportion.
     */
    private var scrollDistance: Double = 0.toDouble()

    private var addCollectParams: AddCollectParams? = null

    /**
     * Starts from the passed list item, is replaced by the detail's isComment, and is read by
     * updateCommentVisibility and handed to the comment adapter.
     */
    private var commentSwitch = 0//是否开启评论
    /**
     * True while content built from the list item's data is on screen before the detail arrives;
     * it suppresses the error view on detail failure and makes handleNewsDetailResult update the
     * existing adapter instead of building the fragment. onNewIntent and onWebViewPageError clear
     * it.
     */
    private var preloaded: Boolean = false//详情页预加载
    private var articleLoaded: Boolean = false//标题文章加载完成
    /**
     * Together with articleLoaded, gates loadComments: handleNewsDetailResult and
     * onWebViewPageFinished each check for the other half, so whichever finishes second starts the
     * comment request.
     */
    private var webLoaded: Boolean = false//web加载完成

    private var commentListAdapter: CommentListAdapter<Any>? = null
    private var commentPresenter: CommentPresenter? = null
    /**
     * Pending poster-capability answer for the page's JS bridge, kept while no share info exists
     * and invoked once by handleNewsDetailResult.
     */
    private var posterCallback: Function1<Boolean, Unit>? = null
    /**
     * Drives the delayed scroll-stop check; all its pending callbacks are dropped on each touch-up
     * and in onDestroy.
     */
    private var handler = Handler()
    private var scrollY = 0
    /**
     * Offset sampled at the previous check; refreshScrollPosition treats an unchanged value as the
     * scroll having stopped.
     */
    private var lastScrollY = 0

    override fun getContentView(): Int {
        return R.layout.activity_news_detail
    }

    override fun isEventBus(): Boolean {
        return true
    }

    override fun isDetailPage(): Boolean {
        return true
    }

    override fun setPresenter(presenter: NewsDetailActivityWrapper.Presenter) {
        this.presenter = presenter as NewsDetailActivityPresenter
    }

    /**
     * 页面滑动监听
     *
     * @param nestedScrollView
     * @param l
     * @param t
     * @param oldl
     * @param oldt
     */

    private fun onScrollChanged(
        nestedScrollView: NestedScrollView, l: Int, t: Int,
        oldl: Int, oldt: Int,
    ) {
        // For shielded articles (isShield 1) the bottom bar's comment state is left untouched.
        if (null != articleDetail && articleDetail!!.getIsShield() == 1) {
            return
        }
        //页面滚动距离
        scrollDistance = Math.max(scrollDistance, t.toDouble())
        Logger2.debug("详情页滑动距离：$scrollDistance")
        // Switches the bottom bar to state 1 once the offset reaches the bottom of the content
        // frame. Example: linkType 0 with frameLayout 1800 px flips at t = 1800; the minus 10
        // belongs only to the else branch, so linkType 1 with linkFrameLayout 1800 px flips at
        // 1790.
        if (t >= if (linkType == 0) frameLayout.height else linkFrameLayout.height - 10) {
            mBottomBar.setCommentState(1, commentCount)
        } else {
            mBottomBar.setCommentState(0, commentCount)
        }
    }

    /**
     * 更新评论UI
     */
    private fun updateCommentVisibility() {
        // The isInitialized check keeps the posted call from touching an unbound lateinit view;
        // the layout is hidden only when comments are off and the article is shielded, any other
        // mix keeps it visible.
        if (this::rlCommentLayout.isInitialized) {
            val visibility = if (commentSwitch == 0 && null != articleDetail && articleDetail!!.getIsShield() == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            rlCommentLayout.visibility = visibility
        }
    }

    /**
     * 加载异常点击后的重新加载
     *
     * @param view
     */
    private fun onEmptyRetry(view: View) {
        // Retrying from the error layout repeats the detail request with the current contentId and
        // contentType.
        requestDetail()
    }

    /**
     * 条目点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    private fun onCommentItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Position indexes the inner adapter's data directly. The action icon opens a reply dialog
        // that treats the tapped comment as both reply target and first-level parent, the
        // child-comment area opens the comment detail screen with this article and count, and the
        // praise view sends a praise when isPraise is the string "0", otherwise a cancel.
        val item = commentListAdapter!!.data[position] as CommentBean
        if (R.id.iv_comment_action == view.id) {
            showCommentDialog(item.userName, item.id, item.id)
        } else if (R.id.rlv_child_comment == view.id) {
            val commentActionBean = CommentActionBean()
            commentActionBean.position = position
            commentActionBean.commentBean = item
            commentActionBean.articleDetailResult = articleDetail
            commentActionBean.commentTotal = commentCount
            AppRouter.openNewsCommentDetail(commentActionBean, mActivity, buildPageInfo())
        } else if (R.id.tv_comment_praise == view.id) {
            val normalCommentPraiseParams = NormalCommentPraiseParams()
            normalCommentPraiseParams.commentId = item.getId()
            commentPresenter!!.praiseComment(item.isPraise == "0", normalCommentPraiseParams)
        }
    }

    /**
     * 发送评论回复
     *
     * @param replayId
     * @param firstId
     * @param view
     * @param edit
     */

    private fun sendReply(replayId: String, firstId: String, view: View, edit: String) {
        // The dialog's view argument is unused; the ids are reordered into sendComment's (replyId,
        // text, firstId) order.
        sendComment(replayId, edit, firstId)
    }

    /**
     * 显示评论输入框
     *
     * @param replyUser  回复了谁的评论
     * @param replayId   回复评论的id
     * @param firstId    一级评论的id
     */

    private fun showCommentDialog(replyUser: String, replayId: String, firstId: String) {
        // A new dialog is built per tap; the send listener captures the ids so the reply attaches
        // to the tapped comment.
        val dialog = CommentInputDialog(mContext, replyUser)
        dialog.setOnSendListener { view, edit -> sendReply(replayId, firstId, view, edit) }
        dialog.show()
    }

    /**
     * The fragment's onDestroyView is invoked by hand before the normal finish.
     */
    override fun finish() {
        if (newsDetailFragment != null) {
            newsDetailFragment!!.onDestroyView()
        }
        super.finish()
    }

    /**
     * Reached after the audio button requested text info. Only a successful, non-empty response is
     * used: the first entry's title, and its title plus two spaces plus body, become
     * audioNewsItem's title and text, then playback starts; any other response leaves playback
     * idle without notice. Expects audioNewsItem from initIntentData.
     */
    override fun handleArticlesTxtInfo(getArticlesTxtInfoResponse: GetArticlesTxtInfoResponse?) {
        if (getArticlesTxtInfoResponse != null) {
            if (getArticlesTxtInfoResponse.isSuccess) {
                val list = getArticlesTxtInfoResponse.list
                if (list != null && list.isNotEmpty()) {
                    audioNewsItem!!.title = (list[0] as ArticlesTxtInfoBean).title
                    audioNewsItem!!.txt =
                        (list[0] as ArticlesTxtInfoBean).title + "  " + (list[0] as ArticlesTxtInfoBean).txt
                    startVoice()
                }
            }
        }
    }

    /**
     * Central handler for the detail request; a null result shows the error layout only when no
     * preloaded content is on screen.
     */
    override fun handleNewsDetailResult(newsDetailResult: NewsDetailResult) {
        articleDetail = newsDetailResult.articleDetailResult
        if (articleDetail == null && !preloaded) {
            emptyLayout.setErrorType(1)
            return
        }
        if (articleDetail == null) {
            return
        }
        // A poster check the page asked for before the detail arrived is answered now and cleared,
        // so it fires once.
        if (posterCallback != null) {
            jsBridgeShareNeedPoster(posterCallback!!)
            posterCallback = null
        }
        // External links (linkType 1) are first offered to AppNavigator; when it takes the link
        // this method returns and the activity finishes on arrival at the target, so none of the
        // setup below runs.
        if (articleDetail!!.getLinkType() == 1 && AppNavigator.openLink(this, articleDetail!!.getUrl(), object : NavCallback() {
                override fun onArrival(postcard: Postcard) {
                    this@NewsDetailActivity.finish()
                }
            })) {
            return
        }
        commentSwitch = articleDetail!!.getIsComment()
        // The read-aloud button shows only for linkType 0 content of type 1 or 11, the same types
        // startVoice will play.
        val icLayoutVisible = if (articleDetail!!.getLinkType() == 0 &&
            (articleDetail!!.getContentType() == 1 ||
                    articleDetail!!.getContentType() == 11)
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        icAudio.visibility = icLayoutVisible
        articleLoaded = true
        // Channel fields missing from the detail fall back to the injected channelId and
        // channelName, so page info and analytics still carry a channel.
        if (TextUtils.isEmpty(articleDetail!!.getChannelId())) {
            articleDetail!!.setChannelId(channelId)
        }
        if (TextUtils.isEmpty(articleDetail!!.getChannelName())) {
            articleDetail!!.setChannelName(channelName)
        }
        linkType = articleDetail!!.getLinkType()
        mBottomBar.setPraiseState(
            articleDetail!!.getPraiseCount(),
            articleDetail!!.getIsPraise(),
            articleDetail!!.getOpenPraise()
        )

        mBottomBar.setIsCollect(articleDetail!!.getIsCollect())
        commentCount = articleDetail!!.getCommentCount()
        // Hidden only for external links (linkType 1) that have footShow 0, or that are shielded
        // with comments and praise both off; footShow 0 on linkType 0 keeps the bar visible.
        if (linkType == 1 && (articleDetail!!.getIsShield() == 1
                    && articleDetail!!.getIsComment() == 0
                    && articleDetail!!.getOpenPraise() == 0
                    || articleDetail!!.getFootShow() == 0)
        ) { //外链且开启禁止点赞
            mBottomBar.visibility = View.GONE
        } else {
            mBottomBar.visibility = View.VISIBLE
            mBottomBar.setCommentInfo(
                commentCount, linkType == 1, articleDetail!!.getIsShield(), commentSwitch
            )
        }
        emptyLayout.hide()
        rightBtn.visibility = View.VISIBLE
        // The scroll listener is installed only once a usable detail exists, so scroll tracking
        // and comment-state switching start here.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
        reportPageView()
        // Without a preload the fragment is created now from the detail; with one, the fragment
        // and comment list already exist, so only the adapter's comment switch is refreshed.
        if (!preloaded) {
            showContentFragment(linkType, articleDetail!!)
        } else {
            if (commentListAdapter != null) {
                commentListAdapter!!.setCommentSwitch(articleDetail!!.getIsComment())
                commentListAdapter!!.notifyDataSetChanged()
            }
        }

        // Covers the page having finished first; otherwise onWebViewPageFinished starts the
        // comment load.
        if (webLoaded && articleLoaded) {
            loadComments()
        }

        if (null != articleDetail) {
            AnalyticsTracker.getInstance().trackPageView(
                true,
                articleDetail!!.getId(),
                articleDetail!!.getTitle(),
                articleDetail!!.getUrl(),
                articleDetail!!.getChannelId(),
                articleDetail!!.getChannelName(),
                computeScrollProportion().toString()
            )
        }
        // Only external-link articles are marked read from this screen.
        if (null != articleDetail && linkType == 1) {
            NewsPropertiesLoader.markNewsRead(
                NewsItemBean(
                    articleDetail!!.getId(), articleDetail!!.getContentType()
                )
            )
        }
    }

    /**
     * Errors reaching this callback are only shown as a toast.
     */
    override fun handleRequestError(message: String, errorCode: Int) {
        ToastUtils2.show(message)
    }

    /**
     * 处理回复二级评论列表
     *
     * @param commentListResult
     */
    override fun handleNormalChildComments(commentListResult: CommentListResult) {

    }


    /**
     * 对外暴露的获取分享内容的方法
     *
     * @return
     */
    val newsDetailShareInfo: ShareInfo?
        get() = if (articleDetail == null) {
            // Before the detail arrives, share info comes from the list item's article bean if one
            // was passed; otherwise it is null and callers skip sharing.
            if (newsItem != null && newsItem!!.getArticleBean() != null) {
                ShareInfo.getShareInfo(newsItem!!.getArticleBean())
            } else {
                null
            }
        } else {
            // Reading the property has a side effect: an empty channel name on articleDetail is
            // filled from the injected channelName.
            if (TextUtils.isEmpty(articleDetail!!.channelName)) {
                articleDetail!!.channelName = channelName
            }
            ShareInfo.getShareInfo(articleDetail!!)
        }

    /**
     * Runs once per accepted detail result. The page-enter event gets the list item's page info as
     * the referring page when there is one; both posted events carry the article id, its content
     * type and 0.
     */
    private fun reportPageView() {
        PageStatistics.onPageEnter(
            buildPageInfo(), if (newsItem != null) newsItem!!.pageInfoBean else null
        )
        if (articleDetail != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(AddCountEvent(articleDetail!!.getId(), articleDetail!!.getContentType(), 0))
            org.greenrobot.eventbus.EventBus.getDefault().post(AddIntegralEvent(articleDetail!!.getId(), articleDetail!!.getContentType(), 0))
        }
    }

    override fun handleErrorMsg(code: Int, message: String) {
        ToastUtils2.show(message)
    }

    /**
     * iLogic is the failed logic's class name, compared case-insensitively. A detail failure hides
     * the share button and shows the error view only when nothing preloaded is visible; collect
     * and praise failures only toast; other logics are ignored.
     */
    override fun handleError(isNetError: Boolean, iLogic: String, errorCode: Int, message: String) {
        if (iLogic.equals(RequestNewsDetailLogic::class.java.name, ignoreCase = true)) {
            if (!preloaded) {
                emptyLayout.setErrorType(1)
                emptyLayout.show()
            }
            rightBtn.visibility = View.GONE
        } else if (AddCollectLogic::class.java.name.equals(iLogic, ignoreCase = true)) {
            ToastUtils2.show(message)
        } else if (CancelCollectLogic::class.java.name.equals(iLogic, ignoreCase = true)) {
            ToastUtils2.show(message)
        } else if (iLogic.equals(NewsAddPraiseLogic::class.java.name, ignoreCase = true)) {
            ToastUtils2.show(message)
        } else if (iLogic.equals(NewsCancelPraiseLogic::class.java.name, ignoreCase = true)) {
            ToastUtils2.show(message)
        }
    }

    /**
     * The bar changes only after the server confirms; subscribers learn of the collect through the
     * posted events keyed by contentId.
     */
    override fun handleAddCollect(collectBean: NewsCollectBean) {
        mBottomBar.setIsCollect(1)
        ToastUtils2.show(getString(R.string.coll_success))
        org.greenrobot.eventbus.EventBus.getDefault().post(AddCollectionEvent(contentId))
        org.greenrobot.eventbus.EventBus.getDefault().post(AddIntegralEvent(contentId, 0, 16))
    }

    override fun handleCancelCollect(collectBean: NewsCollectBean) {
        mBottomBar.setIsCollect(0)
        ToastUtils2.show(getString(R.string.coll_cancel))
        org.greenrobot.eventbus.EventBus.getDefault().post(CancelCollectionEvent(contentId))
    }

    override fun handleAddPraise(praiseBean: NewsPraiseBean) {
        updatePraiseState(1, true)

    }

    override fun handleCancelPraise(praiseBean: NewsPraiseBean) {
        updatePraiseState(0, false)
    }

    /**
     * Shared by praise add and cancel: adjusts the count and state on articleDetail, redraws the
     * bottom bar and posts a StateEvent with the new count and state for subscribers.
     */
    private fun updatePraiseState(state: Int, isAdd: Boolean) {
        articleDetail!!.addPraise(isAdd)
        articleDetail!!.setIsPraise(state)
        mBottomBar.setPraiseState(articleDetail!!.praiseCount, state, articleDetail!!.openPraise)
        val stateEvent = StateEvent()
        stateEvent.praiseCount = articleDetail!!.praiseCount
        stateEvent.id = articleDetail!!.id
        stateEvent.praiseState = state
        org.greenrobot.eventbus.EventBus.getDefault().post(stateEvent)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // requestFeature has to run before the content view is set, so it precedes super.onCreate;
        // the lines after super.onCreate read bound views.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setEnterSharedElementCallback(com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback())
        super.onCreate(savedInstanceState)
        // With a transparent status bar, the app bar is pushed down by the status-bar height so it
        // does not sit under it.
        StatusBarUtils.setTransparent(this)
        (appbar_layout.layoutParams as RelativeLayout.LayoutParams).topMargin = StatusBarUtils.getStatusBarHeight(this)
        // The transition name and both container transforms target rl_news_container; the
        // launching screen's shared element must use the same name for the morph to play.
        findViewById<View>(R.id.rl_news_container)!!.transitionName = "skipDetail"
        window.sharedElementEnterTransition = createSharedTransition(true)
        window.sharedElementReturnTransition = createSharedTransition(false)
    }

    /**
     * Can run more than once: onNewIntent calls it again for a new article, which re-injects
     * extras and restarts the loading sequence.
     */
    override fun init() {
        left_btn.visibility = View.VISIBLE
        left_btn.setImageResource(R.drawable.ic_left_back_black)
        rightBtn.setImageResource(R.drawable.ic_share_black)
        icAudio.setImageResource(R.drawable.vc_headset)
        ImageLoader.attach(this, icAudio)
        // Each bottom-bar action is ignored until the detail has loaded.
        mBottomBar.setBottomClickListener(object : BottomBar.OnBottomClickListener {
            override fun addCommentListener(content: String) {
                if (articleDetail == null) {
                    return
                }
                sendComment("", content, "")
            }

            // state is the current collect state; 0 means not collected, so a tap adds, anything
            // else cancels.
            override fun collectClickListener(state: Int) {
                if (articleDetail == null) {
                    return
                }
                if (state == 0) {
                    presenter!!.addCollect(addCollectParams)
                    PageStatistics.onCollect(buildPageInfo())
                } else {
                    presenter!!.cancelCollect(cancelCollectParams)
                }
                if (articleDetail != null) {
                    AnalyticsTracker.getInstance().trackCollect(
                        state == 0,
                        articleDetail!!.getId(),
                        articleDetail!!.getTitle(),
                        articleDetail!!.getUrl(),
                        articleDetail!!.getChannelId(),
                        articleDetail!!.getChannelName()
                    )
                }
            }

            override fun commentIconListener() {
                if (articleDetail == null) {
                    return
                }
                openCommentDetail()
            }

            override fun praiseClickListener(state: Int) {
                if (articleDetail == null) {
                    return
                }
                togglePraise(state)
            }

            override fun share() {
                if (articleDetail == null) {
                    return
                }
                handleShare(true)
            }

            override fun skipToCommentList() {
                if (articleDetail == null) {
                    return
                }
                openCommentDetail()
            }
        })
        // Injection runs before the presenter and initIntentData read contentType and contentId.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this)
        initRefresh()
        emptyLayout.setOnLayoutClickListener { view -> onEmptyRetry(view) }
        presenter!!.setContentType(contentType)
        // May override the injected values with those of a passed newsItemBean.
        initIntentData()
        ContentVisitRecorder.record(this, contentId)
        // Returning false lets the scroll view still handle the touch.
        scrollView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // 手指抬起后延时检查滚动是否停止
                if (event.action == MotionEvent.ACTION_UP) {
                    // Each finger lift cancels any pending check and restarts it; the first check
                    // runs 50 ms later and refreshScrollPosition takes over from there.
                    handler.removeCallbacksAndMessages(null)
                    lastScrollY = scrollView.scrollY
                    handler.postDelayed({ refreshScrollPosition() }, 50)
                }
                return false
            }
        })
    }

    /**
     * setIntent has to precede init so injection and initIntentData read the new extras; preloaded
     * is cleared until initIntentData decides again, and the existing fragment is kept and
     * reloaded through showContentFragment.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        preloaded = false
        init()
    }

    /**
     * Reattaches the listener to the shared player on every resume so playback events update this
     * screen's icon, then syncs the icon with what is playing.
     */
    override fun onResume() {
        super.onResume()
        if (VideoPlaybackManager.getInstance().audioPlayer != null) {
            VideoPlaybackManager.getInstance().audioPlayer.setListener(audioListener)
            setVoiceState()
        } else {
            icAudio.setImageResource(R.drawable.vc_headset)
        }
        if (null != articleDetail) {
            AnalyticsTracker.getInstance().trackPageView(
                true,
                articleDetail!!.getId(),
                articleDetail!!.getTitle(),
                articleDetail!!.getUrl(),
                articleDetail!!.getChannelId(),
                articleDetail!!.getChannelName(),
                computeScrollProportion().toString()
            )
        }
    }

    /**
     * Pending scroll checks are removed first so none fires after destruction; the exit event
     * carries the final read ratio and enterTime.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)

        PageStatistics.onPageExit(
            buildPageInfo(), computeScrollProportion(), enterTime
        )
        if (null != articleDetail && !TextUtils.isEmpty(articleDetail!!.getUrl())) {
            FileUtils.delete(File(articleDetail!!.getUrl()))
        }
        setSoftInputShown(false)
        super.onDestroy()
    }

    /**
     * Paired with the page-view call in onResume: false marks leaving, with the read ratio at that
     * moment.
     */
    override fun onPause() {
        super.onPause()

        if (null != articleDetail) {
            AnalyticsTracker.getInstance().trackPageView(
                false,
                articleDetail!!.getId(),
                articleDetail!!.getTitle(),
                articleDetail!!.getUrl(),
                articleDetail!!.getChannelId(),
                articleDetail!!.getChannelName(),
                computeScrollProportion().toString()
            )
        }
    }

    override fun hideTitleBar(hide: Boolean) {
        super.hideTitleBar(hide)
        appbar_layout.visibility = if (hide) View.VISIBLE else View.GONE
    }

    /**
     * In night mode the empty layout gets a dark background first; the result arrives in
     * handleNewsDetailResult or, on failure, handleError.
     */
    private fun requestDetail() {
        if (NightModeUtils.getInstance().isNightMode()) {
            emptyLayout.setBackgroundResource(R.color.color_bg_ff_1d1d1e)
        }
        val newsDetailParams = NewsDetailParams()
        newsDetailParams.id = contentId
        newsDetailParams.contentType = contentType
        presenter!!.requestNewsDetailResult(newsDetailParams)
    }

    /**
     * 页面滑动监听,滑动停止后回调
     */
    private fun refreshScrollPosition() {
        // Reschedules every 500 ms while lastScrollY and the scroll view offset differ. Once they
        // match, the scroll view offset is sent to the fragment in dp.
        if (lastScrollY != scrollView.scrollY) {
            lastScrollY = scrollView.scrollY
            handler.postDelayed({ refreshScrollPosition() }, 500)
        } else if (newsDetailFragment != null && this::scrollView.isInitialized) {
            newsDetailFragment!!.setScrollY(DisplayUtils.pxToDp(mContext, scrollView.scrollY.toFloat()).toInt())
        }
    }

    /**
     * Only the first page-finished call counts. If the detail is already there comments load now;
     * otherwise handleNewsDetailResult does it.
     */
    fun onWebViewPageFinished() {
        if (!webLoaded) {
            webLoaded = true
            if (articleDetail != null) {
                loadComments()
            }
        }
    }

    /**
     * Clearing preloaded lets a later detail failure or null result show the error view too.
     */
    fun onWebViewPageError() {
        emptyLayout.setErrorType(1)
        preloaded = false
    }

    /**
     * Called for the preload in initIntentData and from handleNewsDetailResult when not preloaded;
     * both paths rebuild the collect params, comment list and refresh setup from the current
     * contentId.
     */
    private fun showContentFragment(linkType: Int, articleDetail: ArticleDetailResult) {
        // The frame chosen at creation stays fixed; later calls only load the new URL into the
        // same fragment.
        if (newsDetailFragment == null) {
            newsDetailFragment = NewsDetailFragment.newInstance(articleDetail)
            supportFragmentManager
                .beginTransaction()
                .add(if (linkType == 0) R.id.frame_layout else R.id.link_frame_layout, newsDetailFragment!!)
                .commitAllowingStateLoss()
        } else {
            newsDetailFragment!!.loadUrl(articleDetail.url)
        }

        linkFrameLayout.visibility = if (linkType == 0) View.GONE else View.VISIBLE
        mRefreshLayout.visibility = if (linkType == 0) View.VISIBLE else View.GONE
        initCollectParams()
        initCommentList()
        initRefresh()
    }

    /**
     * Refresh and load-more both start disabled; handleNormalComments enables load-more after a
     * non-empty page. Each call replaces the listener.
     */
    private fun initRefresh() {
        mRefreshLayout.setEnableRefresh(false)
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setOnRefreshLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // After 500 ms pageNum is advanced before loadComments reads it.
                refreshLayout.layout.postDelayed({
                    pageNum++
                    loadComments()
                }, 500)
            }

            override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // Refresh restarts at page 1, which makes handleNormalComments pass true as
                // updateData's first argument.
                refreshLayout.layout.postDelayed({
                    pageNum = 1
                    loadComments()
                    refreshLayout.finishRefresh()
                    refreshLayout.resetNoMoreData()
                }, 1000)
            }
        })
    }

    /**
     * Reads the optional newsItemBean extra. When present, its id, content type and non-empty
     * channel fields override the injected values, and a copy becomes the read-aloud entry.
     */
    private fun initIntentData() {
        newsItem = intent.getParcelableExtra("newsItemBean")
        var articleBean: NewsArticleBean? = null
        if (newsItem != null) {
            articleBean = newsItem!!.getArticleBean()
            contentId = newsItem!!.getId()
            contentType = newsItem!!.getContentType()
            if (articleBean != null && !TextUtils.isEmpty(articleBean.getChannelId())) {
                channelId = articleBean.getChannelId()
            }
            if (articleBean != null && !TextUtils.isEmpty(articleBean.getChannelName())) {
                channelName = articleBean.getChannelName()
            }
            audioNewsItem = NewsItemBean()
            audioNewsItem!!.setContentId(newsItem!!.getContentId())
            audioNewsItem!!.setContentType(newsItem!!.getContentType())
            audioNewsItem!!.setArticleBean(newsItem!!.getArticleBean())
            audioNewsItem!!.setId(newsItem!!.getId())
            audioNewsItem!!.setSignType(newsItem!!.getSignType())
            commentSwitch = articleBean?.getIsComment() ?: 0
        }
        // Preload path: an H5 article (linkType 0) with a URL and payAmount not above 0 is shown
        // at once from the list data while the full detail is still requested. Example: url set,
        // payAmount 0.0, linkType 0 gives fragment shown and preloaded true; payAmount 1.5 or
        // linkType 1 gives only the detail request.
        if (newsItem != null
            && articleBean != null
            && !TextUtils.isEmpty(articleBean.getUrl())
            && !(articleBean.getPayAmount() > 0.0)
            && articleBean.getLinkType() == 0
        ) {
            emptyLayout.setErrorType(4)
            // Only id, type, title, cover, url, linkType and isComment are filled; this object
            // goes to the fragment, and articleDetail stays null until the real detail arrives.
            val result = ArticleDetailResult()
            result.setContentType(contentType)
            result.setId(contentId)
            result.setTitle(articleBean.getTitle())
            result.setMCoverImg_s(articleBean.getCoverImg_s())
            result.setUrl(articleBean.getUrl())
            result.setLinkType(articleBean.getLinkType())
            result.setIsComment(articleBean.getIsComment())
            showContentFragment(articleBean.getLinkType(), result)
            commentSwitch = articleBean.getIsComment()
            preloaded = true
            requestDetail()
        } else {
            requestDetail()
        }

        // Hooks this screen into the shared player when one exists and sets the audio icon to
        // match.
        if (VideoPlaybackManager.getInstance().audioPlayer != null) {
            VideoPlaybackManager.getInstance().audioPlayer.setListener(audioListener)
        }
        setVoiceState()
    }

    /**
     * Without a detail the bean comes back empty, so events fired before loading carry no article
     * data.
     */
    private fun buildPageInfo(): PageInfoBean {
        val pageInfoBean = PageInfoBean()
        if (null != articleDetail) {
            pageInfoBean.setChannelId(articleDetail!!.getChannelId())
            pageInfoBean.setChannelName(articleDetail!!.getChannelName())
            pageInfoBean.setContentId(articleDetail!!.getId())
            pageInfoBean.setTitle(articleDetail!!.getTitle())
            pageInfoBean.setUrl(articleDetail!!.getUrl())
            pageInfoBean.setPublishTime(articleDetail!!.getPublishTime())
            pageInfoBean.setContentType(articleDetail!!.getContentType())
            pageInfoBean.setPageCode(AppConstants.PAGE_NEWS_DETAIL)
        }
        return pageInfoBean
    }

    /**
     * Toggles between the top of the page and the start of the comment list, using the same frame
     * heights as onScrollChanged.
     */
    private fun scrollToComment() {
        if (mBottomBar.getCommentState() == 1) {
            mBottomBar.setCommentState(0, commentCount)
            scrollView.scrollTo(0, 0)
        } else {
            //计算评论列表位置,跳转
            scrollView.scrollTo(0, if (linkType == 0) frameLayout.height else linkFrameLayout.height)
            mBottomBar.setCommentState(1, commentCount)
        }
    }

    /**
     * Opens the full comment screen with the current article and count.
     */
    private fun openCommentDetail() {
        val commentActionBean = CommentActionBean()
        commentActionBean.articleDetailResult = articleDetail
        commentActionBean.commentTotal = commentCount
        AppRouter.openNewsComments(commentActionBean, mActivity, buildPageInfo())
    }

    /**
     * All three params capture contentId at this moment, so they have to be rebuilt whenever
     * contentId changes; showContentFragment does that.
     */
    private fun initCollectParams() {
        addCollectParams = AddCollectParams()
        addCollectParams!!.setContentId(contentId)
        cancelCollectParams = CancelCollectParams()
        cancelCollectParams!!.setContentIds(contentId)
        addPraiseParams = NewsAddPraiseParams()
        addPraiseParams!!.setId(contentId)
    }

    override fun addCommentSuccess(msg: String) {
        ToastUtils2.show(msg)
    }

    /**
     * Applied only when the article is not shielded. A comment without a first-level id is a new
     * top-level one: the count rises and it is inserted first. Otherwise it is a reply and the
     * matching parent row is updated.
     */
    override fun addCommentSuccess(msg: String, commentBean: CommentBean, extra: String?) {
        ToastUtils2.show(msg)
        if (articleDetail != null && articleDetail!!.getIsShield() != 1) {
            if (TextUtils.isEmpty(commentBean.getFirstCommentId())) {
                commentCount++
                mBottomBar.setCommentNum(commentCount)
                // The first comment on an empty list swaps the no-comment text for the list.
                if (commentListAdapter!!.data.size == 0) {
                    tvNoComment.visibility = View.GONE
                    recyclerViewComment.visibility = View.VISIBLE
                }
                commentListAdapter!!.addData(0, commentBean)
                commentListAdapter!!.notifyDataSetChanged()
            } else {
                for (i in 0 until commentListAdapter!!.data.size) {
                    val item = commentListAdapter!!.data[i] as CommentBean
                    if (TextUtils.equals(item.getId(), commentBean.getFirstCommentId())) {
                        // Example: childNum "2" drops the reply at index 1, raises the count to 3
                        // and puts the new reply at index 0; a missing or non-numeric childNum
                        // counts as 0.
                        var childNum = item.getChildNum()?.toIntOrNull() ?: 0
                        val list = item.getList()
                        // 一级评论下最多展示两条回复
                        if (childNum >= 2) {
                            list.removeAt(1)
                        }
                        childNum++
                        list.add(0, commentBean)
                        item.setList(list)
                        item.setChildNum(childNum)
                        commentListAdapter!!.data[i] = item
                        commentListAdapter!!.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    override fun addCommentFailure(errorCode: Int, msg: String) {
        ToastUtils2.show(msg)
    }

    /**
     * praiseState is the bar's current state: 1 means already praised, so a tap cancels. The count
     * changes only in handleAddPraise or handleCancelPraise, while the animation and add events
     * fire at once.
     */
    private fun togglePraise(praiseState: Int) {
        if (praiseState == 1) {
            presenter!!.cancelPraise(addPraiseParams)
        } else {
            presenter!!.addPraise(addPraiseParams)
            lottieAnimationView.visibility = View.VISIBLE
            lottieAnimationView.playAnimation()
            // Count and integral events are posted only for logged-in users.
            if (UserManager.getInstance().isLogin()) {
                org.greenrobot.eventbus.EventBus.getDefault().post(AddCountEvent(contentId, 0, 2))
                org.greenrobot.eventbus.EventBus.getDefault().post(AddIntegralEvent(contentId, 0, 2))
            }
            if (null != articleDetail) {
                AnalyticsTracker.getInstance().trackPraise(
                    articleDetail!!.getId(),
                    articleDetail!!.getTitle(),
                    articleDetail!!.getUrl(),
                    articleDetail!!.getChannelId(),
                    articleDetail!!.getChannelName()
                )
            }
        }
        PageStatistics.onPraise(
            if (praiseState == 1) false else true,
            buildPageInfo()
        )
    }

    /**
     * Checks in order: login, then a bound phone (else routed to /me/bindPhone), then non-empty
     * text; only when all pass is the comment sent. Empty replyId and firstId mean a top-level
     * comment.
     */
    private fun sendComment(replyId: String, txt: String, firstId: String) {
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().isBindPhone()) {
                if (TextUtils.isEmpty(txt)) {
                    ToastUtils2.show(getString(R.string.comment_empty_prompt))
                } else {
                    val addCommentParams = AddCommentParams()
                    addCommentParams.setTxt(txt)
                    addCommentParams.setContentId(articleDetail!!.getId())
                    addCommentParams.setFirstCommentId(firstId)
                    addCommentParams.setReplyId(replyId)
                    commentPresenter!!.addComment(addCommentParams)
                    PageStatistics.onComment(buildPageInfo())
                    if (null != articleDetail) {
                        AnalyticsTracker.getInstance().trackComment(
                            articleDetail!!.getId(),
                            articleDetail!!.getChannelId(),
                            articleDetail!!.getChannelName(),
                            articleDetail!!.getTitle(),
                            articleDetail!!.getUrl(),
                            replyId
                        )
                    }
                }
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/bindPhone").navigation()
            }
        } else {
            AppRouter.openLogin(mActivity)
        }
    }

    /**
     * true comes from the bottom bar and always passes false as the third flag; false comes from
     * the top-right button and passes true only for linkType 0. Nothing is shown when no share
     * info exists.
     */
    fun handleShare(isGenerateShare: Boolean) {
        val shareInfo = newsDetailShareInfo
        if (shareInfo != null) {
            if (isGenerateShare) {
                ShareDialogManager.getInstance().showShareSheetWithFlags(this, shareInfo, false, true)
            } else {
                ShareDialogManager.getInstance().showShareSheetWithFlags(
                    this, shareInfo, articleDetail!!.getLinkType() == 0, true
                )
            }
        }
    }

    /**
     * Called from the page's JS bridge. Without share info the callback is parked in
     * posterCallback for handleNewsDetailResult; a later call overwrites an earlier parked one.
     */
    fun jsBridgeShareNeedPoster(callback: Function1<Boolean, Unit>) {
        val shareInfo = newsDetailShareInfo
        if (shareInfo == null) {
            // 详情未加载完成时先保存回调,加载后再回调
            posterCallback = callback
        } else {
            callback.invoke(ShareDialogManager.getInstance().canSharePoster(shareInfo))
        }
    }

    /**
     * Does nothing until share info is available.
     */
    fun jsBridgeSharePoster() {
        val shareInfo = newsDetailShareInfo ?: return
        ShareDialogManager.getInstance().showPosterShareSheet(this, shareInfo)
    }

    /**
     * Requires the detail: the page's share URL is rewritten with this article's type, id,
     * external-link flag and praise setting, and channel fields are replaced with the injected
     * ones before sharing to the chosen platform.
     */
    fun jsBridgeSingleShare(info: ShareInfo, media: SHARE_MEDIA) {
        if (articleDetail != null) {
            info.setShareUrl(
                ShareInfo.convertDetailShareUrl(
                    info.shareUrl,
                    articleDetail!!.getContentType(),
                    articleDetail!!.getId(),
                    articleDetail!!.getLinkType() == 1,
                    articleDetail!!.getOpenPraise()
                )
            )
            info.setChannelId(channelId)
            info.setChannelName(channelName)
            ShareDialogManager.getInstance().shareWebLink(mActivity, info, media)
        }
    }

    /**
     * Updates for any other id are ignored; a match posts a ReadCountEvent with the new count.
     */
    fun jsBridgeUpdateVisitCount(id: String?, visitCount: Int) {
        if (TextUtils.equals(id, contentId)) {
            val newsItemBean = NewsItemBean(contentId, contentType)
            newsItemBean.setVisitCount(visitCount)
            org.greenrobot.eventbus.EventBus.getDefault().post(ReadCountEvent(newsItemBean))
        }
    }

    /**
     * Enter and return transforms morph rl_news_container over 500 ms, with all container colors
     * set to the theme's colorSurface.
     */
    private fun createSharedTransition(entering: Boolean): com.google.android.material.transition.platform.MaterialContainerTransform {
        val transition = com.google.android.material.transition.platform.MaterialContainerTransform(this, entering)
        transition.setAllContainerColors(
            com.google.android.material.color.MaterialColors.getColor(
                findViewById<View>(R.id.rl_news_container)!!,
                com.google.android.material.R.attr.colorSurface
            )
        )
        transition.addTarget(R.id.rl_news_container)
        transition.setDuration(500)
        return transition
    }

    /**
     * Only request 10001 with result 10002 and a comment_article extra syncs state: the total
     * replaces commentCount on the bar and in the detail, and the returned comment's replies,
     * praise state and counts overwrite the row with the same id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (10001 == requestCode) {
            if (10002 == resultCode) {
                if (data != null) {
                    val articleBean = data.getParcelableExtra<CommentActionBean>("comment_article")
                    if (null != articleBean) {
                        commentCount = articleBean.getCommentTotal()
                        mBottomBar.setCommentNum(commentCount)
                        if (null != articleDetail) {
                            articleDetail!!.setCommentCount(articleBean.getCommentTotal())
                        }
                        val commentBean = articleBean.getCommentBean() ?: return
                        if (commentListAdapter != null && commentListAdapter!!.data.size > 0) {
                            for (i in 0 until commentListAdapter!!.data.size) {
                                val bean = commentListAdapter!!.data[i] as CommentBean
                                if (TextUtils.equals(bean.getId(), commentBean.getId())) {
                                    bean.list = commentBean.list
                                    bean.childNum = commentBean.getChildNum()
                                    bean.isPraise = commentBean.isPraise
                                    bean.praiseNum = commentBean.getPraiseNum()
                                    commentListAdapter!!.notifyItemChanged(i)
                                }
                            }
                        }
                    }
                }

            }
        }
        // The result is also handed to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // An open fullscreen player is closed first and consumes the press.
        if (VideoPlaybackManager.exitFullscreenIfShown(this)) {
            return
        }
        if (null != articleDetail && !TextUtils.isEmpty(articleDetail!!.getUrl())) {
            FileUtils.delete(File(articleDetail!!.getUrl()))
        }
        // Dropping the listener stops the shared player from updating this screen's views after it
        // is gone.
        audioListener = null
        if (VideoPlaybackManager.getInstance().audioPlayer != null) {
            VideoPlaybackManager.getInstance().audioPlayer.setListener(null)
        }
        setSoftInputShown(false)
        super.onBackPressed()
    }

    /**
     * The audio button stops AudioControl playback first, then resumes the shared player if it is
     * already on this article, or fetches the article text to start reading aloud.
     */
    @OnClick(R.id.left_btn, R.id.right_btn, R.id.content_view, R.id.ic_audio)
    fun onViewClicked(view: View) {
        val id = view.id
        if (id == R.id.left_btn) {
            onBackPressed()
        } else if (id == R.id.right_btn) {
            handleShare(false)
        } else if (id == R.id.ic_audio) {
            if (AudioControl.isPlaying()) {
                AudioControl.stop()
            }
            if (null != VideoPlaybackManager.getInstance().audioPlayer && null != VideoPlaybackManager.getInstance().audioPlayer.currentPositionId && VideoPlaybackManager.getInstance().audioPlayer.currentPositionId.equals(
                    audioNewsItem!!.getId()
                )
            ) {
                startVoice()
            } else {
                val articlesTxtInfoParams = GetArticlesTxtInfoParams()
                // Ids take the form contentId_contentType, e.g. "123_1"; the answer arrives in
                // handleArticlesTxtInfo.
                articlesTxtInfoParams.setIds(String.format("%s_%d", contentId, contentType))
                presenter!!.requestArticlesTxtInfo(articlesTxtInfoParams)
            }
        } else if (id == R.id.content_view) {
            setSoftInputShown(false)
        } else if (id == R.id.btn_float) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/subscribe/webDetailRecommendList").withString("contentId", contentId)
                .withParcelable("result", articleDetail)
                .navigation()
        }
    }

    /**
     * Marks every row with this comment id as praised with the server total; subCount is not read.
     */
    override fun praiseSuccess(totalCount: Int, subCount: Int, commentId: String) {
        for (i in 0 until commentListAdapter!!.data.size) {
            val item = commentListAdapter!!.data[i] as CommentBean
            val isCurrentId = TextUtils.equals(commentId, item.id)
            if (isCurrentId) {
                item.praiseNum = totalCount.toString()
                item.setIsPraise(1)
                commentListAdapter!!.data[i] = item
                // getAdapterPosition(false, i) maps the inner index to the wrapper adapter's
                // position, and payload 1 asks RecyclerView for a partial rebind of that row.
                wrapperAdapter!!.notifyItemChanged(wrapperAdapter!!.getAdapterPosition(false, i), 1)
            }
        }
    }

    /**
     * Same as praiseSuccess, but clears the praised flag.
     */
    override fun delPraiseSuccess(totalCount: Int, subCount: Int, commentId: String) {
        for (i in 0 until commentListAdapter!!.data.size) {
            val item = commentListAdapter!!.data[i] as CommentBean
            val isCurrentId = TextUtils.equals(commentId, item.id)
            if (isCurrentId) {
                item.praiseNum = totalCount.toString()
                item.setIsPraise(0)
                commentListAdapter!!.data[i] = item
                wrapperAdapter!!.notifyItemChanged(wrapperAdapter!!.getAdapterPosition(false, i), 1)
            }
        }
    }

    /**
     * 初始化评论列表
     */
    private fun initCommentList() {
        // Recreated on each showContentFragment call, which drops earlier comment rows and the
        // earlier comment presenter.
        commentListAdapter = CommentListAdapter<Any>(mContext)
        commentListAdapter!!.setSourceType(11)
        commentListAdapter!!.setCommentSwitch(commentSwitch)
        recyclerViewComment.layoutManager = LinearLayoutManager(mContext)
        recyclerViewComment.addItemDecoration(
            com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(mContext).visibilityProvider(object : com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider {
                // 第一条不显示分割线
                override fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean {
                    return position == 0
                }
            }).drawable(R.drawable.shape_divider).marginResId(R.dimen.dimen12).build()
        )
        // The comment adapter is wrapped for LRecyclerView; its own load-more and pull-to-refresh
        // stay off because the SmartRefreshLayout listener drives paging.
        wrapperAdapter = com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(commentListAdapter)
        recyclerViewComment.adapter = wrapperAdapter
        recyclerViewComment.setLoadMoreEnabled(false)
        recyclerViewComment.setPullRefreshEnabled(false)
        commentListAdapter!!.setOnItemChildClickListener { adapter, view, position -> onCommentItemClick(adapter, view, position) }
        // Results of comment requests, posts and praises come back through this activity's
        // overridden comment callbacks.
        commentPresenter = CommentPresenter(mActivity)
        commentPresenter!!.setCommentActionListener(this)
        commentPresenter!!.setCommentRequestListener(this)
        commentPresenter!!.setCommentStateListener(this)
    }

    private fun loadComments() {
        // No comments are requested without a detail or for any non-zero isShield: paging is
        // closed, whichever spinner runs is stopped and the no-comment text shown.
        if (null == articleDetail || articleDetail!!.getIsShield() != 0) {
            mRefreshLayout.setEnableLoadMore(false)
            if (mRefreshLayout.isRefreshing) {
                mRefreshLayout.finishRefresh()
            } else {
                mRefreshLayout.finishLoadMore()
            }
            tvNoComment.visibility = View.VISIBLE
            return
        }
        // Requests page pageNum of first-level comments for contentId; the page lands in
        // handleNormalComments.
        val firstCommentListParams = GetFirstCommentListParams()
        firstCommentListParams.setId(contentId)
        firstCommentListParams.setPageNum(pageNum)
        firstCommentListParams.setPageSize(pageSize)
        commentPresenter!!.requestFirstCommentList(firstCommentListParams)
    }

    /**
     * A non-empty page enables loading the next one; an empty page stops paging and shows the
     * no-comment text only if nothing was loaded before.
     */
    override fun handleNormalComments(commentListResult: CommentListResult) {
        mRefreshLayout.finishLoadMore()
        if (commentListResult.getList() != null && commentListResult.getList().size > 0) {
            mRefreshLayout.setEnableLoadMore(true)
            tvNoComment.visibility = View.GONE
            recyclerViewComment.visibility = View.VISIBLE
            // The first argument is true only for page 1.
            commentListAdapter!!.updateData(pageNum == 1, commentListResult.getList())
        } else {
            mRefreshLayout.setEnableLoadMore(false)
            if (commentListAdapter!!.data.isEmpty()) {
                tvNoComment.visibility = View.VISIBLE
                recyclerViewComment.visibility = View.GONE
            } else {
                tvNoComment.visibility = View.GONE
                recyclerViewComment.visibility = View.VISIBLE
            }
        }
        // Posted so visibility is recomputed on the next frame after the list change.
        rlCommentLayout.post { this.updateCommentVisibility() }
    }

    /**
     * Read ratio for analytics, at most 1 on the H5 path. Without the fragment the page counts as
     * fully read; for linkType 1 the fragment supplies the ratio.
     */
    private fun computeScrollProportion(): Double {
        val propValue: Double
        if (newsDetailFragment != null) {
            // Visible height of the scroll area: container minus status bar, bottom bar, app bar
            // and comment block.
            val maxScrollHeight =
                (rl_news_container.measuredHeight - StatusBarUtils.getStatusBarHeight(mContext) - mBottomBar.measuredHeight
                        - appbar_layout.measuredHeight - rlCommentLayout.measuredHeight)
            if (linkType == 0) {//H5
                // Content no taller than that area counts as fully read. Example: container 2000,
                // status bar 60, bottom bar 140, app bar 120, comments 300 gives 1380; with
                // contentView 3740 the divisor is 3740 − 1380 − 60 − 300 = 2000, so scrollDistance
                // 1000 gives 0.5 and 2400 caps at 1.0.
                if (newsDetailFragment!!.getWebViewHeight() > maxScrollHeight) {
                    propValue = min(
                        1.0, scrollDistance / (contentView.measuredHeight - maxScrollHeight
                                - StatusBarUtils.getStatusBarHeight(mContext) - rlCommentLayout.measuredHeight)
                    )
                } else {
                    propValue = 1.0
                }
            } else {
                propValue = newsDetailFragment!!.getScrollProp()
            }
        } else {
            propValue = 1.0
        }
        Logger2.debug("详情页滑动比例：$propValue")
        return propValue
    }

    /**
     * Reattaches the listener to the shared player before delegating to the base class.
     */
    override fun showFloatWindowDelay() {
        if (VideoPlaybackManager.getInstance().audioPlayer != null) {
            VideoPlaybackManager.getInstance().audioPlayer.setListener(audioListener)
        }
        super.showFloatWindowDelay()
    }

    override fun showShareButton(isShow: Boolean) {
        rightBtn.visibility = if (isShow) View.VISIBLE else View.GONE
    }


    /**
     * One listener object for the shared player, nulled in onBackPressed. onStart and onBegin
     * switch to the playing icon only when the player's current item has newsItem's id; pause,
     * close and complete reset to the headset icon.
     */
    private var audioListener: ListAudioPlayer.AudioPlayerListener? =
        object : ListAudioPlayer.AudioPlayerListener {
            override fun onStart() {
                val audioPlayer = VideoPlaybackManager.getInstance().audioPlayer
                // The size check guards the playlist index before the current item is read.
                if (audioPlayer.getPlayList() != null && audioPlayer.getPlayList().size > audioPlayer.getPlayPosition()
                ) {
                    val item = audioPlayer.getPlayList()[audioPlayer.getPlayPosition()] as NewsItemBean?
                    if (item != null && TextUtils.equals(item.getId(), newsItem!!.getId()
                        )
                    ) {
                        updateVoiceIcon()
                    }
                }
            }

            override fun onPause() {
                icAudio.setImageResource(R.drawable.vc_headset)
            }

            override fun onBegin() {
                if (VideoPlaybackManager.getInstance().audioPlayer != null) {
                    val audioPlayer = VideoPlaybackManager.getInstance().audioPlayer
                    if (audioPlayer.getPlayList() != null && audioPlayer.getPlayList().size > audioPlayer.getPlayPosition()
                    ) {
                        val item = audioPlayer.getPlayList()[audioPlayer.getPlayPosition()] as NewsItemBean?
                        if (item != null && TextUtils.equals(item.getId(), newsItem!!.getId())) {
                            updateVoiceIcon()
                        }
                    }
                }
            }

            override fun onClose() {
                // The isInitialized check keeps a late callback from touching an unbound icAudio.
                if (this@NewsDetailActivity::icAudio.isInitialized) {
                    icAudio.setImageResource(R.drawable.vc_headset)
                }
            }

            override fun onComplete() {
                if (this@NewsDetailActivity::icAudio.isInitialized) {
                    icAudio.setImageResource(R.drawable.vc_headset)
                }
            }
        }

    /**
     * Plays only free, non-link content: type 1 articles with payAmount 0 or type 11 media with
     * price 0, both with linkType 0; anything else is ignored without notice.
     */
    fun startVoice() {
        val newsItemBeans = ArrayList<NewsItemBean>()
        if ((audioNewsItem!!.getContentType() == 1
                    && audioNewsItem!!.getArticleBean() != null
                    && audioNewsItem!!.getArticleBean().getLinkType() == 0
                    && audioNewsItem!!.getArticleBean().getPayAmount() == 0)
            || audioNewsItem!!.getContentType() == 11
            && audioNewsItem!!.getMediaBean() != null
            && audioNewsItem!!.getMediaBean().getLinkType() == 0
            && audioNewsItem!!.getMediaBean().getPrice() == 0
        ) {
            newsItemBeans.add(audioNewsItem!!)
            if (VideoPlaybackManager.getInstance().audioPlayer != null) {
                val audioPlayer = VideoPlaybackManager.getInstance().audioPlayer
                // If the shared player is already on this item, its start button is clicked
                // instead of restarting the list.
                if (audioPlayer.getPlayList() != null && audioPlayer.getPlayList().size > audioPlayer.getPlayPosition()
                ) {
                    val item = audioPlayer.getPlayList()[audioPlayer.getPlayPosition()] as NewsItemBean?
                    if (item != null && TextUtils.equals(item.getId(), audioNewsItem!!.getId())) {
                        VideoPlaybackManager.getInstance().audioPlayer.setListener(audioListener)
                        audioPlayer.getStartButton().performClick()
                        return
                    }
                }
                // Otherwise the playlist is replaced with just this item and playback starts at
                // index 0.
                audioPlayer.setPlayList(newsItemBeans, 0)
                audioPlayer.startPlay(MediaType2.voice, audioNewsItem!!.getId())
            } else {
                // With no shared player yet, one is created, stored in VideoPlaybackManager, and
                // the floating window is shown through the host activity.
                val listAudioPlayer = ListAudioPlayer(mContext)
                listAudioPlayer.setListener(audioListener)
                listAudioPlayer.setPlayList(newsItemBeans, 0)
                listAudioPlayer.startPlay(MediaType2.voice, audioNewsItem!!.getId())
                VideoPlaybackManager.getInstance().audioPlayer = listAudioPlayer
                (mContext as BaseActivity<*>).showFloatWindowDelay()
            }
        }
    }

    /**
     * Night mode always uses the dark animated icon; in day mode AppFlags picks a static image or
     * the animated one.
     */
    private fun updateVoiceIcon() {
        if (NightModeUtils.getInstance().isNightMode()) {
            ImageLoader.loadGif(8, mActivity, icAudio, R.drawable.gif_voice_playing_dark)
        } else {
            if (AppFlags.useStaticIcons()) {
                icAudio.setImageResource(R.drawable.photo_voice_playing)
            } else {
                ImageLoader.loadGif(8, mActivity, icAudio, R.drawable.gif_voice_playing)
            }
        }
    }

    /**
     * Shows the playing icon only when SpeechHelper reports state 1 and the shared player's
     * current item is this newsItem; every other case shows the headset icon.
     */
    fun setVoiceState() {
        if (SpeechHelper.getInstance().getState() == 1 && VideoPlaybackManager.getInstance().audioPlayer != null) {
            val audioPlayer = VideoPlaybackManager.getInstance().audioPlayer
            if (audioPlayer.getPlayList() != null && audioPlayer.getPlayList().size > audioPlayer.getPlayPosition()
            ) {
                val item = audioPlayer.getPlayList()[audioPlayer.getPlayPosition()] as NewsItemBean?
                if (item != null && TextUtils.equals(item.getId(), newsItem!!.getId())) {
                    updateVoiceIcon()
                } else {
                    icAudio.setImageResource(R.drawable.vc_headset)
                }
            } else {
                icAudio.setImageResource(R.drawable.vc_headset)
            }
        } else {
            icAudio.setImageResource(R.drawable.vc_headset)
        }
    }

    /**
     * Delivered on the main thread; routes to praiseSuccess or delPraiseSuccess with subCount 0,
     * which neither reads.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentPraiseEvent(commentPraiseEvent: CommentPraiseEvent) {
        if (commentPraiseEvent.isPraise()) {
            praiseSuccess(
                commentPraiseEvent.getPraiseCount(), 0,
                commentPraiseEvent.getCommentId()
            )
        } else {
            delPraiseSuccess(
                commentPraiseEvent.getPraiseCount(), 0,
                commentPraiseEvent.getCommentId()
            )
        }
    }
}
