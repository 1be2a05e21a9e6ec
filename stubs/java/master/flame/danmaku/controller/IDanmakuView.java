// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster 0.9.25, not served): keeps items and state, no drawing engine.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/** What a danmaku view offers. */
public interface IDanmakuView {

    boolean isPrepared();

    boolean isPaused();

    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    void setCallback(DrawHandler.Callback callback);

    void start();

    void start(long position);

    void seekTo(Long ms);

    void pause();

    void resume();

    void stop();

    void release();

    void show();

    void hide();

    boolean isShown();

    void addDanmaku(BaseDanmaku item);

    void removeAllDanmakus(boolean isClearDanmakusOnScreen);

    long getCurrentTime();

    void enableDanmakuDrawingCache(boolean enable);

    void showFPS(boolean show);

    DanmakuContext getConfig();
}
