/*
 * Binds one news comment and turns praise and reply taps into action strings, sent with the
 * comment id to the adapter's listener. praiseText and countText are shared with
 * MediaCommentListHolder, so changing them changes both comment lists.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CommentBean;

import app.adapter.CommentAdapter;
import app.advert.DateUtil;
import app.holder.BaseItemHolder;

/**
 * One news comment: author, time, text, praise and reply counts. Taps on praise and reply go to
 * the adapter's action listener with the comment id; reply only while replies are enabled.
 */
public class NewsCommentListHolder<T> extends BaseItemHolder<CommentAdapter, XYBaseViewHolder, T> {

    /**
     * Action names passed to CommentAdapter.OnActionListener; the listener tells praise from reply
     * by these strings.
     */
    public static final String ACTION_PRAISE = "praise";
    public static final String ACTION_REPLY = "reply";

    public NewsCommentListHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T object, int position) {
        CommentBean item = (CommentBean) object;
        holder.loadCircleImage(R.id.iv_logo, item.getHeadImage());
        holder.setTextOrHide(R.id.tv_user, item.getUserName());
        holder.setTextOrHide(R.id.tv_date, TextUtils.isEmpty(item.getCreateTime()) ? null : DateUtil.formatDate(item.getCreateTime()));
        holder.setTextOrHide(R.id.tv_end_content, item.getContent());
        holder.getTextView(R.id.tv_praise).setText(praiseText(item.getPraiseNum()));
        // isPraise is a string here; only exactly "1" selects the button.
        holder.getView(R.id.tv_praise).setSelected("1".equals(item.getIsPraise()));
        holder.setTextOrHide(R.id.tv_reply_count, countText(item.getChildNum()));
        CommentAdapter adapter = getAdapter();
        // The reply button follows the adapter's switch; its click listener is set even while the
        // button is hidden.
        holder.setViewVisibility(R.id.tv_reply, adapter.isReplyEnabled() ? View.VISIBLE : View.GONE);
        holder.setOnClick(R.id.tv_praise, v -> dispatch(ACTION_PRAISE, item.getId()));
        holder.setOnClick(R.id.tv_reply, v -> dispatch(ACTION_REPLY, item.getId()));
    }

    /** The praise count, or the word "赞" while nobody has praised. */
    static String praiseText(String count) {
        String text = countText(count);
        // Example: "12" gives "12", while null, "" or "0" gives the word label.
        return text == null ? "赞" : text;
    }

    static String countText(String count) {
        // Null, empty and exactly "0" become null; any other text, even "00", is returned
        // unchanged.
        return TextUtils.isEmpty(count) || "0".equals(count) ? null : count;
    }

    private void dispatch(String action, String commentId) {
        // Read at tap time, so a listener set later still receives actions; with none set, the tap
        // is ignored.
        CommentAdapter.OnActionListener listener = getAdapter().onActionListener;
        if (listener != null) {
            listener.onAction(action, commentId);
        }
    }
}
