/*
 * Plays a TV programme's on-demand episodes in one screen. initBundle copies the extras into
 * fields. initWidget fills the header with the programme's name and cover, installs a one-page
 * adapter whose page is the episode row, plays the episode from the extras if there is one, and
 * then subscribes to EventBus. play is the one place that switches episodes, whether reached from
 * initWidget or from a ChangeVodProgramEvent: it updates the title and summary and restarts the
 * player. share prefers the playing episode's data and falls back to the programme's, and the
 * lifecycle methods pause, resume and release the player and drop the subscription.
 */
package com.dravator.basic.rft.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.download.ClickUtils
import app.rft.fragment.RftProgramVodListHorFragment
import app.ui.ShareDialogManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.rft.R
import com.dravator.basic.rft.databinding.ActivityRftVodDetailBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * On-demand detail of a TV programme: the player on top, the programme's title and summary, and its
 * episode row (RftProgramVodListHorFragment, columns and snippets). Picking an episode
 * (ChangeVodProgramEvent) plays it. Extras are the ones AppRouter opens it with: programId,
 * programName, programCover, share_url, RTFType and, when opened from an episode, PID and RTFFrom.
 */
@Route(path = "/rft/RftVodDetailActivity")
class RftVodDetailActivity : BaseViewBindingActivity<ActivityRftVodDetailBinding>() {

    /**
     * Programme fields from the extras; share uses them as fallbacks, and play falls back to the
     * cover.
     */
    private var programId: String? = null
    private var pid: String? = null
    private var programName: String? = null
    private var programCover: String? = null
    private var shareUrl: String? = null
    /**
     * The episode now shown. It is set from the "RTFFrom" extra and then by every play call, and
     * it stays null until an episode is given.
     */
    private var playing: VodProgramBean? = null

    override fun setupWindow() {
        super.setupWindow()
        // The screen stays on while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initBundle(bundle: Bundle?): Boolean {
        programId = bundle?.getString("programId")
        pid = bundle?.getString("PID")
        programName = bundle?.getString("programName")
        programCover = bundle?.getString("programCover")
        shareUrl = bundle?.getString("share_url")
        playing = bundle?.getParcelable("RTFFrom")
        // Returns true for every bundle, a null one included; in that case all fields stay null.
        return true
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        binding.apply {
            emptyView.visibility = View.GONE
            tvActivity.visibility = View.GONE
            // One page, so no tab strip is shown.
            rlMagic.visibility = View.GONE
            ivBack.setOnClickListener { finish() }
            videoView.backButton.setOnClickListener { finish() }
            ivVideoShare.setOnClickListener {
                // share runs only when ClickUtils.isFastClick returns false.
                if (!ClickUtils.isFastClick()) share()
            }
            programTitle.text = programName
            tvTitle.text = programName
            videoView.loadCoverImage(programCover, R.drawable.vc_default_image_16_9)
            // A snapshot of the extras' episode taken at setup, so the page keeps that value even
            // after play changes playing.
            val first = playing
            viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                // A single page, the episode row.
                override fun getCount() = 1

                // Opened from a programme (no episode named), the row lists its episodes and picks the first.
                override fun getItem(position: Int): Fragment = RftProgramVodListHorFragment.newInstance(
                        programId, pid, first?.id, false, 0, 1, first ?: if (pid == null) VodProgramBean() else null, null)
            }
        }
        // When opened with an episode, playback starts at once; when opened from a programme,
        // nothing plays until an event arrives.
        playing?.let { play(it) }
        // The subscription starts after the first episode, if any, is playing; onDestroy removes
        // it.
        EventBus.getDefault().register(this)
    }

    private fun play(bean: VodProgramBean) {
        playing = bean
        binding.apply {
            tvTitle.text = bean.title
            tvSummary.setText(bean.summary ?: "")
            tvSummary.visibility = if (TextUtils.isEmpty(bean.summary)) View.GONE else View.VISIBLE
            // The previous video is released before the new one is set up and started.
            videoView.release()
            // Falls back to the programme cover when the episode has none.
            videoView.loadCoverImage(bean.coverImg ?: programCover, R.drawable.vc_default_image_16_9)
            videoView.setUp(bean.playUrl, false, bean.title)
            videoView.startPlayLogic()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeVodProgramEvent) {
        // Events without a bean are ignored.
        val bean = event.vodProgramBean ?: return
        // Plays when the bean's id differs from the current one, or when the current one has no
        // play URL. Example: opened with an episode of id 7 that has no playUrl, an event for id 7
        // still plays it, and a later event for id 7 is ignored once the playing bean has a URL.
        // With nothing playing, any event plays.
        if (bean.id != playing?.id || playing?.playUrl == null) {
            play(bean)
        }
    }

    private fun share() {
        val bean = playing
        val info = ShareInfo().apply {
            // Each field prefers the playing episode and falls back to the programme's extras.
            id = bean?.id ?: programId
            shareTitle = bean?.title ?: programName
            // The label is needed because inside apply the bare name shareUrl means the ShareInfo
            // property. An empty episode URL also falls back to the programme's.
            shareUrl = if (TextUtils.isEmpty(bean?.shareUrl)) this@RftVodDetailActivity.shareUrl else bean?.shareUrl
            sharePic = bean?.coverImg ?: programCover
            type = 23
        }
        ShareDialogManager.getInstance().showShareSheetWithOptions(this, info, false)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the player along with the activity; onResume resumes it.
        binding.videoView.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.onVideoResume()
    }

    override fun onDestroy() {
        // The guard skips unregistering when initWidget never registered this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The player is released before super.onDestroy.
        binding.videoView.release()
        super.onDestroy()
    }

    override fun getStatusBarColor(): String {
        return "#000000"
    }
}
