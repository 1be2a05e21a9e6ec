/*
 * Binds news items into hot-search rows, each showing the item's title and a heat icon chosen by
 * the item's position in the adapter data.
 */
package app.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.R;

public class HotSearchAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public HotSearchAdapter() {
        super(R.layout.list_item_lj_hot_search);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemBean item) {
        ImageView mIvHeat = helper.getView(R.id.iv_heat);
        helper.setText(R.id.tv_title, item.getTitle());
        // The rank comes from getItemPosition(item) rather than from the holder. Positions 0, 1
        // and 2 get the three ranked heat drawables, and position 3 and beyond share the plain dot
        // drawable.
        int layoutIndex = getItemPosition(item);
        if (layoutIndex == 0) {
            mIvHeat.setImageResource(R.drawable.ic_heat_1);
        } else if (layoutIndex == 1) {
            mIvHeat.setImageResource(R.drawable.ic_heat_2);
        } else if (layoutIndex == 2) {
            mIvHeat.setImageResource(R.drawable.ic_heat_3);
        } else {
            mIvHeat.setImageResource(R.drawable.dot_4_d8);
        }

    }
}
