/*
 * Plays one video from the routed videoUrl, with videoImg as the cover and showSmall enabling a
 * small-window button. initVideo sets up the player and starts playback; finishing the video or
 * leaving fullscreen closes the activity. The small-window button moves playback into a
 * FloatWindow at the same position and closes the page. Player state lives in the shared
 * VideoPlaybackManager, so pause, resume and release go through it, and onDestroy leaves the
 * player running while the float window is showing.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.download.AppContext
import app.widget.DisplayUtils as DensityUtils
import app.download.ToastUtils2 as ToastUtils
import app.player.VideoPlaybackManager
import permission.OverlayPermission
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.dravator.basic.core.CoreApplication
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.media.FloatPlayerView
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.alibaba.android.arouter.launcher.ARouter
import com.yhao.floatwindow.FloatWindow

@Route(path = "/news/videoSingleDetail")
class VideoSingleActivity : BaseActivity<Nothing>() {
    @JvmField
    @Autowired
    var videoUrl: String? = null

    @JvmField
    @Autowired
    var videoImg: String? = null

    @JvmField
    @Autowired
    var showSmall = false
    @BindView(R2.id.video_view)
    lateinit var videoPlayer: XYVideoPlayer
    override fun getContentView(): Int {
        return R.layout.activity_video_single
    }

    override fun initView() {
        ARouter.getInstance().inject(this)
        initVideo()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        initView()
    }

    /**
     * An empty or null videoUrl only shows a toast; the player is not set up and the page stays
     * open.
     */
    fun initVideo() {
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.show(R.string.invalid_video_url)
            return
        }
        videoPlayer.setShowSmall(showSmall)
        // Without a cover image, the video URL itself is passed as the cover source.
        videoPlayer.loadCoverImage(if (TextUtils.isEmpty(videoImg)) videoUrl else videoImg, R.drawable.vc_default_image_16_9)
        videoPlayer.setPlayButtonPosition(1)
        videoPlayer.setUpLazy(videoUrl, true, null, null, null)
        videoPlayer.getBackButton().setVisibility(View.GONE)
        videoPlayer.setAutoFullWithSize(true)
        videoPlayer.setShowPauseCover(true)
        videoPlayer.setReleaseWhenLossAudio(false)
        videoPlayer.setShowFullAnimation(false)
        videoPlayer.setIsTouchWiget(true)
        // When this URL matches the content id stored in CoreApplication, playback starts at the
        // position stored there.
        if (videoUrl == CoreApplication.instance().getContentId()) {
            videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition())
        }
        videoPlayer.startPlayLogic()
        videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
            // On completion, fullscreen is left first, then the page closes.
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects as Array<Any?>)
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen()
                }
                finish()
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects as Array<Any?>)
                finish()
            }
        })
        videoPlayer.getmIvShowSmall().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Without overlay permission the tap does nothing.
                if (OverlayPermission.hasPermission(videoPlayer.getContext())) {
                    // The position is read before the shared player is released so the floating
                    // view can continue from it.
                    val currentPosition = videoPlayer.getGSYVideoManager().getCurrentPosition()
                    VideoPlaybackManager.releaseVideoPlayback()
                    val floatingPlayerView = FloatPlayerView(AppContext.getContext())
                    CoreApplication.instance().setCurrentLiveId(videoUrl)
                    floatingPlayerView.setVideoData(videoUrl, videoUrl, 1000,
                            "", currentPosition)
                    // The window is 224 by 126 dp, placed so its right edge meets the screen edge
                    // and its bottom sits 100 dp (226 - 126) above the screen bottom. At 3 px per
                    // dp on a 1080 px wide screen, x is 1080 - 672 = 408.
                    FloatWindow
                            .with(AppContext.getContext())
                            .setView(floatingPlayerView)
                            .setWidth(DensityUtils.dp2px(224f))
                            .setHeight(DensityUtils.dp2px(126f))
                            .setX(DensityUtils.getScreenWidth(AppContext.getContext()) - DensityUtils.dp2px(224f))
                            .setY(DensityUtils.getScreenHeight(AppContext.getContext()) - DensityUtils.dp2px(226f))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build()
                    FloatWindow.get().show()
                    finish()
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        VideoPlaybackManager.pauseMedia()
    }

    override fun onResume() {
        super.onResume()
        // Resumes only on Wi-Fi; otherwise the player stays paused after onPause.
        if (CommonUtil.isWifiConnected(mContext)) {
            VideoPlaybackManager.resumeMedia()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is kept while a float window is showing and released otherwise, including
        // when there is no window.
        if (FloatWindow.get()?.isShowing != true) {
            VideoPlaybackManager.releaseVideoPlayback()
        }
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun onBackPressed() {
        if (VideoPlaybackManager.exitFullscreenIfShown(this)) {
            return
        }
        // Leaving by back always releases the player, unlike onDestroy, where the release depends
        // on whether the float window is showing.
        VideoPlaybackManager.releaseVideoPlayback()
        super.onBackPressed()
    }
}
