// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl:core 1.7.x): the same layout pulled sideways
// (header at the left, footer at the right).
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalSmoothRefreshLayout extends SmoothRefreshLayout {
    public HorizontalSmoothRefreshLayout(Context context) {
        super(context);
    }

    public HorizontalSmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalSmoothRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isVerticalOrientation() {
        return false;
    }
}
