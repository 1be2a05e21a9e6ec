package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Re-binds every row of a nested list, e.g. after its card changed style.
 */
public final class RecyclerHelper {
    public static final RecyclerHelper instance = new RecyclerHelper();

    private RecyclerHelper() {
    }

    public void refresh(RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
