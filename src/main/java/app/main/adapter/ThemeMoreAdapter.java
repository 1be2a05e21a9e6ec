/*
 * Binds institutions into a selectable list. Each row shows the name cut to four characters and is
 * styled as selected or not by comparing its layout index to selectedPosition. setSelectedPosition
 * stores the new index and rebinds every row, so only the row at that index looks selected.
 */
package app.main.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.main.R;

import app.download.CountFormatUtils;

public class ThemeMoreAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<InstitutionBean, XYBaseViewHolder> {

    public int selectedPosition;

    public ThemeMoreAdapter() {
        super(R.layout.item_service_theme_more_left);
        // Row 0 is shown as selected until setSelectedPosition is called.
        selectedPosition = 0;
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, InstitutionBean item) {
        TextView tvTitle = helper.getTextView(R.id.tv_title);
        LinearLayout rootLayout = helper.getView(R.id.ll_root);
        View lineView = helper.getView(R.id.view_line);
        final String name = item.getName();
        // Names that CountFormatUtils.isEmpty accepts, and names of four or fewer characters, are
        // shown whole. Longer names keep only their first four characters inside the three_point
        // format string, so a six-character name loses its last two.
        if (CountFormatUtils.isEmpty(name) || name.length() <= 4) {
            tvTitle.setText(item.getName());
        } else {
            tvTitle.setText(String.format(getContext().getString(R.string.three_point), item.getName().substring(0, 4)));
        }

        // Both branches set the same five view properties, so a recycled row never keeps the other
        // state's background, colour, typeface or line.
        if (selectedPosition == helper.getLayoutIndex()) {
            rootLayout.setBackgroundResource(R.color.login_register_bg);
            tvTitle.setBackgroundResource(R.color.login_register_bg);
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.lj_blue));
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            lineView.setVisibility(View.VISIBLE);

        } else {
            rootLayout.setBackgroundResource(R.color.transparent);
            lineView.setVisibility(View.INVISIBLE);
            tvTitle.setBackgroundResource(R.color.transparent);
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_black));
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // notifyDataSetChanged rebinds all rows, so the previously selected row is restyled as
        // unselected in the same pass.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
