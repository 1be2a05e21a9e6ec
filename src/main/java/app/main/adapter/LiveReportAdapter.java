/*
 * Lists report reasons, each with a check icon, and builds a comma-joined string of the checked
 * ones. The list given to the constructor or to setItems is stored in reasons, and both getReasons
 * and getSelectedReasons read it. bindItem fills a ReasonHolder from one option, and the checked
 * icon also depends on whether the app theme is blue.
 */
package app.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;

import java.util.List;

import app.main.model.ReportOption;

public class LiveReportAdapter extends BaseRecyclerAdapter<ReportOption, LiveReportAdapter.ReasonHolder> {

    public List<ReportOption> reasons;

    public String reasonText = "";

    public LiveReportAdapter(Context context, List<ReportOption> items) {
        super(context, items);
        reasons = items;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_live_report;
    }

    /**
     * setItems stores the list in reasons; no other work is done here.
     */
    @Override
    public void setItems(List<ReportOption> items) {
        reasons = items;
    }

    @Override
    public void bindItem(@NonNull ReasonHolder holder, ReportOption item, int positon) {
        // Unchecked items show the normal icon. Checked items show the blue variant under the blue
        // theme and the default checked icon otherwise.
        ReasonHolder.getCheckIcon(holder).setImageResource(item.isChecked() ? (AppThemeInstance.getInstance().isBlueTheme() ? R.drawable.live_report_checked_blue : R.drawable.live_report_checked) : R.drawable.live_report_normal);
        ReasonHolder.getReasonView(holder).setText(item.getReason());
    }

    @Override
    public ReasonHolder createViewHolder(View view) {
        return new ReasonHolder(view);
    }

    public List<ReportOption> getReasons() {
        return reasons;
    }

    /**
     * Appends each checked reason followed by a comma, then drops the last character when any
     * comma is present. Checked "Spam" and "Abuse" give "Spam,Abuse", and with nothing checked the
     * result is an empty string.
     */
    public String getSelectedReasons() {
        StringBuilder selectedReasons = new StringBuilder();
        for (int i = 0; i < reasons.size(); i++) {
            if (reasons.get(i).isChecked()) {
                selectedReasons.append(reasons.get(i).getReason()).append(",");
            }
        }
        String newReasonText = selectedReasons.toString();
        if (newReasonText.contains(",")) {
            newReasonText = newReasonText.substring(0, newReasonText.length() - 1);
        }
        return newReasonText;
    }

    /**
     * Caches the check icon and the reason text view found once per row, which the static getters
     * hand back to bindItem.
     */
    public static class ReasonHolder extends RecyclerView.ViewHolder {

        public ImageView checkIcon;

        public TextView reasonView;

        public ReasonHolder(@NonNull View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.iv_check);
            reasonView = itemView.findViewById(R.id.tv_reason);
        }

        public static ImageView getCheckIcon(ReasonHolder holder) {
            return holder.checkIcon;
        }

        public static TextView getReasonView(ReasonHolder holder) {
            return holder.reasonView;
        }
    }
}
