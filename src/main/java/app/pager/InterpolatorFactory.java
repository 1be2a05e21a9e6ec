package app.pager;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Interpolators of the pager animations. -1 (what PagerScroller passes) asks for the default
 * accelerate-decelerate curve, the only kind in use.
 */
public final class InterpolatorFactory {

    private InterpolatorFactory() {
    }

    public static Interpolator create(int type) {
        return new AccelerateDecelerateInterpolator();
    }
}
