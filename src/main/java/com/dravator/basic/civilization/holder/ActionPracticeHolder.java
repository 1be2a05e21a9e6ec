/*
 * Binds one practice-activity row for ActionTypeAdapter. It casts the item to PraticeActionBean
 * and fills the title, cover image, publish time and a tag that shows either the remaining time or
 * an ended state. The title is set twice: once directly, then again in a runnable posted to the
 * title view. For online items, that runnable swaps in a spannable whose first character is a
 * theme-tinted tag image. The posted runnable runs after bindData returns, so the plain title
 * shows until then.
 */
package com.dravator.basic.civilization.holder;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.dravator.basic.civilization.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.practice.PraticeActionBean;

import civilization.adapter.ActionTypeAdapter;
import app.holder.BaseItemHolder;
import app.advert.DateUtil;
import app.advert.TagBitmaps;
import app.download.AppContext;
import app.text.CenteredImageSpan;
import app.download.ColorParser;
import app.widget.DisplayUtils;
import app.download.ImageLoader;

public class ActionPracticeHolder<T> extends BaseItemHolder<ActionTypeAdapter, XYBaseViewHolder, T> {
    /**
     * Reassigned on every bindData call, so these fields point at the views of the last row bound.
     */
    private ImageView mCoverImg;
    private TextView mTvTag;

    public ActionPracticeHolder(ActionTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder viewHolder, T data, int position) {

        // Unchecked cast: an item of any other type throws ClassCastException here.
        PraticeActionBean mActionBean = (PraticeActionBean) data;

        viewHolder.setTextOrHide(R.id.tv_title, mActionBean.getTitle());

        final TextView tvTitle = viewHolder.getView(R.id.tv_title);

        mCoverImg = viewHolder.getView(R.id.iv_cover);

        ImageLoader.load(2, mCoverImg.getContext(), mCoverImg, mActionBean.getCoverImg());

        mTvTag = viewHolder.getView(R.id.tv_practice_tag);
        String remainDate = DateUtil.getRemainTime(mActionBean.getEndTime());
        // A remaining-time result of "0" counts as ended. Any other string is appended to
        // remain_date and shown on the running-time badge.
        if (!TextUtils.equals("0", remainDate)) {
            mTvTag.setText(AppContext.getApplication().getResources().getString(R.string.remain_date) + remainDate);
            mTvTag.setBackgroundResource(R.mipmap.icon_vote_time);
        } else {
            mTvTag.setText(AppContext.getApplication().getResources().getString(R.string.remain_end));
            mTvTag.setBackgroundResource(R.mipmap.icon_vote_time_finish);
        }

        viewHolder.setTextOrHide(R.id.tv_time, DateUtil.formatTime(mActionBean.getPublishTime()));

        tvTitle.post(() -> {
            // Only an online flag of 1 gets the image tag; every other value falls back to the
            // plain title.
            if (Integer.valueOf(mActionBean.getIsOnline()) == 1) {
                StringBuilder titleString = new StringBuilder(mActionBean.getTitle());
                // Two leading spaces: the span covers index 0 only, so the image replaces the
                // first space and the second keeps a gap. For example, "Clean-up" becomes "
                // Clean-up" with the tag drawn over character 0.
                SpannableString spannableString = new SpannableString("  " + titleString.toString());
                Drawable drawable = TagBitmaps.renderTagDrawable(tvTitle, com.dravator.basic.core.R.layout.icon_vote_tag, "报名");
                // The tint comes from the theme's news-list detail button color, so the tag
                // follows the app theme.
                DrawableCompat.setTint(drawable, ColorParser.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getNewsList().getDetailBtnColor()));
                // ImageSpan draws the drawable at its bounds, so this fixes the tag at 30 by 20 dp
                // converted to pixels.
                drawable.setBounds(0, 0, DisplayUtils.dp2px(30), DisplayUtils.dp2px(20));
                CenteredImageSpan span = new CenteredImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(spannableString);
            } else {
                tvTitle.setText(mActionBean.getTitle());
            }
        });
    }
}
