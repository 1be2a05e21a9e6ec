package com.dravator.basic.core.widget;

import android.content.Context;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The short rounded underline under the selected channel tab, in the theme colour until
 * setColors picks another.
 */
public class CustomLinePageIndicator extends LinePagerIndicator {

    public CustomLinePageIndicator(Context context) {
        super(context);
        setMode(MODE_EXACTLY);
        setLineWidth(SizeUtils.dp2px(16));
        setLineHeight(SizeUtils.dp2px(3));
        setRoundRadius(SizeUtils.dp2px(1.5f));
        setYOffset(SizeUtils.dp2px(4));
        setColors(AppThemeInstance.getInstance().getThemeBaseColor());
    }
}
