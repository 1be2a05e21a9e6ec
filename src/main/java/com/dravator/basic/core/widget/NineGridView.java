/*
 * Builds one ImageView per image from the adapter, at most MAX_SIZE, asks the adapter to load
 * each, and sends taps back with the cell index and the adapter's full image list. onMeasure picks
 * the column count and cell size from the child count and stores them in fields that onLayout then
 * reads to place cells row by row. dispatchDraw paints a dark layer and a "+n" count of the images
 * beyond nine over the ninth cell when the adapter asks for it. Rounded corners come from clipping
 * each cell to an outline.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.util.List;

import app.widget.BaseNineGridAdapter;

/**
 * Photo grid of up to nine images: one image alone (two thirds of the width, height from the
 * single-image ratio), four in two columns, otherwise three columns. A tap hands the index to the
 * adapter. With the adapter's overLimitPicWall, the ninth cell shows how many images are left.
 */
public class NineGridView extends ViewGroup {

    /**
     * Cap on cells; images beyond it are only counted in the overlay.
     */
    public static final int MAX_SIZE = 9;

    private BaseNineGridAdapter adapter;
    private boolean rounded;
    /**
     * Width over height, 1 for a square; the setter replaces zero or negative ratios with 1.
     */
    private float singleImageRatio = 1f;
    private final int spacing;
    private final float radius;
    private int columns;
    private int cellWidth;
    private int cellHeight;
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = dp(3);
        radius = dp(4);
        // Semi-transparent black for the overlay.
        overlayPaint.setColor(0x88000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));
        setWillNotDraw(false);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
        // Updates cells already present; cells added later get the current setting in setAdapter.
        for (int i = 0; i < getChildCount(); i++) {
            applyCorners(getChildAt(i));
        }
    }

    /** Width / height of a single image. */
    public void setSingleImageRatio(float ratio) {
        this.singleImageRatio = ratio > 0 ? ratio : 1f;
        requestLayout();
    }

    public BaseNineGridAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseNineGridAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        // More than nine images yield nine cells; a null adapter or null list yields none.
        int count = infos == null ? 0 : Math.min(infos.size(), MAX_SIZE);
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0xFFEEEEEE);
            // The listener reads the field rather than the argument, so a tap reports to whichever
            // adapter is set when it happens.
            imageView.setOnClickListener(v -> {
                if (this.adapter != null) {
                    this.adapter.onImageItemClick(getContext(), this, index, this.adapter.getImageInfo());
                }
            });
            applyCorners(imageView);
            addView(imageView);
            adapter.onDisplayImage(getContext(), imageView, infos.get(i));
        }
        requestLayout();
        invalidate();
    }

    private void applyCorners(View view) {
        if (rounded) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    // The outline is computed from the view's current size when asked for, so it
                    // follows the cell size after layout.
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
                }
            });
            view.setClipToOutline(true);
        } else {
            view.setClipToOutline(false);
            // Back to the outline taken from the background, without clipping.
            view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count > 0 && available > 0) {
            if (count == 1) {
                columns = 1;
                // Example: available width 300 and ratio 1.5 give a cell 200 wide and round(133.3)
                // = 133 tall.
                cellWidth = available * 2 / 3;
                cellHeight = Math.round(cellWidth / singleImageRatio);
            } else {
                // Four images form a 2x2 block; every multi-image layout uses the three-column
                // cell width, so the 2x2 cells are as large as three-column ones. Example:
                // available 306 with 3 px spacing gives (306 - 6) / 3 = 100 px cells.
                columns = count == 4 ? 2 : 3;
                cellWidth = (available - spacing * 2) / 3;
                cellHeight = cellWidth;
            }
            // Ceiling division: 5 images in 3 columns give 2 rows.
            int rows = (count + columns - 1) / columns;
            height = rows * cellHeight + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
            }
        }
        // Height stays 0 with no cells or no room, so an empty grid takes no vertical space; the
        // width is the spec size whatever its mode.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Uses the columns and cell size stored by the latest onMeasure.
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cellWidth + spacing);
            int top = getPaddingTop() + row * (cellHeight + spacing);
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (adapter == null || !adapter.isOverLimitPicWall() || adapter.getImageInfo() == null) {
            return;
        }
        // Images that got no cell; 12 images give "+3".
        int more = adapter.getImageInfo().size() - MAX_SIZE;
        if (more <= 0 || getChildCount() < MAX_SIZE) {
            return;
        }
        View last = getChildAt(MAX_SIZE - 1);
        canvas.drawRect(last.getLeft(), last.getTop(), last.getRight(), last.getBottom(), overlayPaint);
        // Moving the baseline by half of ascent plus descent centres the text vertically in the
        // cell.
        float y = (last.getTop() + last.getBottom()) / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText("+" + more, (last.getLeft() + last.getRight()) / 2f, y, textPaint);
    }
}
