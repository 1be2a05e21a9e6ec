/*
 * Keeps one SwitchVideo's copied state and the player itself in static fields so another
 * SwitchVideo can take them over. clearSwitch tells the saved player it has completed and drops
 * both fields. restoreSwitch passes null unless saveSwitch ran first.
 */
package app.player;

import com.dravator.basic.core.widget.media.SwitchVideo;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

/**
 * 类名称：SwitchStateHolder<br>
 * 类描述：切换播放状态静态保存<br>
 */
public class SwitchStateHolder {

    public static SwitchVideo switchVideo; // 保存的播放状态
    public static GSYMediaPlayerListener switchListener; // 播放回调

    /**
     * 当前播放状态保存到静态
     */
    public static void saveSwitch(SwitchVideo sw) {
        // Keeps a state snapshot and, separately, the live player as the listener.
        switchVideo = sw.copyState();
        switchListener = sw;
    }

    /**
     * 当前播放状态清空处理
     */
    public static void clearSwitch() {
        if (switchListener != null) {
            switchListener.onAutoCompletion();
        }
        switchVideo = null;
        switchListener = null;
    }

    /**
     * 更新切换数据
     */
    public static void applySwitch(SwitchVideo sw, String url, boolean cache, String title) {
        sw.setSwitchUrl(url);
        sw.setSwitchCache(cache);
        sw.setSwitchTitle(title);
    }

    /**
     * 当前播放状态还原
     */
    public static void restoreSwitch(SwitchVideo sw) {
        // Uses the last snapshot, which is null before any save or after clearSwitch.
        sw.restoreState(switchVideo);
    }
}
