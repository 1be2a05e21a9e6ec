/*
 * Adds an image-only row for topic items: content type 6 with list pattern 2, 7 or 10 maps to view
 * type 50000, which NewsTopicOnlyImageHolder binds. Everything else uses the base class's type
 * mapping.
 */
package app.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsTopicOnlyImageHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * 只有图片
 */
public class TopicOnlyImageAdapter extends BaseVideoAdapter {

    public TopicOnlyImageAdapter(Context context) {
        super(context);
        registerHolder(50000, R.layout.item_news_list_topic_only_image, NewsTopicOnlyImageHolder.class);
    }

    @Override
    public int getItemType(NewsItemBean newsItemBean) {
        // Other list patterns for content type 6 fall through the switch to the base class.
        if (newsItemBean.getContentType() == 6) {
            switch (newsItemBean.getMListpattern()) {
                case 2:
                case 10:
                case 7:
                    return 50000;
            }
        }

        return super.getItemType(newsItemBean);
    }
}
