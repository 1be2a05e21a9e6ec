/*
 * Text view drawn as a rounded pill in one of two states: setFollowed picks the text, text colour
 * and a newly built background, and isFollowed reports the last state set. The constructor sets
 * density-scaled padding and starts in the not-followed state.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

/**
 * Follow toggle of a media: "+ 关注" in white on the theme colour while not followed, "已关注" in
 * grey on a grey outline once followed. Clicks are handled by the list that owns it.
 */
public class FollowButton extends AppCompatTextView {
    private boolean followed;

    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Padding of 10 dp by 3 dp, converted with the display density and rounded to whole
        // pixels.
        int padH = Math.round(10 * getResources().getDisplayMetrics().density);
        int padV = Math.round(3 * getResources().getDisplayMetrics().density);
        setPadding(padH, padV, padH, padV);
        setTextSize(12);
        setFollowed(false);
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
        float density = getResources().getDisplayMetrics().density;
        // A fresh drawable on each call, so the outline of the followed state never carries into
        // the filled one.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(12 * density);
        if (followed) {
            setText(R.string.lists_holders_followed);
            setTextColor(ContextCompat.getColor(getContext(), R.color.lists_holders_followed_text));
            background.setColor(Color.TRANSPARENT);
            // Half a dp, never less than one pixel: density 3 gives round(1.5) = 2 px, density
            // 0.75 gives 0, raised to 1.
            background.setStroke(Math.max(1, Math.round(density / 2)),
                ContextCompat.getColor(getContext(), R.color.lists_holders_followed_stroke));
        } else {
            setText(R.string.lists_holders_follow);
            setTextColor(Color.WHITE);
            // The fill is read from the theme on each call, so a theme change shows on the next
            // setFollowed.
            background.setColor(AppThemeInstance.getInstance().getThemeBaseColor());
        }
        setBackground(background);
    }
}
