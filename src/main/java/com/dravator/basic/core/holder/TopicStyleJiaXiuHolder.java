/*
 * Restyles the parent's topic card. In the horizontal style it shows a background image, sets a 41
 * dp header and top-aligns the recommend_more view. The logo icons depend on the topic title and a
 * channel flag. In the vertical style it changes only the logo, and only for one title. Both
 * overrides run the parent handler first, so the nested list is already bound before the header
 * views are restyled. getAdapterType returns 6, so NewsMultiTypeAdapters created on the horizontal
 * path use item type 6.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import app.advert.AppFlags;
import app.advert.ThemedIconLoader;

import app.adapter.NewsListAdapter2;

import app.widget.DisplayUtils;

import app.ui.RecyclerViewStyler;

/**
 * 专题卡
 */
public class TopicStyleJiaXiuHolder extends TopicStyleHolder {

    public TopicStyleJiaXiuHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void handleHorizontalStyle(XYBaseViewHolder holder, NewsItemBean itemBean) {
        // Runs the parent first, which relies on the recyclerView field bindData assigned before
        // dispatching here.
        super.handleHorizontalStyle(holder, itemBean);
        final NewsTopicBean newsTopicBean = itemBean.getTopicBean();
        TextView tvTitle = holder.getView(R.id.tv_title);
        ImageView logoImageView = holder.getView(R.id.iv_logo);
        RelativeLayout logoTvLayout = holder.getView(R.id.rl_container);
        // Layout params are changed in place and then reassigned further down with setLayoutParams
        // so the new sizes and margins take effect.
        LinearLayout.LayoutParams logoTvLayoutParams = ((LinearLayout.LayoutParams) logoTvLayout.getLayoutParams());
        ImageView bgView = holder.getView(R.id.iv_bg);
        ViewGroup.LayoutParams qtLogoParams = logoImageView.getLayoutParams();
        LinearLayout.LayoutParams llHeaderParams = ((LinearLayout.LayoutParams) holder.<LinearLayout>getView(R.id.ll_header).getLayoutParams());
        TextView bottomTv = holder.getView(R.id.recommend_more);
        LinearLayout.LayoutParams bottomTvParams = (LinearLayout.LayoutParams) bottomTv.getLayoutParams();
        bgView.setVisibility(View.VISIBLE);
        logoTvLayoutParams.topMargin = DisplayUtils.dp2px(10.0F);
        logoImageView.setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.trans));

        llHeaderParams.height = DisplayUtils.dp2px(41.0F);
        bottomTvParams.gravity = Gravity.TOP;
        // For this one hard-coded title, the text title becomes invisible while still taking up
        // its space. The logo wraps its width at 30 dp height with a title-tag image over the _red
        // background image. Every other title shows the text title beside a 20×20 dp logo.
        if (TextUtils.equals("贵安新区", newsTopicBean.getTitle())) {
            tvTitle.setVisibility(View.INVISIBLE);
            qtLogoParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            qtLogoParams.height = DisplayUtils.dp2px(30.0F);
            ThemedIconLoader.setIconResourceName(logoImageView, "icon_jia_xiu_jing_an_topic_tag.png");
            ThemedIconLoader.setIconResourceName(bgView, "icon_jia_xiu_topic_horizontal_red.png");
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            qtLogoParams.width = DisplayUtils.dp2px(20.0F);
            qtLogoParams.height = DisplayUtils.dp2px(20.0F);

            // With the primary-channel flag, only the background image is replaced and the logo
            // keeps its current image.
            if (AppFlags.isChannelPrimary()) {
                ThemedIconLoader.setIconResourceName(bgView, "icon_yi_wu_topic_horizontal_blue.png");
            } else {
                ThemedIconLoader.setIconResourceName(logoImageView, "icon_jia_xiu_topic_tag.png");
                ThemedIconLoader.setIconResourceName(bgView, "icon_jia_xiu_topic_horizontal_blue.png");
            }
        }

        logoImageView.setLayoutParams(qtLogoParams);
        logoTvLayout.setLayoutParams(logoTvLayoutParams);

        bottomTv.setLayoutParams(bottomTvParams);
        // Applies the shared RecyclerViewStyler to the nested list after the header has been
        // restyled.
        RecyclerViewStyler.INSTANCE.apply(recyclerView);
    }


    @Override
    public int getAdapterType() {
        // Item type 6 is used for NewsMultiTypeAdapters newly created on the horizontal path.
        return 6;
    }

    @Override
    public void handleVerticalStyle(XYBaseViewHolder holder, NewsItemBean itemBean) {
        super.handleVerticalStyle(holder, itemBean);
        // For this one hard-coded title the logo becomes icon_important_news, with zero left
        // margin and wrapped width on a transparent background; other titles keep the parent's
        // logo.
        if (TextUtils.equals("要闻", itemBean.getTopicBean().getTitle())) {
            ImageView logoImageView = holder.getView(R.id.iv_logo);
            ViewGroup.MarginLayoutParams qtLogoParams = (ViewGroup.MarginLayoutParams) logoImageView.getLayoutParams();
            logoImageView.setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.trans));
            logoImageView.setImageResource(R.drawable.icon_important_news);
            qtLogoParams.leftMargin = 0;
            qtLogoParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            logoImageView.setLayoutParams(qtLogoParams);
        }
    }


}
