/*
 * Lays out supporter avatars in a horizontal, vertically centred LinearLayout. Each call to
 * setUrls rebuilds the children from the list, sizing each avatar in dp and pulling every avatar
 * after the first to the left so it sits over its neighbour.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import app.download.ImageLoader;

/**
 * A row of the supporters' (rewarders') avatars, round and slightly overlapping, in the order
 * given.
 */
public class AppreciatesLayout extends LinearLayout {

    /**
     * Both sizes are in dp and are turned into pixels with the screen density on each setUrls
     * call.
     */
    private static final int AVATAR_DP = 24;
    private static final int OVERLAP_DP = 6;

    public AppreciatesLayout(Context context) {
        this(context, null);
    }

    public AppreciatesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Replaces the row with one avatar per url. */
    public void setUrls(List<String> urls) {
        // Old avatars are removed first, so a null list leaves the row empty.
        removeAllViews();
        if (urls == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // For example, density 3 gives a 72 px avatar and an 18 px overlap.
        int size = Math.round(AVATAR_DP * density);
        int overlap = Math.round(OVERLAP_DP * density);
        for (int i = 0; i < urls.size(); i++) {
            ImageView avatar = new ImageView(getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(size, size);
            // The first avatar keeps a zero margin; each later one gets a negative left margin so
            // it covers the edge of the one before it.
            if (i > 0) {
                lp.leftMargin = -overlap;
            }
            addView(avatar, lp);
            // The image is requested after the view is added, with the round loading type.
            ImageLoader.load(ImageLoader.TYPE_CIRCLE, getContext(), avatar, urls.get(i));
        }
    }
}
