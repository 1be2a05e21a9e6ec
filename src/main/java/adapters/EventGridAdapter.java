/*
 * Binds the user's events in one of two layouts, chosen once in the constructor. The grid flag
 * picks the layout handed to the base adapter and also decides which views convert fills. Both
 * modes get title, status, time and follow count, while content and department are set only in
 * list mode.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData;
import com.dravator.politics.gy.R;

/**
 * 问政 events of the user: as grid cells (grid true) or as list rows.
 */
public class EventGridAdapter extends BaseQuickAdapter<PriraLorEventListData, BaseViewHolder> {
    public final Context context;
    public final boolean grid;

    public EventGridAdapter(Context context, boolean grid) {
        // Both fields are final, so switching between grid and list means building a new adapter.
        super(grid ? R.layout.priralor_item_event_grid : R.layout.priralor_item_event_list);
        this.context = context;
        this.grid = grid;
    }

    public boolean isGrid() {
        return grid;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PriraLorEventListData item) {
        holder.setText(R.id.tv_event_title, item.getTitle());
        holder.setText(R.id.tv_event_status, item.getStatusName());
        // A null or empty status name removes the status view; otherwise it is shown again, which
        // recycled cells need.
        holder.setGone(R.id.tv_event_status, TextUtils.isEmpty(item.getStatusName()));
        holder.setText(R.id.tv_event_time, item.getCreateTime());
        holder.setText(R.id.tv_event_follow, context.getString(R.string.priralor_follow_qty, item.getFollowQty()));
        // The grid layout is not given content or department; list rows use the same layout as the
        // home page event rows and fill both.
        if (!grid) {
            holder.setText(R.id.tv_event_content, item.getContent());
            holder.setText(R.id.tv_event_dept, item.getDeptName());
        }
    }
}
