package holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.main.R;

/**
 * The views of one bottom tab: icon, title (the foot item's name) and the unread badge.
 */
public class FootTabHolder {

    public final View rootView;
    /** The tab's whole area (the root), whose background the main screen sets behind the centre tab. */
    public final View container;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView badgeView;

    public FootTabHolder(Context context, int index, AppTheme appTheme) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_foot_tab, null, false);
        container = rootView;
        iconView = rootView.findViewById(R.id.iv_foot_tab_icon);
        titleView = rootView.findViewById(R.id.tv_foot_tab_title);
        badgeView = rootView.findViewById(R.id.tv_foot_tab_badge);
        if (appTheme != null && appTheme.getFootList() != null && index < appTheme.getFootList().size()) {
            FootListBean item = appTheme.getFootList().get(index);
            titleView.setText(item.getName());
        }
    }
}
