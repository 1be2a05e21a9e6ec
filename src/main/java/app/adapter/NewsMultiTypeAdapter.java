/*
 * Multi-type news adapter in which every item shares one view type, chosen by the caller through
 * setItemType rather than per item. The constructor maps six type constants to layouts and holder
 * classes. getItemType returns the stored itemType for every entity, and getItemKey keys items by
 * their id. sourceTag is only stored and exposed for callers.
 */
package app.adapter;

import android.content.Context;

import app.advert.AppFlags;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHorizontalVideoHolder;
import com.dravator.basic.core.holder.NewsVerticalVideoHolder;
import com.dravator.basic.core.holder.ServiceStyleItemHolder;
import com.dravator.basic.core.holder.TopicHorizontalItemHolder;
import com.dravator.basic.core.holder.TopicHorizontalItemNoStrokeHolder;
import com.dravator.basic.core.holder.TopicWithPicContentHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsMultiTypeAdapter extends MultiItemAdapter<NewsItemBean, XYBaseViewHolder> {
    public static final int TYPE_HORIZONTAL_VIDEO = 1;
    public static final int TYPE_VERTICAL_VIDEO = 2;
    public static final int TYPE_TOPIC_HORIZONTAL = 3;
    public static final int TYPE_TOPIC_PIC = 4;
    public static final int TYPE_SERVICE_STYLE = 5;
    public static final int TYPE_TOPIC_HORIZONTAL_NO_STROKE = 6;
    /**
     * Applied to every item, so set it to one of the TYPE_ constants; for example,
     * TYPE_VERTICAL_VIDEO (2) makes all rows use the vertical video layout and holder.
     */
    public int itemType;
    public String sourceTag;

    public String getSourceTag() {
        return sourceTag;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public NewsMultiTypeAdapter(Context context) {
        super(context);
        // The channel group flag is read once here to choose the horizontal video layout, so
        // changing the flag later does not affect an adapter that already exists.
        if (AppFlags.isNewsChannelGroupE()) {
            registerHolder(TYPE_HORIZONTAL_VIDEO, R.layout.news_item_horizontal_video_cqlj, NewsHorizontalVideoHolder.class);
        } else {
            registerHolder(TYPE_HORIZONTAL_VIDEO, R.layout.news_item_horizontal_video, NewsHorizontalVideoHolder.class);
        }
        registerHolder(TYPE_VERTICAL_VIDEO, R.layout.news_item_vertical_video, NewsVerticalVideoHolder.class);
        // Types 3 and 6 reuse the plain horizontal video layout and differ only in the holder
        // class that binds it.
        registerHolder(TYPE_TOPIC_HORIZONTAL, R.layout.news_item_horizontal_video, TopicHorizontalItemHolder.class);
        registerHolder(TYPE_TOPIC_HORIZONTAL_NO_STROKE, R.layout.news_item_horizontal_video, TopicHorizontalItemNoStrokeHolder.class);
        registerHolder(TYPE_TOPIC_PIC, R.layout.item_topic_with_pic, TopicWithPicContentHolder.class);
        registerHolder(TYPE_SERVICE_STYLE, R.layout.service_style_card_item, ServiceStyleItemHolder.class);
    }

    @Override
    public int getItemType(NewsItemBean entity) {
        return itemType;
    }

    @Override
    public String getItemKey(NewsItemBean entity) {
        return entity.getId();
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
