// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView 1.5.x, JitPack): a line under each item row of an
// LRecyclerViewAdapter (none under the refresh header, header views or footer), with colour, height and side padding.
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

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int mHeight;
    private final int mLPadding;
    private final int mRPadding;
    private final Paint mPaint;

    private DividerDecoration(int height, int lPadding, int rPadding, int colour) {
        mHeight = height;
        mLPadding = lPadding;
        mRPadding = rPadding;
        mPaint = new Paint();
        mPaint.setColor(colour);
    }

    private static boolean isItemRow(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION) return false;
        if (adapter instanceof LRecyclerViewAdapter) {
            LRecyclerViewAdapter a = (LRecyclerViewAdapter) adapter;
            return !(a.isRefreshHeader(position) || a.isHeader(position) || a.isFooter(position));
        }
        return true;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (!isItemRow(parent, parent.getChildAdapterPosition(child))) continue;
            int top = child.getBottom();
            c.drawRect(child.getLeft() + mLPadding, top, child.getRight() - mRPadding, top + mHeight, mPaint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (isItemRow(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** The default builder makes a 1px black line. */
    public static class Builder {
        private final Context mContext;
        private final Resources mResources;
        private int mHeight;
        private int mLPadding;
        private int mRPadding;
        private int mColour;

        public Builder(Context context) {
            mContext = context;
            mResources = context.getResources();
            mHeight = 1;
            mColour = Color.BLACK;
        }

        public Builder setHeight(float pixels) {
            mHeight = (int) pixels;
            return this;
        }

        public Builder setHeight(@DimenRes int resource) {
            mHeight = mResources.getDimensionPixelSize(resource);
            return this;
        }

        public Builder setPadding(float pixels) {
            setLeftPadding(pixels);
            setRightPadding(pixels);
            return this;
        }

        public Builder setPadding(@DimenRes int resource) {
            setLeftPadding(resource);
            setRightPadding(resource);
            return this;
        }

        public Builder setLeftPadding(float pixelPadding) {
            mLPadding = (int) pixelPadding;
            return this;
        }

        public Builder setRightPadding(float pixelPadding) {
            mRPadding = (int) pixelPadding;
            return this;
        }

        public Builder setLeftPadding(@DimenRes int resource) {
            mLPadding = mResources.getDimensionPixelSize(resource);
            return this;
        }

        public Builder setRightPadding(@DimenRes int resource) {
            mRPadding = mResources.getDimensionPixelSize(resource);
            return this;
        }

        public Builder setColorResource(@ColorRes int resource) {
            return setColor(ContextCompat.getColor(mContext, resource));
        }

        public Builder setColor(@ColorInt int color) {
            mColour = color;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(mHeight, mLPadding, mRPadding, mColour);
        }
    }
}
