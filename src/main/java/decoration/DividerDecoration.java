/*
 * Reserves space under each row in getItemOffsets and paints the divider into that same space in
 * onDraw. Both use dividerHeight and isLast, so they must stay in agreement. Rows without a known
 * adapter position get neither space nor line.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows of a vertical list: a drawable (its intrinsic height, at least 1px)
 * under every row but the last, inset by insetPx on the left and right. Without a drawable a
 * light grey 1px line is drawn.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;
    public final int insetPx;

    public DividerDecoration(Context context) {
        this(context, 0, 0);
    }

    public DividerDecoration(Context context, @DrawableRes int drawableRes) {
        this(context, drawableRes, 0);
    }

    public DividerDecoration(Context context, @DrawableRes int drawableRes, int insetPx) {
        Drawable d = drawableRes != 0 ? ContextCompat.getDrawable(context, drawableRes) : null;
        // A missing resource and a zero id both fall back to the grey ColorDrawable.
        this.divider = d != null ? d : new ColorDrawable(0xFFEEEEEE);
        this.insetPx = insetPx;
    }

    private int dividerHeight() {
        // ColorDrawable reports an intrinsic height of -1, so the fallback line comes out as
        // max(1, -1) = 1px.
        return Math.max(1, divider.getIntrinsicHeight());
    }

    private boolean isLast(View child, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        // A row also counts as last when there is no adapter or the view has no adapter position,
        // as for a row being removed.
        return adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : dividerHeight());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + insetPx;
        // For example, width 1080, no padding and insetPx 32 give a line from x=32 to x=1048.
        int right = parent.getWidth() - parent.getPaddingRight() - insetPx;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just below the row's bottom margin. Adding the translation keeps the
            // divider attached to rows that are animating.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + dividerHeight());
            divider.draw(c);
        }
    }
}
