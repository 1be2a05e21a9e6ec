/*
 * Binds one topic item with a picture inside a horizontal topic strip. The time and source text
 * are tinted gray by night mode. The creation time is shown unless the build flag or channel flag
 * hides it, and the source name is shown when it is present. The cover image is loaded with square
 * bottom corners, and the title prefers the short title and is then tinted by read state.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.advert.AppFlags;
import app.advert.DateUtil;
import app.advert.ReadStateColor;

import app.adapter.NewsMultiTypeAdapter;

import app.download.NightModeUtils;

import app.holder.BaseItemHolder;

public class TopicWithPicContentHolder extends BaseItemHolder<NewsMultiTypeAdapter, XYBaseViewHolder, NewsItemBean> {

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // Items without a topic bean return before any view is touched, so a recycled row keeps
        // whatever the previous bind put there.
        if (data.getTopicBean() == null) {
            return;
        }
        NewsTopicBean topicBean = data.getTopicBean();
        TextView tv_time = holder.getTextView(R.id.tv_time);
        TextView tv_source = holder.getTextView(R.id.tv_source);
        // Both colors are set on every bind, so a recycled row never keeps the tint from the other
        // mode.
        if (NightModeUtils.getInstance().isNightMode()) {
            tv_time.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
            tv_source.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
        } else {
            tv_time.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
            tv_source.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
        }
        if (topicBean == null) return;
        /* 设置发布时间*/
        if (isZssm || AppFlags.isChannelO()) {
            tv_time.setVisibility(View.GONE);
        } else {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(DateUtil.formatTime(topicBean.getCreatetime(), false));
        }

        String sourceName = topicBean.getSourceName();
        // A null or empty source name hides the view, just as isZssm does.
        if (isZssm || TextUtils.isEmpty(sourceName)) {
            tv_source.setVisibility(View.GONE);
        } else {
            tv_source.setVisibility(View.VISIBLE);
            tv_source.setText(sourceName);
        }
        /* 设置图标*/
        holder.loadImage(R.id.iv_pic, topicBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        RCImageView iv_pic = holder.getView(R.id.iv_pic);
        // The bottom radii are zeroed after loadImage, because that call reaches loadImageRounded,
        // which calls setRadius on this same view.
        iv_pic.setBottomLeftRadius(0);
        iv_pic.setBottomRightRadius(0);
        /* 设置标题*/
        holder.setTextOrHide(R.id.tv_title, TextUtils.isEmpty(topicBean.getShorttitle()) ? topicBean.getTitle() : topicBean.getShorttitle());
        ReadStateColor.setReadColor(holder.getView(R.id.tv_title), topicBean.getId());
    }

    public TopicWithPicContentHolder(NewsMultiTypeAdapter adapter) {
        super(adapter);
    }

    /**
     * The field is evaluated once, when the holder is constructed, so later flag changes are not
     * seen by an existing holder.
     */
    private final boolean isZssm = AppFlags.isBetaOrPilotBuild();

}
