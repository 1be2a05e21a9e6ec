/*
 * Binds a list row that plays an article's video inline with its title shown on the player, plus
 * the source name and publish time, and tints special labels with the theme colour. bindData
 * configures the player and its fullscreen and completion handling, then calls setTheme, which
 * reads the current theme base colour.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.advert.DateUtil;

import app.adapter.NewsListAdapter2;

import app.player.VideoPlaybackManager;

import app.holder.BaseItemHolder;

import app.download.ColorParser;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class NewsVideoListHolder extends BaseItemHolder<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {

    public XYVideoPlayer videoPlayer;

    public NewsVideoListHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    /**
     * The three special labels and tv_top get the theme base colour. tv_top may be missing from
     * the layout, so it is null-checked; its background uses the theme colour and a copy of it at
     * 0.06 alpha.
     */
    private void setTheme(XYBaseViewHolder holder) {
        int themeBaseColor = AppThemeInstance.getInstance().getThemeBaseColor();
        holder.setTextColor(R.id.tv_news_special1, themeBaseColor);
        holder.setTextColor(R.id.tv_news_special2, themeBaseColor);
        holder.setTextColor(R.id.tv_news_special3, themeBaseColor);
        TextView tv_top = holder.getTextView(R.id.tv_top);
        if (tv_top != null) {
            tv_top.setTextColor(themeBaseColor);
            tv_top.setBackground(ColorParser.createStrokeDrawable(SizeUtils.dp2px(0.5f),
                    themeBaseColor, ColorUtils.setAlphaComponent(themeBaseColor, 0.06f), SizeUtils.dp2px(1.0f)));
        }
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, final NewsItemBean item, final int position) {
        // The article bean is used without a null or kind check, so this holder expects article
        // items only.
        final NewsArticleBean articleBean = item.getArticleBean();
        holder.setTag(AppThemeInstance.getInstance().getThemeTag());
        videoPlayer = holder.getView(R.id.video_view);
        // A final copy of the player, so the fullscreen and completion handlers act on this row's
        // player even after the field is reassigned by a later bind.
        final XYVideoPlayer rowPlayer = videoPlayer;


        videoPlayer.loadCoverImage(articleBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        // The short title is preferred and the full title is the fallback; setUpLazy repeats the
        // same choice.
        String title = TextUtils.isEmpty(articleBean.getShorttitle()) ? articleBean.getTitle() : articleBean.getShorttitle();
        videoPlayer.setTitle(title);
        videoPlayer.setUpLazy(articleBean.getPlayUrl(), true, null, null,
                TextUtils.isEmpty(articleBean.getShorttitle()) ? articleBean.getTitle() : articleBean.getShorttitle());
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowPlayer.startWindowFullscreen(holder.getContext(), false, true);
            }
        });
        // The tag is always the article id; no selected-item override applies here, unlike
        // NewsVideoHolder.getVideoTag.
        videoPlayer.setPlayTag(articleBean.getId());
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(true);
        //全屏动画
        videoPlayer.setShowFullAnimation(false);
        //小屏时不触摸滑动
        videoPlayer.setIsTouchWiget(false);
        // Only auto completion is handled: the player leaves fullscreen if needed and the shared
        // playback is released. No statistics are sent.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (rowPlayer.isIfCurrentIsFullscreen()) {
                    rowPlayer.onBackFullscreen();
                }
                VideoPlaybackManager.releaseVideoPlayback();
            }
        });
        holder.setTextOrHide(R.id.tv_news_source, item.getSourceName());
        // The publish time is formatted by DateUtil.formatDate with both flags false.
        holder.setTextOrHide(R.id.tv_news_time, DateUtil.formatDate(item.getPublishTime(), false, false));
        setTheme(holder);
    }
}
