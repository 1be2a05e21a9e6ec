/*
 * Stops video that a web page's script started in the shared VideoPlaybackManager. clear()
 * releases only when the manager's play tag equals JS_VIDEO_TAG, so video playing under any other
 * tag is left alone.
 */
package deeplink

import android.text.TextUtils
import app.player.VideoPlaybackManager

/**
 * 网页视频状态管理：网页内 JS 启动的视频在共享的 VideoPlaybackManager 中以 "Js-Video" 标签播放，
 * 页面跳转或销毁时由这里停止并释放。
 */
class WebCacheManager private constructor() {

    /**
     * 释放网页视频：先通知当前监听播放结束，再释放播放器
     */
    fun releaseVideo() {
        val manager = VideoPlaybackManager.getInstance()
        // The listener hears of completion before the player is released; with no listener, only
        // the release runs.
        manager.listener()?.onCompletion()
        manager.releaseMediaPlayer()
    }

    /**
     * 页面开始加载或销毁时调用：上一页网页视频仍在占用播放器时将其释放
     */
    fun clear() {
        // TextUtils.equals returns false when just one side is null, so an unset tag skips the
        // release.
        if (TextUtils.equals(VideoPlaybackManager.getInstance().playTag, JS_VIDEO_TAG)) {
            releaseVideo()
        }
    }

    companion object {
        const val JS_VIDEO_TAG = "Js-Video"

        @Volatile
        private var instance: WebCacheManager? = null

        @JvmStatic
        fun getInstance(): WebCacheManager =
            instance ?: synchronized(this) {
                // Double-checked locking: the volatile field makes the instance built inside the
                // lock visible to other threads.
                instance ?: WebCacheManager().also { instance = it }
            }
    }
}
