// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster 0.9.25, not served): keeps items and state, no drawing engine.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Danmaku view: keeps the added items, the prepared/started/paused/visible state and the danmaku
 * clock (which runs while started and not paused). Nothing is drawn.
 */
public class DanmakuView extends View implements IDanmakuView {

    private final Danmakus danmakus = new Danmakus();

    private final DanmakuTimer timer = new DanmakuTimer();

    private DrawHandler.Callback mCallback;

    private DanmakuContext mContext;

    private BaseDanmakuParser mParser;

    private boolean mPrepared;

    private boolean mStarted;

    private boolean mPaused;

    private boolean mDanmakuVisible = true;

    private boolean mEnableDanmakuDrawingCache = true;

    private boolean mShowFps;

    /** uptime at which the clock last (re)started, while running. */
    private long mRunningSince;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean isRunning() {
        return mStarted && !mPaused;
    }

    private void syncClock() {
        if (isRunning()) {
            long now = SystemClock.uptimeMillis();
            timer.add(now - mRunningSince);
            mRunningSince = now;
        }
    }

    /** Loads the parser's items with the given settings, then reports prepared. */
    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        mParser = parser;
        mContext = config;
        if (parser != null) {
            parser.setConfig(config);
            parser.setTimer(timer);
            IDanmakus parsed = parser.getDanmakus();
            if (parsed != null) {
                for (BaseDanmaku item : parsed.getCollection()) {
                    danmakus.addItem(item);
                }
            }
        }
        mPrepared = true;
        // In this stub the prepared callback runs synchronously inside prepare(), on the calling
        // thread. DanmakuFlameMaster hands preparation to its draw handler and reports prepared
        // later, from that handler.
        if (mCallback != null) {
            mCallback.prepared();
        }
    }

    @Override
    public boolean isPrepared() {
        return mPrepared;
    }

    @Override
    public boolean isPaused() {
        return mPaused;
    }

    @Override
    public DanmakuContext getConfig() {
        return mContext;
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    @Override
    public void start() {
        start(0);
    }

    @Override
    public void start(long position) {
        timer.update(position);
        mStarted = true;
        mPaused = false;
        mRunningSince = SystemClock.uptimeMillis();
        // Here updateTimer fires once for each start or seek, and danmakuShown and drawingFinished
        // never fire. The library calls updateTimer from its draw loop as the clock advances, and
        // reports shown and finished items from there.
        if (mCallback != null) {
            mCallback.updateTimer(timer);
        }
    }

    @Override
    public void seekTo(Long ms) {
        syncClock();
        timer.update(ms == null ? 0 : ms);
        if (mCallback != null) {
            mCallback.updateTimer(timer);
        }
    }

    @Override
    public void pause() {
        syncClock();
        mPaused = true;
    }

    @Override
    public void resume() {
        if (mPrepared && mPaused) {
            mPaused = false;
            mRunningSince = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void stop() {
        syncClock();
        mStarted = false;
        mPaused = false;
        mPrepared = false;
    }

    /** Stops, drops every item and the parser. */
    @Override
    public void release() {
        stop();
        danmakus.clear();
        if (mParser != null) {
            mParser.release();
            mParser = null;
        }
    }

    @Override
    public void show() {
        mDanmakuVisible = true;
    }

    @Override
    public void hide() {
        mDanmakuVisible = false;
    }

    @Override
    public boolean isShown() {
        return mDanmakuVisible && super.isShown();
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
    }

    @Override
    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        danmakus.clear();
    }

    /** Items added and not removed, in time order. */
    public IDanmakus getCurrentVisibleDanmakus() {
        // Every kept item is returned, whatever its time, because nothing is laid out. The library
        // returns only the items showing at the current danmaku time.
        Danmakus copy = new Danmakus();
        for (BaseDanmaku item : danmakus.getCollection()) {
            copy.addItem(item);
        }
        return copy;
    }

    @Override
    public long getCurrentTime() {
        syncClock();
        return timer.currMillisecond;
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
        mEnableDanmakuDrawingCache = enable;
    }

    public boolean isDanmakuDrawingCacheEnabled() {
        return mEnableDanmakuDrawingCache;
    }

    @Override
    public void showFPS(boolean show) {
        mShowFps = show;
    }
}
