/*
 * Works out the 12dp edge and 8dp gap in pixels once, at construction. Each child then gets a left
 * offset only at adapter position 0, and a right offset equal to the edge at the last position and
 * the gap everywhere else.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of a horizontal list: 12dp before the first item and after the last, 8dp between items.
 */
public class HorizontalSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int edge;
    private final int space;

    public HorizontalSpaceDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // At a density of 2.0 this gives a 24px edge and a 16px gap; rounding keeps fractional
        // densities on whole pixels.
        edge = Math.round(12 * density);
        space = Math.round(8 * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With no adapter the count is 0, so count - 1 is -1 and matches the -1 that
        // getChildAdapterPosition returns for a view with no position, giving it the edge on the
        // right.
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        outRect.left = position == 0 ? edge : 0;
        outRect.right = position == count - 1 ? edge : space;
    }
}
