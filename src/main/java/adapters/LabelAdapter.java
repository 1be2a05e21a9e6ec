/*
 * Binds checkable label chips whose look follows each bean's checked flag. The adapter holds no
 * checked state of its own, so toggling a label means changing the bean and then rebinding that
 * row. Taps reach the base adapter's click handling through setOnItemClickListener.
 */
package adapters;

import android.content.Context;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.main.LabelBean;
import com.dravator.basic.news.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import app.adapter.BaseTypedAdapter;

/** Checkable label chips of the shield dialog: a checked label is drawn selected (filled, white text). */
public class LabelAdapter extends BaseTypedAdapter<LabelBean, XYBaseViewHolder> {

    public LabelAdapter(Context context) {
        super(context);
    }

    /**
     * Gives callers a setter typed to OnItemClickListener2 that hands the listener to the base
     * setItemClickListener.
     */
    public void setOnItemClickListener(OnItemClickListener2 listener) {
        setItemClickListener(listener);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.news_item_shield_label;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, LabelBean item) {
        TextView label = holder.getView(R.id.tv_label);
        label.setText(item.getLabel());
        // The selected state lets the chip's background show its selected look, and the next line
        // sets a matching text colour in code.
        label.setSelected(item.isChecked());
        label.setTextColor(item.isChecked() ? 0xFFFFFFFF : 0xFF333333);
    }
}
