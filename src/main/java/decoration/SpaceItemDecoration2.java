package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal strip: every item gets the given left/top/right/bottom gap, the first
 * item gets firstLeft instead of left and the last item lastRight instead of right, so the strip
 * lines up with the card's edges.
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int firstLeft;
    public final int lastRight;

    /** 10dp between items and 15dp before the first and after the last. */
    public SpaceItemDecoration2(Context context) {
        this(dp(context, 10), 0, 0, 0, dp(context, 15), dp(context, 15));
    }

    public SpaceItemDecoration2(int left, int top, int right, int bottom, int firstLeft, int lastRight) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.firstLeft = firstLeft;
        this.lastRight = lastRight;
    }

    private static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.set(left, top, right, bottom);
        if (position == 0) {
            outRect.left = firstLeft;
        }
        if (position >= 0 && position == count - 1) {
            outRect.right = lastRight;
        }
    }
}
