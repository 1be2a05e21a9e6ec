package com.dravator.basic.news.widget.header;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Channel header adapter types; only its header row holder is referenced (app.model.ChannelHeaders).
 */
public class ChannelHeaderAdapter {

    /** Holder of one channel header row. */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
