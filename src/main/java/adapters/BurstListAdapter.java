/*
 * Binds the user's news tips into a single row type: getItemType gives 0 for every position and
 * getLayoutId the one layout. convertItem casts each item to BurstBean, so the generic T has to
 * hold BurstBean instances or the bind throws ClassCastException. The title text, time and reply
 * state all come from that bean.
 */
package adapters;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.burst.BurstBean;
import com.dravator.basic.me.R;

import app.adapter.BaseTypedAdapter;

/** Rows of my news tips: title (or the text when untitled), time and reply state. */
public class BurstListAdapter<T> extends BaseTypedAdapter<T, XYBaseViewHolder> {

    public BurstListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.me_item_burst;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, T item) {
        BurstBean bean = (BurstBean) item;
        // A null or empty title falls back to the content, so an untitled tip still shows its text
        // in the title view.
        String title = bean.getTitle() == null || bean.getTitle().isEmpty() ? bean.getContent() : bean.getTitle();
        holder.setTextOrHide(R.id.tv_burst_title, title);
        holder.setTextOrHide(R.id.tv_burst_time, bean.getCreateTime());
        // Only status 1 counts as replied; every other value, including 0 and unknown codes, gets
        // the waiting text and the second colour.
        boolean replied = bean.getStatus() == 1;
        holder.setTextOrHide(R.id.tv_burst_status, getContext().getString(replied ? R.string.me_burst_replied : R.string.me_burst_waiting));
        holder.setTextColor(R.id.tv_burst_status, replied ? 0xFF3AB510 : 0xFF999999);
    }
}
