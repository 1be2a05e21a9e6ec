/*
 * Video-style adapter with a single holder: every item maps to view type 4, which is bound by
 * NewsNoPicTopStyle5Holder with the style-5 no-picture top layout.
 */
package app.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsNoPicTopStyle5Holder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NoPicTopAdapter extends BaseVideoAdapter {
    public boolean isShowTop() {
        return showTop;
    }

    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
    }

    public boolean showTop;
    public NoPicTopAdapter(Context context) {
        super(context);
        registerHolder(4, R.layout.news_item_no_pic_top_style5, NewsNoPicTopStyle5Holder.class);
    }

    /**
     * Ignores the item, so all rows share the one registered type.
     */
    @Override
    public int getItemType(NewsItemBean newsItemBean) {
        return 4;
    }
}
