/*
 * Binds a video advert row into an AdvertVideoPlayer. bindData first sets the container's corner
 * radius from the app's rounded-image setting. When the item carries an AdvertBean, it configures
 * the player for inline looping playback with a cover image, lazy URL setup, play tag and bind
 * position. It also hides the title, fullscreen and back controls and shows the advert label.
 * getVideoTag supplies the play tag, and the adapter's play-tag bean takes precedence over the
 * item's own id. Taps on the video surface go to the adapter's item click listener.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.AdvertVideoPlayer;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import app.adapter.NewsListAdapter2;
import app.player.VideoPlaybackManager;

import app.holder.BaseItemHolder;

public class NewsAdvertVideoHolder extends BaseItemHolder<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {


    public NewsAdvertVideoHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    /**
     * Checks run in order: the adapter's play-tag bean id, then the article id, then the subscribe
     * media id. A null item, a missing bean or any other item type gives "".
     */
    public String getVideoTag(NewsItemBean item) {
        if (getAdapter().getPlayTagBean() != null) {
            return getAdapter().getPlayTagBean().getId();
        }
        if (item == null) {
            return "";
        } else if (item.isArticle()) {
            NewsArticleBean articleBean = item.getArticleBean();
            if (articleBean == null) {
                return "";
            }
            return articleBean.getId();
        } else if (item.isSubscribe()) {
            MediaBean media = item.getMediaBean();
            if (media == null) {
                return "";
            }
            return media.getId();
        }
        return "";
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {


        // Layouts without a container skip the radius step.
        RCRelativeLayout viewOrNull = (RCRelativeLayout) holder.getViewOrNull(R.id.container);
        if (viewOrNull != null) {
            // Rounded-image mode gives 4dp corners; otherwise square corners with radius 0.
            if (BaseApplication.instance().isRoundImg()) {
                viewOrNull.setRadius(SizeUtils.dp2px(4));
            } else {
                viewOrNull.setRadius(0);
            }
        }
        AdvertBean advertBean = item.getAdvertBean();
        if (advertBean != null) {
            AdvertVideoPlayer videoPlayer = holder.getView(R.id.video_view);
            videoPlayer.setPlayButtonPosition(2);
            // Taps on the video surface are forwarded with this bind's position, and only when
            // getOnItemClickListener() is not null.
            videoPlayer.getSurface_container().setOnClickListener(v -> {
                if (getAdapter().getOnItemClickListener() != null) {
                    getAdapter().getOnItemClickListener().onItemClick(getAdapter(), v, position);
                }
            });
            videoPlayer.getmCoverImage().setBackgroundResource(R.color.default_img_bg_color);
            videoPlayer.setThumbPlay(true);
            videoPlayer.setDetailed(false);
            // Copies the adapter's unplay flag onto this player on each bind.
            videoPlayer.setUnPlay(getAdapter().isUnPlay());
            videoPlayer.setNetworkBgStatus(View.GONE);
            videoPlayer.loadCoverImage(advertBean.getCoverPath(), R.drawable.vc_default_image_16_9);
            // 设置播放URL
            videoPlayer.setUpLazy(advertBean.getVideoUrl(), true, null, null, null);
            // 循环
            videoPlayer.setLooping(true);
            // The tag from getVideoTag and the bind position are set together on the player.
            videoPlayer.setPlayTag(getVideoTag(item));
            videoPlayer.setPlayPosition(position);
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoPlayer.getFullscreenButton().setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.setShowPauseCover(true);
            videoPlayer.setReleaseWhenLossAudio(true);

            // The null check comes first so isPlaying is only called on an existing manager.
            // Playback is released only when the manager is playing and the row's root view is not
            // focusable.
            if (videoPlayer.getGSYVideoManager() != null && !holder.rootView.isFocusable() && videoPlayer.getGSYVideoManager().isPlaying()) {
                VideoPlaybackManager.releaseVideoPlayback();
            }
            String label = advertBean.getLabel();
            if (TextUtils.isEmpty(label)) {
                // An empty label defaults to "广告" ("advert"), matching the picture advert row.
                label = "广告";
            }
            holder.setTextOrHide(R.id.tv_label, label);
        }

    }
}
