/*
 * Shows a paged list of news items for one channel, taken from an injected style card, under a
 * collapsing app bar. The bar's scroll offset switches the toolbar and status bar between a
 * transparent and an opaque look. setupViews injects the route fields, builds the list and calls
 * loadNewsList, which sends channel, page number and page size to the presenter.
 * handleNewsListResponse and processNewsPage then fill the adapter and advance pageNum. Load-more
 * repeats the request with the current pageNum, while refresh and onNewIntent reset it to 1 first.
 * Shared video playback is paused, resumed and released with the activity's lifecycle and when
 * rows leave the screen.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.logic.news.RequestNewsListLogic
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.presenter.news.NewsListPresenter
import com.dravator.basic.dao.wrapper.news.NewsListWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.luck.picture.lib.tools.ScreenUtils
import app.advert.DateUtil
import app.download.ImageLoader
import app.ui.StatusBarUtils as ThemeUtils
import app.download.ToastUtils2
import app.player.VideoPlaybackManager
import app.ui.AppRouter
import com.github.jdsjlzx.ItemDecoration.DividerDecoration as LineDividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter as HeaderWrapperAdapter
import com.alibaba.android.arouter.launcher.ARouter
import user.UserManager
import adapter.BaseNewsAdapter
import kotlin.math.abs

/**
 * The injected contentId and styleCardBean come from the extras of the intent that opens this
 * route.
 */
@Route(path = "/news/NewsFlashActivity")
class NewsFlashActivity : BaseActivity<NewsListPresenter>(), NewsListWrapper.View {

    @BindView(R2.id.rv)
    lateinit var recyclerView: LRecyclerView

    @BindView(R2.id.empty_layout)
    lateinit var emptyView: EmptyLayout

    @BindView(R2.id.titleTv)
    lateinit var titleTv: TextView

    @BindView(R2.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R2.id.app_bar)
    lateinit var app_bar: AppBarLayout

    @BindView(R2.id.ibCloseNormal)
    lateinit var ibCloseNormal: ImageButton

    /**
     * Filled by injection from the string extra of the same name.
     */
    @JvmField
    @Autowired
    var contentId: String? = null;

    private var loadingDialog: LineDividerDecoration? = null

    lateinit var newsAdapter: BaseNewsAdapter

    /**
     * Holds only the latest page, because handleNewsListResponse clears it before adding each
     * page; processNewsPage hands it to the adapter.
     */
    private val newsList = mutableListOf<NewsItemBean>()

    private lateinit var wrapperAdapter: HeaderWrapperAdapter

    /**
     * Created in loadNewsList on first use unless setPresenter supplied one earlier.
     */
    private var presenter: NewsListWrapper.Presenter? = null

    private var listParams: NewsContentListParams? = null

    /**
     * Copied from styleCardBean in setupViews. It is used for every list request and for the audio
     * bean built on item click.
     */
    private var channelId: String? = null

    /**
     * Set when a response for page 1 arrives and never cleared; until then the scroll listener
     * leaves titleTv alone.
     */
    private var firstPageLoaded: Boolean = false

    /**
     * Filled by injection from a parcelable extra. setupViews reads it with !!, so it must be
     * non-null once injection has run.
     */
    @JvmField
    @Autowired
    var styleCardBean: StyleCardBean? = null

    @BindView(R2.id.leftBtn)
    lateinit var leftBtn: ImageButton

    @BindView(R2.id.ivBg)
    lateinit var mIvBg: ImageView

    /**
     * The total count from the latest response. Load-more is switched off once the adapter holds
     * at least this many items.
     */
    private var totalCount: Int = 0
    private var lastRefreshTime: Long = 0


    /**
     * Runs before the layout is set: a status bar color of 0 is fully transparent, and the status
     * bar gets dark icons.
     */
    override fun getContentView(): Int {
        ThemeUtils.setStatusBarColor(this, 0)
        ThemeUtils.setLightStatusBar(this)
        return R.layout.activity_news_flash_more
    }

