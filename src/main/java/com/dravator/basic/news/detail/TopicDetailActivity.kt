/*
 * Shows one news topic and hosts its content fragment. initView reads the route extras, sets up
 * the title bar and asks the presenter to load the topic. The presenter replies through
 * handleTopicDetail, handleTopicDetailJson or handleError. The two success callbacks store the
 * topic, set isChild, swap in a fragment chosen by that flag, and post the page-enter, count,
 * integral and read events. buildPageInfo turns whatever topic is stored into the PageInfoBean
 * used for statistics on enter, pause and destroy.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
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
import com.dravator.module_uar.bean.param.PageInfoBean

import audio.AudioControl

import analytics.AnalyticsTracker

import app.player.VideoPlaybackManager

import app.config.AppConstants

import app.ui.ShareDialogManager
import app.ui.NewsPropertiesLoader
import app.ui.PageStatistics

import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus

@Route(path = "/news/TopicDetailActivity")
class TopicDetailActivity : BaseActivity<TopicDetailPresenter>(), TopicDetailWrapper.View {

    @JvmField
    @BindView(R.id.left_btn)
    var leftBtn: ImageButton? = null
    @JvmField
    @BindView(R.id.right_btn)
    var rightBtn: ImageButton? = null
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.fl_content)
    lateinit var flContent: FrameLayout
    @BindView(R.id.empty_view)
    lateinit var emptyView: EmptyLayout
    /**
     * Filled by ARouter.inject from intent extras of the same name; a missing extra keeps the
     * current value, so these start null (or -1) on a fresh launch.
     */
    @JvmField
    @Autowired
    var contentId: String? = null
    @JvmField
    @Autowired
    var detailJsonPath: String? = null
    /**
     * Stays -1 until a response arrives, and loadContentFragment adds no fragment for -1.
     */
    @JvmField
    @Autowired
    var isChild = -1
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

    /**
     * Set either through setPresenter or created lazily on the first loadTopicDetail, so repeat
     * loads reuse one presenter.
     */
    @JvmField
    var topicPresenter: TopicDetailPresenter? = null
    /**
     * Null until a success callback runs; buildPageInfo, sharing and the events all depend on it.
     */
    @JvmField
    var topicDetail: TopicDetailResult? = null
    @JvmField
    var topicDetailJsonResponse: TopicDetailJsonResponse? = null

    override fun getContentView(): Int = R.layout.activity_topic_detail

    override fun initView() {
        // Must run before loadTopicDetail, which reads contentId and detailJsonPath from the
        // injected fields.
        ARouter.getInstance().inject(this)

        leftBtn!!.visibility = View.VISIBLE
        leftBtn!!.setImageResource(R.drawable.ic_left_back_black)
        titleTv.visibility = View.VISIBLE
        titleTv.text = getString(R.string.news_special)
        // The share button stays hidden until a success callback shows it, so sharing is not
        // offered before a topic exists.
        rightBtn!!.visibility = View.GONE
        rightBtn!!.setImageResource(R.drawable.ic_share_black)

        loadTopicDetail()
    }

    /**
     * With no topic loaded, the bean is returned with nothing set; once loaded it carries the
     * topic's fields and content type 6, the same type passed in the events.
     */
    fun buildPageInfo(): PageInfoBean {
        val pageInfoBean = PageInfoBean()
        if (null != topicDetail) {
            pageInfoBean.setContentId(topicDetail!!.id)
            pageInfoBean.setTitle(topicDetail!!.title)
            pageInfoBean.setUrl(topicDetail!!.url)
            pageInfoBean.setPublishTime(topicDetail!!.publishTime)
            pageInfoBean.setContentType(6)
            pageInfoBean.setSourceUrl(AppConstants.LAST_LOADED_URL)
        }
        return pageInfoBean
    }

    fun loadTopicDetail() {
        // Type 2 is set before each request; the callbacks replace it with 4 on a response and 1
        // on an error.
        emptyView.setErrorType(2)
        if (null == topicPresenter) {
            topicPresenter = TopicDetailPresenter(this, this)
        }
        val topicArticleParams = TopicArticleParams()
        topicArticleParams.detailJsonPath = detailJsonPath
        topicArticleParams.topicId = contentId
        // Reset on every load, so a retry or a new intent always asks for the first page.
        pageNum = 1
        topicArticleParams.pageNum = pageNum
        topicArticleParams.pageSize = pageSize
        topicPresenter!!.requestTopicDetail(topicArticleParams)
    }

    fun loadContentFragment() {
        // 0 picks the fragment without channels and 1 picks the one with channels; any other value
        // replaces nothing, and fl_content keeps its previous content.
        if (isChild == 0) {
            val fgt = ARouter.getInstance().build("/news/TopicDetailWithoutChannelFragment")
                    .withParcelable("topicDetail", topicDetail)
                    .withParcelable("topicDetailJsonResponse", topicDetailJsonResponse)
                    .withString("channelId", channelId)
                    .withString("channelName", channelName)
                    .navigation(context) as Fragment?
            replaceFragment(R.id.fl_content, fgt)
        } else if (isChild == 1) {
            // The theme's topic detail style selects which channel fragment is shown
            var router = "/news/TopicDetailWithChannelFragment"
            // A style of -1 routes to the second channel fragment variant; every other value uses
            // the first.
            if (AppThemeInstance.getInstance().topicDetailStyle == -1) {
                router = "/news/TopicDetailWithChannel2Fragment"
            }

            val fgt = ARouter.getInstance().build(router)
                    .withParcelable("topicDetail", topicDetail)
                    .withParcelable("topicDetailJsonResponse", topicDetailJsonResponse)
                    .withString("channelId", channelId)
                    .withString("channelName", channelName)
                    .navigation(context) as Fragment?
            replaceFragment(R.id.fl_content, fgt)
        }
    }

    /**
     * Only the UI changes here; topicDetail keeps any earlier value, so a tap on the empty view
     * retries with the same extras.
     */
    override fun handleError(flag: Boolean, action: String?, code: Int, message: String?) {
        rightBtn!!.visibility = View.GONE
        emptyView.setErrorType(1)
    }

    /**
     * The error type is switched to 4 even for a null result, in which case nothing else happens
     * and the share button stays hidden.
     */
    override fun handleTopicDetail(newsDetailResult: NewsDetailResult?) {
        emptyView.setErrorType(4)
        if (null != newsDetailResult && null != newsDetailResult.topicDetailResult) {
            rightBtn!!.visibility = View.VISIBLE
            // ischild is copied as-is; a value other than 0 or 1 loads no fragment.
            isChild = newsDetailResult.topicDetailResult.ischild
            topicDetail = newsDetailResult.topicDetailResult
            loadContentFragment()

            // This runs after the fragment is attached, and topicDetail was just assigned from a
            // non-null result, so the !! reads below see that topic.
            PageStatistics.onPageEnter(buildPageInfo())
            EventBus.getDefault().post(AddCountEvent(topicDetail!!.id, 6, 0))
            EventBus.getDefault().post(AddIntegralEvent(topicDetail!!.id, 6, 0))
            NewsPropertiesLoader.markNewsRead(NewsItemBean(topicDetail!!.id, 6))
        }
    }

    override fun handleTopicDetailJson(topicDetailJsonResponse: TopicDetailJsonResponse?) {
        emptyView.setErrorType(4)
        if (null != topicDetailJsonResponse) {
            rightBtn!!.visibility = View.VISIBLE
            // The response's boolean becomes 1 or 0 here so that loadContentFragment can branch
            // the same way as for the other callback.
            isChild = if (topicDetailJsonResponse.isHasChild) 1 else 0
            this.topicDetailJsonResponse = topicDetailJsonResponse
            topicDetail = topicDetailJsonResponse.topicDetail
            loadContentFragment()

            PageStatistics.onPageEnter(buildPageInfo())
            EventBus.getDefault().post(AddCountEvent(topicDetail!!.id, 6, 0))
            EventBus.getDefault().post(AddIntegralEvent(topicDetail!!.id, 6, 0))
            NewsPropertiesLoader.markNewsRead(NewsItemBean(topicDetail!!.id, 6))
        }
    }

    override fun onBackPressed() {
        // A back press first leaves fullscreen video if it is shown, and that press does not close
        // the screen.
        if (VideoPlaybackManager.exitFullscreenIfShown(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        val pageInfoBean = buildPageInfo()
        // Exit is reported with 1.0 and the enterTime field, using whatever topic buildPageInfo
        // finds at this point.
        PageStatistics.onPageExit(pageInfoBean, 1.0, enterTime)
        // Video is released only when no audio is playing, so ongoing audio is not interrupted
        // when the screen closes.
        if (!AudioControl.isPlaying()) {
            VideoPlaybackManager.releaseVideoPlayback()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent first lets the inject call in initView read the new extras before
        // the whole load runs again.
        setIntent(intent)
        initView()
    }

    override fun onPause() {
        super.onPause()
        VideoPlaybackManager.pauseMedia()
        val hashMap = buildPageInfo()
        // On pause, the url comes from the loaded topic (null if none is loaded), while onResume
        // reports the injected url.
        AnalyticsTracker.getInstance().trackPageView(false, contentId, title, hashMap.getUrl(), channelId, channelName)
    }

    override fun onResume() {
        super.onResume()
        VideoPlaybackManager.resumeMedia()
        AnalyticsTracker.getInstance().trackPageView(true, contentId, title, url, channelId, channelName)
    }

    @OnClick(R.id.left_btn, R.id.right_btn, R.id.empty_view)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.left_btn -> finish()
            // Sharing prefers topicDetail and falls back to the JSON response's topic; with
            // neither set, the tap does nothing.
            R.id.right_btn -> if (null != topicDetail) {
                val shareInfo = ShareInfo.getShareInfo(topicDetail!!)
                shareInfo.setChannelId(channelId)
                shareInfo.setChannelName(channelName)
                ShareDialogManager.getInstance().showShareSheetWithOptions(activity, shareInfo, false)
            } else if (null != topicDetailJsonResponse) {
                val shareInfo = ShareInfo.getShareInfo(topicDetailJsonResponse!!.topicDetail)
                shareInfo.setChannelId(channelId)
                shareInfo.setChannelName(channelName)
                ShareDialogManager.getInstance().showShareSheetWithOptions(activity, shareInfo, false)
            }
            // A tap on the empty view reruns the full load, and with it the retry after an error.
            R.id.empty_view -> loadTopicDetail()
        }
    }

    override fun setPresenter(presenter: TopicDetailWrapper.Presenter?) {
        // A null presenter is accepted; loadTopicDetail then creates a new one.
        topicPresenter = presenter as TopicDetailPresenter?
    }
}
