/*
 * Binds the header blocks of a channel page. Each ChannelHeaderData carries a type code, the
 * constructor maps each code to a layout and holder class, and getItemType returns that code.
 * Callers add or refresh blocks through setItem, addItem or addOrUpdateItem. These find an
 * existing block by equals and either replace it or insert the new one at the front or the end.
 * The channel and properties result are kept here behind public getters, and setting the
 * properties result triggers a partial rebind.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ActivityCountdownPageTurningHolder;
import com.dravator.basic.core.holder.HeaderLeaderTopicHolder;
import com.dravator.basic.core.holder.MiddleNav1Holder;
import com.dravator.basic.core.holder.MiddleNavBbsHolder;
import com.dravator.basic.core.holder.MiddleNavCenterHolder;
import com.dravator.basic.core.holder.MiddleNavHolder;
import com.dravator.basic.core.holder.MiddleNavServiceHolder;
import com.dravator.basic.core.holder.NewsTodayHolder;
import com.dravator.basic.core.holder.PageTurningMiddleNavHolder;
import com.dravator.basic.core.holder.TopNewsStyle1Holder;
import com.dravator.basic.core.holder.TopNewsStyle2Holder;
import com.dravator.basic.core.holder.TopNewsStyle3Holder;
import com.dravator.basic.core.holder.TopNewsStyle4Holder;
import com.dravator.basic.core.holder.TopNewsStyle5Holder;
import com.dravator.basic.core.holder.TopNewsStyle6Holder;
import com.dravator.basic.core.holder.TopNewsStyle7Holder;
import com.dravator.basic.core.holder.TopNewsStyleCommonHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import java.util.List;

public class ChannelHeaderAdapter extends MultiItemAdapter<ChannelHeaderData, XYBaseViewHolder> {
    public NewsPropertiesResult propertiesResult;
    public ChannelBean channel;

    public ChannelHeaderAdapter(Context context) {
        super(context);
        // Several codes share one layout or holder: layout_middle_nav backs six registrations,
        // TopNewsStyle5Holder serves 20009 and 20012, and PageTurningMiddleNavHolder serves 20014,
        // 20015, 20016 and 20019.
        registerHolder(20003, R.layout.layout_middle_nav, MiddleNavHolder.class);
        registerHolder(20008, R.layout.layout_middle_nav_1, MiddleNav1Holder.class);
        registerHolder(20011, R.layout.layout_middle_nav_center, MiddleNavCenterHolder.class);
        registerHolder(20017, R.layout.layout_middle_nav, MiddleNavBbsHolder.class);
        registerHolder(20001, R.layout.layout_top_news_style2, TopNewsStyle2Holder.class);
        registerHolder(20002, R.layout.layout_top_news_style4, TopNewsStyle4Holder.class);
        registerHolder(20004, R.layout.layout_middle_nav_service, MiddleNavServiceHolder.class);
        registerHolder(20005, R.layout.layout_today_news, NewsTodayHolder.class);
        registerHolder(20000, R.layout.layout_top_news_style_common, TopNewsStyleCommonHolder.class);
        registerHolder(20006, R.layout.layout_top_news_style1, TopNewsStyle1Holder.class);
        registerHolder(20007, R.layout.layout_top_news_style3, TopNewsStyle3Holder.class);
        registerHolder(20009, R.layout.layout_top_news_style5, TopNewsStyle5Holder.class);
        registerHolder(20012, R.layout.layout_top_news_style5, TopNewsStyle5Holder.class);
        registerHolder(20010, R.layout.layout_top_news_style6, TopNewsStyle6Holder.class);
        registerHolder(20013, R.layout.layout_top_news_style7, TopNewsStyle7Holder.class);
        registerHolder(20014, R.layout.layout_middle_nav, PageTurningMiddleNavHolder.class);
        registerHolder(20016, R.layout.layout_middle_nav, PageTurningMiddleNavHolder.class);
        registerHolder(20015, R.layout.layout_middle_nav, PageTurningMiddleNavHolder.class);
        registerHolder(20018, R.layout.layout_header_leader_topic, HeaderLeaderTopicHolder.class);
        registerHolder(20019, R.layout.layout_middle_nav, PageTurningMiddleNavHolder.class);
        registerHolder(20020, R.layout.layout_middle_nav_activity_countdown, ActivityCountdownPageTurningHolder.class);
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public NewsPropertiesResult getPropertiesResult() {
        return propertiesResult;
    }

    public void setPropertiesResult(NewsPropertiesResult propertiesResult) {
        this.propertiesResult = propertiesResult;
        // The notification starts after the header layouts and carries the PROPERTIES_CHANGED
        // payload, so bound holders get a partial update instead of a full rebind.
        notifyItemRangeChanged(getHeaderLayoutCount(), getItemCount(), AdapterPayloads.PROPERTIES_CHANGED);
    }

    @Override
    public int getItemType(ChannelHeaderData data) {
        return data.getType();
    }

    @Override
    public String getItemKey(ChannelHeaderData data) {
        // Keys on the hash code, so headers that hash equally share a key, and a header whose hash
        // changes gets a new key.
        return String.valueOf(data.hashCode());
    }

    /**
     * Returns the data-list index of the first block with this type, not counting header layouts,
     * or null when none matches.
     */
    public Integer findPositionByType(int type) {
        List<ChannelHeaderData> dataList = getData();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getType() == type) {
                return i;
            }
        }
        return null;
    }

    /**
     * The view the header blocks are shown in (the list this adapter is attached to); holders take
     * its background to pick their text colours.
     */
    public View getHeaderView() {
        return getRecyclerViewOrNull();
    }

    public void setItem(boolean head, ChannelHeaderData header) {
        addOrUpdateItem(head, header);
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    public void addItem(ChannelHeaderData data) {
        addOrUpdateItem(false, data);
    }

    /**
     * Replaces the equal block already present, or inserts a new one; head puts it at index 0
     * instead of the end. For example, blocks [A, B] and a new C that equals neither give [C, A,
     * B] when head is true.
     */
    public void addOrUpdateItem(boolean head, ChannelHeaderData header) {
        List<ChannelHeaderData> dataList = getData();
        if (dataList.isEmpty()) {
            if (head) {
                addData(0, header);
            } else {
                addData(header);
            }
            return;
        }
        // indexOf compares with equals, so a match depends on ChannelHeaderData's equals, not on
        // its type.
        int position = dataList.indexOf(header);
        if (position >= 0) {
            // these header types are refreshed in place with a payload instead of a full rebind
            if (header.getType() == 20009
                    || header.getType() == 20012) {
                dataList.set(position, header);
                // Both 20009 and 20012 send 20009 as the payload. The entry is swapped in the list
                // directly, so only a change, not a structural update, is notified.
                notifyItemChanged(position, 20009);
            } else if (header.getType() == 20020) {
                dataList.set(position, header);
                notifyItemChanged(position, 20020);
            } else {
                setData(position, header);
            }
        } else {
            if (head) {
                addData(0, header);
            } else {
                addData(header);
            }
        }
    }

    public void removeItemByType(int type) {
        List<ChannelHeaderData> dataList = getData();
        for (ChannelHeaderData data : dataList) {
            if (data.getType() == type) {
                // Returning right after remove stops the for-each loop, which would otherwise risk
                // ConcurrentModificationException if remove changes this same list. Only the first
                // block of the type is removed.
                remove(data);
                return;
            }
        }
    }
}
