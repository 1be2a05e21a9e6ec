// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster 0.9.25, not served): keeps items and state, no drawing engine.
package master.flame.danmaku.danmaku.model;

/** The danmaku clock, in milliseconds. */
public class DanmakuTimer {
    public long currMillisecond;

    public DanmakuTimer() {
    }

    public DanmakuTimer(long curr) {
        update(curr);
    }

    public long update(long curr) {
        long delta = curr - currMillisecond;
        currMillisecond = curr;
        return delta;
    }

    public long add(long mills) {
        return update(currMillisecond + mills);
    }
}
