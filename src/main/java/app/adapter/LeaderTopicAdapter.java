package app.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import app.download.ImageLoader;

/**
 * 领导、专题
 */
public class LeaderTopicAdapter extends BaseQuickAdapter<NewsItemBean, XYBaseViewHolder> {
    public LeaderTopicAdapter(@Nullable List<NewsItemBean> data) {
        super(R.layout.news_item_header_leader_topic, data);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder holder, NewsItemBean item) {
        // The cover is loaded only for items with a topic bean. Otherwise this bind shows the
        // default image in the cover view.
        if (item.getTopicBean() != null) {
            holder.loadImage(R.id.ivCover, item.getChannelCoverImg(item.getChannelId()), R.drawable.vc_default_image_3_1);
        } else {
            ImageLoader.clear(getContext(), holder.getView(R.id.ivCover));
            holder.setImageResource(R.id.ivCover, R.drawable.vc_default_image_3_1);
        }
    }
}
