/*
 * Binds one comment row: user name, avatar, formatted creation date, and content with an optional
 * reply prefix. The reply button reads the adapter's onActionListener at click time and passes it
 * the comment id and user name.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.model.response.shot.CommentBean;

import app.advert.DateUtil;

import app.adapter.CommentAdapter;

import app.holder.BaseItemHolder;

import app.download.ImageLoader;

public class ShotCommentListHolder<T> extends BaseItemHolder<CommentAdapter, XYBaseViewHolder, T> {
    private CommentAdapter mAdapter;

    /**
     * Public avatar view from the latest bind, replaced on every bindData call.
     */
    public ImageView iv;

    public ShotCommentListHolder(CommentAdapter adapter) {
        super(adapter);
        mAdapter = adapter;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T object, int position) {
        // Items must be CommentBean instances, since the unchecked cast throws ClassCastException
        // for any other type.
        CommentBean item = (CommentBean) object;
        holder.setTextOrHide(R.id.tv_user, item.getUserName());
        iv = holder.getImageView(R.id.iv_logo);
        // The avatar is loaded only when a head-image URL is present.
        if (!TextUtils.isEmpty(item.getHeadImage())) {
            ImageLoader.load(3, iv.getContext(), iv, item.getHeadImage());
        }
        holder.setTextOrHide(R.id.tv_date, DateUtil.formatDate(item.getCreatetime()));
        TextView end_content = (FolderTextView) holder.rootView.findViewById(R.id.tv_end_content);
        // When the comment replies to someone, a grey "回复name：" prefix is rendered as a colour span before
        // the content.
        if (!TextUtils.isEmpty(item.getReplyName())) {
            SpannableStringBuilder text = new SpannableStringBuilder("回复" + item.getReplyName() + "：");
            text.setSpan(new ForegroundColorSpan(0xFF999999), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // With null content, only the grey reply prefix is shown.
            if (item.getContent() != null) text.append(item.getContent());
            end_content.setText(text);
        } else {
            end_content.setText(item.getContent());
        }

        holder.setOnClick(R.id.tv_reply, v -> {
            // The listener is read when the button is clicked, not when the row is bound, so a
            // listener set after binding still gets the click. With no listener, the click does
            // nothing.
            CommentAdapter.OnActionListener listener = mAdapter.onActionListener;
            if (listener != null)
                listener.onAction(item.getId(), item.getUserName());
        });
    }
}
