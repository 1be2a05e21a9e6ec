/*
 * Sets a news title's colour by read state, checking the id against HistoryCache's id set and
 * loading colours through the view's own context.
 */
package app.advert;

import android.widget.TextView;

import com.dravator.basic.dao.R;

/**
 * 已读状态文字颜色
 */
public class ReadStateColor {

    public static void setReadColor(TextView title, String id) {
        // 已读：灰色，未读：默认标题色
        if (HistoryCache.getInstance().getIds().contains(id)) {
            title.setTextColor(title.getContext().getResources().getColor(R.color.color_99));
        } else {
            title.setTextColor(title.getContext().getResources().getColor(R.color.color_center_tit_22_dd));
        }
    }

}
