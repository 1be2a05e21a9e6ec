package com.dravator.basic.core.holder;

import app.adapter.NewsListAdapter2;

/**
 * Video card of the dark video list: the feed video card (inline player, title, source and
 * counters) on the dark row, with the dark list's praise icons from its adapter.
 */
public class NewsVideoDarkHolder extends NewsVideoHolder {

    public NewsVideoDarkHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }
}
