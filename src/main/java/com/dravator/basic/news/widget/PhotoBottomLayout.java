/*
 * Builds its two text lines in code, stacked vertically: a white title and a light grey
 * description. setContent replaces both texts on each call. When the description has no text,
 * setContent hides it, so the panel then holds the title only.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caption panel under a gallery photo: "n/N title" on the first line, the photo's description
 * below it (scrollable when long).
 */
public class PhotoBottomLayout extends LinearLayout {

    private final TextView titleView;
    private final TextView descriptionView;

    public PhotoBottomLayout(Context context) {
        this(context, null);
    }

    public PhotoBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12dp in pixels, rounded. At density 2.75 this is 33 px, giving 33 px left and right and
        // 16 px (33 / 2, integer division) top and bottom.
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(16);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        descriptionView = new TextView(context);
        descriptionView.setTextColor(0xFFDDDDDD);
        descriptionView.setTextSize(14);
        // The description shows at most five lines; the ScrollingMovementMethod lets the user
        // scroll through the rest inside the view.
        descriptionView.setMaxLines(5);
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        addView(descriptionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setContent(String title, String description) {
        titleView.setText(title);
        descriptionView.setText(description);
        // GONE rather than INVISIBLE, so a null or empty description takes no space.
        descriptionView.setVisibility(TextUtils.isEmpty(description) ? GONE : VISIBLE);
    }
}
