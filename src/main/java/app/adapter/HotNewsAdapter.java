/*
 * Single-layout list of hot news rows, each showing a themed hot-news icon and the item's title.
 */
package app.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.advert.ThemedIconLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class HotNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
    public HotNewsAdapter() {
        super(R.layout.item_gui_yang_hot);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        // The icon is set by resource name on every bind, so recycled rows always carry it.
        ThemedIconLoader.setIconResourceName(holder.getView(R.id.iv_img), "icon_jia_xiu_gui_yang_hot_news.png");
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
