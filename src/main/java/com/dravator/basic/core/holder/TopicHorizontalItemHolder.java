/*
 * Binds one news item into a horizontal topic card: a picture with only its top corners rounded, a
 * title, a publish time and a source line. The time and source are both hidden when the build flag
 * read at construction is set. bindData picks text colours from the current night-mode state on
 * every bind. It takes the card background from getItemBgRes, which subclasses override to swap in
 * other drawables. The time and source views are shown or hidden explicitly on each bind, so a
 * recycled view never keeps a previous item's visibility.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.advert.AppFlags;
import app.advert.DateUtil;

import app.adapter.NewsMultiTypeAdapter;

import app.holder.BaseItemHolder;

import app.download.NightModeUtils;

public class TopicHorizontalItemHolder extends BaseItemHolder<NewsMultiTypeAdapter, XYBaseViewHolder, NewsItemBean> {
    /**
     * Read once in the constructor from the build flags; when true, the time and source lines are
     * never shown for this holder.
     */
    private final boolean isZssm;

    public TopicHorizontalItemHolder(NewsMultiTypeAdapter adapter) {
        super(adapter);
        isZssm = AppFlags.isBetaOrPilotBuild();
    }

    /**
     * Returns the rounded background when the application's round-image setting is on, otherwise
     * the zero-corner variant; bindData applies it to the card root on each bind.
     */
    public int getItemBgRes() {
        int radius = BaseApplication.instance().isRoundImg() ? R.drawable.shape_horizontal_video_bg : R.drawable.shape_horizontal_video_bg_corners_0;
        return radius;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final NewsItemBean bean, int position) {
        TextView tv_title = holder.getTextView(R.id.tv_title);
        TextView tv_time = holder.getTextView(R.id.tv_time);
        TextView tv_source = holder.getTextView(R.id.tv_source);

        // Colours are reapplied on each bind, so a recycled view picks up a night-mode switch the
        // next time it is bound.
        if (NightModeUtils.getInstance().isNightMode()) {
            tv_title.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_dd));
            tv_time.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
            tv_source.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
        } else {
            tv_title.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_22));
            tv_time.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
            tv_source.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
        }
        View itemView = holder.getView(R.id.recommend_layout);
        itemView.setBackgroundResource(getItemBgRes());
        // The play overlay is always hidden in this card.
        holder.setViewVisibility(R.id.iv_play, View.GONE);
        int iv_pic = R.id.iv_pic;
        holder.loadImageRounded(iv_pic, bean.getCarouselImgUrl(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        // After the rounded load, the bottom radii are set to zero, so only the top corners of the
        // picture stay rounded.
        RCImageView rcImageView = (RCImageView) holder.getView(iv_pic);
        rcImageView.setBottomLeftRadius(0);
        rcImageView.setBottomRightRadius(0);
        holder.setTextOrHide(R.id.tv_title, bean.getTitle());
        if (isZssm) {
            tv_time.setVisibility(View.GONE);
        } else {
            tv_time.setVisibility(View.VISIBLE);
            holder.setTextOrHide(R.id.tv_time, DateUtil.formatTime(bean.getPublishTime(), false));
        }
        String sourceName = bean.getSourceName();
        // Hidden either under the build flag or when the name is empty or null, so an item without
        // a source never leaves a blank line.
        if (isZssm || TextUtils.isEmpty(sourceName)) {
            tv_source.setVisibility(View.GONE);
        } else {
            tv_source.setVisibility(View.VISIBLE);
            tv_source.setText(sourceName);
        }
    }
}
