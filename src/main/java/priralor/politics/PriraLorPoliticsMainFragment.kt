/*
 * Shows a channel's event list in a RecyclerView, under one shared header view that fills in
 * carousel, sub-column and statistics data as each response arrives. List pages, the stat summary
 * and per-item follow counts come from PoliticsMainViewModel LiveData, while banner and channel
 * responses arrive through the inherited presenter callbacks. Loading the list waits for
 * PriraLorLicenseEvent: until it arrives, getData only starts GyQmpManager, and the event handler
 * then sets licenseReady and loads the page. onViewCreated adds a title bar and a floating button
 * to rootView, and EventBus handlers keep the mine avatar, the follow counts and the user info
 * given to GyQmpManager current.
 */
package priralor.politics

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ConvertUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.dao.model.events.BindPhoneEvent
import com.dravator.basic.dao.model.events.PriraLorLicenseEvent
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.priralor.EventFollowListChangeEvent
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.politics.gy.R
import user.UserManager
import adapter.TopicViewModel
import android.util.Log
import app.repository.LocalDataCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter
import net.dravator.priralor.ui.activity.PriraLorDetailActivity
import net.dravator.priralor.ui.widgets.PriraLorPoliticsMainHeadView
import app.live.NewsFragment
import org.greenrobot.eventbus.ThreadMode
import plugin.GyQmpConfig
import plugin.GyQmpManager
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import app.request.Result
import app.request.dataOrNull
import app.ui.AppRouter
import click.setSingleClickListener
import app.view.visible
import app.download.AppContext
import app.widget.DisplayUtils
import app.download.ImageLoader
import app.download.NightModeUtils
import app.priralor.PoliticsMainViewModel

/**
 * Registered under this ARouter path, so the fragment can be built by path rather than by class.
 */
@Route(path = "/priralor/fragment/PriraLorPoliticsMainFragment")
class PriraLorPoliticsMainFragment : NewsFragment() {

    /**
     * Built on first use and shared by the banner, channel and stat handlers, each of which fills
     * only its own section.
     */
    private val headView by lazy { PriraLorPoliticsMainHeadView(context) }
    /**
     * Assigned in getRecyclerAdapter, so every handler that touches it relies on the base class
     * having called that first.
     */
    private lateinit var eventListAdapter: TopicViewModel
    private val viewModel: PoliticsMainViewModel by viewModels()
    /**
     * Set in onViewCreated; refreshMineAvatar would throw if it ran before then.
     */
    private lateinit var ivMine: ImageView
    /**
     * Cached after the first inflation so the same view is reused on every empty result.
     */
    private var emptyView: View? = null
    /**
     * Stays false until PriraLorLicenseEvent arrives. Until then getData only starts GyQmpManager
     * init and loads no list.
     */
    private var licenseReady = false

    private val isServerUrlInvalid: Boolean
        get() = if (TextUtils.isEmpty("https://www.media.example/")) {
            true
        } else !TextUtils.equals("https://www.media.example/", "https://www.media.example/")

    /**
     * Left empty: the list rows come from viewModel.publishList, not from presenter news content.
     */
    override fun handleNewsContent(result: NewsContentResult?) {

    }

    override fun handleBannerResult(result: NewsContentResult?) {
        hideEmptyLayout()
        // Only the first handler to get data attaches the header; later ones see a count of 1 and
        // just update their part of it.
        if (eventListAdapter.headerLayoutCount < 1) {
            eventListAdapter.addHeaderView(headView)
        }
        headView.setCarouselList(result?.list)
    }

    override fun handleChannelListByCode(result: ChannelListResult?) {
        hideEmptyLayout()
        if (eventListAdapter.headerLayoutCount < 1) {
            eventListAdapter.addHeaderView(headView)
        }
        headView.setSubColumnList(result?.list)

    }

