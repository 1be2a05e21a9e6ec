/*
 * Binds hot-word strings into rows with a title and a rank-based heat icon. The rank comes from
 * the holder's layout index rather than from a lookup in the data.
 */
package app.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.main.R;

public class HotWordAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, XYBaseViewHolder> {

    public HotWordAdapter() {
        super(R.layout.list_item_hot_word);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, String item) {
        ImageView mIvHeat = helper.getView(R.id.iv_heat);
        helper.setTextOrHide(R.id.tv_title, item);
        // Indexes 0 to 2 get ic_heat_1 to ic_heat_3, and any later row, such as index 5, gets the
        // dot drawable.
        int layoutIndex = helper.getLayoutIndex();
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
