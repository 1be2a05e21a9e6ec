/*
 * Shows LeaderBean items in two row layouts that share one holder class. The item at index 0 of
 * getData() gets item_max_leader and every other item gets item_other_leader.
 */
package app.main.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderItemHolder;

import app.adapter.MultiItemAdapter;

public class LeaderAdapter extends MultiItemAdapter<LeaderBean, XYBaseViewHolder> {

    public static final int TYPE_MAX_LEADER = 0;
    public static final int TYPE_OTHER_LEADER = 1;

    public LeaderAdapter(Context mContext) {
        super(mContext);

        registerHolder(TYPE_MAX_LEADER, R.layout.item_max_leader, LeaderItemHolder.class);
        registerHolder(TYPE_OTHER_LEADER, R.layout.item_other_leader, LeaderItemHolder.class);
    }

    @Override
    public int getItemType(LeaderBean item) {
        // indexOf finds the first equal element, so any item equal to the first one also gets
        // TYPE_MAX_LEADER; an item not in the data gets -1 and so TYPE_OTHER_LEADER.
        if (getData().indexOf(item) == 0) {
            return TYPE_MAX_LEADER;
        } else {
            return TYPE_OTHER_LEADER;
        }
    }

    @Override
    public String getItemKey(LeaderBean item) {
        return null;
    }
}
