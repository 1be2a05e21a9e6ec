/*
 * A single-type BaseTypedAdapter list: every row has type 0 and the lists_item_live_record layout,
 * and the only value bound is the recording's name in tv_record_name.
 */
package adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.LiveRecordBean;

import app.adapter.BaseTypedAdapter;

/**
 * The recordings of a reporter live to switch between, one row per recording name.
 */
public class ReporterLiveSwitchAdapter extends BaseTypedAdapter<LiveRecordBean, XYBaseViewHolder> {

    public ReporterLiveSwitchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.lists_item_live_record;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, LiveRecordBean item) {
        holder.setTextOrHide(R.id.tv_record_name, item.getName());
    }
}
