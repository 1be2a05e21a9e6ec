/*
 * Shows a topic with child channels: a header with logo, description and carousel, a wrapped row
 * of channel names, and one TopicView per channel stacked in a container. The data comes either
 * from a TopicDetailJsonResponse passed in as an argument, which is used directly with no request,
 * or from the presenter. The presenter's handleTopicDetailJson and handleTopicDetail callbacks
 * bind the header, and its handleTopicDetailJson and handleTopicChannel callbacks build the
 * channels. bindTopicHeader must run before showChannels, because it creates channelAdapter, which
 * showChannels fills. Tapping a channel name scrolls to the TopicView at the same index, and
 * pulling down or tapping the empty layout requests everything again.
 */
package com.dravator.basic.news.fragment

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.CustomScrollView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.widget.EndTextView
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.core.widget.flow.FlowLayoutManager
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.ReadCountEvent
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse
import com.dravator.basic.dao.model.response.topic.TopicChannelBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicChannelDetailPresenter
import com.dravator.basic.dao.wrapper.news.TopicChannelDetailWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.widget.TopicView
import com.dravator.carousel.OnItemClickListener
import app.config.AppConstants
import app.widget.DisplayUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.text.CenteredImageSpan
import topicadapter.TopicChildChannelAdapter
import app.ui.AppRouter
import utils.CarouselUtils
import app.ui.ImageLoader

/**
 * 专题详情  带子频道
 */
