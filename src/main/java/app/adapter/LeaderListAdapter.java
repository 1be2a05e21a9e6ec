/*
 * Sizes leader list rows to half the screen width minus fixed gaps. The avatar shrinks from 60 to
 * 50 dp when more than two columns are set. Each row then gets the name, the level and the list
 * icon.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.widget.DisplayUtils;

public class LeaderListAdapter extends BaseTypedAdapter<LeaderBean, XYBaseViewHolder> {

    public final int spacingSmall = (int) DisplayUtils.dp2px(10);
    public final int spacingLarge = (int) DisplayUtils.dp2px(12);
    /**
     * Set through setColumnCount before binding; the default of 0 uses the larger two-column
     * sizing.
     */
    public int columnCount;
    public final int avatarSizeSmall = (int) DisplayUtils.dp2px(50);
    public final int avatarSizeLarge = (int) DisplayUtils.dp2px(60);

    public LeaderListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_leader_detail_card;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, LeaderBean item) {
        RCImageView imageView = holder.getView(R.id.iv_head);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        ViewGroup.LayoutParams rootParams = holder.rootView.getLayoutParams();
        if (columnCount > 2) {
            // Subtracts 12 dp, twice 10 dp and 23 dp. At 3 px per dp on a 1080 px screen that is
            // (1080 - 36 - 60 - 69) / 2 = 457.
            rootParams.width = ((DisplayUtils.getScreenWidth(holder.getContext()) - spacingLarge - spacingSmall * 2 - (int) DisplayUtils.dp2px(23)) / 2);
            params.width = avatarSizeSmall;
            params.height = avatarSizeSmall;
        } else {
            // Subtracts twice 12 dp and 10 dp: (1080 - 72 - 30) / 2 = 489 in the same example.
            rootParams.width = ((DisplayUtils.getScreenWidth(holder.getContext()) - spacingLarge * 2 - spacingSmall) / 2);
            params.width = avatarSizeLarge;
            params.height = avatarSizeLarge;
        }
        holder.rootView.setLayoutParams(rootParams);
        imageView.setLayoutParams(params);
        holder.setTextOrHide(R.id.tv_name, item.getLeaderName());
        holder.setTextOrHide(R.id.tv_intro, item.getAdministrativeLevel());
        // Glide is scoped to the avatar view here rather than to the context. The placeholder
        // stays until the list icon loads.
        Glide.with(holder.getImageView(R.id.iv_head))
                .load(item.getLeaderListIcon())
                .placeholder(R.drawable.ic_user_default)
                .into(imageView);
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }
}
