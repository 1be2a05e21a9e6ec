/*
 * Hooks for customizing channel headers. Both methods have empty bodies, so calling them leaves
 * the header holder unchanged.
 */
package app.model;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.widget.header.ChannelHeaderAdapter;

/**
 * 频道头部的定制入口，默认不做任何处理
 */
public final class ChannelHeaders {
    public static void bindHeader(ChannelHeaderAdapter.HeaderHolder layout) {
    }

    public static void bindChannelHeader(ChannelHeaderAdapter.HeaderHolder layout, ChannelBean channelBean) {
    }
}
