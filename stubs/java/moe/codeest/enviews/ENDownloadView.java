// Stand-in for ENViews (com.github.codeestX:ENViews, JitPack; not served): state only, no animation drawn.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Loading/download indicator view: keeps its state (pre, downloading, end, reset). */
public class ENDownloadView extends View {

    public static final int STATE_PRE = 0;

    public static final int STATE_DOWNLOADING = 1;

    public static final int STATE_END = 2;

    public static final int STATE_RESET = 3;

    private int mCurrentState = STATE_PRE;

    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        mCurrentState = STATE_DOWNLOADING;
        invalidate();
    }

    public void reset() {
        mCurrentState = STATE_PRE;
        invalidate();
    }

    public void release() {
        mCurrentState = STATE_PRE;
    }

    public int getCurrentState() {
        return mCurrentState;
    }
}
