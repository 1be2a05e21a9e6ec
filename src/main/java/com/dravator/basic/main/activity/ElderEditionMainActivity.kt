/*
 * Shows a two-column grid of service entries whose labels come from a string array. Tapping an
 * entry matches its label against string resources and opens a channel, a web page or the integral
 * page. The base recycler activity builds the list from the decoration, layout manager and adapter
 * returned here. requestData is empty because every item is local. A button leaves this screen by
 * storing KEY_AGING_VERSION as false and going to the main route. Back needs two presses within 3
 * s to exit.
 */
package com.dravator.basic.main.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.SpUtils
import app.download.ToastUtils2
import app.main.adapter.ElderEditionCoverAdapter
import app.player.VideoPlaybackManager
import app.ui.AppRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.ActivityElderEditionMainBinding
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter
import app.widget.DisplayUtils
import navigation.AppNavigator

@Route(path = "/main/ElderEditionMainActivity")
class ElderEditionMainActivity : BaseRecyclerViewActivity<ActivityElderEditionMainBinding?>() {

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // Uses two spans to match the grid layout manager below, with 14 dp of spacing converted
        // to pixels.
        val mWidth = DisplayUtils.dp2px(this, 14f).toInt()
        return GridSpacingItemDecoration(2, mWidth, false)
    }


    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return ElderEditionCoverAdapter(mContext)
    }

    override fun requestData() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        adapter.setList(resources.getStringArray(R.array.older_column_name_list).toList())
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        binding!!.btEnter.setOnClickListener {
            // The flag is written before navigating. CLEAR_TOP with SINGLE_TOP returns to an
            // existing main activity in the task instead of stacking a new one, and this screen
            // then finishes.
            SpUtils.putBoolean(this, "KEY_AGING_VERSION", false)
            ARouter.getInstance().build("/main/main")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(this)
            finish()
        }
        binding!!.ivSearchBar.setOnClickListener {
            // Opens the search route with the news tool type as toolType.
            ARouter.getInstance().build("/main/searchActivity")
                .withString("toolType", AppTheme.ToolType.news.name)
                .navigation()
        }
    }

    @JvmField
    var lastBackPressTime: Long = 0

    override fun onBackPressed() {
        // Example: a press at uptime 10,000 ms shows the toast. A press at 12,500 ms (gap 2,500,
        // under 3,000) releases audio and video playback and finishes. A press at 14,000 ms
        // instead (gap 4,000) toasts again and restarts the window.
        val currentTime = SystemClock.uptimeMillis()
        if (currentTime - lastBackPressTime < 3000) {
            VideoPlaybackManager.getInstance().getAudioPlayer()?.apply {
                release()
            }
            VideoPlaybackManager.releaseVideoPlayback()
            finish()
        } else {
            lastBackPressTime = currentTime
            ToastUtils2.show(R.string.main_string_exit)
        }
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val item = adapter.getItem(position)
        // Items are matched by their visible label, so the array entries must equal these string
        // resources. A label that matches none of them does nothing.
        if (item == getString(R.string.watch_the_news)) {
            //看新闻
            AppRouter.openChannelByAlias(this, "zhengqing")
        } else if (item == getString(R.string.cloud_radio)) {
            //云听
            AppRouter.openChannel(mContext, ChannelBean().apply {
                name = getString(R.string.cloud_radio)
                channelType = 1
                sourceType = "rft"
                rftType = 4
            })
        } else if (item == getString(R.string.cloud_payment)) {
            //云缴费
            AppRouter.openUrl(
                this, "https://mcn-api.example/index.html#/pages/pay_system/pay_index"
            )
        } else if (item == getString(R.string.watch_tv)) {
            //看电视
            AppRouter.openChannel(mContext, ChannelBean().apply {
                name = getString(R.string.watch_tv)
                channelType = 1
                sourceType = "rft"
                rftType = 3
            })
        } else if (item == getString(R.string.cloud_reservation)) {
            //云预约
            AppNavigator.openUrl(
                mContext, "https://activity.example/statics/cloud-venues-h5/index.html#/?lesseeCode=shsj&app=application-o2o"
            )
        } else if (item == getString(R.string.integral_mall)) {
            //积分商城
            AppRouter.openIntegral(this)
        }
    }
}
