package app.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsMCommentPopChildHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

/**
 * Comments of a media post (MNewsCommentResponse), each shown by NewsMCommentPopChildHolder under
 * the view type the page sets (setViewType / setCommentStyle). A long comment is shown collapsed
 * until its "展开" is tapped; "收起" or a tap on it collapses it again. Taps on a row's own views
 * go to the OnItemViewClickListener the page sets.
 */
public class CommentAdapter2<T> extends MultiItemAdapter<T, XYBaseViewHolder> {

    public static final int TYPE_COMMENT = 1;

    public int viewType = TYPE_COMMENT;
    /** The post's comment switch (isComment of the media). */
    public int commentState;
    public int isComment;

    /** Expands and collapses the comment text of a row. */
    public interface CommentItemListener extends OnItemViewClickListener {
        void onItemClick(int position, MNewsCommentResponse item);

        void onItemExpand(int position, MNewsCommentResponse item);
    }

    private final CommentItemListener commentItemListener = new CommentItemListener() {
        @Override
        public void onItemClick(int position, MNewsCommentResponse item) {
            if (item.isHasExpand()) {
                item.setHasExpand(false);
                notifyItemChanged(position + getHeaderLayoutCount());
            }
        }

        @Override
        public void onItemExpand(int position, MNewsCommentResponse item) {
            item.setHasExpand(true);
            notifyItemChanged(position + getHeaderLayoutCount());
        }

        @Override
        public void itemViewClick(BaseTypedAdapter adapter, android.view.View v, int position) {
            if (itemViewClickListener != null) {
                itemViewClickListener.itemViewClick(adapter, v, position);
            }
        }
    };

    public CommentAdapter2(Context context) {
        super(context);
        registerHolder(TYPE_COMMENT, R.layout.item_comment_pop_child, NewsMCommentPopChildHolder.class);
    }

    @Override
    public int getItemType(T data) {
        return viewType;
    }

    @Override
    public String getItemKey(T data) {
        if (data instanceof MNewsCommentResponse) {
            return ((MNewsCommentResponse) data).getId();
        }
        return null;
    }

    @Override
    public CommentItemListener getItemViewClickListener() {
        return commentItemListener;
    }

    /** The view type of every row; a new type gets the comment layout and holder. */
    public void setViewType(int viewType) {
        this.viewType = viewType;
        if (holderClasses == null || holderClasses.indexOfKey(viewType) < 0) {
            registerHolder(viewType, R.layout.item_comment_pop_child, NewsMCommentPopChildHolder.class);
        }
    }

    public void setCommentStyle(int style) {
        setViewType(style);
    }

    public void setCommentState(int commentState) {
        this.commentState = commentState;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }
}
