/*
 * Renders a middle navigation grid, three channels per row. Each name gets a minimum width equal
 * to the longest short name in its column, so cells in one column share a text width. Long names
 * are cut to fit, and dividers separate the columns.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.HashMap;
import java.util.List;

import app.download.ColorParser;
import app.download.ImageLoader;

public class MiddleNavChannelAdapter extends BaseTypedAdapter<ChannelBean, XYBaseViewHolder> {
    /**
     * Maps a column index (position % 3) to the longest name of at most six characters in that
     * column. It is built once, from the list passed to the constructor.
     */
    public final HashMap<Integer, Integer> nameLengthByColumn = new HashMap<>();

    public MiddleNavChannelAdapter(Context context, List<ChannelBean> dataList) {
        super(context, dataList);
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            ChannelBean bean = dataList.get(i);
            int nameLength = bean.getName().length();
            int column = i % 3;
            Object object = nameLengthByColumn.get(column);
            int integer = object == null ? 0 : ((int) object);
            // Names longer than six are skipped, since they are shown cut down to six. Example:
            // names of lengths 2, 4, 3 and 8 give column 0 → 2 (the 8 is skipped), column 1 → 4
            // and column 2 → 3.
            if (nameLength <= 6 && nameLength > integer) {
                nameLengthByColumn.put(column, nameLength);
            }
        }
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_middle_navigation_1;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, ChannelBean item) {
        if (item != null) {
            ImageView view = holder.getView(R.id.iv_channel_logo);
            Drawable drawable = ColorParser.parseDrawable(getContext(), item.getThumb());
            if (drawable != null) {
                view.setImageDrawable(drawable);
            } else {
                ImageLoader.loadImage(1, holder.getContext(), view, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            }
            String name = item.getName();
            if (!TextUtils.isEmpty(name) && name.length() > 6) {
                // Keeps five characters plus an ellipsis, so a shown name never exceeds six
                // characters.
                name = name.substring(0, 5) + "…";
            }
            TextView tvChannelName = holder.getView(R.id.tv_channel_name);
            tvChannelName.setText(name);
            int column = position % 3;
            Object object = nameLengthByColumn.get(column);
            // Falls back to 6 when the column had no name of six or fewer characters.
            int maxEms = object == null ? 6 : ((int) object);
            tvChannelName.setMinEms(maxEms);
            View divider = holder.getViewOrNull(R.id.v_divider);
            if (divider != null) {
                // Dividers show after the first two columns and hide in the third, the last of
                // each row.
                if (column < 2) {
                    divider.setVisibility(View.VISIBLE);
                } else {
                    divider.setVisibility(View.GONE);
                }
            }
        }
    }
}
