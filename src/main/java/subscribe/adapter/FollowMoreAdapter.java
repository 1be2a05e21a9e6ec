/*
 * List adapter for media accounts that can be followed. It registers one holder type, identifies
 * items by their id and keeps the current search term for holders to read.
 */
package subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.FollowMoreItemHolder;

import app.adapter.MultiItemAdapter;

/**
 * Media accounts with a follow button; the search key, when set, is highlighted in the names.
 */
public class FollowMoreAdapter extends MultiItemAdapter<SubscribeBean, XYBaseViewHolder> {
    /**
     * The only view type. getItemType returns it for every item.
     */
    public static final int TYPE_FOLLOW_MORE = 1;
    public String searchKey;

    public FollowMoreAdapter(Context context) {
        super(context);
        registerHolder(TYPE_FOLLOW_MORE, R.layout.item_follow_more, FollowMoreItemHolder.class);
    }

    @Override
    public int getItemType(SubscribeBean data) {
        return TYPE_FOLLOW_MORE;
    }

    @Override
    public String getItemKey(SubscribeBean data) {
        // Items are keyed by id, so two entries with the same id count as the same item.
        return data.getId();
    }

    public String getSearchKey() {
        return searchKey;
    }

    /**
     * Only stores the term. Rows already bound show the new term once they are bound again.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
