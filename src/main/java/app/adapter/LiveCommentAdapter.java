/*
 * Shows live comments in a single item type backed by LiveCommentListHolder. The holder is
 * registered in the constructor before any binding. Every item maps to that type, and items are
 * keyed by their comment id.
 */
package app.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.LiveCommentListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveCommentBean;

public class LiveCommentAdapter extends MultiItemAdapter<LiveCommentBean,XYBaseViewHolder>{

    public static final int TYPE_LIVE_COMMENT = 1;

    public LiveCommentAdapter(Context context) {
        super(context);
        registerHolder(TYPE_LIVE_COMMENT,R.layout.news_live_chat_item, LiveCommentListHolder.class);
    }

    @Override
    public int getItemType(LiveCommentBean commentBean) {
        return TYPE_LIVE_COMMENT;
    }

    /**
     * The key is the comment id, so two comments sharing an id share a key.
     */
    @Override
    public String getItemKey(LiveCommentBean item) {
        return item.getId();
    }
}
