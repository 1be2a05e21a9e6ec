/*
 * Detail screen for a radio on-demand program. `initWidget` reads the `ProgramBean` from the
 * intent, sets up a ViewPager2 with tabs and a custom title bar, and wires share and back.
 * `initData` fetches the program detail, and `ProgramInfoObserver` writes the name and share URL
 * back into that same bean, so a later share tap uses the fetched values. Playback tagged
 * "RadioDetailPlayer" is paused when the app goes to the background after `onPause`, and resumed
 * in `onResume` through the `resumePlayback` flag. All players are released in `onDestroy`.
 */
package com.dravator.basic.rft.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import aj.VodDetailPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.dravator.basic.common.base.BaseApplication
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.rft.R
import com.dravator.basic.rft.databinding.ActivityRftRadioVodDetailBinding
import com.dravator.xinhuasdk.base.AppStateTracker
import app.api.RtfApi
import app.advert.RxLifecycleUtils
import app.http.HttpClient
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.schedulers.Schedulers
import app.download.ClickUtils
import app.widget.DisplayUtils
import app.ui.ShareDialogManager
import app.ui.StatusBarUtils

@Route(path = "/rft/RftRadioVodDetailActivity")
class RtfRadioVodDetailActivity : BaseTitleActivity<ActivityRftRadioVodDetailBinding>() {

    /**
     * Updated only by `ChangeVodProgramEvent` through `onEvent`.
     */
    @JvmField
    var vodProgram: VodProgramBean? = null
    /**
     * Read from the "KEY_DATA" intent extra in `initWidget`, then shared with the pager adapter,
     * the detail request and the share button.
     */
    @JvmField
    var programBean: ProgramBean? = null
    @JvmField
    var accountManager: AppStateTracker? = null

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // If `programBean` is still null when this runs, no detail request is made.
        programBean?.run {
            val service = HttpClient.getInstance().createService(RtfApi::class.java)
            val params = RTFProgramInfoParams().apply {
                setProgramId(this@run.id)
            }
            service.getProgramDetailAsync(params.getMapNotNull())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindContext(mContext))
                    .subscribe(ProgramInfoObserver(this))
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // The base title bar is hidden and the layout's own `llTitleBar` is used in its place.
        mTitleBar.visibility = View.GONE
        programBean = intent?.getParcelableExtra("KEY_DATA")
        binding.run {
            ivBack.setOnClickListener { finish() }
            ivShare.setOnClickListener {
                // A fast repeat tap is ignored, so a second share sheet does not open.
                if (ClickUtils.isFastClick()) return@setOnClickListener
                programBean?.run {
                    shareProgram(this.id, this.programName, this.shareUrl)
                }
            }
            // Pushes the custom title bar down by the status bar height, since the content is
            // drawn under a transparent status bar.
            val params = llTitleBar.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = DisplayUtils.getStatusBarHeight(this@RtfRadioVodDetailActivity)
            viewPager.adapter = VodDetailPagerAdapter(this@RtfRadioVodDetailActivity, programBean)
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Page 0 uses white icons and tabs, lets the pager reach the top under the title
                // bar, and sets dark status bar mode. Every other page switches to black, places
                // the pager below `ll_title_bar`, and sets light mode.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position == 0) {
                        val whiteColor = ContextCompat.getColor(this@RtfRadioVodDetailActivity, R.color.white)
                        ivBack.setColorFilter(whiteColor)
                        ivShare.setColorFilter(whiteColor)
                        tlTabs.setTabTextColors(ContextCompat.getColor(this@RtfRadioVodDetailActivity, R.color.white_p40), whiteColor)
                        tlTabs.setSelectedTabIndicatorColor(whiteColor)
                        val viewPagerParams = viewPager.layoutParams as RelativeLayout.LayoutParams
                        viewPagerParams.removeRule(RelativeLayout.BELOW)
                        viewPagerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        StatusBarUtils.setDarkMode(this@RtfRadioVodDetailActivity)
                    } else {
                        val blackColor = ContextCompat.getColor(this@RtfRadioVodDetailActivity, R.color.black)
                        ivBack.setColorFilter(blackColor)
                        ivShare.setColorFilter(blackColor)
                        tlTabs.setTabTextColors(ContextCompat.getColor(this@RtfRadioVodDetailActivity, R.color.alpha_60_black), blackColor)
                        tlTabs.setSelectedTabIndicatorColor(blackColor)
                        val viewPagerParams = viewPager.layoutParams as RelativeLayout.LayoutParams
                        viewPagerParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                        viewPagerParams.addRule(RelativeLayout.BELOW, R.id.ll_title_bar)
                        StatusBarUtils.setLightMode(this@RtfRadioVodDetailActivity)
                    }
                }
            })

            // Tab titles come from `rtf_on_demand_detail_channels` by position, so the array needs
            // at least as many entries as the adapter has pages.
            val mediator = TabLayoutMediator(tlTabs, viewPager) { tab: TabLayout.Tab, position: Int ->
                tab.setText(viewPager.resources.getStringArray(R.array.rtf_on_demand_detail_channels)[position])
            }
            mediator.attach()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Used in `onPause` to check whether the app has moved to the background.
        accountManager = AppStateTracker.getInstance(BaseApplication.instance())
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeVodProgramEvent) {
        vodProgram = event.vodProgramBean
    }

    /**
     * Set when `onPause` paused the "RadioDetailPlayer" player, and consumed by `onResume`.
     */
    @JvmField
    var resumePlayback = false

    override fun onPause() {
        super.onPause()
        // The background check runs 600 ms after pausing. Playback is paused only if the app is
        // then in the background and the current player is tagged "RadioDetailPlayer".
        binding.ivBack.postDelayed({
            val accountManager = this.accountManager
            if (accountManager != null && accountManager.isInBackground()) {
                val playTag = GSYVideoManager.instance().playTag
                if (GSYVideoManager.instance().isPlaying && TextUtils.equals(playTag, "RadioDetailPlayer")) {
                    resumePlayback = true
                    GSYVideoManager.onPause()
                }
            }
        }, 600)
    }

    override fun onResume() {
        super.onResume()
        val playTag = GSYVideoManager.instance().playTag
        // Resumes only if this activity paused playback and the same tagged player is still
        // current. The flag is cleared first so that it resumes once.
        if (resumePlayback && TextUtils.equals(playTag, "RadioDetailPlayer")) {
            resumePlayback = false
            GSYVideoManager.onResume()
        }
    }

    /**
     * Returns the pending-resume flag, not the player's live state.
     */
    fun isPlaying(): Boolean {
        return resumePlayback
    }

    fun setPlaying(playing: Boolean) {
        resumePlayback = playing
    }

    override fun isTitleBarTransparent(): Boolean {
        return true
    }

    /**
     * `summary` defaults to null, and the share button calls this without one.
     */
    fun shareProgram(id: String, title: String, url: String, summary: String? = null) {
        val shareInfo = ShareInfo().apply {
            this.id = id
            shareUrl = url
            shareTitle = title
            shareSummary = summary
            type = 23
        }
        ShareDialogManager.getInstance().showShareSheetWithOptions(mActivity, shareInfo, false)
    }

}
