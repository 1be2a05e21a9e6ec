/*
 * Shows one channel's page: a header with the channel name and logo, and a paged three-column grid
 * of its items. In onCreate the presenter is created and started, then the channel info and the
 * first page are requested; later pages come from load-more and pull-to-refresh. Each non-empty
 * page triggers a second request for per-item properties, which land in a map shared with the
 * adapter, followed by a partial rebind of every row.
 */
package com.dravator.basic.main.shortvideo

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.dao.model.params.main.ChannelInfoParams
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult
import com.dravator.basic.dao.presenter.news.VideoChannelPresenter
import com.dravator.basic.dao.wrapper.news.ChannelInfoWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.ShortVideoChannelAdapter
import com.dravator.basic.main.databinding.ActivityShortVideoChannelHomeBinding
import click.setSingleClickListener
import app.ui.AppRouter
import app.ui.StatusBarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import decoration.SpaceItemDecoration
import java.util.ArrayList
import java.util.HashMap

/**
 * 视听主页
 */
@Route(path = "/main/ShortVideoChannelHomeActivity")
class ShortVideoChannelHomeActivity : BaseRecyclerViewActivity<ActivityShortVideoChannelHomeBinding>(),
    ChannelInfoWrapper.View {

    /**
     * Only assigned in setPresenter, and read by loadChannelInfo and loadNewsList, so it must be
     * set before either runs or the lateinit access throws.
     */
    lateinit var mPresenter: ChannelInfoWrapper.Presenter
    /**
     * Created in createAdapter and handed to the adapter, so entries put here by
     * handleNewsProperties are seen by the adapter without copying.
     */
    lateinit var propertiesMap: HashMap<String, NewsPropertiesBean>
    /**
     * Read once on first use; null if the intent carries no "channelId" extra.
     */
    private val channelIdLazy by lazy {
        intent.getStringExtra("channelId")
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // Returns a decoration only when the list has none yet, so repeated calls do not stack
        // spacing.
        if (viewBinding.recyclerView.itemDecorationCount == 0) {
            return SpaceItemDecoration(SizeUtils.dp2px(2f))
        }
        return null
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 3)
    }

    override fun createAdapter(): BaseQuickAdapter<NewsItemBean, *> {
        // Must run before handleNewsProperties writes to the map.
        propertiesMap = HashMap()
        return ShortVideoChannelAdapter(propertiesMap)
    }

    fun getChannelId() = channelIdLazy

    fun loadChannelInfo() {
        val params = ChannelInfoParams()
        params.id = getChannelId()
        mPresenter.requestChannelInfo(params)
    }

    override fun handleChannelInfo(result: ChannelInfoResponse) {
        viewBinding.channelNameTv.text = result.name
        Glide.with(this).load(result.thumb).error(R.drawable.channel_logo_def).into(viewBinding.channelLogoIv)
    }


    override fun handleNewsListResponse(result: NewsContentResult) {
        // Every list response ends the refresh or load-more animation and leaves the loading
        // state.
        finishRefreshing()
        statusLayout().showContent()
        val listTemp: List<NewsItemBean> = result.list
        if (listTemp.isEmpty()) {
            // An empty load-more page changes nothing; only an empty refresh clears the list and
            // may show the empty state.
            if (isRefresh) {
                adapter.setList(ArrayList<NewsItemBean>())
                if (adapter.itemCount == 0) {
                    statusLayout().showEmpty(R.drawable.ic_no_data, "当前暂无内容呢~")
                }
            }
        } else {
            // Request properties for every item as "id_contentType", comma separated
            val ids = StringBuilder()
            // Uses contentId, or id when contentId is empty. Example: one item with id "7", type 3
            // and an empty contentId, and one with contentId "12", type 5, give "7_3,12_5,".
            for (item in listTemp) {
                ids.append(if (TextUtils.isEmpty(item.contentId)) item.id else item.contentId).append("_")
                    .append(item.contentType).append(",")
            }
            // Drops the trailing comma; the list is non-empty here, so at least one entry exists.
            mPresenter.requestNewsProperties(ids.substring(0, ids.length - 1))
            if (isRefresh) {
                adapter.setList(listTemp)
            } else {
                (adapter as ShortVideoChannelAdapter).addData(listTemp)
            }

        }
    }

    override fun handleError(isSuccess: Boolean, msg: String?, errorCode: Int, errorMsg: String?) {
        finishRefreshing()
        statusLayout().showContent()
        // msg is not shown; a toast appears only when errorMsg has text.
        if (!errorMsg.isNullOrEmpty()) {
            ToastUtils.showShort(errorMsg)
        }
    }

    override fun handleNewsProperties(result: NewsPropertiesResult?) {
        if (result == null)
            return
        val list = result.list
        // Null or empty lists return without any rebind.
        if (list.isNullOrEmpty()) {
            return
        }
        for (c in list) {
            // Entries without a beanId are skipped; a repeated beanId overwrites the earlier
            // entry.
            c.beanId?.let {
                propertiesMap.put(it, c)
            }
        }
        // Rebinds every row with payload 666 rather than a full rebind.
        adapter.notifyItemRangeChanged(0, adapter.data.size, 666)
    }


    fun loadNewsList() {
        val contentListParams = NewsContentListParams()
        contentListParams.channelId = getChannelId()
        // pageNum is kept by the base class; the page size 15 is also passed on in onItemClick.
        contentListParams.pageNum = pageNum
        contentListParams.pageSize = 15
        mPresenter.requestNewsList(contentListParams)
    }


    override fun setPresenter(presenter: ChannelInfoWrapper.Presenter) {
        this.mPresenter = presenter
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    fun initHeaderViewTop() {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this@ShortVideoChannelHomeActivity)
        val layoutParams: RelativeLayout.LayoutParams =
            viewBinding.closePageIv.layoutParams as RelativeLayout.LayoutParams
        // Places the close button below the status bar plus a fixed gap.
        layoutParams.topMargin = statusBarHeight + resources.getDimensionPixelSize(R.dimen.dimen18)
        viewBinding.closePageIv.setSingleClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initHeaderViewTop()
        VideoChannelPresenter(this, this).start()
        loadChannelInfo()
        loadNewsList()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes the adapter's data is an ArrayList.
        val data = adapter.data as ArrayList<NewsItemBean>
        // Passes the loaded items, clicked position, channel id, displayed channel name, page size
        // 15 and current pageNum on to the opened list.
        AppRouter.openNewsListPaged(
            data, position, getChannelId(),
            viewBinding.channelNameTv.text.toString(), false, 15, pageNum, 0
        )
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        // super runs first, so the request reads pageNum as the base class leaves it.
        super.onLoadMore(refreshlayout)
        loadNewsList()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        loadNewsList()
    }

}
