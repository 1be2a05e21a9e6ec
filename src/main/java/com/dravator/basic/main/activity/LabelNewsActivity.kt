/*
 * Shows news for one label. After ARouter fills newsLabel, initViews applies the immersive status
 * bar, wires the back button to finish, and loads into fl_content a fragment resolved by route
 * path. That fragment receives the label plus a ChannelBean whose id is this class's simple name
 * and whose channel type is 1. Audio playback is released after the base class finishes its own
 * destruction.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import app.ui.StatusBarUtils
import app.player.VideoPlaybackManager

@Route(path = "/main/LabelNewsActivity")
class LabelNewsActivity : BaseActivity<Any>() {

    @BindView(R2.id.left_btn)
    lateinit var leftBtn : ImageButton
    @BindView(R2.id.container)
    lateinit var container : LinearLayout
    @JvmField
    @Autowired(name = "KEY_NEWS_LABEL")
    var newsLabel : String? = null
    override fun getContentView(): Int {
        return R.layout.activity_news;
    }

    override fun initViews() {
        // Must run before the args are built; otherwise newsLabel is still null when it is put in
        // the bundle.
        ARouter.getInstance().inject(this)
        StatusBarUtils.applyImmersive(this)
        StatusBarUtils.fitStatusBar(this, container)
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        leftBtn.setOnClickListener(this::onBackClicked)
        val args = Bundle()
        args.putString("KEY_NEWS_LABEL",newsLabel);
        var channelBean = ChannelBean()
        channelBean.setId(this.javaClass.simpleName)
        channelBean.setChannelType(1)
        args.putParcelable("channel", channelBean)
        // The route has to resolve to a Fragment, because the unchecked cast throws if navigation
        // returns null or another type.
        val fragment: Fragment = ARouter.getInstance().build("/news/fragment/LabelNewsFragment").with(args).navigation() as Fragment
        loadFragment(
            R.id.fl_content,
            fragment
        )
    }

    private fun onBackClicked( view: View) {
        finish()
    }

    /**
     * Returns true to turn on swipe-back for this screen.
     */
    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        VideoPlaybackManager.releaseAudio()
    }
}
