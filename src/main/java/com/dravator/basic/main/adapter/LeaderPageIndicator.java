/*
 * Styles a MagicIndicator line indicator once, in its constructor, with a line height and width
 * from DisplayUtils.dp2px of 2 and 30, colored with the app theme color.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.widget.DisplayUtils;

public class LeaderPageIndicator extends LinePagerIndicator {

    public LeaderPageIndicator(Context context) {
        super(context);
        // MODE_EXACTLY makes the indicator use the line width set below rather than the tab's
        // width.
        this.setMode(MODE_EXACTLY);
        this.setLineHeight(DisplayUtils.dp2px(context,2.0f));
        this.setLineWidth(DisplayUtils.dp2px(context,30.0f));
        this.setColors(AppThemeInstance.getInstance().getThemeColorInt());
    }
}
