/*
 * Adds a fixed spacing before every item of a list except the first. The gap goes on the left when
 * the layout manager is a horizontal LinearLayoutManager, and on the top for any other manager or
 * orientation.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap between the items of a linear list (horizontal or vertical), none before the first.
 */
public class LinearSpaceDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    /** 10dp between items. */
    public LinearSpaceDecoration(Context context) {
        this(Math.round(10 * context.getResources().getDisplayMetrics().density));
    }

    public LinearSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // This covers both the first item and RecyclerView.NO_POSITION (-1), so both keep zero
        // offsets.
        if (position <= 0) {
            return;
        }
        // GridLayoutManager extends LinearLayoutManager, so a horizontal grid also takes the left
        // branch.
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
            && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.left = spacing;
        } else {
            outRect.top = spacing;
        }
    }
}
