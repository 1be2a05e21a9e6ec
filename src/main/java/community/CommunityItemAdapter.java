/*
 * Binds each CommunityListBean to the one post row layout. The title falls back to the post text
 * when it is empty. The separate content line gets the text only in community mode, and only when
 * the title is a real title. The flag is read at bind time, so rows already bound keep their old
 * state until they are bound again.
 */
package community;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.me.R;

import app.adapter.BaseTypedAdapter;

/**
 * Post rows of a neighbourhood sub-board: title (or text), author, time and comment count; in
 * community mode (setCommunityType) the post text is shown under the title.
 */
public class CommunityItemAdapter extends BaseTypedAdapter<CommunityListBean, XYBaseViewHolder> {

    /**
     * Off by default, so the content line gets null until setCommunityType(true) is called.
     */
    private boolean communityType;

    public CommunityItemAdapter(Context context) {
        super(context);
    }

    public void setCommunityType(boolean communityType) {
        this.communityType = communityType;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.community_item_post;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, CommunityListBean item) {
        String title = item.getTitle() == null || item.getTitle().isEmpty() ? item.getContent() : item.getTitle();
        holder.setTextOrHide(R.id.tv_post_title, title);
        // The reference comparison is deliberate: when the title was empty, title is the very
        // content object, so null is passed here instead of showing the same text twice.
        holder.setTextOrHide(R.id.tv_post_content, communityType && title != item.getContent() ? item.getContent() : null);
        holder.setTextOrHide(R.id.tv_post_user, item.getUserName());
        holder.setTextOrHide(R.id.tv_post_time, item.getCreateTime());
        holder.setTextOrHide(R.id.tv_post_comment, getContext().getString(R.string.community_comment_count, item.getCommentCount()));
    }
}
