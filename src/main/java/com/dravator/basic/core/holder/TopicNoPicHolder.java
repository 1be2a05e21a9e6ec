/*
 * Binds a topic card without a cover picture. The header shows either a logo image or a
 * theme-coloured label, then a title, then a horizontally scrolling list of the style card's
 * content items. Each full bind builds a new layout manager and a new TopicNewsAdapter for the
 * nested list. The holder keeps that list in a field so setScrollHor can scroll it from outside.
 * Clicking the card opens the "more" screen through ARouter with the style card as a parcelable;
 * clicking a nested item opens that news item and records a click event.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.adapter.NewsListAdapter2;
import app.adapter.TopicNewsAdapter;

import java.util.List;

import analytics.AnalyticsTracker;

import com.alibaba.android.arouter.launcher.ARouter;

import app.download.AppContext;
import app.download.ColorParser;

import decoration.SpaceItemDecoration2;

import app.ui.AppRouter;

/**
 * 专题无图
 */
public class TopicNoPicHolder extends NewsCardViewHolder {

    /**
     * Replaced on every full bind that reaches the content list; it holds the current content list
     * and its item listener.
     */
    private TopicNewsAdapter styleRecyclerAdapter;
    /**
     * Null until the first bind that reaches the content list, so setScrollHor does nothing before
     * then.
     */
    private RecyclerView recyclerView;


    public TopicNoPicHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void setScrollHor(int distance) {
        if (recyclerView != null) {
            recyclerView.scrollBy(distance, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        super.bindData(holder, itemBean, position);
        StyleCardBean styleCardBean = itemBean.getStyleCardBean();
        // With no style card or no content list, binding stops after the base class and the card
        // click is cleared. Logo, title and list keep whatever the recycled view last showed.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            View cardRoot = holder.getView(R.id.topic_style_card_root);
            cardRoot.setOnClickListener(null);
            return;
        }
        String logo = styleCardBean.getLogo();
        // Logo and text label are mutually exclusive: a non-empty logo URL hides the label.
        // Otherwise the label is shown on a rectangle drawable built from the theme base colour,
        // passed twice, with a 4 dp dimension.
        if (!TextUtils.isEmpty(logo)) {
            holder.setViewVisibility(R.id.tv_label, View.GONE);
            holder.setViewVisibility(R.id.iv_topic_more_logo, View.VISIBLE);
            holder.loadDefaultImage(R.id.iv_topic_more_logo, logo);
        } else {
            holder.setViewVisibility(R.id.tv_label, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_topic_more_logo, View.GONE);

            int color = AppThemeInstance.getInstance().getThemeBaseColor();
            TextView tvLabel = holder.getView(R.id.tv_label);
            tvLabel.setBackground(ColorParser.createShapeDrawable(GradientDrawable.RECTANGLE,
                    color, color, SizeUtils.dp2px(4.0F)));
        }
        holder.setTextOrHide(R.id.tv_topic_more_title, styleCardBean.getTitle());
        recyclerView = holder.getView(R.id.rv_topic);

        // A fresh horizontal layout manager is set on each bind, built from the application
        // context rather than the view's context.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppContext.getContext());
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);

        List<NewsItemBean> list = styleCardBean.getContentList();
        styleRecyclerAdapter = new TopicNewsAdapter(list);
        recyclerView.setAdapter(styleRecyclerAdapter);

        // The spacing decoration is added only when the list has none, so rebinding a recycled
        // view does not stack extra spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
        }

        holder.setOnClick(R.id.topic_style_card_root, view -> {
            if (styleCardBean != null) {
                ARouter.getInstance().build("/main/styleCardMoreActivity")
                        .withParcelable("styleCardBean", styleCardBean).navigation();
            }
        });
        // Each item click opens the news item and then reports its id, title, channel id and
        // channel name to the analytics tracker.
        styleRecyclerAdapter.setListener(new TopicNewsAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(NewsItemBean listBeans) {
                AppRouter.openNewsItem(holder.getContext(), listBeans);
                AnalyticsTracker.getInstance().trackNewsClick(listBeans.getId(), listBeans.getTitle(), listBeans.getChannelId(), listBeans.getChannelName());
            }
        });
    }

}
