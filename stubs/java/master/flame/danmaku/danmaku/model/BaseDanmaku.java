// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster 0.9.25, not served): keeps items and state, no drawing engine.
package master.flame.danmaku.danmaku.model;

/** One danmaku item: text, look and the time it is due. */
public abstract class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_SCROLL_LR = 6;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_SPECIAL = 7;

    public CharSequence text;

    public int textColor;

    public float textSize = -1;

    public int padding = 0;

    public byte priority = 0;

    public boolean isLive;

    public int textShadowColor;

    public int underlineColor = 0;

    public int borderColor = 0;

    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public abstract int getType();
}
