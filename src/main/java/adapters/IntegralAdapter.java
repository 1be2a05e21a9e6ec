/*
 * Binds two kinds of points rows into one layout and chooses how to fill each row from the runtime
 * type of the item. A history record shows its time under the name, with points that carry their
 * sign. A daily task shows done/limit progress and its points per completion. An item of any other
 * type matches neither branch, so its row keeps whatever the last bind set.
 */
package adapters;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskBean;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBean;
import com.dravator.basic.me.R;

import app.adapter.BaseTypedAdapter;

/**
 * Points rows of the points pages: a history record (name, time, signed points) or a daily task
 * (name, done/limit today, points per completion).
 */
public class IntegralAdapter<T> extends BaseTypedAdapter<T, XYBaseViewHolder> {

    public IntegralAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.me_item_integral;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, T item) {
        if (item instanceof IntegralDetailBean) {
            IntegralDetailBean bean = (IntegralDetailBean) item;
            holder.setTextOrHide(R.id.tv_integral_name, bean.getName());
            holder.setTextOrHide(R.id.tv_integral_desc, bean.getCreateTime());
            int integral = bean.getIntegral();
            // Positive values get an explicit plus; zero and negatives go through valueOf. So 5
            // shows "+5", 0 shows "0" and -3 shows "-3".
            holder.setTextOrHide(R.id.tv_integral_count, integral > 0 ? "+" + integral : String.valueOf(integral));
        } else if (item instanceof IntegralDaysTaskBean) {
            IntegralDaysTaskBean bean = (IntegralDaysTaskBean) item;
            holder.setTextOrHide(R.id.tv_integral_name, bean.getName());
            // The progress text comes from a format resource filled with the completed and limit
            // counts, for example 2 and 5.
            holder.setTextOrHide(R.id.tv_integral_desc, getContext().getString(R.string.me_integral_task_progress,
                    bean.getCompleteCount(), bean.getLimitCount()));
            // A task's points get "+" whatever their value, so 0 shows "+0".
            holder.setTextOrHide(R.id.tv_integral_count, "+" + bean.getIntegral());
        }
    }
}
