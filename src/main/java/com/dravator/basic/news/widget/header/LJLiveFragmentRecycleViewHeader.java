package com.dravator.basic.news.widget.header;

import android.content.Context;

/**
 * Live channel grid header of the LJ sites: the same on-air and preview sections, without a
 * channel of its own.
 */
public class LJLiveFragmentRecycleViewHeader extends LiveFragmentRecycleViewHeader {

    public LJLiveFragmentRecycleViewHeader(Context context) {
        super(context, null);
    }
}
