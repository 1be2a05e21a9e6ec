/*
 * Shows NewsItemBean rows with one view type: the constructor registers the
 * item_media_content_gather layout and MediaContentGatherHolder under TYPE_GATHER, getItemType
 * gives that type for every item, and getItemKey keys each row by its id.
 */
package subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.MediaContentGatherHolder;

import app.adapter.MultiItemAdapter;

/**
 * The contents a media account has gathered, each row showing its creation time.
 */
public class MediaContentGatherAdapter extends MultiItemAdapter<NewsItemBean, XYBaseViewHolder> {
    public static final int TYPE_GATHER = 1;

    public MediaContentGatherAdapter(Context context) {
        super(context);
        registerHolder(TYPE_GATHER, R.layout.item_media_content_gather, MediaContentGatherHolder.class);
    }

    @Override
    public int getItemType(NewsItemBean data) {
        return TYPE_GATHER;
    }

    @Override
    public String getItemKey(NewsItemBean data) {
        // Two items with the same id get the same key.
        return data.getId();
    }
}
