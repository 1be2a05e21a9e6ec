/*
 * Computes each item's offsets from its column and row. A GridLayoutManager supplies these through
 * its SpanSizeLookup and a StaggeredGridLayoutManager through the view's layout params. A
 * horizontal LinearLayoutManager is handled on its own, with a left gap only. With more than one
 * span, the horizontal gap is split across each row's cells, and every item past the first row
 * gets verticalSpace on top.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Fixed gaps (px) between the items of a list or grid; nothing before the first row/column or
 * after the last. In a grid the horizontal gap is shared out so that all cells keep one width.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpace;
    public final int verticalSpace;

    /** The same gap across and along the list. */
    public SpaceItemDecoration(int space) {
        this(space, space);
    }

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = 1;
        int column = 0;
        int row = position;
        // Grid must be tested before the linear case because GridLayoutManager extends
        // LinearLayoutManager. getSpanIndex and getSpanGroupIndex take span sizes into account, so
        // a cell two spans wide moves the next cell two columns on.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            column = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // Only the first spanCount positions count as the top row; any later position counts
            // as row 1 and gets the top gap.
            row = position < spanCount ? 0 : 1;
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            // A horizontal list gets its gap only before each item after the first, and never a
            // top gap.
            outRect.left = position > 0 ? horizontalSpace : 0;
            return;
        }
        if (spanCount > 1) {
            // Example with horizontalSpace 10 and 3 spans, using integer division: the columns get
            // left/right 0/7, 3/4 and 6/0. Each gap between neighbours is 10, and the outer edges
            // stay 0.
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        }
        // In a vertical linear list spanCount stays 1 and row equals the position, so every item
        // but the first gets verticalSpace above it.
        outRect.top = row > 0 ? verticalSpace : 0;
    }
}
