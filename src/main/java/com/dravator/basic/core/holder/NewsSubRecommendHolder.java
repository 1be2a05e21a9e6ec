/*
 * Shows a recommended-subscriptions card: a header with a logo or text label and a title, above a
 * horizontally scrolling list of media items taken from the card's content list. bindData builds a
 * new SubscribeRecommendAdapter on every bind and registers this holder as its listener, so the
 * adapter's callbacks reach onContentClick and onFollowClick. A follow click sends a subscribe or
 * unsubscribe request through the presenter and records a statistic. The recyclerView and
 * recommendRecyclerAdapter fields keep the instances from the last bind, and setScrollHor and
 * bindDataPayloads act on them.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.presenter.main.SubRecommendPresenter;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import app.adapter.NewsListAdapter2;
import app.adapter.SubscribeRecommendAdapter;
import app.ui.AppRouter;
import app.ui.PageStatistics;
import app.download.AppContext;
import app.download.ColorParser;

import decoration.SpaceItemDecoration2;

public class NewsSubRecommendHolder extends NewsCardViewHolder implements SubscribeRecommendAdapter.SubscribeActionListener {

    public SubscribeRecommendAdapter recommendRecyclerAdapter;

    public RecyclerView recyclerView;

    /**
     * One presenter per holder, built with the application context.
     */
    public SubRecommendPresenter presenter = new SubRecommendPresenter(AppContext.getApp());

    public NewsSubRecommendHolder(NewsListAdapter2 baseTypedAdapter) {
        super(baseTypedAdapter);
    }

    @Override
    public void onContentClick(SubscribeBean subscribe) {
        AppRouter.openSubscribeMedia(subscribe);
    }

    @Override
    public void onFollowClick(SubscribeBean subscribe, View view) {
        // A user who is not logged in gets no request and no statistic.
        if (AppRouter.isNotLoggedIn()) {
            return;
        }
        FollowMediaParams followMediaParams = new FollowMediaParams();
        followMediaParams.setMediaId(subscribe.getId());
        if (subscribe.getIsSubscribe() == 1) {//取消订阅
            presenter.requestDelSubscribe(followMediaParams);
        } else {
            presenter.requestAddSubscribe(followMediaParams);
        }
        // The first argument is true when the media was not subscribed before this click, that is,
        // when the click subscribes.
        PageStatistics.recordFollow(subscribe.getIsSubscribe()==0,1,subscribe.getId());

    }

    @Override
    public void setScrollHor(int moveX){
        // Scrolls the horizontal list by moveX pixels; it does nothing until bindData has stored a
        // list.
        if (recyclerView != null) {
            recyclerView.scrollBy(moveX, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        StyleCardBean template = item.getStyleCardBean();
        // When the card or its content list is missing, only the base bind runs, and the header
        // and list keep what they last showed.
        if (template != null && template.getContentList() != null) {
            // Header logo priority: first a local drawable resource, then a logo URL, and
            // otherwise a text label on a 4dp-rounded background filled with the theme base color.
            if (template.getLogoRes() != 0) {
                holder.setViewVisibility(R.id.tv_label, View.GONE);
                holder.setViewVisibility(R.id.iv_subscribe_logo, View.VISIBLE);
                holder.getImageView(R.id.iv_subscribe_logo).setImageResource(template.getLogoRes());
            } else {
                String logoUrl = template.getLogo();
                if (!TextUtils.isEmpty(logoUrl)) {
                    holder.setViewVisibility(R.id.tv_label, View.GONE);
                    holder.setViewVisibility(R.id.iv_subscribe_logo, View.VISIBLE);
                    holder.loadImage(R.id.iv_subscribe_logo, logoUrl, R.drawable.vc_default_image_1_1);
                } else {
                    holder.setViewVisibility(R.id.tv_label, View.VISIBLE);
                    holder.setViewVisibility(R.id.iv_subscribe_logo, View.GONE);
                    int color = AppThemeInstance.getInstance().getThemeBaseColor();
                    TextView textView = (TextView) holder.getView(R.id.tv_label);
                    textView.setText(holder.getContext().getString(R.string.recommend_subscribe));
                    textView.setBackground(ColorParser.createGradientDrawable(0, color, color, SizeUtils.dp2px(4.0F)));
                }
            }
            holder.getTextView(R.id.tv_title).setText(template.getTitle());
            recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getApp());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            final List<NewsItemBean> nis = template.getContentList();

            // Decorations accumulate on a reused RecyclerView, so one is added only when none is
            // present; adding one on every bind would stack the item spacing.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
            }
            // A fresh adapter is created on every bind and replaces the field, so payload updates
            // always reach the adapter of the latest bind.
            recommendRecyclerAdapter = new SubscribeRecommendAdapter(AppContext.getApp(), nis);
            recommendRecyclerAdapter.setSelectedPosition(6);
            recyclerView.setAdapter(recommendRecyclerAdapter);

            recommendRecyclerAdapter.setListener(this);
            // With no card id, the header opens the general subscription list; otherwise it opens
            // the card's own media page and passes the id as styleCardId.
            holder.getView(R.id.ll_header).setOnClickListener(v -> {
                if (TextUtils.isEmpty(template.getId())) {
                    ARouter.getInstance().build("/subscribe/subscribeMoreActivity").navigation();
                } else {
                    ARouter.getInstance().build("/subscribe/StyleCardMediaActivity").withString("styleCardId", template.getId()).navigation();
                }
            });


        }
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, newsItemBean, position, payloads);
        // Only Integer payloads are handled. REFRESH_ALL reloads the current inner list, and
        // UPDATE_RECOMMEND passes the card's current content list to the existing adapter. Both do
        // nothing until a full bind has created the adapter.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    if ((int) payload == NewsListAdapter2.PAYLOAD_REFRESH_ALL) {
                        if (recommendRecyclerAdapter != null) {
                            recommendRecyclerAdapter.notifyDataSetChanged();
                        }
                    } else if ((int) payload == NewsListAdapter2.PAYLOAD_UPDATE_RECOMMEND) {
                        if (recommendRecyclerAdapter != null) {
                            StyleCardBean template = newsItemBean.getStyleCardBean();
                            if (template != null && template.getContentList() != null) {
                                List<NewsItemBean> nis = template.getContentList();
                                recommendRecyclerAdapter.updateData(true, nis);
                            }
                        }
                    }
                }
            }
        }
    }



}
