package com.dravator.basic.main.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

/**
 * A channel tab title whose colours follow the title bar's fade: at progress 0 it shows the start
 * colours (over the carousel), at 1 the end colours (on the opaque bar), and blends in between.
 * resetColor goes back to the plain normal and selected colours.
 */
public class Main2ChannelTitleView extends MainChannelTitleView {

    private int normalStartColor;
    private int normalEndColor;
    private int selectedStartColor;
    private int selectedEndColor;
    private int baseNormalColor;
    private int baseSelectedColor;
    private boolean selected;

    public Main2ChannelTitleView(Context context) {
        super(context);
    }

    @Override
    public void setNormalColor(int normalColor) {
        super.setNormalColor(normalColor);
        baseNormalColor = normalColor;
    }

    @Override
    public void setSelectedColor(int selectedColor) {
        super.setSelectedColor(selectedColor);
        baseSelectedColor = selectedColor;
    }

    public void setNormalStartColor(int normalStartColor) {
        this.normalStartColor = normalStartColor;
    }

    public void setNormalEndColor(int normalEndColor) {
        this.normalEndColor = normalEndColor;
    }

    public void setSelectedStartColor(int selectedStartColor) {
        this.selectedStartColor = selectedStartColor;
    }

    public void setSelectedEndColor(int selectedEndColor) {
        this.selectedEndColor = selectedEndColor;
    }

    /** Blends the colours for the title bar's opacity (0 transparent .. 1 opaque). */
    public void setColorProgress(float progress) {
        float p = Math.max(0f, Math.min(1f, progress));
        mNormalColor = ArgbEvaluatorHolder.eval(p, normalStartColor, normalEndColor);
        mSelectedColor = ArgbEvaluatorHolder.eval(p, selectedStartColor, selectedEndColor);
        setTextColor(selected ? mSelectedColor : mNormalColor);
    }

    /** Back to the plain normal and selected colours. */
    public void resetColor() {
        mNormalColor = baseNormalColor;
        mSelectedColor = baseSelectedColor;
        setTextColor(selected ? mSelectedColor : mNormalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        super.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        super.onDeselected(index, totalCount);
    }
}