@Route(path = "/news/TopicDetailWithChannel2Fragment")
class TopicDetailWithChannel2Fragment : TopicCardFragment(), TopicChannelDetailWrapper.View,
    OnItemClickListener<NewsItemBean?> {

    /**
     * Either argument may be absent. When topicDetailJson is given, initWidget takes topicDetail
     * and its carousel from it.
     */
    @Autowired
    var topicDetail: TopicDetailResult? = null

    @Autowired
    var topicDetailJson: TopicDetailJsonResponse? = null

    @Autowired
    var channelId: String? = null

    @Autowired
    var channelName: String? = null

    /**
     * Both come from topicDetail and stay null until one is known, so an early request is sent
     * without them.
     */
    var topicId: String? = null
    var detailJsonPath: String? = null

    /**
     * Created in bindTopicHeader. showChannels reads it, so it throws
     * UninitializedPropertyAccessException if showChannels runs first.
     */
    lateinit var channelAdapter: TopicChildChannelAdapter
    /**
     * Set just before each bindTopicHeader call. Only its list is used, as the carousel items read
     * by bindTopicHeader and showBanner.
     */
    lateinit var contentResult: NewsContentResult

    var mCarouselImageUrls: List<String> = ArrayList<String>()
    var carouselTitles: List<String> = ArrayList<String>()

    @BindView(R.id.rv_child_channel)
    lateinit var rvChildChannel: RecyclerView

    @BindView(R.id.banner)
    lateinit var banner: CommonCarouselView<NewsItemBean?>

    @BindView(R.id.header_view)
    lateinit var headerView: LinearLayout

    @BindView(R.id.topic_iv)
    lateinit var topicIv: ImageView

    @BindView(R.id.end_tv_desc)
    lateinit var endTVDesc: EndTextView

    @BindView(R.id.container)
    lateinit var container: LinearLayout

    @BindView(R.id.scrollView)
    lateinit var scrollView: CustomScrollView

    @BindView(R.id.refresh_layout)
    lateinit var mRefreshLayout: SmartRefreshLayout

    @BindView(R.id.empty_view)
    lateinit var emptyView: EmptyLayout

    /**
     * All three are rebuilt together in showChannels, so index i in channelNames, in the channel
     * row and in topicViews refers to the same channel.
     */
    var channelNames: MutableList<String?> = ArrayList()
    var newsItems: MutableList<NewsItemBean?> = ArrayList()
    var topicViews: MutableList<TopicView?> = ArrayList()

    var presenter: TopicChannelDetailPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_topic_detail_with_channel_2
    }

    override fun initWidget() {
        emptyView.setBackgroundColor(Color.WHITE)
        // Tapping the empty layout repeats the full request, the same as pull-to-refresh.
        emptyView.setOnLayoutClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                requestTopicDetail(true)
            }
        })

        // The JSON response argument takes priority: its topicDetail and carouseList replace any
        // topicDetail argument.
        if (topicDetailJson != null) {
            topicDetail = topicDetailJson!!.topicDetail
            topicDetail!!.carouselList = topicDetailJson!!.carouseList
        }
        if (topicDetail != null) {
            topicId = topicDetail!!.id
            detailJsonPath = topicDetail!!.detailJsonPath
            contentResult = NewsContentResult()
            if (null != topicDetail!!.carouselList) {
                contentResult.setList(topicDetail!!.carouselList)
            }
            bindTopicHeader()
        }
        // With the JSON response in hand, the channels are shown at once and no request is made;
        // otherwise the presenter is asked.
        if (topicDetailJson != null) {
            showChannels(topicDetailJson!!.channelList)
        } else {
            requestTopicDetail(true)
        }
    }

    /**
     * first is passed on to the presenter, and all three callers here pass true. detailJsonPath
     * and topicId may still be null when topicDetail was not known.
     */
    fun requestTopicDetail(first: Boolean) {
        val taParams = TopicArticleParams()
        taParams.detailJsonPath = detailJsonPath
        taParams.topicId = topicId
        taParams.pageNum = pageNum
        taParams.pageSize = pageSize
        if (presenter == null) presenter =
            TopicChannelDetailPresenter(context, this@TopicDetailWithChannel2Fragment)
        presenter!!.requestTopicDetail(first, taParams)
    }

    override fun handleNewsLiveProgramList(data: NewsLiveProgramResponse) {}

    override fun handleTopicDetailJson(data: TopicDetailJsonResponse) {
        // Only page 1 replaces the header, while the channel list is rebuilt on every response. A
        // missing topicDetail becomes an empty TopicDetailResult so the !! reads in
        // bindTopicHeader don't throw.
        if (pageNum === 1) {
            topicDetail = data.topicDetail
            if (null == topicDetail) {
                topicDetail = TopicDetailResult()
            }
            contentResult = NewsContentResult()
            contentResult.setList(data.carouseList)
            bindTopicHeader()
        }
        showChannels(data.channelList)
    }

    override fun handleTopicDetail(topicResult: NewsDetailResult?) {
        // topicResult must not be null, or the !! throws. A missing topicDetailResult falls back
        // to an empty one, whose carouselList feeds the banner.
        topicDetail =
            if (null != topicResult!!.topicDetailResult) topicResult.topicDetailResult else TopicDetailResult()
        contentResult = NewsContentResult()
        contentResult.setList(topicDetail!!.carouselList)
        bindTopicHeader()
    }

    /**
     * Rebuilds only the channels and leaves the header as it was.
     */
    override fun handleTopicChannel(resultData: TopicChannelArticleListResponse) {
        showChannels(resultData.channelList)
    }

    override fun handleError(flag: Boolean, msg: String?, code: Int, detail: String?) {
        emptyView.setErrorType(4)
        emptyView.setErrorType(3)
        // Stops the pull-to-refresh animation so a failed refresh does not keep spinning.
        mRefreshLayout.finishRefresh()
    }

    override fun setPresenter(presenter: TopicChannelDetailWrapper.Presenter) {
        this.presenter = presenter as TopicChannelDetailPresenter
    }

    override fun handleAddFollowSubscribe(
        data: CommonResponse?,
        followMediaParams: FollowMediaParams?
    ) {
    }

    override fun handleCancelFollowSubscribe(
        data: CommonResponse?,
        followMediaParams: FollowMediaParams?
    ) {
    }

    override fun isEventBus(): Boolean {
        return true
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readCountChange(event: ReadCountEvent) {
    }

    /**
     * Clearing the lists and the container first makes each call replace the channels rather than
     * append to them. A null or empty list leaves an empty row and container.
     */
    fun showChannels(channelList: List<TopicChannelBean>?) {
        emptyView.setErrorType(4)
        mRefreshLayout.finishRefresh()
        channelNames.clear()
        newsItems.clear()
        topicViews.clear()
        container.removeAllViews()
        if (channelList != null && channelList.size > 0) {
            for (channelBean in channelList) {
                channelNames.add(channelBean.name)
                // Each channel gets its own TopicView holding the channel bean. Its top inside
                // container is the position onChildChannelClick scrolls to.
                val topicView = TopicView(context)
                topicView.topicBean = channelBean
                topicViews.add(topicView)
                container.addView(topicView)
            }
        }
        channelAdapter.setList(channelNames)
        // Each call reinstalls the refresh listener, with refresh enabled and load-more off.
        setupRefresh()
    }

    fun bindTopicHeader() {
        // A blank logo hides the image view instead of loading an image.
        if (!TextUtils.isEmpty(topicDetail!!.mTopicLogo)) {
            topicIv.setVisibility(View.VISIBLE)
            ImageLoader.getInstance().loadImage(
                context,
                topicIv,
                topicDetail!!.mTopicLogo
            )
        } else {
            topicIv.setVisibility(View.GONE)
        }
        if (topicDetail != null && !TextUtils.isEmpty(
                topicDetail!!.description
            )
        ) {
            endTVDesc.setVisibility(View.VISIBLE)
            endTVDesc.initWidth(
                DisplayUtils.getScreenWidth(context)
            )
            endTVDesc.setMaxLines(4)
            // The span covers index 0 to 1, so the first space is drawn as the tag icon and the
            // second space separates the icon from the text.
            val summary: SpannableString =
                SpannableString("  " + topicDetail!!.description) //两个空格留给标识位
            val drawable = resources.getDrawable(R.mipmap.news_icon_summary_tag)
            // ImageSpan draws using the drawable's bounds, so they are set to its minimum size
            // first.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            val centeredImageSpan = CenteredImageSpan(drawable)
            summary.setSpan(centeredImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            endTVDesc.setCloseSuffix("")
            // The text is set 500 ms later, not at once, after the width and the four-line limit
            // above.
            endTVDesc.postDelayed(object : Runnable {
                override fun run() {
                    if (endTVDesc != null)
                        endTVDesc.setOriginalText(summary)
                }
            }, 500)
        } else {
            endTVDesc.setVisibility(View.GONE)
        }
        // The banner shows only when the carousel list is non-empty; otherwise it is hidden.
        if (contentResult.getList() != null && contentResult.getList().size > 0) {
            banner.setVisibility(View.VISIBLE)
            showBanner()
        } else {
            banner.setVisibility(View.GONE)
        }
        // A new adapter is built on every header bind, and showChannels fills whichever adapter is
        // current, so channels must be shown after this.
        channelAdapter = TopicChildChannelAdapter()
        rvChildChannel.setAdapter(channelAdapter)
        rvChildChannel.setLayoutManager(FlowLayoutManager())
        // FlowLayoutManager wraps the channel names across lines. A click passes the tapped
        // position to onChildChannelClick.
        channelAdapter.setOnItemClickListener { adapter, view, position ->
            onChildChannelClick(
                adapter,
                view,
                position
            )
        }
    }

    fun setupRefresh() {
        mRefreshLayout.setEnableRefresh(true)
        // Load-more stays off, because each response replaces the whole channel list.
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(@NonNull refreshLayout: RefreshLayout) {
                requestTopicDetail(true)
            }
        })
    }

    /**
     * Scroll target is the TopicView's top inside the container, plus the header and channel row
     * heights, plus SizeUtils.dp2px(20f). Example: top 300, header 400, row 120 gives 820 + SizeUtils.dp2px(20f).
     * position must index topicViews in adapter order.
     */
    private fun onChildChannelClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val top = topicViews[position]!!.top
        var offOfSet = 0
        offOfSet += headerView.height
        offOfSet += rvChildChannel!!.height
        offOfSet += SizeUtils.dp2px(20f)
        scrollView.smoothScrollTo(0, top + offOfSet)
    }

    fun showBanner() {
        // The image URLs and titles are derived from the same contentResult list that is passed to
        // the banner.
        mCarouselImageUrls = CarouselUtils.getImageUrls(contentResult)
        carouselTitles = CarouselUtils.getTitles(contentResult)
        val carouselBeans: MutableList<NewsItemBean?>? = contentResult.getList()
        if (carouselBeans != null) {
            for (carouselBean in carouselBeans) {
                // Each item's carouselImg is copied from carouselImgUrl before the banner reads
                // the items. A null element makes the !! throw.
                carouselBean!!.carouselImg = carouselBean.carouselImgUrl
            }
            if (!carouselBeans.isEmpty()) {
                // Display mode 0 selects the blue theme colour for the banner, and any other mode
                // selects the red one.
                val color: Int =
                    if (AppThemeInstance.getInstance().getDisplayMode() == 0) {
                        getResources().getColor(R.color.color_theme_blue)
                    } else {
                        getResources().getColor(R.color.color_theme_red)
                    }

                // The listener is set before initData, and this fragment handles the clicks itself
                // in onItemClick.
                banner.setOnItemClickListener(this)
                banner.initData(
                    context, carouselBeans as List<NewsItemBean>,
                    AppThemeInstance.getInstance().getCarouselType(), color
                )
            }
        }
    }

    override fun onItemClick(bean: NewsItemBean?, position: Int) {
        if (null != bean) {
            // The bean's id is stored in AppConstants.LAST_LOADED_URL before the article opens
            // with this fragment's channel id and name. A null bean is ignored.
            AppConstants.LAST_LOADED_URL = bean.id
            AppRouter.openNewsItemWithChannelInfo(context, bean, null, channelId, channelName)
        }
    }
}
