/*
 * Binds a news item as a cover image set up with the adapter's ratio, plus a title rendered from
 * HTML.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.adapter.NewsListAdapter2;
import app.advert.ReadStateColor;
import app.holder.BaseItemHolder;
import app.ui.ImageLoader;

/**
 * A news cover at the ratio the list asks for (the adapter's ratio, 16:9 when it has none) with
 * the title below it (greyed once read).
 */
public class NewsCustomRatioHolder extends BaseItemHolder<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {

    public NewsCustomRatioHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        // This one ratio string is passed to the image loader for the cover view and also picks
        // the placeholder below, so both use the same ratio.
        String ratio = TextUtils.isEmpty(getAdapter().getRatio()) ? "16:9" : getAdapter().getRatio();
        ImageLoader.getInstance().displayImage(holder.getContext(), holder.getImageView(R.id.iv_news_pic), ratio);
        // The article bean's small cover wins when present; otherwise the item's own small cover
        // is used.
        String cover = item.getArticleBean() != null && !TextUtils.isEmpty(item.getArticleBean().getMCoverImg_s())
            ? item.getArticleBean().getMCoverImg_s() : item.getMCoverImg_s();
        int placeholder = ImageLoader.getInstance().getPlaceholder(ratio);
        holder.loadImageRounded(R.id.iv_news_pic, cover, placeholder, placeholder);
        TextView title = holder.getTextView(R.id.tv_news_title);
        // Titles are parsed as HTML; a null or empty title renders as empty text.
        title.setText(Html.fromHtml(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle()));
        // Colours the title by whether the item's id has been read.
        ReadStateColor.setReadColor(title, item.getId());
    }
}
