/*
 * Binds a topic card (content type 6) whose nested RecyclerView shows the topic's cover list in
 * one of two layouts. Vertically, it shows full news rows through a NewsListAdapter2 that copies
 * the outer adapter's list config and scene type; horizontally, it uses a NewsMultiTypeAdapter.
 * bindData first lets the base class bind, then draws the header logo or a rendered label bitmap,
 * sets the HTML title and header click, and dispatches on cover style: 1 goes vertical, while 2
 * and any other value go horizontal. The recyclerView field is assigned in bindData before either
 * handler runs, so subclasses that override the handlers can rely on it. Payload updates reach the
 * nested list only when it uses NewsListAdapter2.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import app.advert.AppFlags;
import app.advert.TagBitmaps;

import app.adapter.BaseTypedAdapter;
import app.adapter.NewsListAdapter2;
import app.adapter.NewsMultiTypeAdapter;

import java.util.List;

import analytics.AnalyticsTracker;

import app.download.ColorParser;

import app.config.AppConstants;

import decoration.DividerDecoration;

import decoration.SpaceItemDecoration2;

import app.ui.AppRouter;
import app.ui.ListDividers;

/**
 * 专题卡
 */
public class TopicStyleHolder extends NewsCardViewHolder {

    /**
     * Set in bindData from R.id.recyclerView and read by subclasses. It stays null until the first
     * bind of a type-6 item that has a topic bean.
     */
    public RecyclerView recyclerView;

