// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster 0.9.25, not served): keeps items and state, no drawing engine.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

/** Turns a source into danmaku items; subclasses implement parse(). */
public abstract class BaseDanmakuParser {

    protected DanmakuTimer mTimer;

    protected DanmakuContext mContext;

    private IDanmakus mDanmakus;

    public BaseDanmakuParser setConfig(DanmakuContext config) {
        mContext = config;
        return this;
    }

    public DanmakuContext getConfig() {
        return mContext;
    }

    public BaseDanmakuParser setTimer(DanmakuTimer timer) {
        mTimer = timer;
        return this;
    }

    public DanmakuTimer getTimer() {
        return mTimer;
    }

    /** The parsed items; parse() runs once, on first use. */
    public IDanmakus getDanmakus() {
        if (mDanmakus != null) {
            return mDanmakus;
        }
        mDanmakus = parse();
        return mDanmakus;
    }

    protected abstract IDanmakus parse();

    public void release() {
        mDanmakus = null;
    }
}
