/*
 * Binds a topic cell with nothing but its cover picture. The cover is chosen from the topic bean
 * when that bean has one and from the item itself otherwise, then loaded rounded with a 16:9
 * default drawable.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import app.adapter.NewsListAdapter2;
import app.holder.BaseItemHolder;
import app.ui.ImageLoader;

/**
 * A topic shown only by its cover picture, full width at 16:9; a tap goes to the adapter's item
 * click listener.
 */
public class NewsTopicOnlyImageHolder extends BaseItemHolder<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {

    public NewsTopicOnlyImageHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        NewsTopicBean topic = item.getTopicBean();
        // The topic's cover wins only when the topic exists and its cover is non-empty. For
        // example, a null topic or an empty topic cover falls back to item.getMCoverImg_s().
        String cover = topic != null && !TextUtils.isEmpty(topic.getMCoverImg_s()) ? topic.getMCoverImg_s() : item.getMCoverImg_s();
        // The "16:9" ratio string is passed for the same image view before the picture is loaded
        // into it.
        ImageLoader.getInstance().displayImage(holder.getContext(), holder.getImageView(R.id.iv_news_pic), "16:9");
        holder.loadImageRounded(R.id.iv_news_pic, cover, R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
    }
}
