/*
 * Gives grid cells offsets so that the gaps between columns and between rows come out even, while
 * header and footer positions keep zero offsets. The column is the position minus headerCount,
 * taken modulo the span count of a GridLayoutManager, or 1 for any other manager, so column
 * counting starts at the first grid item. With includeEdge the outer edges also get the spacing;
 * without it they get none.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid (the span count is read from the GridLayoutManager).
 * With includeEdge the outer edges get the same spacing. The first headerCount and the last
 * footerCount positions are full-width rows and get no spacing.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeEdge;
    private int headerCount;
    private int footerCount;

    public GridSpacingItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        // The header test is position < headerCount. The footer test uses state.getItemCount():
        // with 10 items and footerCount 1, position 9 gets no offsets.
        if (position < headerCount || position >= itemCount - footerCount || position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = 1;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) lm).getSpanCount();
        }
        int index = position - headerCount;
        int column = index % spanCount;
        if (includeEdge) {
            // Example with spacing 12 and 3 spans: the columns get left/right 12/4, 8/8 and 4/12.
            // Each gap between cells is 4+8=12, and both outer edges are 12.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (index < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Example without edges, spacing 12 and 3 spans: the columns get 0/8, 4/4 and 8/0. The
            // inner gaps are 12, the outer edges are 0, and every cell gives up 8.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // index counts from the first grid item, so only the first row after the headers has
            // no top gap.
            if (index >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
