/*
 * Fills the rows of a month-grouped list of cash withdrawals. convertChild takes one
 * DrawDetailBean from groupList by group and child index. It builds the row text with
 * getPayChannelText, getStatusText and getStatusColor. Tapping a row routes to the consumption
 * detail page and passes the bean as a parcelable under "detailBean".
 */
package account.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.dao.model.response.user.DrawDetailBean;
import com.dravator.basic.me.R;

import app.advert.DateUtil;
import app.holder.GroupViewHolder;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 现金提现明细
 */
public class CashRecordAdapter extends MonthGroupAdapter<DrawDetailBean> {

    public CashRecordAdapter(Context context) {
        super(context);
    }

    private void openDetail(DrawDetailBean detailBean, View view) {
        ARouter.getInstance().build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", detailBean).navigation(context);
    }

    /**
     * Upper- and lower-case codes both map to the WeChat and Alipay labels; any other value is
     * appended as it stands, e.g. "BANK" gives "提现至BANK".
     */
    public final String getPayChannelText(String channel) {
        switch (channel) {
            case "WX":
            case "wx":
                return "提现至微信";
            case "ALIPAY":
            case "alipay":
                return "提现至支付宝";
            case "APPLEPAY":
                return "ApplePay";
            default:
                return "提现至" + channel;
        }
    }

    /**
     * cashStatus 1 means pending review and 2 means approved; once approved, payStatus 0, 1 and 2
     * give in-progress, success and failure, and any other payStatus gives the error label. Every
     * cashStatus other than 1 and 2 reads as rejected.
     */
    public final String getStatusText(int cashStatus, int payStatus) {
        if (cashStatus == 1) {
            return "待审核";
        } else if (cashStatus == 2) {
            if (payStatus == 0) {
                return "提现中";
            } else if (payStatus == 1) {
                return "提现成功";
            } else if (payStatus == 2) {
                return "提现失败";
            } else {
                return "提现异常";
            }
        } else {
            return "不通过";
        }
    }

    /**
     * Takes the same branches as getStatusText so label and color agree: pending review and
     * payStatus 0 share color_06A5DF, payStatus 1 gets color_3AB510, and every failed, unknown or
     * rejected case gets color_F54E42.
     */
    public final int getStatusColor(int cashStatus, int payStatus) {
        if (cashStatus == 1) {
            return context.getResources().getColor(R.color.color_06A5DF);
        } else if (cashStatus == 2) {
            if (payStatus == 0) {
                return context.getResources().getColor(R.color.color_06A5DF);
            } else if (payStatus == 1) {
                return context.getResources().getColor(R.color.color_3AB510);
            } else {
                return context.getResources().getColor(R.color.color_F54E42);
            }
        } else {
            return context.getResources().getColor(R.color.color_F54E42);
        }
    }

    @Override
    public int getChildLayout(int type) {
        // Every child row uses the same layout, whatever the type.
        return R.layout.item_cash_child;
    }

    @Override
    public void convertChild(GroupViewHolder holder, int groupPosition, int childPosition) {
        DrawDetailBean detailBean = groupList.get(groupPosition).getList().get(childPosition);
        holder.findView(R.id.ll_root).setOnClickListener(view -> openDetail(detailBean, view));
        holder.setTextOrHide(R.id.tv_description, getPayChannelText(detailBean.getPayChannel()));
        // createTime must match yyyy-MM-dd HH:mm to be parsed before DateUtil formats it.
        holder.setTextOrHide(R.id.tv_date, DateUtil.formatTime(DateUtil.parseDate(detailBean.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // The amount always shows as an outflow with two decimals, e.g. money 12.5 prints
        // "-12.50".
        holder.setTextOrHide(R.id.tv_coin_count, String.format("-%.2f", detailBean.getMoney()));
        // The examine status goes in as cashStatus and the status as payStatus; the same pair also
        // picks the background color on the next line.
        holder.setTextOrHide(R.id.tv_back, getStatusText(detailBean.getExamineStatus(), detailBean.getStatus()));
        holder.setBackgroundColor2(R.id.tv_back, getStatusColor(detailBean.getExamineStatus(), detailBean.getStatus()));
    }
}
