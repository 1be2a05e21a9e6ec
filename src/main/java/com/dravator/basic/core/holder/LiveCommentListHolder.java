/*
 * Binds one live chat line, showing the sender with a trailing full-width colon, followed by the
 * message text.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.live.LiveCommentBean;

import app.adapter.LiveCommentAdapter;
import app.holder.BaseItemHolder;

/**
 * One chat line of a live room: the sender's name and what was said.
 */
public class LiveCommentListHolder extends BaseItemHolder<LiveCommentAdapter, XYBaseViewHolder, LiveCommentBean> {

    public LiveCommentListHolder(LiveCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LiveCommentBean item, int position) {
        // The colon is added only to a non-null name; a null name passes null rather than a lone
        // colon.
        holder.setTextOrHide(R.id.tv_user, item.getUserName() == null ? null : item.getUserName() + "：");
        holder.setTextOrHide(R.id.tv_end_content, item.getContent());
    }
}
