/*
 * Fills the rows of a month-grouped list of virtual-coin records. objValue 1 marks a tip that
 * spends coins, and any other value marks a coin top-up. convertChild takes the description, sign
 * and badge color from that flag, and a tap opens the consumption detail page.
 */
package account.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.dao.model.response.user.CoinRecordBean;
import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.me.R;

import app.advert.DateUtil;
import app.holder.GroupViewHolder;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

/**
 * 虚拟币明细
 */
public class CoinRecordAdapter extends MonthGroupAdapter<CoinRecordBean> {

    /**
     * Starts with an empty group list, so convertChild has a list to read before any data is set.
     */
    public CoinRecordAdapter(Context context) {
        super(context);
        groupList = new ArrayList<>();
    }

    private void openDetail(CoinRecordBean detailBean, View view) {
        ARouter.getInstance().build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", detailBean).navigation(context);
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list are what the adapter
     * reads.
     */
    public CoinRecordAdapter(Context context, ArrayList<GoldListMonthBean<CoinRecordBean>> groupList) {
        super(context);
        this.groupList = groupList;
    }

    @Override
    public void convertChild(GroupViewHolder holder, int groupPosition, int childPosition) {
        CoinRecordBean recordBean = groupList.get(groupPosition).getList().get(childPosition);
        holder.findView(R.id.ll_root).setOnClickListener(view -> openDetail(recordBean, view));
        // Tips show the bean's description after "打赏-"; top-ups show the paid money with two
        // decimals, e.g. 6 gives "虚拟币充值（¥6.00）".
        holder.setTextOrHide(R.id.tv_description, recordBean.getObjValue() == 1 ? String
                .format("打赏-%s", recordBean.getDes()) : String.format("虚拟币充值（¥%.2f）", recordBean.getMoney()));
        holder.setTextOrHide(R.id.tv_date, DateUtil.formatTime(DateUtil.parseDate(recordBean.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // A tip of 30 coins shows "-30"; a top-up of 30 shows "+30".
        holder.setTextOrHide(R.id.tv_coin_count, String.valueOf(recordBean.getObjValue() == 1 ? -recordBean.getCoinNumber()
                : String.format("+%d", recordBean.getCoinNumber())));
        holder.setBackgroundColor2(R.id.tv_coin_count, recordBean.getObjValue() == 1 ? context.getResources().getColor(R.color.color_tit_33_dd)
                : context.getResources().getColor(R.color.color_FE771C));
    }
}
