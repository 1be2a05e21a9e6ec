// Stand-in for LRecyclerView's com.github.jdsjlzx.ItemDecoration.DividerDecoration (com.github.jdsjlzx:LRecyclerView,
// JitPack, not served here): a line of a given height, colour and side padding below each item.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final int leftPadding;
    private final int rightPadding;
    private final boolean drawTop;
    private final Paint paint = new Paint();

    private DividerDecoration(int height, int leftPadding, int rightPadding, int colour, boolean drawTop) {
        this.height = height;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.drawTop = drawTop;
        paint.setColor(colour);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft() + leftPadding;
            int right = child.getRight() - rightPadding;
            c.drawRect(left, child.getBottom(), right, child.getBottom() + height, paint);
            if (drawTop && parent.getChildAdapterPosition(child) == 0) {
                c.drawRect(left, child.getTop() - height, right, child.getTop(), paint);
            }
        }
    }

    /**
     * LRecyclerView's own divider gives header, refresh-header and footer rows no offset. This
     * stub offsets and draws under every child, including the footer that LRecyclerViewAdapter
     * adds.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int top = drawTop && parent.getChildAdapterPosition(view) == 0 ? height : 0;
        outRect.set(0, top, 0, height);
    }

    /** Builds a divider; the default is 1px black without padding. */
    public static class Builder {
        private final Context context;
        private final Resources resources;
        private int height = 1;
        private int leftPadding;
        private int rightPadding;
        private int colour = Color.BLACK;
        private boolean drawTop;

        public Builder(Context context) {
            this.context = context;
            this.resources = context.getResources();
        }

        public Builder setHeight(float pixels) {
            height = (int) pixels;
            return this;
        }

        public Builder setHeight(@DimenRes int resource) {
            height = resources.getDimensionPixelSize(resource);
            return this;
        }

        public Builder setPadding(float pixels) {
            leftPadding = rightPadding = (int) pixels;
            return this;
        }

        public Builder setPadding(@DimenRes int resource) {
            leftPadding = rightPadding = resources.getDimensionPixelSize(resource);
            return this;
        }

        public Builder setLeftPadding(@DimenRes int resource) {
            leftPadding = resources.getDimensionPixelSize(resource);
            return this;
        }

        public Builder setRightPadding(@DimenRes int resource) {
            rightPadding = resources.getDimensionPixelSize(resource);
            return this;
        }

        public Builder setColorResource(@ColorRes int resource) {
            return setColor(ContextCompat.getColor(context, resource));
        }

        public Builder setColor(@ColorInt int color) {
            colour = color;
            return this;
        }

        /** Also draws the divider above the first item. */
        public Builder setDrawTop(boolean drawTop) {
            this.drawTop = drawTop;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, leftPadding, rightPadding, colour, drawTop);
        }
    }
}
