/*
 * Reuses the live grid cell layout for LiveNewBean items but hides its state label on every bind,
 * filling only title and publish time. The cover view in that layout is not touched here.
 */
package adapters;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;

/**
 * Grid cells of the live channel (replays): title and publish time of each live.
 */
public class LiveNewAppointAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {

    public LiveNewAppointAdapter() {
        super(R.layout.item_live_grid);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveNewBean item) {
        holder.setGone(R.id.tv_live_state, true);
        holder.setText(R.id.tv_live_title, item.getTitle());
        holder.setText(R.id.tv_live_time, item.getPublishTime());
    }
}
