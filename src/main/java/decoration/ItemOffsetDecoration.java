package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Decoration that asks the subclass for the offsets of each adapter position; a position the
 * subclass answers with null gets no offsets.
 */
public abstract class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    /** Offsets of one item, in px. */
    public static class ItemOffsets {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    /** ItemOffsets with setters, for builders. */
    public static class MutableItemOffsets extends ItemOffsets {

    }

    public abstract ItemOffsets getItemOffsets(int position, RecyclerView parent);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        ItemOffsets offsets = getItemOffsets(position, parent);
        if (offsets == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(offsets.left, offsets.top, offsets.right, offsets.bottom);
        }
    }
}
