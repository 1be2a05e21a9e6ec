package com.dravator.basic.core.holder;

import app.adapter.ChannelHeaderAdapter;

/**
 * Channel icon pages of the community (BBS) header: the same pages of channel icons with dots as
 * MiddleNavHolder, registered under its own header type.
 */
public class MiddleNavBbsHolder extends MiddleNavHolder {

    public MiddleNavBbsHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }
}
