/*
 * Binds one child reply line in a comment popup. It builds a head from the user name, plus the
 * target name for replies, and hands head and comment to ShrinkTimerTextView, which shows expanded
 * or collapsed text with the time. Taps reach the adapter's item-view listener as either a click
 * or an expand for this position and response. Items without an id are shown as a styled plain
 * comment with no head, time or listeners.
 */
package com.dravator.basic.core.holder;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTimerTextView;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import app.advert.DateUtil;

import app.adapter.CommentAdapter2;

import app.holder.BaseItemHolder;

public class NewsMCommentPopChildHolder extends BaseItemHolder<CommentAdapter2, XYBaseViewHolder, MNewsCommentResponse> {

    public NewsMCommentPopChildHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public void bindData(XYBaseViewHolder holder, MNewsCommentResponse response, int position) {
        final CommentAdapter2 adapter = getAdapter();
        ShrinkTimerTextView tvComment = (ShrinkTimerTextView) holder.getView(R.id.tv_comment_child_content);
        String comment = response.getContent();
        String dateTime = DateUtil.formatTime(response.getCreateTime(), false);
        // 二级评论
        String head;
        // Level-2 comments and replies with no target name both get "name：". A reply with a target
        // gets a tab-separated head, e.g. "u1\t<reply word>\tu2：".
        if (response.getLevel() == 2) {
            head = String.format("%s%s", response.getUserName(), "：");
        } else {
            // 回复评论
            if (TextUtils.isEmpty(response.getBeCommentName())) {
                head = String.format("%s%s", response.getUserName(), "：");
            } else {
                head = String.format("%s%s%s%s", response.getUserName(), "\t" + holder.getContext().getString(R.string.string_comment_reply) + "\t", response.getBeCommentName(), "：");
            }
        }

        // 填充数据
        if (!TextUtils.isEmpty(response.getId())) {
            // The head length lets the view treat the first characters of the combined text as the
            // head; the formatted creation time is set with it.
            tvComment.setHeadContentLength(head.length());
            tvComment.setTime(dateTime);
        } else {
            // From character 6 to the end, the text is drawn at 0.8 size in grey. The method
            // returns here, so none of the width, text or click setup below runs.
            SpannableString spannableString = new SpannableString(comment);
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 6, comment.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, comment.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvComment.setText(spannableString);
            return;
        }
        // Posted so it runs after layout, when getWidth returns the measured width that bounds
        // shrinking and expanding; before layout the width can be 0.
        tvComment.post(() -> {
            // 收缩和展开的显示宽度限制
            tvComment.setTextWidth(tvComment.getWidth());
            // 加上 head
            if (response.isHasExpand()) {
                tvComment.setExpandText(head + comment);
            } else {
                tvComment.setCloseText(head + comment);
            }

            // Text of three or more lines gets shrink and expand callbacks. Shorter text gets a
            // plain click on the whole view, which always reports onItemClick.
            if (tvComment.getLineCount() >= 3) {
                tvComment.setContentListener(new ShrinkTimerTextView.ContentListener() {
                    @Override
                    public void onShrinkClick() {
                        // 点击收缩文字
                        if (adapter.getItemViewClickListener() != null) {
                            adapter.getItemViewClickListener().onItemClick(position, response);
                        }
                    }

                    @Override
                    public void onExpandClick() {
                        if (adapter.getItemViewClickListener() != null) {
                            // 点击展开文字
                            adapter.getItemViewClickListener().onItemExpand(position, response);
                        }
                    }
                });
            } else {
                tvComment.setOnClickListener(view -> {
                    if (adapter.getItemViewClickListener() != null) {
                        adapter.getItemViewClickListener().onItemClick(position, response);
                    }
                });
            }
        });
    }
}
