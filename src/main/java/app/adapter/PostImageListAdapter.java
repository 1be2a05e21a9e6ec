package app.adapter;

import com.dravator.basic.core.R;

/**
 * Snippets of an on-demand programme in a horizontal strip (cover above the title), with the same
 * selection and playing marks as the programme list.
 */
public class PostImageListAdapter extends ProgramListAdapter {

    public PostImageListAdapter() {
        super(R.layout.lists_item_vod_snippet);
    }
}
