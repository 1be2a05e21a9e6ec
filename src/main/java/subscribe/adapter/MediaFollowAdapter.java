/*
 * Shows SubscribeBean rows with one view type: the constructor registers item_media_follow with
 * MediaFollowItemHolder under TYPE_MEDIA_FOLLOW, getItemType returns that type for every item, and
 * getItemKey keys each row by its id.
 */
package subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.MediaFollowItemHolder;

import app.adapter.MultiItemAdapter;

/**
 * The media accounts the user follows: logo, name and V mark.
 */
public class MediaFollowAdapter extends MultiItemAdapter<SubscribeBean, XYBaseViewHolder> {
    public static final int TYPE_MEDIA_FOLLOW = 1;

    public MediaFollowAdapter(Context context) {
        super(context);
        registerHolder(TYPE_MEDIA_FOLLOW, R.layout.item_media_follow, MediaFollowItemHolder.class);
    }

    @Override
    public int getItemType(SubscribeBean data) {
        return TYPE_MEDIA_FOLLOW;
    }

    @Override
    public String getItemKey(SubscribeBean data) {
        // Items that share an id share a key.
        return data.getId();
    }
}
