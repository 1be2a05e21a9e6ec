package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * A CommonNavigator with a fixed spacing between its tabs (negative values let the tabs overlap).
 * The spacing is applied to the title views whenever the navigator is measured, so it also holds
 * after the adapter rebuilds the titles.
 */
public class CommonNavigator2 extends CommonNavigator {

    private int tabSpacing;

    public CommonNavigator2(Context context) {
        super(context);
    }

    public void setTabSpacing(int spacing) {
        tabSpacing = spacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        applyTabSpacing();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void applyTabSpacing() {
        LinearLayout container = getTitleContainer();
        if (container == null) {
            return;
        }
        for (int i = 1; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                if (lp.leftMargin != tabSpacing) {
                    lp.leftMargin = tabSpacing;
                    child.setLayoutParams(lp);
                }
            }
        }
    }
}
