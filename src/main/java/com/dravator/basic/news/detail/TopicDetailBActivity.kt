/*
 * Shows a topic page. After ARouter fills the intent fields, initView fits the title bar under the
 * transparent status bar and asks TopicDetailPresenter for the topic, which answers through
 * handleTopicDetail, handleTopicDetailJson or handleError. Either success path stores the result
 * in topicDetail, sets childType and calls bindTopicDetail, which fills the header (cover image,
 * title, description, carousel), adds a content fragment chosen by childType and posts statistics
 * and events. When a cover image is shown, onOffsetChanged fades the title bar background in as
 * the app bar collapses and swaps icon and status bar colours at half opacity. Lifecycle callbacks
 * pause, resume and release the shared video player and report page views.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import analytics.AnalyticsTracker
import app.config.AppConstants
import app.widget.DisplayUtils
import app.player.VideoPlaybackManager
import app.ui.AppRouter
import app.ui.ImageLoader
import app.ui.NewsPropertiesLoader
import app.ui.PageStatistics
import app.ui.ShareDialogManager
import app.ui.StatusBarUtils
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.EndTextView
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicDetailPresenter
import com.dravator.basic.dao.wrapper.news.TopicDetailWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.carousel.OnItemClickListener
import com.dravator.module_uar.bean.param.PageInfoBean
import com.dravator.xinhuasdk.widget.titlebar.TitleBar
import com.yhao.floatwindow.FloatWindow
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/news/TopicDetailBActivity")
class TopicDetailBActivity : BaseActivity<TopicDetailPresenter?>(), TopicDetailWrapper.View, AppBarLayout.OnOffsetChangedListener, OnItemClickListener<NewsItemBean?> {
    @JvmField
    @Autowired
    var contentId: String? = null

    @JvmField
    @Autowired
    var detailJsonPath: String? = null

    /**
     * Starts at -1 and is filled from the "isChild" extra, then overwritten by each successful
     * response; showContentFragment adds a fragment only for 0 or 1.
     */
    @JvmField
    @Autowired
    var childType: Int = -1

    @JvmField
    @Autowired
    var title: String? = null

    @JvmField
    @Autowired
    var url: String? = null

    @JvmField
    @Autowired
    var channelId: String? = null

    @JvmField
    @Autowired
    var channelName: String? = null
    @BindView(R2.id.title_bar)
    lateinit var titleBar: TitleBar
    @BindView(R2.id.fl_content)
    lateinit var flContent: FrameLayout
    @BindView(R2.id.emptyView)
    lateinit var emptyView: EmptyLayout
    @BindView(R2.id.iv_top)
    lateinit var ivTop: ImageView
    @BindView(R2.id.carousel_view)
    lateinit var carouselView: CommonCarouselView<NewsItemBean>
    @BindView(R2.id.tv_title)
    lateinit var tvTitle: TextView
    @BindView(R2.id.tv_content)
    lateinit var tvContent: EndTextView
    @BindView(R2.id.content_divider)
    lateinit var contentDividerView: View
    @BindView(R2.id.app_bar)
    lateinit var appBarLayout: AppBarLayout
    @BindView(R2.id.v_title_bar_bg)
    lateinit var vTitleBarBg: View
    @BindView(R2.id.toolbar)
    lateinit var toolbar: Toolbar
    /**
     * Last total scroll range of the app bar seen by onOffsetChanged; 0 means it has not been
     * measured yet.
     */
    @JvmField
    var scrollRange = 0
    /**
     * Topic bound to the header. Both response handlers set it before calling bindTopicDetail,
     * which relies on it being non-null, and sharing and page statistics read it.
     */
    @JvmField
    var topicDetail: TopicDetailResult? = null
    /**
     * Set only when the JSON path answered, so the share sheet and the content fragment can use
     * the full response.
     */
    @JvmField
    var topicDetailJson: TopicDetailJsonResponse? = null


    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Builds share info from the loaded topic, falling back to the detail inside the JSON
     * response, and tags it with the channel from the intent; before any response arrives the tap
     * does nothing.
     */
    private fun onShareClicked(view: View) {
        val topicDetail = this.topicDetail
        val topicDetailJson = this.topicDetailJson
        if (topicDetail != null) {
            val shareInfo: ShareInfo = ShareInfo.getShareInfo(topicDetail)
            shareInfo.setChannelId(channelId)
            shareInfo.setChannelName(channelName)
            ShareDialogManager.getInstance().showShareSheetWithOptions(mActivity, shareInfo, false)
        } else if (topicDetailJson != null) {
            val shareInfo: ShareInfo = ShareInfo.getShareInfo(topicDetailJson.getTopicDetail())
            shareInfo.setChannelId(channelId)
            shareInfo.setChannelName(channelName)
            ShareDialogManager.getInstance().showShareSheetWithOptions(mActivity, shareInfo, false)
        }
    }

    private fun onRetryClicked(view: View) {
        loadTopicDetail()
    }

    override fun getContentView(): Int {
        return R.layout.activity_topic_b_detail
    }

    override fun setPresenter(presenter: TopicDetailWrapper.Presenter?) {
        mPresenter = presenter as TopicDetailPresenter?
    }

    override fun initView() {
        // Injection must come first, because it fills contentId and detailJsonPath from the
        // intent, and loadTopicDetail at the end of this method sends them to the presenter.
        ARouter.getInstance().inject(this)
        titleBar.setTitleBarBackgroundRes(R.color.trans)
        titleBar.setLeftBtn(0, R.drawable.ic_back_black, { onBackClicked(it) })
        titleBar.setRightBtn(0, R.drawable.ic_more_black, { onShareClicked(it) })
        // The activity draws under a transparent status bar, so the title bar is pushed down by
        // the status bar height, and its background view and the toolbar grow by the same amount
        // to still cover that strip.
        val statusBarHeight: Int = StatusBarUtils.getStatusBarHeight(this)
        var params = titleBar.getLayoutParams() as FrameLayout.LayoutParams
        params.topMargin = statusBarHeight
        titleBar.setLayoutParams(params)
        params = vTitleBarBg.getLayoutParams() as FrameLayout.LayoutParams
        params.height += statusBarHeight
        vTitleBarBg.setLayoutParams(params)
        params = toolbar.getLayoutParams() as FrameLayout.LayoutParams
        params.height += statusBarHeight
        toolbar.setLayoutParams(params)
        contentDividerView.setBackgroundColor(AppThemeInstance.getInstance().getThemeBaseColor())
        params = emptyView.getLayoutParams() as FrameLayout.LayoutParams
        // Starts the empty view below the toolbar, whose height now includes the status bar.
        params.topMargin = toolbar.getLayoutParams().height
        emptyView.setBackgroundColor(Color.WHITE)
        emptyView.setOnLayoutClickListener({ onRetryClicked(it) })
        loadTopicDetail()
    }

    /**
     * setIntent runs before initView so the repeated injection reads the new intent's extras and
     * the topic is loaded again for them.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        initView()
    }

    /**
     * Puts the empty view in state 2 and creates the presenter if none was supplied. It then
     * requests the first page of the topic by id and JSON path, and mPageNum is reset to 1 to
     * match the request.
     */
    fun loadTopicDetail() {
        emptyView.setErrorType(2)
        if (mPresenter == null) {
            mPresenter = TopicDetailPresenter(this, this)
        }
        val topicArticleParams = TopicArticleParams()
        topicArticleParams.setDetailJsonPath(detailJsonPath)
        topicArticleParams.setTopicId(contentId)
        topicArticleParams.setPageNum(1)
        mPageNum = 1
        topicArticleParams.setPageSize(mPageSize)
        mPresenter!!.requestTopicDetail(topicArticleParams)
    }

    /**
     * Answer from the id-based request. The empty view goes to state 4, but childType is taken
     * from the topic's child flag and the header is bound only when the result carries a topic; a
     * null result leaves nothing bound.
     */
    override fun handleTopicDetail(data: NewsDetailResult?) {
        emptyView.setErrorType(4)
        if (data != null && data.getTopicDetailResult() != null) {
            titleBar.setRightBtnOnlyText("")
            childType = data.getTopicDetailResult().getIschild()
            val detail = data.getTopicDetailResult()
            topicDetail = detail
            bindTopicDetail(detail)
            // Marks the topic as read under content type 6, the same type code used for the events
            // and the page info.
            NewsPropertiesLoader.markNewsRead(NewsItemBean(detail.getId(), 6))
        }
    }

    /**
     * Answer from the JSON path: childType becomes 1 when the response has children and 0
     * otherwise.
     */
    override fun handleTopicDetailJson(response: TopicDetailJsonResponse?) {
        emptyView.setErrorType(4)
        if (response != null) {
            topicDetailJson = response
            val detail = response.getTopicDetail()
            topicDetail = detail
            childType = if (response.isHasChild()) 1 else 0
            // The carousel arrives beside the detail, so it is copied onto the detail before
            // binding, because bindTopicDetail reads it from there.
            detail.setCarouselList(response.getCarouseList())
            bindTopicDetail(detail)
            NewsPropertiesLoader.markNewsRead(NewsItemBean(detail.getId(), 6))
        }
    }

    /**
     * Any failure puts the empty view in state 1, and its click handler retries through
     * onRetryClicked.
     */
    override fun handleError(isFromRefresh: Boolean, msg: String?, page: Int, errorCode: String?) {
        titleBar.setRightBtnOnlyText("")
        emptyView.setErrorType(1)
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    /**
     * With a cover image, the header starts with white icons over the picture and registers this
     * activity for app bar offsets so the bar can fade in. Without one, the image is hidden, the
     * title is pushed below the status bar and action bar, the bar background is made fully
     * opaque, and the icons and status bar use dark-on-light colours from the start.
     */
    fun bindTopicDetail(topicDetail: TopicDetailResult) {
        if (!TextUtils.isEmpty(topicDetail.getMTopicLogo())) {
            titleBar.setLeftBtnOnlyImage(R.drawable.ic_back_white)
            titleBar.setRightBtnOnlyImage(R.drawable.ic_more_white)
            ivTop.setVisibility(View.VISIBLE)
            ImageLoader.getInstance().loadImage(this, ivTop, topicDetail.getMTopicLogo())
            appBarLayout.addOnOffsetChangedListener(this)
        } else {
            ivTop.setVisibility(View.GONE)
            (tvTitle.getLayoutParams() as LinearLayout.LayoutParams).topMargin = StatusBarUtils.getStatusBarHeight(this) + resources.getDimensionPixelSize(R.dimen.actionBarSize)
            StatusBarUtils.setLightMode(this)
            vTitleBarBg.setAlpha(1f)
            titleBar.setLeftBtnOnlyImage(R.drawable.ic_back_black)
            titleBar.setRightBtnOnlyImage(R.drawable.ic_more_black)
        }
        tvTitle.setText(topicDetail.getTitle())
        val topicContent: String? = topicDetail.getDescription()
        // An empty or null description hides both the text and the divider under it.
        if (TextUtils.isEmpty(topicContent)) {
            tvContent.setVisibility(View.GONE)
            contentDividerView.setVisibility(View.GONE)
        } else {
            tvContent.setVisibility(View.VISIBLE)
            contentDividerView.setVisibility(View.VISIBLE)
            tvContent.setOpenSuffixColor(AppThemeInstance.getInstance().getThemeBaseColor())
            tvContent.initWidth(DisplayUtils.getScreenWidth(this@TopicDetailBActivity).toInt())
            tvContent.setMaxLines(3)
            tvContent.setOpenSuffix(" 展开")
            tvContent.setCloseSuffix("")
            tvContent.setOriginalText(topicContent)
        }
        val carouselLists: List<NewsItemBean> = topicDetail.getCarouselList()
        if (carouselLists.size > 0) {
            carouselView.setVisibility(View.VISIBLE)
            bindCarousel(carouselLists)
        } else {
            // INVISIBLE, unlike GONE, keeps the carousel's space in the header layout.
            carouselView.setVisibility(View.INVISIBLE)
        }
        // The content fragment, the page-enter statistic and the count and integral events follow
        // every bind, so each successful response triggers them again.
        showContentFragment()
        PageStatistics.onPageEnter(buildPageInfo())
        // Reads the field, not the parameter; both callers assign the field first, so the !! holds
        // for them.
        EventBus.getDefault().post(AddCountEvent(this.topicDetail!!.getId(), 6, 0))
        EventBus.getDefault().post(AddIntegralEvent(this.topicDetail!!.getId(), 6, 0))
    }

    /**
     * onPause and onResume pause and resume the shared player and call trackPageView with false
     * and true respectively, using the fields read from the intent.
     */
    override fun onPause() {
        super.onPause()
        VideoPlaybackManager.pauseMedia()
        AnalyticsTracker.getInstance().trackPageView(false, contentId, title, url, channelId, channelName)
    }

    override fun onResume() {
        super.onResume()
        VideoPlaybackManager.resumeMedia()
        AnalyticsTracker.getInstance().trackPageView(true, contentId, title, url, channelId, channelName)
    }

    override fun onBackPressed() {
        // When the player is fullscreen, back only leaves fullscreen and the activity stays open.
        if (VideoPlaybackManager.exitFullscreenIfShown(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // enterTime comes from the base class; buildPageInfo yields an empty bean if no topic was
        // loaded.
        PageStatistics.onPageExit(buildPageInfo(), 1.0, enterTime)
        // A showing float window keeps the shared player alive; when there is no window, or it is
        // hidden, the player is released.
        if (FloatWindow.get()?.isShowing != true) {
            VideoPlaybackManager.releaseVideoPlayback()
        }
    }

    /**
     * Content type 6 and the referer are set only when a topic is loaded; otherwise every field of
     * the bean stays unset.
     */
    fun buildPageInfo(): PageInfoBean {
        val info = PageInfoBean()
        val topicDetail = this.topicDetail
        if (topicDetail != null) {
            info.setContentId(topicDetail.getId())
            info.setTitle(topicDetail.getTitle())
            info.setUrl(topicDetail.getUrl())
            info.setPublishTime(topicDetail.getPublishTime())
            info.setContentType(6)
            // The referer can be the id stored in this field by onItemClick when a carousel item
            // was opened.
            info.setReferer(AppConstants.LAST_LOADED_URL)
        }
        return info
    }

    /**
     * The alpha of the title bar background follows how far the app bar has collapsed. For
     * example, with a total scroll range of 400 px and an offset of -300, the alpha is 300 / 400 =
     * 0.75.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The range is read again when it is not yet cached or when the app bar reports a
        // different total.
        if (scrollRange == 0 || scrollRange != appBarLayout.getTotalScrollRange()) {
            scrollRange = appBarLayout.getTotalScrollRange()
        }
        val offsetScale = Math.abs(verticalOffset) * 1.0f / scrollRange
        // The previous alpha is kept so colours switch only when 0.5 is crossed, not on every
        // offset. Going from 0.4 to 0.6 picks black icons and a light status bar; going from 0.6
        // back to 0.4 picks white icons and a dark one.
        val preAlpha: Float = vTitleBarBg.getAlpha()
        vTitleBarBg.setAlpha(offsetScale)
        // Switch icon and status bar colours when the title bar background crosses the threshold
        if (preAlpha <= ALPHA_THRESHOLD && offsetScale > ALPHA_THRESHOLD) {
            titleBar.setLeftBtnOnlyImage(R.drawable.ic_back_black)
            titleBar.setRightBtnOnlyImage(R.drawable.ic_more_black)
            StatusBarUtils.setLightMode(this)
        } else if (preAlpha >= ALPHA_THRESHOLD && offsetScale < ALPHA_THRESHOLD) {
            titleBar.setLeftBtnOnlyImage(R.drawable.ic_back_white)
            titleBar.setRightBtnOnlyImage(R.drawable.ic_more_white)
            StatusBarUtils.setDarkMode(this)
        }
    }

    /**
     * Copies each item's image URL into its carousel image field, then binds the list with the
     * theme's carousel type and colour; a null or empty list binds nothing.
     */
    fun bindCarousel(carouselLists: List<NewsItemBean>?) {
        if (carouselLists == null) {
            return
        }
        for (bean in carouselLists) {
            bean.setCarouselImg(bean.getCarouselImgUrl())
        }
        if (carouselLists.isEmpty()) {
            return
        }
        carouselView.bindData(this, carouselLists,
                AppThemeInstance.getInstance().getCarouselType(), AppThemeInstance.getInstance().getThemeBaseColor())
    }

    /**
     * childType 0 routes to /news/TopicBWithoutChannelFragment and 1 to
     * /news/TopicBChannelFragment. Both get the topic, the JSON response (null unless the JSON
     * path answered) and the channel; any other value, such as the initial -1, adds no fragment.
     */
    fun showContentFragment() {
        if (childType == 0) {
            val f = ARouter.getInstance().build("/news/TopicBWithoutChannelFragment")
                    .withParcelable("topicDetail", topicDetail)
                    .withParcelable("topicDetailJsonResponse", topicDetailJson)
                    .withString("channelId", channelId)
                    .withString("channelName", channelName)
                    .navigation(mContext) as Fragment?
            addFragment(R.id.fl_fragment, f)
        } else if (childType == 1) {
            val f = ARouter.getInstance().build("/news/TopicBChannelFragment")
                    .withParcelable("topicDetail", topicDetail)
                    .withParcelable("topicDetailJsonResponse", topicDetailJson)
                    .withString("channelId", channelId)
                    .withString("channelName", channelName)
                    .navigation(mContext) as Fragment?
            addFragment(R.id.fl_fragment, f)
        }
    }

    /**
     * Stores the clicked item's id in AppConstants.LAST_LOADED_URL, which buildPageInfo reports as
     * referer, before opening the item.
     */
    override fun onItemClick(data: NewsItemBean?, position: Int) {
        if (data != null) {
            AppConstants.LAST_LOADED_URL = data.getId()
            AppRouter.openNewsItem(this@TopicDetailBActivity, data)
        }
    }

    companion object {
        /**
         * Title bar background alpha at which onOffsetChanged swaps icon and status bar colours.
         */
        const val ALPHA_THRESHOLD = 0.5f
    }
}
