/*
 * Sizes leader cards to half the screen width minus fixed gaps, with smaller portraits and tighter
 * padding when more than two columns are set, then fills in name, level and portrait. columnCount
 * should be set before binding. Its default of 0 takes the two-column branch.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.widget.DisplayUtils;

public class LeaderCardAdapter extends BaseTypedAdapter<LeaderBean, XYBaseViewHolder> {
    /**
     * Pixel sizes are computed once, when the adapter is created.
     */
    public final int spacing = (int) DisplayUtils.dp2px(12);
    public final int margin = (int) DisplayUtils.dp2px(14);
    public int columnCount;

    public LeaderCardAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_leader_detail_card2;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, LeaderBean item) {
        LinearLayout linearLayout = holder.getView(R.id.ll_container);
        ViewGroup.LayoutParams params = holder.rootView.getLayoutParams();
        RCImageView imageView = holder.getView(R.id.iv_head);
        LinearLayout.LayoutParams infoParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        if (columnCount > 2) {
            // At 3 px per dp on a 1080 px screen, spacing is 36, margin 42 and 31 dp is 93. The
            // width is then (1080 - 36 - 84 - 93) / 2 = 433.
            params.width = ((DisplayUtils.getScreenWidth(holder.getContext()) - spacing - margin * 2 - (int) DisplayUtils.dp2px(31)) / 2);
            infoParams.width = (int) DisplayUtils.dp2px(88);
            infoParams.height = (int) DisplayUtils.dp2px(118);
            linearLayout.setPadding(0, spacing, 0, spacing);
        } else {
            // Same example: (1080 - 72 - 42) / 2 = 483. Fewer columns give wider cards and a 98 by
            // 130 dp portrait.
            params.width = ((DisplayUtils.getScreenWidth(holder.getContext()) - spacing * 2 - margin) / 2);
            infoParams.width = (int) DisplayUtils.dp2px(98);
            infoParams.height = (int) DisplayUtils.dp2px(130);
            linearLayout.setPadding(0, (int) DisplayUtils.dp2px(16), 0, (int) DisplayUtils.dp2px(6));
        }
        holder.rootView.setLayoutParams(params);
        imageView.setLayoutParams(infoParams);
        holder.setTextOrHide(R.id.tv_name, item.getLeaderName());
        holder.setTextOrHide(R.id.tv_intro, item.getAdministrativeLevel());
        // The ic_user_default placeholder shows while the leader icon loads.
        Glide.with(holder.getContext())
                .load(item.getLeaderIcon())
                .placeholder(R.drawable.ic_user_default)
                .into(imageView);
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }
}
