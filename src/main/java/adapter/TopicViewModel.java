/*
 * Binds each event row of the list from its PriraLorEventListData, and lets a follow count change
 * without a full redraw. A full bind sets every text, while a bind with a payload reaches only
 * bindFollowQty. updateFollowQty edits the matching items in the adapter data and requests a
 * partial rebind with the new count as payload, so title, content and the other texts are not set
 * again.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData;
import com.dravator.politics.gy.R;

import java.util.List;

/**
 * The 问政 events on the politics home page: title, state, content, department, time and follow
 * count. updateFollowQty changes one event's count and redraws it; a rebind with any payload only
 * redraws the count.
 */
public class TopicViewModel extends BaseQuickAdapter<PriraLorEventListData, BaseViewHolder> {
    public final Context context;

    public TopicViewModel(Context context) {
        super(R.layout.priralor_item_event_list);
        this.context = context;
    }

    /**
     * Every item whose id equals questionId is updated, not just the first; TextUtils.equals
     * counts two nulls as equal, so a null questionId matches items whose id is null.
     */
    public void updateFollowQty(String questionId, int followQty) {
        for (PriraLorEventListData item : getData()) {
            if (TextUtils.equals(item.getId(), questionId)) {
                item.setFollowQty(followQty);
                // Adapter positions count header views, so the header count is added to the data
                // index: with one header, data index 2 is adapter position 3.
                notifyItemChanged(getData().indexOf(item) + getHeaderLayoutCount(), followQty);
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PriraLorEventListData item) {
        holder.setText(R.id.tv_event_title, item.getTitle());
        holder.setText(R.id.tv_event_status, item.getStatusName());
        // A null or empty status name removes the status view from the layout; any other value
        // shows it again, which matters for recycled rows.
        holder.setGone(R.id.tv_event_status, TextUtils.isEmpty(item.getStatusName()));
        holder.setText(R.id.tv_event_content, item.getContent());
        holder.setText(R.id.tv_event_dept, item.getDeptName());
        holder.setText(R.id.tv_event_time, item.getCreateTime());
        bindFollowQty(holder, item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PriraLorEventListData item, @NonNull List<?> payloads) {
        bindFollowQty(holder, item);
    }

    private void bindFollowQty(BaseViewHolder holder, PriraLorEventListData item) {
        // The count is passed into a format string resource, so the wording around the number
        // lives in resources.
        holder.setText(R.id.tv_event_follow, context.getString(R.string.priralor_follow_qty, item.getFollowQty()));
    }
}
