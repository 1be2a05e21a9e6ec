package app.ui;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Look of a nested list drawn over a card's background picture (the 嘉秀 topic cards): the list
 * is see-through and shows no over-scroll glow.
 */
public final class RecyclerViewStyler {
    public static final RecyclerViewStyler INSTANCE = new RecyclerViewStyler();

    private RecyclerViewStyler() {
    }

    public void apply(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.setBackgroundColor(Color.TRANSPARENT);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
