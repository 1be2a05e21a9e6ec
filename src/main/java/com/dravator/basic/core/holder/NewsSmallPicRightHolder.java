/*
 * Binds one news list row with a small picture on the right, overriding one NewsViewHolder bind
 * method per content kind: activities, articles, live and new-live items, party news, radio and TV
 * items, subscriptions, topics, TV or radio programs and uar items. resetView sizes the picture
 * from the theme's list ratio, wires the close button and hides every optional indicator. The bind
 * methods switch on only the indicators their item needs, such as audio, play, paywall, top label
 * or live state. TV or radio programs also choose between a live icon, a notice icon and a running
 * countdown, based on how far away the program's start time is. setAdapterType adds a praise
 * counter for one list type.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.CountdownTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsRecommBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import app.adapter.BaseTypedAdapter;
import app.adapter.NewsListAdapter2;
import app.advert.DateUtil;
import app.advert.ReadStateColor;
import app.download.CountFormatUtils;
import app.ui.ImageLoader;

public class NewsSmallPicRightHolder extends NewsViewHolder {

    public NewsSmallPicRightHolder(NewsListAdapter2 mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean item, int position) {
        NewsArticleBean article = item.getArticleBean();
        holder.loadDefaultImage(R.id.iv_news_pic, article.getMCoverImg_s());
    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean item, int position) {
        NewsArticleBean article = item.getArticleBean();
        holder.loadDefaultImage(R.id.iv_news_pic, article.getMCoverImg_s());
        // Content type 5 turns the audio icon on. Nothing in this method turns it off; resetView
        // in this class hides it.
        if (item.getContentType() == 5) {
            holder.setViewVisibility(R.id.iv_audio, View.VISIBLE);
        }
        // The play icon shows for content type 4, or for any article whose containVideo is 1; for
        // example, type 2 with containVideo 1 still shows it.
        boolean isVideo = item.getContentType() == 4 || article.getContainVideo() == 1;
        holder.setViewVisibility(R.id.iv_play, isVideo ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean item, int position) {
        NewsLiveBean live = item.getLiveBean();
        holder.loadDefaultImage(R.id.iv_news_pic, live.getMCoverImg_s());
    }

    @Override
    public void bindNewLive(XYBaseViewHolder holder, NewsItemBean item, int position) {
        holder.loadDefaultImage(R.id.iv_news_pic, item.getMCoverImg_s());
    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean item, int position) {
        NewsRecommBean newsRecommBean = item.getNewsRecommBean();
        // When the bean is present, its picture list is expected to hold at least one entry, since
        // only the first picture is used.
        if (newsRecommBean != null) {
            holder.loadDefaultImage(R.id.iv_news_pic, newsRecommBean.getPicList().get(0));
        }
    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean item, int position) {
        RadioTelevisionBean radioTelevision = item.getRadioTelevisionBean();
        holder.loadDefaultImage(R.id.iv_news_pic, radioTelevision.getCoverImg_s());
        bindTagView(holder, item);
        // For content types 22 and 23 the time slot holds the channel name, and the source slot
        // holds the news_item_tv string for 22 or the news_item_radio string for 23. Any other
        // type shows the formatted creation time and leaves the source slot unchanged.
        if (item.getContentType() == 22 || item.getContentType() == 23) {
            holder.setTextOrHide(R.id.tv_news_time, radioTelevision.getChannelName());
            if (item.getContentType() == 22) {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_radio));
            }
        } else {
            holder.setTextOrHide(R.id.tv_news_time, DateUtil.formatTime(radioTelevision.getCreatetime(), false, false));
        }
    }

    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean item, int position) {
        MediaBean mediaBean = item.getMediaBean();
        holder.loadDefaultImage(R.id.iv_news_pic, mediaBean.getCoverImg_s());
        // Subscription media uses its own type codes: 15 shows the audio icon, and 13, 14 or a
        // containVideo of 1 shows the play icon.
        if (item.getContentType() == 15) {
            holder.setViewVisibility(R.id.iv_audio, View.VISIBLE);
        }
        boolean isVideo = item.getContentType() == 14
                || item.getContentType() == 13 || mediaBean.getContainVideo() == 1;
        holder.setViewVisibility(R.id.iv_play, isVideo ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean item, int position) {
        NewsTopicBean topic = item.getTopicBean();
        holder.loadDefaultImage(R.id.iv_news_pic, topic.getMCoverImg_s());
    }

    @Override
    public void bindTvRadioProgram(final XYBaseViewHolder holder, NewsItemBean item, int position) {
        // The base bind runs first. After it, the countdown layout and the live-state icon are
        // both hidden, so that the branches below switch on exactly one of them.
        super.bindTvRadioProgram(holder, item, position);
        final TelevisionRadioProgramBean televisionRadioProgramBean = item.getTvRadioProgramBean();
        // Program covers load with vc_default_image_16_9 passed as the default drawable.
        holder.loadImage(R.id.iv_news_pic, televisionRadioProgramBean.getCover_s(), R.drawable.vc_default_image_16_9);
        LinearLayout tvRadioLayout = (LinearLayout) holder.findView(R.id.tvRadioLayout);
        tvRadioLayout.setVisibility(View.GONE);
        final ImageView ivLiveState = (ImageView) holder.findView(R.id.iv_live_state);
        ivLiveState.setVisibility(View.GONE);
        // An empty liveCountDown means no countdown applies, so the item shows the live icon at
        // once, whatever its start time.
        if (TextUtils.isEmpty(televisionRadioProgramBean.getLiveCountDown())) {
            ivLiveState.setVisibility(View.VISIBLE);
            ivLiveState.setImageResource(R.drawable.ic_live_living2);
            return;
        }

        final CountdownTextView countdownTextView = (CountdownTextView) holder.getTextView(R.id.countdownTv);
        long remainMillis = DateUtil.parseRemainMillis(televisionRadioProgramBean.getStartTime());
        // A start time that has already been reached or passed shows the live icon.
        if (remainMillis <= 0) {
            ivLiveState.setVisibility(View.VISIBLE);
            ivLiveState.setImageResource(R.drawable.ic_live_living2);
        } else {
            // Example: remainMillis 600000 (ten minutes) gives leftMin 10.
            int leftMin = (int) (remainMillis / 60000);
            // liveCountDown is parsed as a whole number of minutes, and parseInt throws
            // NumberFormatException if it is not numeric. With liveCountDown "10", a start 15
            // minutes away shows the notice icon, while 8 minutes away starts the countdown.
            // leftMin is truncated, so 10 min 59 s counts as 10 and starts the countdown.
            if (leftMin > Integer.parseInt(televisionRadioProgramBean.getLiveCountDown())) {
                ivLiveState.setVisibility(View.VISIBLE);
                ivLiveState.setImageResource(R.drawable.ic_live_notice);
            } else {

                tvRadioLayout.setVisibility(View.VISIBLE);
                // The countdown runs toward the program's start time. When it finishes, the layout
                // is swapped for the live icon, the same end state as the remainMillis <= 0
                // branch.
                countdownTextView.setTargetTime(televisionRadioProgramBean.getStartTime()).setListener(new CountdownTextView.CountdownListener() {

                    // Shows the remaining time as zero-padded mm:ss
                    @Override
                    public void onTick(long millisUntilFinished, long timeLong) {
                        String minute = "";
                        // The value is split by 60 into a quotient and a remainder, each padded to
                        // two digits: 125 gives 02:05 and 9 gives 00:09. Quotients of 100 or more
                        // print three digits.
                        long min = millisUntilFinished / 60;
                        if (min < 10) {
                            minute = "0";
                        }
                        minute += min;

                        String second = "";
                        long sec = millisUntilFinished % 60;
                        if (sec < 10) {
                            second = "0";
                        }
                        second += sec;

                        countdownTextView.setText(String.format("%s:%s", minute, second));
                    }

                    @Override
                    public void onFinish() {
                        tvRadioLayout.setVisibility(View.GONE);
                        ivLiveState.setVisibility(View.VISIBLE);
                        ivLiveState.setImageResource(R.drawable.ic_live_living2);
                    }

                }).start();
            }
        }

    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean item, int position) {
        // Nothing is bound when the uar bean is missing.
        UarDataBean uarDataBean = item.getUarDataBean();
        if (uarDataBean != null) {
            ImageView imageView = holder.getImageView(R.id.iv_news_pic);
            // Passes a 5:8 ratio to ImageLoader for this view, replacing the theme ratio passed in
            // resetView, before the cover is loaded.
            ImageLoader.getInstance().displayImage(holder.getContext(), imageView, "5:8");
            holder.loadDefaultImage(R.id.iv_news_pic, uarDataBean.getmCoverImg_s());
            holder.setTextOrHide(R.id.tv_news_title, uarDataBean.getTitle());
            ReadStateColor.setReadColor((TextView) holder.getView(R.id.tv_news_title), uarDataBean.getId());
            holder.setTextOrHide(R.id.tv_news_time, DateUtil.formatTime(uarDataBean.getPublishTime(), false, false));
            holder.setTextOrHide(R.id.tv_news_source, uarDataBean.getSourceName());
            bindTagView(holder, item);
            // Type 5 items show the audio icon and never the paywall, even when payAmount is
            // positive. Other items show the paywall only when payAmount is greater than 0.
            if (item.getContentType() == 5) {
                holder.setViewVisibility(R.id.iv_audio, View.VISIBLE);
                holder.getView(R.id.iv_paywall).setVisibility(View.GONE);
            } else if (uarDataBean.getPayAmount() > 0) {
                holder.getView(R.id.iv_paywall).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_paywall).setVisibility(View.GONE);
            }
            // A nonzero isTop shows the top label and hides the close button, overriding the
            // visibility that resetView gave it.
            if (item.getIsTop() == 0) {
                holder.setViewVisibility(R.id.tv_top, View.GONE);
            } else {
                holder.setViewVisibility(R.id.tv_top, View.VISIBLE);
                holder.setViewVisibility(R.id.iv_news_close, View.GONE);
            }
            holder.setViewVisibility(R.id.iv_play, item.getContentType() == 4 || uarDataBean.getContainVideo() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.resetView(holder, item, position);
        // The picture ratio comes from the app theme's listview ratio; bindUar replaces it for uar
        // items.
        ImageView imageView = holder.getImageView(R.id.iv_news_pic);
        String listviewRatio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        ImageLoader.getInstance().displayImage(holder.getContext(), imageView, listviewRatio);
        holder.setRoundRadius(3);
        // Same close-button rule as in NewsShortVideoHolder. The button shows only for listType
        // 107 with a non-fixed item, and a click reports this bind's position to the adapter's
        // click listener, if one is set.
        holder.setViewVisibility(R.id.iv_news_close, getAdapter().listType == 107 && !item.isFixed() ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick((BaseTypedAdapter) getAdapter(), v, position);
            }
        });
        // Every optional indicator is hidden here because rows are reused for other items. Several
        // bind methods only switch indicators on, for example iv_audio in bindArticle and
        // bindSubscribe.
        holder.setViewVisibility(R.id.iv_audio, View.GONE);
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setViewVisibility(R.id.iv_play, View.GONE);
        holder.setViewVisibility(R.id.iv_play_news, View.GONE);
        holder.setViewVisibility(R.id.iv_live_state, View.GONE);
        holder.setViewVisibility(R.id.tvRadioLayout, View.GONE);
        holder.setViewVisibility(R.id.ll_opr_bar, View.GONE);
    }

    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        // Same praise counter as in NewsShortVideoHolder: shown with a praised or unpraised icon
        // for listType 111, hidden otherwise.
        if (getAdapter().listType == 111) {
            TextView tv = holder.getTextView(R.id.tv_praise_count);
            tv.setVisibility(View.VISIBLE);
            tv.setText(CountFormatUtils.formatCount(newsItemBean.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (newsItemBean.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // The icon needs bounds before setCompoundDrawables, so it is sized to its minimum
            // width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }

}
