/*
 * Binds a video card with a header row and a horizontal list of the card's items. The header shows
 * the card's title and either its logo image or, when the logo is empty, a text label on a rounded
 * background in the theme's base color. Tapping the header opens a "more" route that carries the
 * card. Every bind creates a new horizontal layout manager and NewsMultiTypeAdapter that show the
 * items as type 1, and item clicks open the item and record a click event.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseTypedAdapter;
import app.adapter.NewsListAdapter2;
import app.adapter.NewsMultiTypeAdapter;
import analytics.AnalyticsTracker;
import app.download.AppContext;
import app.download.ColorParser;
import app.ui.AppRouter;
import decoration.SpaceItemDecoration2;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

public class NewsRecommendHorizontalVideoHolder extends NewsCardViewHolder {
    public RecyclerView recyclerView;

    public NewsRecommendHorizontalVideoHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void setScrollHor(int offset) {
        if (recyclerView != null) {
            recyclerView.scrollBy(offset, 0);
        }
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);

        StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
        // 标题
        holder.setTextOrHide(R.id.tv_title, newsItemBean.getStyleCardBean().getTitle());
        // 标识
        String logo = styleCardBean.getLogo();
        // Exactly one of the label and the logo image is visible: a non-empty logo shows the image
        // and hides the label, and a null or empty logo does the reverse.
        if (!TextUtils.isEmpty(logo)) {
            holder.setViewVisibility(R.id.tv_label, View.GONE);
            holder.setViewVisibility(R.id.iv_subscribe_logo, View.VISIBLE);
            holder.loadDefaultImage(R.id.iv_subscribe_logo, logo);
        } else {
            holder.setViewVisibility(R.id.tv_label, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_subscribe_logo, View.GONE);
            int color = AppThemeInstance.getInstance().getThemeBaseColor();
            TextView tvLabel = holder.getView(R.id.tv_label);
            tvLabel.setText("视频");
            // The theme base color is passed for both color arguments, and SizeUtils.dp2px turns 4
            // dp into pixels for the last argument.
            tvLabel.setBackground(ColorParser.createRoundRectDrawable(0, color, color, SizeUtils.dp2px(4.0F)));
        }
        holder.getView(R.id.ll_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored when the card is null.
                if (styleCardBean != null) {
                    ARouter.getInstance().build("/main/styleCardMoreActivity").withParcelable("styleCardBean", styleCardBean).navigation();
                }
            }
        });

        recyclerView = holder.getView(R.id.recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppContext.getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        final NewsMultiTypeAdapter adapter = new NewsMultiTypeAdapter(holder.getContext());
        recyclerView.setAdapter(adapter);
        List<NewsItemBean> contentList = newsItemBean.getStyleCardBean().getContentList();
        // Decorations accumulate on a RecyclerView, so the check keeps rebinds of a recycled
        // holder from stacking extra spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
        }
        adapter.setItemType(1);
        adapter.setItems(true, contentList);
        adapter.setItemClickListener(new BaseTypedAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object data, View view) {
                NewsItemBean itemBean = (NewsItemBean) data;
                AppRouter.openNewsItem(holder.getContext(), itemBean);
                AnalyticsTracker.getInstance().trackNewsClick(itemBean.getId(), itemBean.getTitle(), itemBean.getChannelId(), itemBean.getChannelName());
            }
        });
    }

}
