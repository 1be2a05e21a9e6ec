/*
 * Multi-type comment list built on MultiItemAdapter. The constructor registers four view types,
 * each pairing a layout with a holder class. A CommentBean item is keyed by its id and always maps
 * to TYPE_NEWS_COMMENT, while any other item takes defaultItemType. The reply, select-mode and
 * action-listener fields live on the adapter, which each holder receives when MultiItemAdapter
 * constructs it.
 */
package app.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MediaCommentListHolder;
import com.dravator.basic.core.holder.MyShotCommentListHolder;
import com.dravator.basic.core.holder.NewsCommentListHolder;
import com.dravator.basic.core.holder.ShotCommentListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CommentBean;

public class CommentAdapter<T> extends MultiItemAdapter<T, XYBaseViewHolder> {
    public static final int TYPE_NEWS_COMMENT = 1;
    public static final int TYPE_SHOT_COMMENT = 2;
    public static final int TYPE_MY_SHOT_COMMENT = 3;
    /**
     * The media type reuses the news comment layout but binds through a different holder class.
     */
    public static final int TYPE_MEDIA_COMMENT = 400;
    public OnActionListener onActionListener;
    public boolean replyEnabled = true;
    /**
     * This starts at 0, which none of the registerHolder calls here uses. It must be set to a
     * registered type before any item that is not a CommentBean gets bound.
     */
    public int defaultItemType;
    public boolean selectMode;

    public CommentAdapter(Context context) {
        super(context);
        registerHolder(TYPE_NEWS_COMMENT, R.layout.news_item_comment, NewsCommentListHolder.class);
        registerHolder(TYPE_SHOT_COMMENT, R.layout.shot_item_comment, ShotCommentListHolder.class);
        registerHolder(TYPE_MY_SHOT_COMMENT, R.layout.my_shoot_item_comment, MyShotCommentListHolder.class);
        registerHolder(TYPE_MEDIA_COMMENT, R.layout.news_item_comment, MediaCommentListHolder.class);
    }

    @Override
    public String getItemKey(T data) {
        if (data instanceof CommentBean) {
            return ((CommentBean) data).getId();
        }
        // A null key puts every non-CommentBean item of the same type under one shared cache entry
        // in MultiItemAdapter, so those items share a single holder object.
        return null;
    }

    @Override
    public int getItemType(T data) {
        if (data instanceof CommentBean) {
            return TYPE_NEWS_COMMENT;
        }
        return defaultItemType;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.onActionListener = listener;
    }

    public boolean isReplyEnabled() {
        return replyEnabled;
    }

    public void setDefaultItemType(int defaultItemType) {
        this.defaultItemType = defaultItemType;
    }

    public void setReplyEnabled(boolean replyEnabled) {
        this.replyEnabled = replyEnabled;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public interface OnActionListener {
        void onAction(String action, String commentId);
    }
}
