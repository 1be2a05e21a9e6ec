package adapters;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;

/**
 * Rows of a live list (on-air lives, live search results): title and publish time.
 */
public class LiveNewListAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {

    public LiveNewListAdapter() {
        super(R.layout.item_live_new_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveNewBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getPublishTime());
    }
}
