/*
 * Narrows the parent news list for a simpler display. After the parent binds a row, the subscribe
 * block and most of the bottom row are hidden. displayMode chooses both the item type and whether
 * only the bare title text is kept.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsListAdapter extends NewsListAdapter2 {
    public final static int DISPLAY_MODE_DEFAULT = 1;
    public static final int DISPLAY_MODE_PLAIN = 2;
    public static final int DISPLAY_MODE_TITLE = 3;
    /**
     * displayMode is read on every bind and in getItemType, so a change shows only after rows are
     * bound again.
     */
    public int displayMode = DISPLAY_MODE_DEFAULT;

    public NewsListAdapter(Context context) {
        super(context);
    }

    private void bindTitle(TextView titleView, int index) {
        String title = this.getItems().get(index).getTitle();
        titleView.setText(title);
    }

    @Override
    public void onBindViewHolder(XYBaseViewHolder holder, final int position) {
        // The parent bind must run first, because the hiding below works on the views it has just
        // filled.
        super.onBindViewHolder(holder, position);
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        // keep only the source and time in the property row, plus the relation channel
        LinearLayout llBottomContainer = holder.getView(R.id.ll_bottom_container);
        if (llBottomContainer != null && llBottomContainer.getChildCount() > 0) {
            // Children of the bottom container other than the property row and the relation
            // channel are hidden. Inside the property row, only the source and time views stay as
            // they were.
            for (int i = 0; i < llBottomContainer.getChildCount(); i++) {
                View view = llBottomContainer.getChildAt(i);
                if (view.getId() == R.id.ll_news_property) {
                    ViewGroup propertyGroup = holder.getView(R.id.ll_news_property);
                    if (propertyGroup != null && propertyGroup.getChildCount() > 0) {
                        for (int j = 0; j < propertyGroup.getChildCount(); j++) {
                            View propertyView = propertyGroup.getChildAt(j);
                            if (propertyView.getId() != R.id.tv_news_source && propertyView.getId() != R.id.tv_news_time) {
                                propertyView.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (view.getId() != R.id.tv_relation_channel) {
                    view.setVisibility(View.GONE);
                }
            }
        }
        if (displayMode == DISPLAY_MODE_TITLE) {
            TextView titleView = holder.getTextView(R.id.tv_news_title);
            if (null != titleView) {
                // Posted so the plain title is set after this bind returns, replacing the text the
                // superclass bind put there. The data index is the bind position less the headers.
                final int index = position - getHeaderLayoutCount();
                final String title = NewsListAdapter.this.getItems().get(index).getTitle();
                titleView.post(() -> titleView.setText(title));
            }
        }

    }

    /**
     * DISPLAY_MODE_PLAIN, or any value other than default or title, gives type 1 for all items. In
     * default and title mode, an item with list pattern 1 also gets type 1, and every other item
     * gets type 4.
     */
    @Override
    public int getItemType(NewsItemBean item) {
        if (displayMode != DISPLAY_MODE_DEFAULT && displayMode != DISPLAY_MODE_TITLE) {
            return 1;
        }

        if (item.getMListpattern() == 1) {
            return 1;
        }

        return 4;
    }
}
