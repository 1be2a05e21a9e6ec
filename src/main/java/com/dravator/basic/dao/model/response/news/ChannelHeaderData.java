package com.dravator.basic.dao.model.response.news;

import java.util.List;

/**
 * One block of a channel header: its type (20000-20020, chooses the header holder) and the list
 * the holder shows (news, channels or top-news channels, depending on the type).
 */
public class ChannelHeaderData {

    private Object itemData;
    private int type;

    public ChannelHeaderData() {
    }

    public ChannelHeaderData(int type, List<?> itemData) {
        this.type = type;
        this.itemData = itemData;
    }

    public Object getItemData() {
        return itemData;
    }

    public int getType() {
        return type;
    }
}
