/*
 * Shows one channel's news under a themed header. initWidget injects styleCardBean and positions
 * the header, initData takes its channelId, and requestNewsList sends that channel, pageNum and a
 * page size of 10 to a NewsListPresenter. Non-null responses, and errors tagged with
 * RequestNewsListLogic, end in hideLoading, which keeps load more on only while fewer items are
 * shown than the reported total. Item taps open the article with an AudioBean carrying the channel
 * id.
 */
package com.dravator.basic.news.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.logic.news.RequestNewsListLogic
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.presenter.news.NewsListPresenter
import com.dravator.basic.dao.wrapper.news.NewsListWrapper
import com.dravator.basic.news.R
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import app.adapter.HotNewsAdapter
import app.advert.ThemedIconLoader
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import refresh.RefreshMode
import app.ui.AppRouter
import app.ui.StatusBarUtils
import di.AppComponent

@Route(path = "/news/JiaXiuGuiYangHotDetailActivity")
class JiaXiuGuiYangHotDetailActivity : HBaseRecyclerViewActivity(), NewsListWrapper.View {

    @BindView(R.id.iv_top)
    @JvmField
    var ivTop: ImageView? = null

    @BindView(R.id.iv_text)
    @JvmField
    var ivText: ImageView? = null

    @BindView(R.id.iv_back)
    @JvmField
    var ivBack: ImageView? = null

    @JvmField
    var presenter: NewsListWrapper.Presenter? = null

    @Autowired
    @JvmField
    var styleCardBean: StyleCardBean? = null

    var channelId: String? = null

    var totalCount = 0

    var newsParams: NewsContentListParams? = null

    @BindView(R.id.empty_view)
    @JvmField
    var emptyView: EmptyLayout? = null

    override fun setupActivityComponent(appComponent: AppComponent) {}

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // initData dereferences styleCardBean with !!, so it relies on this injection having found
        // the extra.
        ARouter.getInstance().inject(this)
        StatusBarUtils.setTranslucent(this)
        ThemedIconLoader.loadIcon(ivTop, "icon_jia_xiu_gui_yang_hot_top_bg.png")
        ThemedIconLoader.loadIcon(ivText, "icon_jia_xiu_gui_yang_hot_top_text.png")
        // Assumes ivBack sits in a ConstraintLayout and sets its top margin to the status bar
        // height, placing it below the translucent status bar.
        val marginLayoutParams: ConstraintLayout.LayoutParams =
            ivBack?.layoutParams as ConstraintLayout.LayoutParams
        marginLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        ivBack?.layoutParams = marginLayoutParams

        setRefreshMode(RefreshMode.NONE)
        mEmptyLayout.errorType = 4

    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        channelId = styleCardBean!!.channelId
        emptyView?.errorType = 2
        requestNewsList()

    }

    fun requestNewsList() {
        // The presenter and params are created once and reused; each call only rewrites the
        // channel, page number and size.
        if (presenter == null) {
            presenter = NewsListPresenter(
                this,
                this
            )
        }
        if (newsParams == null) {
            newsParams = NewsContentListParams()
        }
        newsParams?.channelId = channelId
        newsParams?.pageNum = pageNum
        newsParams?.pageSize = 10
        presenter!!.requestNewsList(newsParams)
    }

    override fun createListAdapter(): BaseQuickAdapter<*, *> {
        return HotNewsAdapter()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_jia_xiu_gui_yang_hot_detail
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(this)
            .colorResId(R.color.theme_big_bg_color)
            .sizeResId(R.dimen.size_1)
            .showLastDivider()
            .build()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val itemBean: NewsItemBean = adapter.getItem(position) as NewsItemBean
        val audioBean = AudioBean(2)
        audioBean.channelId = channelId
        AppRouter.openNewsItemWithAudio(this, itemBean, audioBean)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        requestNewsList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        requestNewsList()
    }

    /**
     * A null result returns before hideLoading runs. total is stored so hideLoading can compare
     * it. A non-empty list replaces the items on refresh and is appended otherwise. An empty list
     * on refresh clears the adapter and sets error type 9, while an empty load-more page changes
     * nothing.
     */
    override fun handleNewsListResponse(result: NewsContentResult?) {
        emptyView?.errorType = 4

        result ?: return
        totalCount = result.total
        val list = result.list
        if (list != null && !list.isEmpty()) {
            if (isRefresh) {
                adapter.setList(list)
            } else {
                adapter.addData(list)
            }
        } else {
            if (isRefresh) {
                val data = ArrayList<NewsItemBean>()
                adapter.setList(data)
                if (adapter.itemCount == 0) {
                    emptyView?.errorType = 9
                }
            }
        }
        hideLoading()
    }

    override fun handleError(isAdd: Boolean, tag: String?, errorId: Int, msg: String?) {
        // Only errors whose tag matches RequestNewsListLogic's class name, ignoring case, stop
        // loading and can set the empty state; every error shows msg as a toast.
        if (RequestNewsListLogic::class.java.name.equals(tag, true)) {
            hideLoading()
            if (adapter.itemCount == 0) {
                emptyView?.errorType = 9
            }
        }
        ToastUtils.showShort(msg)
    }

    override fun hideLoading() {
        // With 10 items shown and totalCount 25, load more stays enabled; at 25 of 25 it is turned
        // off.
        refreshLayout?.setEnableLoadMore(adapter.itemCount < totalCount)
        super<HBaseRecyclerViewActivity>.hideLoading()
    }

    override fun setPresenter(presenter: NewsListWrapper.Presenter) {
        this.presenter = presenter
    }

    @OnClick(R.id.iv_back)
    fun myClick(view: View) {
        // Only the back button finishes the activity; other ids are ignored.
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            else -> {
            }
        }
    }
}
