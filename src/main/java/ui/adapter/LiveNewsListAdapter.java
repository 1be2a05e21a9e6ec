/*
 * Binds each live news item into a row of the item_live_on_list layout: its title, its publish
 * time as given, and its cover picture.
 */
package ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

/**
 * Rows of the on-air live list (LiveOnListFragment): cover, title and publish time of each live news item.
 */
public class LiveNewsListAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public LiveNewsListAdapter() {
        // BaseQuickAdapter inflates this layout for every row and calls convert to fill it.
        super(R.layout.item_live_on_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getPublishTime());
        ImageView image = holder.getView(R.id.iv_image);
        // Glide ties the load to this view, so a recycled row drops its earlier cover load.
        Glide.with(image).load(item.getMCoverImg_s()).into(image);
    }
}
