package com.dravator.basic.main.activity

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import app.ui.StatusBarUtils
import app.player.VideoPlaybackManager
import ui.ChannelFragmentFactory

/**
 * One channel full-screen (/main/NewsActivity): a back button over the channel's own page, picked by
 * ChannelFragmentFactory. The channel comes under "channel"; a caller that passes only "channelId",
 * "channelName" and "channelCode" (alias) gets a channel built from them.
 */
@Route(path = "/main/NewsActivity")
class NewsActivity : BaseActivity<Any>() {

    var channel: ChannelBean? = null

    override fun getContentView(): Int {
        return R.layout.activity_news
    }

    override fun initViews() {
        channel = intent.getParcelableExtra("channel")
        if (channel == null) {
            channel = ChannelBean().apply {
                id = intent.getStringExtra("channelId")
                name = intent.getStringExtra("channelName")
                alias = intent.getStringExtra("channelCode")
            }
        }
        StatusBarUtils.applyImmersive(this)
        StatusBarUtils.fitStatusBar(this, findViewById<LinearLayout>(R.id.container))
        val leftBtn = findViewById<ImageButton>(R.id.left_btn)!!
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        leftBtn.setOnClickListener { finish() }
        loadFragment(R.id.fl_content, ChannelFragmentFactory.create(this, channel))
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Audio of the channel's list stops with the page.
        VideoPlaybackManager.releaseAudio()
    }
}