    override fun showEmptyRecyclerNoData(s: String?) {
        eventListAdapter.setList(mutableListOf())
        // Inflated only on the first call, so the text stays the one passed that first time and
        // later messages are not shown.
        if (emptyView == null) {
            emptyView = layoutInflater.inflate(R.layout.layout_empty_global_no_data, null, false).apply {
                findViewById<ImageView>(R.id.ivEmptyNoData)!!.setImageResource(R.drawable.priralor_ic_page_empty)
                findViewById<TextView>(R.id.tvEmptyNoData)!!.text = s
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // 点击空视图重新刷新
                setSingleClickListener { onRefresh(refreshLayout) }
            }
        }
        // Because headerWithEmptyEnable is set, the header stays above this empty view instead of
        // being hidden by it.
        eventListAdapter.setEmptyView(emptyView!!)
    }

    override fun requestChannelList() {
        val params = ChannelListParams()
        // Asks for the sub-channels of the current channel and allows a cached answer.
        params.pid = channel.id
        params.useCache = true
        presenter.requestChannelListByCode(params)
    }


    override fun setBgColor() {
        rootView.findViewById<RelativeLayout>(R.id.base_root)!!.setBackgroundResource(R.color.color_bg_f2_141415)
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(context)
            .showLastDivider()
            .sizeProvider { position, parent -> if (position == 0) 0 else DisplayUtils.dpToPx(parent.context, 8f).toInt() }
            .colorResId(R.color.transparent)
            .build()
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        GyQmpManager.getInstance().setTestServer(isServerUrlInvalid)
        GyQmpManager.getInstance().setMessageListener { path: String -> Log.d("priralor", path) }
        GyQmpManager
            .getInstance()
            .setLoginListener {
                AppRouter.openLogin(activity)
            }

        val token = GyQmpConfig.getInstance().token

        val userInfo = LocalDataCache(AppContext.getContext()).userInfo
        // Hands the cached user to GyQmpManager only when it has no token yet and the cache holds
        // a real user rather than the empty placeholder.
        if (TextUtils.isEmpty(token) && userInfo != UserManager.emptyUserInfo()) {
            updateUserInfo(userInfo)
        }


        // Any state emission ends the pull-to-refresh animation, whether the request succeeded or
        // failed.
        viewModel.stateLiveData.observe(this) {
            finishRefreshLayout()
        }
    }

    override fun getData() {
        // After the license event, refresh and load-more go straight to the list; before it, each
        // call only starts init again.
        if (licenseReady) {
            loadPageData()
        } else {
            GyQmpManager.getInstance().init(context)
        }
        // Issued on every getData call, whether or not the license has arrived.
        presenter.requestNewsData(true, false, false, false, channel, pageNum)
    }

    private fun loadPageData() {
        // Stats go in the header, so they are fetched only for the first page and not again on
        // load-more.
        if (pageNum == 1) {
            requestCaseStat()
        }
        requestEventList()
    }

    private fun showEmptyOrNoMore() {
        if (isRefresh) {
            eventListAdapter.setList(mutableListOf())
            // Header rows are subtracted, so one header and no records gives 1 - 1 = 0 and still
            // counts as empty.
            if (eventListAdapter.itemCount - eventListAdapter.headerLayoutCount == 0) {
                showEmptyRecyclerNoData("暂无数据")
            }
        } else {
            // On load-more, an empty page just ends paging and keeps the rows already loaded.
            noMoreData(true)
        }
    }

    private fun requestCaseStat() {
        val data = viewModel.sdkStat()
        // A new LiveData is observed on each call; only a success touches the header, so a failed
        // stat request leaves it as it was.
        data.observe(this) {
            if (it is Result.Success) {
                hideEmptyLayout()
                if (eventListAdapter.headerLayoutCount < 1) {
                    eventListAdapter.addHeaderView(headView)
                }
                headView.bindStatData(it.dataOrNull)
            }
        }
    }

