// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java 7.x/8.x, not served): plain stand-in with no playback.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/** The default manager singleton. */
public class GSYVideoManager extends GSYVideoBaseManager {

    /**
     * Unlike the library, where both ids are fixed resource ids, these fall back to ids generated
     * once at class load, so a layout cannot refer to them.
     */
    public static final int SMALL_ID = rId("small_id");

    public static final int FULLSCREEN_ID = rId("full_id");

    public static String TAG = "GSYVideoManager";

    private static GSYVideoManager videoManager;

    public GSYVideoManager() {
        init();
    }

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Leaves the fullscreen player if one is shown in the activity; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        boolean backFrom = false;
        Activity activity = CommonUtil.scanForActivity(context);
        // A context with no Activity behind it gives false here, and a missing content view counts
        // as no fullscreen player; the library looks both up without these null checks.
        if (activity == null) {
            return false;
        }
        ViewGroup vp = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View oldF = vp == null ? null : vp.findViewById(FULLSCREEN_ID);
        if (oldF != null) {
            backFrom = true;
            CommonUtil.hideNavKey(context);
            GSYMediaPlayerListener last = instance().lastListener();
            if (last != null) {
                last.onBackFullscreen();
            }
        }
        return backFrom;
    }

    /** Tells the playing view it has completed and releases the media. */
    public static void releaseAllVideos() {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null) {
            l.onCompletion();
        }
        instance().releaseMediaPlayer();
    }

    public static void onPause() {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null) {
            l.onVideoPause();
        }
    }

    public static void onResume() {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null) {
            l.onVideoResume();
        }
    }

    public static void onResume(boolean seek) {
        GSYMediaPlayerListener l = instance().listener();
        if (l != null) {
            l.onVideoResume(seek);
        }
    }

    public static boolean isFullState(Activity activity) {
        ViewGroup vp = (ViewGroup) CommonUtil.scanForActivity(activity).findViewById(Window.ID_ANDROID_CONTENT);
        return vp != null && vp.findViewById(FULLSCREEN_ID) != null;
    }

    /** com.shuyu.gsyvideoplayer.R.id.name once the build generates it; else a fresh view id. */
    private static int rId(String name) {
        try {
            return Class.forName("com.shuyu.gsyvideoplayer.R$id").getField(name).getInt(null);
        } catch (Throwable e) {
            return View.generateViewId();
        }
    }
}
