/*
 * Binds PrizeBean rows through BaseTypedAdapter. Every row has type 0 and the me_item_prize
 * layout, and shows the lottery name, the prize and the creation time.
 */
package account.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.PrizeBean;
import com.dravator.basic.me.R;

import app.adapter.BaseTypedAdapter;

/** Rows of my lotteries: lottery name, prize won (or "not won") and time. */
public class PrizeAdapter extends BaseTypedAdapter<PrizeBean, XYBaseViewHolder> {

    public PrizeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.me_item_prize;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, PrizeBean item) {
        holder.setTextOrHide(R.id.tv_lottery_name, item.getLotteryName());
        // A null or empty prize name counts as not won. The row then shows the me_prize_not_won
        // string in the second color, so won and lost rows differ in both text and color.
        boolean won = !TextUtils.isEmpty(item.getPrizeName());
        holder.setTextOrHide(R.id.tv_prize_name, won ? item.getPrizeName() : getContext().getString(R.string.me_prize_not_won));
        holder.setTextColor(R.id.tv_prize_name, won ? 0xFFF54E42 : 0xFF999999);
        holder.setTextOrHide(R.id.tv_prize_time, item.getCreateTime());
    }
}
