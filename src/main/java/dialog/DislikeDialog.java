package dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * "Not interested" menu of a recommended item, shown at the item's close icon: a few reasons to
 * see less of such content, and a complaint. The choice goes to the OnDislikeListener.
 */
public class DislikeDialog {

    public interface OnDislikeListener {
        void onDislike(String reasonId, boolean isComplaint);
    }

    /** Reason ids sent with the dislike and their labels; the last entry is the complaint. */
    private static final String[][] REASONS = {
            {"1", "不感兴趣"},
            {"2", "看过了"},
            {"3", "内容质量差"},
            {"4", "吐槽"},
    };
    private static final String COMPLAINT_ID = "4";

    private final Context context;
    private OnDislikeListener listener;

    public DislikeDialog(Context context) {
        this.context = context;
    }

    public void setOnDislikeListener(OnDislikeListener listener) {
        this.listener = listener;
    }

    /** Shows the menu under anchor (the close icon of the item at position). */
    public void show(View anchor, int position) {
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        menu.setPadding(pad, pad / 2, pad, pad / 2);
        final PopupWindow popup = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (final String[] reason : REASONS) {
            TextView item = new TextView(context);
            item.setText(reason[1]);
            item.setTextSize(15);
            item.setTextColor(0xFF333333);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(pad, pad / 2, pad * 2, pad / 2);
            item.setOnClickListener(v -> {
                popup.dismiss();
                if (listener != null) {
                    listener.onDislike(reason[0], COMPLAINT_ID.equals(reason[0]));
                }
            });
            menu.addView(item);
        }
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setElevation(8f);
        popup.showAsDropDown(anchor);
    }
}
