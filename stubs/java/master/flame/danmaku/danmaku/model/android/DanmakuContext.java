// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster 0.9.25, not served): keeps items and state, no drawing engine.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

/** Danmaku display settings and the item factory. */
public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = DanmakuFactory.create();

    public float scrollSpeedFactor = 1.0f;

    public float scaleTextSize = 1.0f;

    private boolean mDuplicateMergingEnable = false;

    private Map<Integer, Integer> mMaxLinesPairs;

    private Map<Integer, Boolean> mOverlappingEnablePairs;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /**
     * In this stub the setters here only store their values. In DanmakuFlameMaster they also
     * update filters or layout flags and notify configuration listeners.
     */
    public DanmakuContext setDuplicateMergingEnabled(boolean enable) {
        mDuplicateMergingEnable = enable;
        return this;
    }

    public boolean isDuplicateMergingEnabled() {
        return mDuplicateMergingEnable;
    }

    public DanmakuContext setScrollSpeedFactor(float p) {
        scrollSpeedFactor = p;
        return this;
    }

    public DanmakuContext setScaleTextSize(float p) {
        scaleTextSize = p;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> pairs) {
        mMaxLinesPairs = pairs == null ? null : new HashMap<>(pairs);
        return this;
    }

    public Map<Integer, Integer> getMaximumLines() {
        return mMaxLinesPairs;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) {
        mOverlappingEnablePairs = pairs == null ? null : new HashMap<>(pairs);
        return this;
    }

    public Map<Integer, Boolean> getOverlappingEnablePairs() {
        return mOverlappingEnablePairs;
    }
}
