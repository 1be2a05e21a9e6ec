/*
 * Adapter that shows every NewsItemBean through one registered view type, TYPE_MORE, bound to
 * item_subs_more and SubscribeItemHolder. Items are keyed by their id, and the column count and
 * category id are held for callers; nothing in this class reads them.
 */
package subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.SubscribeItemHolder;

import app.adapter.MultiItemAdapter;

public class SubscribeMoreAdapter extends MultiItemAdapter<NewsItemBean, XYBaseViewHolder> {

    public static final int TYPE_MORE = 1;
    public int columns;
    public String categoryId;

    public SubscribeMoreAdapter(Context mContext, int columns) {
        super(mContext);
        this.columns = columns;
        // Registers the only type getItemType ever returns, so each item maps to this layout and
        // holder.
        registerHolder(TYPE_MORE, R.layout.item_subs_more, SubscribeItemHolder.class);
    }

    @Override
    public int getItemType(NewsItemBean newsItemBean) {
        return TYPE_MORE;
    }

    @Override
    public String getItemKey(NewsItemBean newsItemBean) {
        return newsItemBean.getId();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getColumns() {
        return columns;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }
}
