/*
 * Binds group names in a list where the row at selectedPosition is highlighted with a background,
 * blue bold text and a visible line. setSelectedPosition moves the highlight and rebinds every
 * row.
 */
package app.main.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

public class ServiceThemeLeftAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    public int selectedPosition=0;

    public ServiceThemeLeftAdapter() {
        super(R.layout.item_service_theme_more_left);
    }


    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ServiceGroupBean serviceBean) {
        TextView textView = holder.getTextView(R.id.tv_title);
        LinearLayout linearLayout = (LinearLayout)holder.getView(R.id.ll_root);
        View viewLine = holder.getView(R.id.view_line);
        // Group names must be non-null. Names longer than four characters are cut to four and
        // formatted with three_point; for example, a six-character name keeps its first four
        // characters.
        if (serviceBean.getGroupname().length()>4) {
            textView.setText(String.format(getContext().getString(R.string.three_point),serviceBean.getGroupname().substring(0,4)));
        }else {
            textView.setText(serviceBean.getGroupname());
        }
        // Both branches set every style attribute, so a recycled row never keeps the other state's
        // look.
        if (selectedPosition==holder.getBindingAdapterPosition()) {
            linearLayout.setBackgroundResource(R.color.login_register_bg);
            textView.setBackgroundResource(R.color.login_register_bg);
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.lj_blue));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewLine.setVisibility(View.VISIBLE);
        }else {
            linearLayout.setBackgroundResource(R.color.transparent);
            viewLine.setVisibility(View.INVISIBLE);
            textView.setBackgroundResource(R.color.transparent);
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.theme_black));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * notifyDataSetChanged rebinds all rows, because both the old and the new highlighted rows
     * change look.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
