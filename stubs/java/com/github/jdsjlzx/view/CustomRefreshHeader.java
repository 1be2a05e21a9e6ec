// Stand-in for the app's fork of LRecyclerView (com.github.jdsjlzx): a refresh header that plays an app-chosen frame
// animation in the app's theme colour. The two statics are fork-only (obfuscated m = refreshAnimRes, l = themeColor).
package com.github.jdsjlzx.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

public class CustomRefreshHeader extends ArrowRefreshHeader {
    /** Drawable resource (usually an animation-list) shown while pulling and refreshing; 0 = the default arrow. */
    public static int refreshAnimRes;
    /** Colour of the hint text; 0 = default. */
    public static int themeColor;

    public CustomRefreshHeader(Context context) {
        super(context);
        if (refreshAnimRes != 0) {
            mArrowImageView.setImageResource(refreshAnimRes);
        }
        if (themeColor != 0) {
            mStatusTextView.setTextColor(themeColor);
        }
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        if (refreshAnimRes == 0) return;
        // The animation replaces both the arrow and the progress bar.
        mProgressBar.setVisibility(GONE);
        mArrowImageView.setRotation(0f);
        mArrowImageView.setVisibility(VISIBLE);
        Drawable d = mArrowImageView.getDrawable();
        if (d instanceof AnimationDrawable) {
            if (state == STATE_REFRESHING) ((AnimationDrawable) d).start();
            else ((AnimationDrawable) d).stop();
        }
    }
}
