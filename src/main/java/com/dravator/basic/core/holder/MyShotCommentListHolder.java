/*
 * Binds one comment row, casting the item to CommentBean whatever T is. It shows the creation
 * date, the comment text in a FolderTextView, and a link line naming the original shot.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.model.response.shot.CommentBean;

import app.advert.DateUtil;
import app.adapter.CommentAdapter;

import app.holder.BaseItemHolder;

public class MyShotCommentListHolder<T> extends BaseItemHolder<CommentAdapter, XYBaseViewHolder, T> {


    public MyShotCommentListHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, int position) {
        CommentBean commentBean = (CommentBean) item;
        String date = commentBean.getCreatetime();
        String format = null;
        // Dates in the current year drop the year, e.g. "MM-dd HH:mm"; older ones use the full
        // "yyyy-MM-dd HH:mm".
        if (DateUtil.isThisYear(date)) {
            format = "MM-dd HH:mm";
        } else {
            format = "yyyy-MM-dd HH:mm";
        }
        holder.setTextOrHide(R.id.tv_date, DateUtil.formatDate(date, format));


        FolderTextView tvEndContent = (FolderTextView) holder.rootView.findViewById(R.id.tv_end_content);
        tvEndContent.setText(commentBean.getContent());

        // The prefix reads "Original: " before the shot title.
        holder.setTextOrHide(R.id.tv_link, "原文: " + commentBean.getShootTitle());
        // The link line is visible only in the adapter's selectMode, which overrides whatever
        // visibility setTextOrHide left.
        int select = getAdapter().selectMode ? View.VISIBLE : View.GONE;
        holder.setViewVisibility(R.id.tv_link, select);

    }
}
