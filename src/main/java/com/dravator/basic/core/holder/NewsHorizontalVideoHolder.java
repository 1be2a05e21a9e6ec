/*
 * Binds a compact horizontal row for article and subscription items. It first moves the play icon
 * according to the theme, then colours the title, time and source for day or night mode. It fills
 * those views from whichever bean the item carries, loads the cover, and greys the title once the
 * item's id is in the read history. Theme, night mode, application and history state are read from
 * their singletons on each bind.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.advert.DateUtil;
import app.advert.HistoryCache;

import app.adapter.NewsMultiTypeAdapter;

import app.holder.BaseItemHolder;

import app.download.ImageLoader;
import app.download.NightModeUtils;

/**
 * 简洁水平的资讯样式
 */
public class NewsHorizontalVideoHolder extends BaseItemHolder<NewsMultiTypeAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsHorizontalVideoHolder(NewsMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setVideoPlayBtnPosition(XYBaseViewHolder holder) {
        // Layouts without a play icon have nothing to move, so the method returns before touching
        // the constraint layout.
        ImageView play = (ImageView) holder.getView(R.id.iv_play);
        if (play == null) {
            return;
        }
        ConstraintLayout constraintLayout = ((ConstraintLayout) holder.getView(R.id.cl_container_image));
        // Cloning copies the container's current constraints, so only the play icon's constraints
        // change when the set is applied back.
        ConstraintSet set = new ConstraintSet();
        set.clone(constraintLayout);
        // 按主题配置调整播放按钮的位置
        switch (AppThemeInstance.getInstance().getAppTheme().getPlayBtPosition()) {
            // Adds top and right parent edges on top of the icon's existing constraints.
            case 1:
                set.connect(R.id.iv_play, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(R.id.iv_play, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                break;
            // Clears every constraint of the icon first, so it is held only at the parent's top
            // right.
            case 3:
                set.clear(R.id.iv_play);
                set.connect(R.id.iv_play, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(R.id.iv_play, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                break;
            // Drops the bottom edge and pins the top, keeping the horizontal constraints.
            case 4:
                set.clear(R.id.iv_play, ConstraintSet.BOTTOM);
                set.connect(R.id.iv_play, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                break;
            // Drops the left edge and pins the right, keeping the vertical constraints. Any other
            // theme value leaves the cloned constraints unchanged.
            case 5:
                set.clear(R.id.iv_play, ConstraintSet.LEFT);
                set.connect(R.id.iv_play, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                break;
        }
        // Writes the edited set back to the same container.
        set.applyTo(constraintLayout);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        setVideoPlayBtnPosition(holder);

        // The tag stores the theme colour string current at bind time.
        holder.setTag(AppThemeInstance.getInstance().getThemeColorString());
        TextView title = holder.getTextView(R.id.tv_title);
        TextView time = holder.getTextView(R.id.tv_time);
        TextView source = holder.getTextView(R.id.tv_source);
        // The unread title colour is chosen here but applied only at the end; time and source are
        // recoloured right away.
        int color = R.color.color_22;
        if (NightModeUtils.getInstance().isNightMode()) {
            color = R.color.color_dd;
            time.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
            source.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
        } else {
            time.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
            source.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
        }
        // id and url stay null when the item is neither an article nor a subscription, or when its
        // bean is missing. In that case no text is set, the loader gets a null url and the read
        // check uses a null id.
        String id = null;
        String url = null;
        if (bean.isArticle()) {
            NewsArticleBean newsArticleBean = bean.getArticleBean();
            if (newsArticleBean != null) {
                id = newsArticleBean.getId();
                url = newsArticleBean.getMCoverImg_s();
                // A non-empty short title wins over the full title.
                title.setText(TextUtils.isEmpty(newsArticleBean.getShorttitle()) ? newsArticleBean.getTitle() : newsArticleBean.getShorttitle());
                time.setText(DateUtil.formatTime(newsArticleBean.getPublishTime(), false));
                source.setText(newsArticleBean.getSourceName());
            }
        } else if (bean.isSubscribe()) {
            MediaBean mediaBean = bean.getMediaBean();
            if (mediaBean != null) {
                id = mediaBean.getId();
                url = mediaBean.getCoverImg_s();
                title.setText(TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
                time.setText(DateUtil.formatTime(mediaBean.getPublishTime(), false));
                source.setText(mediaBean.getSourceName());
            }
        }
        RCImageView ivPic = (RCImageView) holder.findView(R.id.iv_pic);
        // With rounded images enabled, only the top two corners take the holder's radius,
        // converted from dp to px; otherwise all corners are square.
        if (BaseApplication.instance().isRoundImg()) {
            ivPic.setTopLeftRadius(SizeUtils.dp2px(holder.getRoundRadius()));
            ivPic.setTopRightRadius(SizeUtils.dp2px(holder.getRoundRadius()));
        } else {
            ivPic.setRadius(0);
        }
        // The 16:9 default image serves as both the placeholder and the error image.
        ImageLoader.loadImage(0, ivPic.getContext(), ivPic, url, R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        //判断是否已读
        if (HistoryCache.getInstance().getIds().contains(id)) {
            title.setTextColor(title.getContext().getResources().getColor(R.color.color_99));
        } else {
            title.setTextColor(title.getContext().getResources().getColor(color));
        }
    }


}
