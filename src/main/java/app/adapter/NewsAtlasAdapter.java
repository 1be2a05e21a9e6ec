/*
 * Shows atlas news items in a repeating pattern of three layouts: a single picture, then
 * left-one/right-two, then left-two/right-one. The layout is chosen only from each item's
 * position.
 */
package app.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHTOnePicHolder;
import com.dravator.basic.core.holder.NewsHTThreePicHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsAtlasAdapter extends MultiItemAdapter<NewsItemBean, XYBaseViewHolder> {
    public static final int TYPE_SINGLE_PIC = 1;
    public static final int TYPE_LEFT1_RIGHT2 = 2;
    public static final int TYPE_LEFT2_RIGHT1 = 3;

    public NewsAtlasAdapter(Context context) {
        super(context);
        registerHolder(TYPE_SINGLE_PIC, R.layout.news_item_atlas_single, NewsHTOnePicHolder.class);
        registerHolder(TYPE_LEFT1_RIGHT2, R.layout.news_item_atlas_left1_right2, NewsHTThreePicHolder.class);
        registerHolder(TYPE_LEFT2_RIGHT1, R.layout.news_item_atlas_left2_right1, NewsHTThreePicHolder.class);
    }

    @Override
    public String getItemKey(NewsItemBean newsItem) {
        // Items are keyed by their news id.
        return newsItem.getId();
    }

    @Override
    public int getItemType(NewsItemBean newsItemBean) {
        int position = getItemPosition(newsItemBean);
        // Position cycles through the three types: 0 → 1, 1 → 2, 2 → 3, 3 → 1. The layout
        // therefore depends on where an item sits, not on its content.
        return position % 3 + 1;
    }

    /** Header rows before the first item. */
    public int getHeaderCount() {
        return getHeaderLayoutCount();
    }
}