    private fun requestEventList() {
        val data = viewModel.publishList(pageNum)
        data.observe(this) {
            if (it is Result.Success
            ) {
                hideEmptyLayout()
                val newsContentResult = it.dataOrNull
                // A null body counts as an empty page.
                val list = newsContentResult?.records ?: mutableListOf()
                if (list.isEmpty()) {
                    showEmptyOrNoMore()
                } else {
                    // A refresh replaces the rows and a load-more appends; for example, page 2
                    // adds its 20 records after the 20 from page 1.
                    if (isRefresh) {
                        eventListAdapter.setList(list)
                    } else {
                        eventListAdapter.addData(list)
                    }
                }
                // Ids are taken from all rows in the adapter, not only the new page, so follow
                // counts are refetched for every loaded item.
                val ids = mutableListOf<String>()
                val topicList = eventListAdapter.data as MutableList<PriraLorEventListData>
                topicList.forEach { ids.add(it.id) }
                requestEventFollowNumList(ids)
            } else if (it is Result.Error) {
                // An error is handled like an empty page: it clears the list on refresh and ends
                // paging on load-more.
                showEmptyOrNoMore()
            }
        }
    }

    private fun requestEventFollowNumList(questionIds: List<String>) {
        // With no rows there is nothing to look up, so no request is made.
        if (questionIds.isNotEmpty()) {
            val data = viewModel.followNumList(questionIds)
            data.observe(this) {
                if (it is Result.Success) {
                    it.dataOrNull?.forEach { data ->
                        eventListAdapter.updateFollowQty(data.questionId, data.followQty)
                    }
                    // Data rows begin after the header rows; with 1 header and 40 ids this redraws
                    // positions 1 to 40, passing a payload.
                    eventListAdapter.notifyItemRangeChanged(eventListAdapter.headerLayoutCount, questionIds.size, 666)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = eventListAdapter.getItem(position) as PriraLorEventListData
        PriraLorDetailActivity.start(requireContext(), data)
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        eventListAdapter = TopicViewModel(context)
        // Lets the header show together with the empty view.
        eventListAdapter.headerWithEmptyEnable = true
        return eventListAdapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeFollowStatus(event: EventFollowListChangeEvent) {
        // Redraws every data row after the header when follow state changes on another screen.
        eventListAdapter.notifyItemRangeChanged(eventListAdapter.headerLayoutCount, eventListAdapter.data.size, 666)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        if (event != null) {
            var iconEntrance = ""
            // An empty userId means the user logged out, so GyQmpManager is logged out too and
            // iconEntrance stays empty.
            if (TextUtils.isEmpty(event.userId)) {
                GyQmpManager.getInstance().logout()
            } else {
                val userInfo = LocalDataCache(AppContext.getContext()).userInfo
                iconEntrance = userInfo.headimg
                updateUserInfo(userInfo)
            }
            // Found through rootView because onViewCreated added the title bar there.
            val mineIcon = rootView.findViewById<ImageView>(R.id.iv_mine)!!
            ImageLoader.loadImage(
                3,
                context,
                mineIcon,
                iconEntrance,
                R.drawable.priralor_ic_mine,
                R.drawable.priralor_ic_mine
            )
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // 添加悬浮按钮
        val llTopPadding = ImageView(rootView.context)
        llTopPadding.setImageResource(R.drawable.priralor_ic_report)
        // -2 is WRAP_CONTENT; with the two rules and margins below, the button sits 8dp from the
        // end edge and 30dp above the bottom.
        val padParams = RelativeLayout.LayoutParams(-2, -2)
        padParams.addRule(12, -1)
        padParams.addRule(21, -1)
        padParams.marginEnd = ConvertUtils.dp2px(8f)
        padParams.bottomMargin = ConvertUtils.dp2px(30f)
        rootView.addView(llTopPadding, padParams)


        llTopPadding.setOnClickListener {
            AppRouter.openPageIfLoggedIn("/priralor/activity/PriraLorQuestionSubmitActivity")
        }

        // 添加头部的自定义标题
        val titleBar = LayoutInflater.from(rootView.context).inflate(R.layout.priralor_layout_politics_main_title_bar, null)

        // Full width (-1 is MATCH_PARENT) and a fixed 49dp height; index 0 puts it first among
        // rootView's children.
        val lp = RelativeLayout.LayoutParams(-1, SizeUtils.dp2px(49.0f))
        rootView.addView(titleBar, 0, lp)
        val smartRefreshLayout = refreshLayout as SmartRefreshLayout
        val layoutParams = smartRefreshLayout.layoutParams as RelativeLayout.LayoutParams
        // Places the refresh layout below the title bar so the list starts under it instead of
        // behind it.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.rlTitleBar)
        smartRefreshLayout.layoutParams = layoutParams

        val ivBack = titleBar.findViewById<ImageView>(R.id.iv_back)!!
        val postcard = AppRouter.getPostcardForPath("/main/NewsActivity")
        // The back button is shown only when the host activity is the one registered for the
        // /main/NewsActivity route.
        if (TextUtils.equals(postcard.destination.name, activity.javaClass.name)) {
            ivBack.visible()
        }
        ivBack.setOnClickListener {
            activity.finish()
        }
        val ivSearch = titleBar.findViewById<ImageView>(R.id.iv_search)!!

        ivSearch.setOnClickListener {
            // Opens search scoped to this channel and its type, marked as not coming from the home
            // news screen.
            ARouter.getInstance().build("/main/searchActivity")
                .withString("toolType", AppTheme.ToolType.news.name)
                .withString("channelId", channel.id)
                .withInt("type", channelType)
                .withBoolean("is_home_news", false)
                .navigation()
        }

        val ivMine = titleBar.findViewById<ImageView>(R.id.iv_mine)!!
        ivMine.setOnClickListener {
            ARouter.getInstance().build("/me/meActivity").navigation()
        }

        // Kept in the field so refreshMineAvatar can reach it later, for example from the login
        // event.
        this.ivMine = ivMine
        refreshMineAvatar()

        if (NightModeUtils.getInstance().isNightMode()) {
            // -1 as a color int is opaque white, used to tint the icons for night mode.
            this.ivMine.setColorFilter(-1)
            ivSearch.setColorFilter(-1)
        }
    }

    private fun refreshMineAvatar() {
        // A logged-in user gets their head image with the circle drawables, and anyone else gets
        // the default mine icon.
        if (UserManager.getInstance().isLogin()) {
            val headImage = UserManager.getInstance().userInfo.headimg
            ImageLoader.loadImage(3, context, ivMine, headImage,
                R.drawable.ic_circle_replace, R.drawable.ic_circle_replace)
        } else {
            ivMine.setImageResource(R.drawable.priralor_ic_mine)
        }
    }

    private fun updateUserInfo(data: UserInfoBean?) {
        // A null user is ignored and GyQmpManager keeps the user info it had.
        if (data != null) {
            val userAvatar = data.headimg
            val userName = data.username

            val uid = data.id
            val phoneNum = data.phone
            GyQmpManager.getInstance().setUserInfo(context, userName, userAvatar, uid, phoneNum)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInitFinish(initEvent: PriraLorLicenseEvent) {
        // Set before loading so that later getData calls load the list directly.
        licenseReady = true
        loadPageData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindPhoneNum(event: BindPhoneEvent) {
        // Reads the user again from the local cache after the phone number is bound and passes it
        // to GyQmpManager.
        val userInfo = LocalDataCache(AppContext.getContext()).userInfo
        updateUserInfo(userInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedFinish(loginEvent: LoginSuccessEvent) {
        // Also receives LoginSuccessEvent, along with onLoginChangedEvent; this handler takes the
        // avatar from UserManager instead of from the event.
        refreshMineAvatar()
    }
}
