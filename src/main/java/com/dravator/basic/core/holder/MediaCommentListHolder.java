/*
 * Binds a media post comment into the same layout as news comments. It reuses
 * NewsCommentListHolder's count helpers and action names, so the adapter's listener handles both
 * kinds the same way. The avatar is always hidden, and the date is formatted only when present.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import app.adapter.CommentAdapter;
import app.advert.DateUtil;
import app.holder.BaseItemHolder;

/**
 * One comment on a media (subscription) post, in the news comment layout: author, time, text,
 * praise and reply counts; praise and reply taps go to the adapter's action listener.
 */
public class MediaCommentListHolder<T> extends BaseItemHolder<CommentAdapter, XYBaseViewHolder, T> {

    public MediaCommentListHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T object, int position) {
        // Items must be MNewsCommentResponse; any other type throws ClassCastException.
        MNewsCommentResponse item = (MNewsCommentResponse) object;
        holder.setViewVisibility(R.id.iv_logo, View.GONE);
        holder.setTextOrHide(R.id.tv_user, item.getUserName());
        holder.setTextOrHide(R.id.tv_date, TextUtils.isEmpty(item.getCreateTime()) ? null : DateUtil.formatDate(item.getCreateTime()));
        holder.setTextOrHide(R.id.tv_end_content, item.getContent());
        holder.getTextView(R.id.tv_praise).setText(NewsCommentListHolder.praiseText(item.getPraiseNum()));
        // isPraise is an int here and is compared to 1, unlike the string check in
        // NewsCommentListHolder.
        holder.getView(R.id.tv_praise).setSelected(item.getIsPraise() == 1);
        // childNum is turned into text first, so 0 becomes "0" and countText gives null for it,
        // the same as for an empty count.
        holder.setTextOrHide(R.id.tv_reply_count, NewsCommentListHolder.countText(String.valueOf(item.getChildNum())));
        CommentAdapter adapter = getAdapter();
        holder.setViewVisibility(R.id.tv_reply, adapter.isReplyEnabled() ? View.VISIBLE : View.GONE);
        holder.setOnClick(R.id.tv_praise, v -> dispatch(NewsCommentListHolder.ACTION_PRAISE, item.getId()));
        holder.setOnClick(R.id.tv_reply, v -> dispatch(NewsCommentListHolder.ACTION_REPLY, item.getId()));
    }

    private void dispatch(String action, String commentId) {
        // The listener is read at tap time, so one set on the adapter after binding is still used;
        // with none set, the tap does nothing.
        CommentAdapter.OnActionListener listener = getAdapter().onActionListener;
        if (listener != null) {
            listener.onAction(action, commentId);
        }
    }
}
