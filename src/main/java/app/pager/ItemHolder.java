package app.pager;

import android.view.View;

/**
 * The view of one page of a BaseSectionAdapter.
 */
public class ItemHolder {
    public final View itemView;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }
}
