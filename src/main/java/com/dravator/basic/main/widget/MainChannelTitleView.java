package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A channel tab title of the home title bar: its colour blends from the normal to the selected
 * colour as the pager scrolls, and with needBold the selected title is bold.
 */
public class MainChannelTitleView extends ColorTransitionPagerTitleView {

    private boolean needBold;

    public MainChannelTitleView(Context context) {
        super(context);
        setTextSize(16);
    }

    public void setNeedBold(boolean needBold) {
        this.needBold = needBold;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextColor(mSelectedColor);
        if (needBold) {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextColor(mNormalColor);
        if (needBold) {
            setTypeface(Typeface.DEFAULT);
        }
    }
}
