/*
 * Binds the style-5 top-news header as text-only news rows in a NoPicTopAdapter, styled as a card
 * when the theme list style is 2. The inner adapter is made and configured on the first bind and
 * then reused, with only its data and click listener replaced. Partial updates come through
 * bindDataPayloads, which can push new properties or reload the list without a full rebind. A
 * click opens the item with the outer adapter's channel and refreshes only that row.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.adapter.ChannelHeaderAdapter;
import app.adapter.NewsListAdapter2;
import app.adapter.NoPicTopAdapter;

import java.util.List;

import app.holder.BaseItemHolder;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.ui.AppRouter;

/**
 * top_news_style_5
 */

public class TopNewsStyle5Holder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public TopNewsStyle5Holder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    /**
     * Card margin in pixels, read from resources on first use and kept for this holder; 0 means
     * not read yet.
     */
    private int horizontalMargin;

    /**
     * Acts only in list style 2 and when the layout has the root view; otherwise the root's
     * background and margins are left as they are.
     */
    private void setCardList(XYBaseViewHolder holder) {
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            View rlRoot = holder.getViewOrNull(R.id.rl_item_root);
            if (rlRoot == null) {
                return;
            }
            rlRoot.setBackgroundResource(R.drawable.shape_news_list_card);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlRoot.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            // Only the left and right margins change; the top and bottom keep the layout's values.
            layoutParams.leftMargin = horizontalMargin;//左 右
            layoutParams.rightMargin = horizontalMargin;//左 右
            rlRoot.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData needData, int position) {
        setCardList(holder);
        List<NewsItemBean> data = (List<NewsItemBean>) needData.getItemData();
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.rv_top_news);
        if (recyclerView.getItemDecorationCount() == 0) {
            // Row spacing from the size_5 dimension, added once so that rebinds do not stack gaps.
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(holder.getContext()).spaceResId(R.dimen.size_5).build());
        }
        NoPicTopAdapter adapter;
        // showCard, item type 109 and showTop are set only when the adapter is first made, so a
        // later bind with another header type keeps the earlier showTop value.
        if (recyclerView.getAdapter() == null) {
            adapter = new NoPicTopAdapter(holder.getContext());
            adapter.setShowCard(true);
            adapter.setItemType(109);
            adapter.setShowTop(needData.getType() == 20012);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (NoPicTopAdapter) recyclerView.getAdapter();
        }
        adapter.setList(data);
        // Set again each bind to capture the current list; after opening, the row is notified with
        // the refresh-item payload so only it is redrawn.
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            NewsItemBean newsItemBean = data.get(position1);
            AppRouter.openNewsItemWithChannel(holder.getContext(), newsItemBean, null, getAdapter().getChannel());
            adapter1.notifyItemChanged(position1, NewsListAdapter2.PAYLOAD_REFRESH_ITEM);
        });
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, ChannelHeaderData item, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);
        // Each Integer payload is handled in turn and other payload types are ignored. The
        // instanceof checks fail while no adapter is attached, so a payload that comes before the
        // first full bind does nothing.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    Integer intPayload = (Integer) payload;
                    if (intPayload == NewsListAdapter2.PAYLOAD_PROPERTIES) {
                        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.rv_top_news);
                        if (recyclerView.getAdapter() instanceof NoPicTopAdapter) {
                            NoPicTopAdapter adapter = (NoPicTopAdapter) recyclerView.getAdapter();
                            adapter.setProperties(getAdapter().getPropertiesResult());
                        }
                    } else if (intPayload == 20009) {
                        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.rv_top_news);
                        if (recyclerView.getAdapter() instanceof NoPicTopAdapter) {
                            NoPicTopAdapter adapter = (NoPicTopAdapter) recyclerView.getAdapter();
                            List<NewsItemBean> data = (List<NewsItemBean>) item.getItemData();
                            adapter.setList(data);
                        }
                    }
                }
            }
        }
    }
}