    override fun setupViews() {
        // Injection has to come first, because the next lines read channelId and headImg from
        // styleCardBean.
        ARouter.getInstance().inject(this)
        channelId = styleCardBean!!.channelId
        setupRecyclerView()
        emptyView.setErrorType(2)

        // Without a header image URL the local drawable is used directly; otherwise the same
        // drawable serves as placeholder and error image for the load.
        if (TextUtils.isEmpty(styleCardBean!!.headImg)) {
            mIvBg.setBackgroundResource(R.drawable.ic_news_flash_bg);
        } else {
            ImageLoader.loadImage(0, mIvBg.context, mIvBg, styleCardBean!!.headImg, 0F, null, R.drawable.ic_news_flash_bg, R.drawable.ic_news_flash_bg)
        }
        loadNewsList()
        val layoutParams =
            toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        // Pushes the toolbar down by the status bar height, since the content is laid out under
        // the status bar.
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(hostActivity), 0, 0)//4个参数按顺序分别是左上右下
        toolbar.layoutParams = layoutParams
        app_bar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                val h = appBarLayout.totalScrollRange
                // alpha is the collapsed fraction of the bar: the offset runs from 0 down to minus
                // the scroll range. With a range of 300, an offset of -150 gives 0.5 and -300
                // gives 1.
                val alpha = abs(verticalOffset).toFloat() / h * 1.0f
                // Only a fully collapsed bar gets the dark back icon, an opaque status bar and a
                // visible toolbar. Any partly or fully open state hides the toolbar and makes the
                // status bar transparent.
                if (alpha >= 1) {
                    leftBtn.setImageResource(R.drawable.ic_left_back_black)
                    val window = window //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    //设置状态栏颜色 一般与你标题栏或侧滑菜单布局一致
                    window.statusBarColor = resources.getColor(R.color.login_register_bg)
                    ThemeUtils.setLightStatusBar(hostActivity)
                    toolbar.setBackgroundColor(resources.getColor(R.color.login_register_bg))
                    toolbar.setVisibility(View.VISIBLE)
                } else {
                    toolbar.setVisibility(View.INVISIBLE)
                    // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
                    val window = window //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    // 设置透明状态栏,这样才能让 ContentView 向上
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    //设置状态栏颜色 一般与你标题栏或侧滑菜单布局一致
                    window.statusBarColor = Color.parseColor("#00000000")
                    ThemeUtils.setLightStatusBar(hostActivity)
                }
            }
        })
        ibCloseNormal.setOnClickListener(this::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        finish()
    }


    fun followMedia(mediaBeanId: String, isSubscribe: Boolean) {
        val params = FollowMediaParams()
        params.setMediaId(mediaBeanId)
        params.setUserId(UserManager.getInstance().getUserId())
    }


    /**
     * Wraps newsAdapter in the wrapperAdapter that recyclerView is given. Pull refresh is turned
     * off, and item clicks, row detaching and scrolling are wired up.
     */
    private fun setupRecyclerView() {

        leftBtn.setOnClickListener(this::onLeftBtnClicked)

        newsAdapter = BaseNewsAdapter(hostContext)
        wrapperAdapter = HeaderWrapperAdapter(newsAdapter)
        recyclerView.setAdapter(wrapperAdapter)
        recyclerView.setPullRefreshEnabled(false)
        recyclerView.setLayoutManager(LinearLayoutManager(hostContext))
        recyclerView.setRefreshProgressStyle(23)
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        recyclerView.setLoadingMoreProgressStyle(23)
        recyclerView.setFooterViewHint(
            getString(R.string.list_footer_loading),
            getString(R.string.list_footer_end),
            getString(R.string.list_footer_network_error)
        )
        recyclerView.setOnLoadMoreListener(this::onLoadMore)
        recyclerView.setOnRefreshListener(this::onRefresh)

        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {

            }

            // Releases playback when a row holding a playing video scrolls out. The release is
            // skipped when that player or any fullscreen view is showing, so going fullscreen does
            // not stop the video.
            override fun onChildViewDetachedFromWindow(view: View) {

                val player: XYVideoPlayer? = view.findViewById(R.id.video_play)
                if (player != null) {
                    if (player.isIfCurrentIsFullscreen) {
                        return;
                    }

                    if (VideoPlaybackManager.isFullscreenShown(hostActivity)) {
                        return
                    }

                    if (player.isInPlayingState) {
                        VideoPlaybackManager.releaseVideoPlayback()
                    }
                }
            }
        })

        newsAdapter.setOnItemClickListener(this::onItemClick)


        // On every scroll, puts the publish time of the item near the top of the list into
        // titleTv.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(@NonNull recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only after page one has arrived and while the adapter list has an item to read.
                if (firstPageLoaded && newsAdapter.getDataList().isNotEmpty()) {
                    val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val linearLayoutManager = layoutManager
                        // Maps the first visible position to a data index. -1 (nothing visible), 0
                        // and 1 all give 0, and any higher position p gives p - 1; a first visible
                        // position of 5, for example, reads item 4.
                        val position =
                            if (linearLayoutManager.findFirstVisibleItemPosition() != 0 && linearLayoutManager.findFirstVisibleItemPosition() > 1) linearLayoutManager.findFirstVisibleItemPosition() - 1 else 0;
                        val contentType =
                            (newsAdapter.getDataList().get(position) as NewsItemBean).contentType
                        // The content type picks which nested bean holds the publish time. Types
                        // below 6 and 8 to 10 use articleBean, 6 uses topicBean, 7 uses liveBean,
                        // and 11, 13, 14, 15 and 17 use mediaBean. Any other type leaves the title
                        // unchanged.
                        if (contentType < 6 || contentType == 8 || contentType == 9 || contentType == 10) {
                            titleTv.text = DateUtil.formatTime(
                                (newsAdapter.getDataList()
                                    .get(position) as NewsItemBean).articleBean.publishTime
                            )
                        } else if (contentType == 6) {
                            titleTv.text = DateUtil.formatTime(
                                (newsAdapter.getDataList()
                                    .get(position) as NewsItemBean).topicBean.publishTime
                            )
                        } else if (contentType == 7) {
                            titleTv.text = DateUtil.formatTime(
                                (newsAdapter.getDataList()
                                    .get(position) as NewsItemBean).liveBean.publishTime
                            )
                        } else if (contentType == 11 || contentType == 13 || contentType == 14 || contentType == 15 || contentType == 17) {
                            titleTv.text = DateUtil.formatTime(
                                (newsAdapter.getDataList()
                                    .get(position) as NewsItemBean).mediaBean.publishTime
                            )
                        }
                    }
                }
            }

            override fun onScrollStateChanged(@NonNull recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }


    private fun onRefresh() {
        refreshNewsList()
    }

    /**
     * No reset happens here, because processNewsPage has already moved pageNum past the last page
     * shown.
     */
    private fun onLoadMore() {
        reloadNewsList()
    }

    /**
     * Opens the tapped item through AppRouter, together with an audio bean built with 2 and this
     * screen's channelId.
     */
    private fun onItemClick(position: Int, item: Any, view: View) {
        val newsItemBean = item as NewsItemBean
        val audioBean = AudioBean(2)
        audioBean.setChannelId(channelId)
        AppRouter.openNewsItemWithAudio(this.hostContext, newsItemBean, audioBean)
    }

    private fun onLeftBtnClicked(view: View) {
        finish()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent, so injection reads its card, and reruns the whole setup from page
        // one with load-more on again. Each run adds another offset listener to app_bar and sets
        // the adapter again.
        setIntent(intent)
        pageNum = 1
        recyclerView.setNoMore(false)
        setupViews()
    }


    /**
     * Back first leaves video fullscreen if it is showing; only when nothing was shown does the
     * activity handle back as usual.
     */
    override fun onBackPressed() {
        if (VideoPlaybackManager.exitFullscreenIfShown(this)) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Keeps shared playback in step with the activity: it resumes here, pauses in onPause and is
     * released in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        VideoPlaybackManager.resumeMedia()
    }


    override fun onPause() {
        super.onPause()
        VideoPlaybackManager.pauseMedia()
    }

    override fun onDestroy() {
        super.onDestroy()
        VideoPlaybackManager.releaseVideoPlayback()
    }

    private fun reloadNewsList() {
        loadNewsList()
    }

    /**
     * Starts again from page 1 with load-more re-enabled, so processNewsPage passes true as
     * updateData's first-page flag.
     */
    private fun refreshNewsList() {
        pageNum = 1
        recyclerView.setNoMore(false)
        loadNewsList()
    }

    /**
     * Reuses one presenter and one params object across calls, overwriting channel, page number
     * and page size on every request.
     */
    fun loadNewsList() {
        if (presenter == null) {
            presenter = NewsListPresenter(hostContext, this)
        }
        if (listParams == null) {
            listParams = NewsContentListParams()
        }
        listParams!!.setChannelId(channelId);
        listParams!!.setPageNum(pageNum);
        listParams!!.setPageSize(pageSize);
        presenter!!.requestNewsList(listParams!!)
    }

    /**
     * A non-empty page replaces newsList and goes on to processNewsPage. An empty page ends the
     * loading state and shows empty type 9 if the adapter has no items; if the adapter still has
     * rows and this was page 1, it stops load-more instead.
     */
    override fun handleNewsListResponse(newsListResult: NewsContentResult) {
        totalCount = newsListResult.getTotal().toInt()
        // Set even when page 1 comes back empty, which allows the scroll listener to read the rows
        // already in the adapter.
        if (pageNum == 1) {
            firstPageLoaded = true
        }
        if (newsListResult.list != null && newsListResult.list.size > 0) {
            newsList.clear()
            newsList.addAll(newsListResult.list)
            recyclerView.refreshComplete(pageSize)
            processNewsPage(newsListResult)
        } else {
            recyclerView.refreshComplete(pageSize)
            emptyView.setErrorType(4)
            if (newsAdapter.getItemCount() == 0) {
                emptyView.setErrorType(9)
            } else if (pageNum == 1) {
                recyclerView.setNoMore(true)
            }
        }
    }

    /**
     * Joins the non-empty item ids with commas only to test whether any item has an id. Ids a,
     * empty and b give "a,b" once the trailing comma is cut. A page whose ids are all empty leaves
     * the string empty, and then neither updates the adapter nor advances pageNum.
     */
    fun processNewsPage(newsListResult: NewsContentResult) {
        var strCodes = ""
        for (newsItemBean in newsListResult.getList()) {
            if (!TextUtils.isEmpty(newsItemBean.getId())) strCodes =
                strCodes + newsItemBean.getId() + ","
        }
        if (strCodes.length > 0) strCodes =
            strCodes.substring(0, strCodes.length - 1) //去掉最后一个 ,

        if (!TextUtils.isEmpty(strCodes)) {
            emptyView.setErrorType(4)
            // When called from handleNewsListResponse, newsList holds this non-empty page, so the
            // adapter update branch is the one taken.
            if (newsList!!.isEmpty() && newsAdapter.getItemCount() == 0) {
                emptyView.setErrorType(9)
            } else {
                newsAdapter.updateData(pageNum == 1, newsList)
            }
            // Once the adapter count reaches the reported total, no further pages are requested;
            // for example, 25 items held against a total of 25 ends load-more.
            if (newsAdapter.getItemCount() >= totalCount) {
                recyclerView.setNoMore(true)
            }
            // pageNum moves on only after a page with at least one id, so the next load-more asks
            // for the following page.
            pageNum++
        }
    }

    /**
     * Only errors tagged with RequestNewsListLogic's class name, compared ignoring case, are
     * handled; any other tag is ignored. With no rows the empty layout shows type 9. With rows,
     * tapping the list's network error footer reloads the same page, because pageNum was not
     * advanced.
     */
    override fun handleError(
        isLoadingMore: Boolean,
        tag: String,
        code: Int,
        errorMsg: String?
    ) {
        if (RequestNewsListLogic::class.java.name.equals(tag, ignoreCase = true)) {
            recyclerView.refreshComplete(pageSize)
            if (newsAdapter.getItemCount() <= 0) {
                emptyView.setErrorType(9)
            } else {
                recyclerView.setOnNetWorkErrorListener(this::onNetWorkErrorClick)
            }
            ToastUtils2.show(errorMsg)
        }
    }

    private fun onNetWorkErrorClick() {
        reloadNewsList()
    }

    /**
     * Updates the subscribe flag and redraws every row that is marked isSubscribe and whose media
     * id matches; rows not marked are skipped.
     */
    fun updateSubscribeState(mediaBeanId: String, isSubscribe: Boolean) {
        val newsList = newsAdapter.getDataList()
        if (newsList == null || newsList!!.isEmpty()) return
        var i = 0
        val size = newsList!!.size
        while (i < size) {
            val newsItemBean = newsList!![i]
            if (!newsItemBean.isSubscribe) {
                i++
                continue;
            }
            val mediaBean = newsItemBean.mediaBean
            if (mediaBeanId == mediaBean.mediaId) {
                mediaBean.setIsSubScribe(if (isSubscribe) 1 else 0)
                // i indexes newsAdapter's data list, and that index is what gets passed as the
                // changed position.
                newsAdapter.notifyItemChanged(i)
            }
            i++
        }
    }

    /**
     * The cast accepts only a NewsListPresenter and throws for any other implementation. Once set,
     * loadNewsList reuses it instead of creating its own.
     */
    override fun setPresenter(presenter: NewsListWrapper.Presenter) {
        this.presenter = presenter as NewsListPresenter
    }

}
