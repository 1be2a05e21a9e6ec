package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Header of a local-news list that lets the user pick an area (each area is a channel). Subclasses
 * draw the areas; a pick goes to the HeaderListener.
 */
public abstract class AreaHeader extends LinearLayout {

    public interface HeaderListener {
        void onChannelSelected(ChannelBean data);
    }

    protected final List<ChannelBean> areas = new ArrayList<>();
    protected ChannelBean currentArea;
    protected HeaderListener listener;

    public AreaHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(HeaderListener listener) {
        this.listener = listener;
    }

    public void setAreaData(List<ChannelBean> channels) {
        areas.clear();
        if (channels != null) {
            areas.addAll(channels);
        }
        render();
    }

    public void setCurrentAreaData(ChannelBean channel) {
        this.currentArea = channel;
        render();
    }

    protected boolean isCurrent(ChannelBean channel) {
        return currentArea != null && channel != null && TextUtils.equals(currentArea.getAlias(), channel.getAlias());
    }

    /** The user picked an area: it becomes current and the listener is told. */
    protected void select(ChannelBean channel) {
        currentArea = channel;
        render();
        if (listener != null) {
            listener.onChannelSelected(channel);
        }
    }

    protected abstract void render();
}
