/*
 * Shows a popup list of activities in which every row uses the same item layout but one of two
 * holders. The holder is picked by the adapter-wide activityType, not by each item.
 */
package app.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ActivityHolder;
import com.dravator.basic.core.holder.ActivityRftHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

public class ActivityPopAdapter<T> extends MultiItemAdapter<T, XYBaseViewHolder> {
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_RFT = 2;
    public int activityType;

    public ActivityPopAdapter(Context context) {
        super(context);
        registerHolder(TYPE_LIVE, R.layout.item_pop_activity, ActivityHolder.class);
        registerHolder(TYPE_RFT, R.layout.item_pop_activity, ActivityRftHolder.class);
    }

    /**
     * Casts by activityType, so every item must be a LiveActivityListResult when the type is
     * TYPE_LIVE, or an RftActivityListResult when it is TYPE_RFT. Any other type value gives a
     * null key.
     */
    @Override
    public String getItemKey(T t) {
        if (activityType == TYPE_LIVE) {
            return ((LiveActivityListResult) t).getActivityId();
        }
        if (activityType == TYPE_RFT) {
            return ((RftActivityListResult) t).getActivityId();
        }
        return null;
    }

    @Override
    public int getItemType(T t) {
        return activityType;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }
}
