/*
 * Draws the areas held by AreaHeader as rounded chips in a row that scrolls sideways. AreaHeader
 * calls render after setAreaData, setCurrentAreaData and select. render rebuilds every chip and
 * marks the one whose alias matches the current area. A chip tap goes to select, which makes that
 * area current, redraws the row and informs the listener.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;

/**
 * Area header of the Ordos local channel: the areas as a row of chips that scrolls sideways; the
 * current area is filled with the theme colour.
 */
public class EerduosiHeader extends AreaHeader {

    /**
     * Holds the chips; it is the only child of the HorizontalScrollView, which scrolls it when the
     * chips are wider than the header.
     */
    private final LinearLayout chipRow;

    public EerduosiHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        chipRow = new LinearLayout(context);
        chipRow.setOrientation(HORIZONTAL);
        // 8dp of padding around the chip row on every side.
        int pad = dp(8);
        chipRow.setPadding(pad, pad, pad, pad);
        scroll.addView(chipRow);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * dp to pixels, rounded; dp(14) at density 2 gives 28 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void render() {
        // Every render rebuilds all chips, so their order follows the areas list and the highlight
        // follows currentArea.
        chipRow.removeAllViews();
        // The theme colour is read again on every render, not cached.
        int theme = AppThemeInstance.getInstance().getThemeBaseColor();
        for (final ChannelBean area : areas) {
            TextView chip = new TextView(getContext());
            chip.setText(area.getName());
            chip.setGravity(Gravity.CENTER);
            chip.setTextSize(14);
            chip.setPadding(dp(14), dp(6), dp(14), dp(6));
            // Matching is by alias through isCurrent, so a current area that is a different object
            // with the same alias is still highlighted.
            boolean current = isCurrent(area);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(14));
            bg.setColor(current ? theme : 0xFFF2F2F2);
            chip.setBackground(bg);
            chip.setTextColor(current ? 0xFFFFFFFF : 0xFF333333);
            // Each listener captures its own area for select.
            chip.setOnClickListener(v -> select(area));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // An 8dp gap follows each chip, the last one included.
            lp.rightMargin = dp(8);
            chipRow.addView(chip, lp);
        }
    }
}