    public TopicStyleHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    /**
     * Keeps a horizontal layout manager and a NewsMultiTypeAdapter already attached to the recycled view. Only the data
     * and the click listener are replaced.
     */
    public void handleHorizontalStyle(XYBaseViewHolder holder, NewsItemBean itemBean) {
        final NewsTopicBean newsTopicBean = itemBean.getTopicBean();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).getOrientation() != RecyclerView.HORIZONTAL) {
            // When the recycled view last held another layout, such as the vertical list from
            // handleVerticalStyle, all its decorations are dropped first so vertical dividers do
            // not carry over into the horizontal row.
            while (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(holder.getContext());
            mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(mLayoutManager);
        }
        // Adds the spacing decoration once; a view that is already horizontal keeps the one it
        // has.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
        }
        List<NewsItemBean> list = newsTopicBean.getCoverList();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        final NewsMultiTypeAdapter recyclerViewAdapter;
        // A new adapter is created only when the view does not already hold a
        // NewsMultiTypeAdapter, and its item type is taken from getAdapterType at that moment.
        if (!(adapter instanceof NewsMultiTypeAdapter)) {
            recyclerViewAdapter = new NewsMultiTypeAdapter(holder.getContext());
            recyclerViewAdapter.setItemType(getAdapterType());
            recyclerView.setAdapter(recyclerViewAdapter);
        } else {
            recyclerViewAdapter = (NewsMultiTypeAdapter) adapter;
        }
        recyclerViewAdapter.setNewData(list);
        recyclerViewAdapter.setItemClickListener((position, data, itemView) -> {
            // Stores the topic id in the shared static field before navigating; every click path
            // in this card does the same.
            AppConstants.LAST_LOADED_URL = newsTopicBean.getId();
            NewsItemBean listBeans = (NewsItemBean) data;
            AppRouter.openNewsItem(holder.getContext(), listBeans);
            AnalyticsTracker.getInstance().trackNewsClick(listBeans.getId(), listBeans.getTitle(), listBeans.getChannelId(), listBeans.getChannelName());
        });
    }

    /**
     * Item type handed to a newly created NewsMultiTypeAdapter in the horizontal style;
     * TopicStyleJiaXiuHolder overrides it to return 6.
     */
    public int getAdapterType() {
        return 3;
    }

    public void handleVerticalStyle(XYBaseViewHolder holder, NewsItemBean itemBean) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        // Forced visible here because the horizontal branch of TopicStyleJiaXiuHolder can leave
        // the title invisible on a recycled view.
        tvTitle.setVisibility(View.VISIBLE);
        final NewsTopicBean newsTopicBean = itemBean.getTopicBean();
        // Unlike the horizontal path, the vertical path always builds a new layout manager and a
        // new adapter on each bind.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(holder.getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // Dividers are added only to a list with no decorations: list style 2 gets the
        // ListDividers divider, any other style a DividerDecoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
                recyclerView.addItemDecoration(ListDividers.createListDivider(holder.getContext()));
            } else {
                recyclerView.addItemDecoration(new DividerDecoration(holder.getContext()));
            }

        }
        // The nested adapter copies the outer adapter's list config and scene type, so nested rows
        // are configured the same way as the outer list.
        final NewsListAdapter2 recyclerViewAdapter = new NewsListAdapter2(holder.getContext());
        recyclerViewAdapter.setListConfig(((NewsListAdapter2) getAdapter()).getListConfig());
        recyclerViewAdapter.setSceneType(getAdapter().getSceneType());
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setNested(true);
        recyclerViewAdapter.setItems(true, newsTopicBean.getCoverList());
        recyclerViewAdapter.setItemClickListener(new BaseTypedAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object data, View v) {
                AppConstants.LAST_LOADED_URL = newsTopicBean.getId();
                NewsItemBean listBeans = (NewsItemBean) data;
                AppRouter.openNewsItemFromViewChannel(v, holder.getContext(), listBeans, null, null, null);
                AnalyticsTracker.getInstance().trackNewsClick(listBeans.getId(), listBeans.getTitle(), listBeans.getChannelId(), listBeans.getChannelName());
            }
        });
        // View-level clicks inside a nested row go to the outer adapter's item-view listener
        // together with the nested adapter; nothing happens when the outer listener is null.
        recyclerViewAdapter.setItemViewClickListener((data, view, position) -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick(recyclerViewAdapter, view, position);
            }
        });
        //分割线
        View view = holder.getViewOrNull(R.id.v_divider);
        // The divider view is optional in the layout. When present it takes the card background
        // colour, except in list style 2, where it is transparent.
        if (view == null) {
            return;
        }
        view.setBackgroundColor(AppThemeInstance.getInstance().getAppTheme().getListStyle() != 2 ?
                holder.getContext().getResources().getColor(R.color.color_card_bg) : Color.TRANSPARENT);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        super.bindData(holder, itemBean, position);
        // Only content type 6 is handled beyond the base bind; any other type, and a type-6 item
        // without a topic bean, keeps only what super.bindData set.
        if (itemBean.getContentType() == 6) {
            final NewsTopicBean newsTopicBean = itemBean.getTopicBean();
            if (newsTopicBean == null) {
                return;
            }
            int color = AppThemeInstance.getInstance().getThemeBaseColor();
            ImageView ivLogo = (ImageView) holder.findView(R.id.iv_logo);
            // With the channel flag on and cover style 1 or 2, the logo is the ic_yw_topic
            // drawable tinted with the theme colour. Otherwise a label layout is inflated
            // off-screen, its background is coloured, and it is captured to a bitmap shown in the
            // logo view with the tint cleared.
            if (AppFlags.isChannelPrimaryOrTertiary()
                    && (newsTopicBean.getCoverStyle() == 1
                    || newsTopicBean.getCoverStyle() == 2)) {
                ivLogo.setImageDrawable(ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_yw_topic));
                ivLogo.setColorFilter(color);
            } else {
                View label = LayoutInflater.from(holder.getContext()).inflate(R.layout.news_item_topic_tag, null);
                TextView tvLabel = label.findViewById(R.id.tv_label);
                if (tvLabel != null) {
                    tvLabel.setBackground(ColorParser.createShapeDrawable(GradientDrawable.RECTANGLE, color, color, SizeUtils.dp2px(4.0F)));
                }
                if (ivLogo != null) {
                    ivLogo.setColorFilter(Color.TRANSPARENT);
                    ivLogo.setImageBitmap(TagBitmaps.captureView(label));
                }
            }

            TextView tvTitle = holder.getView(R.id.tv_title);
            // A non-empty title is parsed as HTML so any markup renders as styled text; an empty
            // or null title is set as is.
            if (!TextUtils.isEmpty(newsTopicBean.getTitle())) {
                tvTitle.setText(Html.fromHtml(newsTopicBean.getTitle()));
            } else {
                tvTitle.setText(newsTopicBean.getTitle());
            }
            // The header opens the topic item itself, passing the outer adapter's channel id and
            // name.
            holder.getView(R.id.ll_header).setOnClickListener(v -> {
                AppConstants.LAST_LOADED_URL = newsTopicBean.getId();
                AppRouter.openNewsItemWithChannelInfo(holder.getContext(), itemBean, null, getAdapter().getChannelId(), getAdapter().getChannelName());
            });
            //内部recyclerview滚动
            recyclerView = holder.getView(R.id.recyclerView);
            // Cover style 1 selects the vertical list and 2 the horizontal row; any other value
            // falls back to horizontal.
            if (newsTopicBean.getCoverStyle() == 1) {
                handleVerticalStyle(holder, itemBean);
            } else if (newsTopicBean.getCoverStyle() == 2) {
                handleHorizontalStyle(holder, itemBean);
            } else {
                //专题卡 降级横向
                handleHorizontalStyle(holder, itemBean);
            }
        }
    }


    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean itemBean, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, itemBean, position, payloads);
        // Each payload is forwarded as a full-range change. Example: two payloads and five nested
        // rows give two calls of notifyItemRangeChanged(0, 5, payload). Only a NewsListAdapter2,
        // which means the vertical style, receives them; horizontal rows ignore payloads.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                // recyclerView is still null if no type-6 bind has happened yet, in which case
                // nothing is forwarded.
                RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
                if (adapter instanceof NewsListAdapter2) {
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), payload);
                }
            }
        }
    }
}
