/*
 * Binds a topic timeline card: a themed label, an HTML title, an optional cover background, and a
 * carousel of timeline entries grouped into pages. The timeline list is split into a list of
 * pages. Three or fewer entries form one page and the "more" view is hidden. Longer lists become
 * infinite pages of three under the primary-channel flag; otherwise they are cut to the first
 * three. Tapping "more" opens the topic detail through startDetailActivity, falling back to the
 * outer adapter's channel when the item lacks one.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.carousel.CarouselView2;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.download.ImageLoader;

import app.advert.AppFlags;

import app.adapter.NewsListAdapter2;
import app.adapter.NewsTimelineAdapter;

import java.util.ArrayList;
import java.util.List;

import app.download.ColorParser;

import app.config.AppConstants;

import app.ui.AppRouter;

/**
 * 专题轮播
 */
public class TopicTimelineHolder extends NewsCardViewHolder {

    /**
     * Created on the first bind from that bind's pages and reused afterwards; later binds hand
     * their pages to clView.setData and update the news tag.
     */
    private NewsTimelineAdapter carouselAdapter;

    public TopicTimelineHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }


    /**
     * The item's own channel id and name take priority, each field checked separately. Example: an
     * item with an empty channel id but a set name opens with the adapter's channel id and the
     * item's own name.
     */
    private void startDetailActivity(Context context, NewsItemBean item) {
        String channelId = item.getChannelId();
        String channelName = item.getChannelName();
        AppRouter.openNewsItemWithChannelInfo(context, item, null, TextUtils.isEmpty(channelId) ? getAdapter().getChannelId() : channelId,
                TextUtils.isEmpty(channelName) ? getAdapter().getChannelName() : channelName);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        super.bindData(holder, itemBean, position);
        NewsTopicBean newsTopicBean = itemBean.getTopicBean();
        // Without a topic bean, only the base bind applies.
        if (newsTopicBean != null) {
            int color = AppThemeInstance.getInstance().getThemeBaseColor();
            TextView tvLabel = holder.getView(R.id.tv_label);
            tvLabel.setBackground(ColorParser.createShapeDrawable(GradientDrawable.RECTANGLE,
                    color, color, SizeUtils.dp2px(4.0F)));
            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvMore = holder.getView(R.id.tv_more);
            if (!TextUtils.isEmpty(newsTopicBean.getTitle())) {
                tvTitle.setText(Html.fromHtml(newsTopicBean.getTitle()));
            } else {
                tvTitle.setText(newsTopicBean.getTitle());
            }
            tvMore.setOnClickListener(view -> {
                AppConstants.LAST_LOADED_URL = newsTopicBean.getId();
                startDetailActivity(holder.getContext(), itemBean);
            });
            //显示背景
            String coverUrl = TextUtils.isEmpty(newsTopicBean.getmCoverImg_s()) ? newsTopicBean.getmCoverImg() : newsTopicBean.getmCoverImg_s();
            RCImageView bgView = holder.getView(R.id.iv_bg);
            if (TextUtils.isEmpty(coverUrl)) {
                bgView.setVisibility(View.GONE);
            } else {
                bgView.setVisibility(View.VISIBLE);
                ImageLoader.with(holder.getContext())
                        .placeholder(R.drawable.vc_default_image_4_1)
                        .load(coverUrl)
                        .into(bgView);
            }
            //设置轮播信息
            List<NewsItemBean> timeLineList = newsTopicBean.getTimeLineList();
            List<List<NewsItemBean>> data = new ArrayList<>();
            final CarouselView2 clView = holder.getView(R.id.clView);
            // Paging example under the primary-channel flag: with 7 entries, pages start at i = 0,
            // 3 and 6, giving [0–2], [3–5] and [6], so the last page holds one entry. Without the
            // flag, subList(0, 3) keeps only the first three as a view of the original list.
            if (timeLineList != null) {
                int size = timeLineList.size();
                // Size 0 also lands here: an empty list yields one empty page, with "more" hidden.
                if (size <= 3) {
                    //隐藏更多
                    tvMore.setVisibility(View.GONE);
                    data.add(timeLineList);
                } else {
                    tvMore.setVisibility(View.VISIBLE);
                    if (AppFlags.isChannelPrimary()) {
                        //分页
                        clView.setInfinite(true);
                        List<NewsItemBean> sub = null;
                        for (int i = 0; i < size; i++) {
                            if (i % 3 == 0) {
                                sub = new ArrayList<>();
                                data.add(sub);
                            }
                            sub.add(timeLineList.get(i));
                        }
                    } else {
                        //只显示3条
                        data.add(timeLineList.subList(0, 3));
                    }

                }
            } else {
                // A null timeline hides "more" and leaves data empty, so the carousel receives
                // zero pages.
                tvMore.setVisibility(View.GONE);
            }
            if (carouselAdapter == null) {
                carouselAdapter = new NewsTimelineAdapter(data);
            }
            // The news tag is reset to the current topic id on every bind, since the adapter
            // instance is shared across binds.
            carouselAdapter.setNewsTag(newsTopicBean.getId());
            clView.setData(carouselAdapter, data);
        }
    }


}
