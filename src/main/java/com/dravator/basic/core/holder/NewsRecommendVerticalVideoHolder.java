/*
 * Binds a short-video card as a header plus a horizontal list of the card's items shown as item
 * type 2. The header shows the title and either the card logo or a themed text label, and a header
 * tap opens the "more" route with the card. A tapped item does not open a single article. Instead
 * it hands the card's whole content list and the tapped position to the short-video player.
 * setScrollHor lets outside code scroll the list sideways.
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
import app.download.AppContext;
import app.download.ColorParser;
import app.ui.AppRouter;
import decoration.SpaceItemDecoration2;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

public class NewsRecommendVerticalVideoHolder extends NewsCardViewHolder {
    public RecyclerView recyclerView;

    public NewsRecommendVerticalVideoHolder(NewsListAdapter2 adapter) {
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
        // Created at the start of every bind, so each rebind attaches a fresh adapter instead of
        // reusing the previous one.
        NewsMultiTypeAdapter adapter = new NewsMultiTypeAdapter(holder.getContext());
        // 标题
        holder.setTextOrHide(R.id.tv_title, newsItemBean.getStyleCardBean().getTitle());
        // 标识
        String logo = styleCardBean.getLogo();
        // A non-empty logo shows the image and hides the label, and a null or empty logo shows the
        // label and hides the image.
        if (!TextUtils.isEmpty(logo)) {
            holder.setViewVisibility(R.id.tv_label, View.GONE);
            holder.setViewVisibility(R.id.iv_subscribe_logo, View.VISIBLE);
            holder.loadDefaultImage(R.id.iv_subscribe_logo, logo);
        } else {
            holder.setViewVisibility(R.id.tv_label, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_subscribe_logo, View.GONE);
            int color = AppThemeInstance.getInstance().getThemeBaseColor();
            TextView tvLabel = holder.getView(R.id.tv_label);
            // The label text comes from the small_video string resource, resolved through the
            // holder's context.
            tvLabel.setText(holder.getContext().getString(R.string.small_video));
            tvLabel.setBackground(ColorParser.createRoundRectDrawable(0, color, color, SizeUtils.dp2px(4.0F)));
        }
        holder.getView(R.id.ll_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (styleCardBean != null) {
                    ARouter.getInstance().build("/main/styleCardMoreActivity").withParcelable("styleCardBean", styleCardBean).navigation();
                }
            }
        });

        recyclerView = holder.getView(R.id.recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppContext.getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        List<NewsItemBean> contentList = newsItemBean.getStyleCardBean().getContentList();
        // Decorations accumulate on a RecyclerView, so the check keeps rebinds of a recycled
        // holder from adding more spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
        }
        adapter.setItemType(2);
        adapter.setItems(true, contentList);
        adapter.setItemClickListener(new BaseTypedAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object data, View view) {
                // Passes the card's full content list and the tapped position, along with the
                // card's channel id, source channel name and id, plus the fixed values false, 10,
                // 1 and 4. The cast needs the content list to be an ArrayList at runtime.
                AppRouter.openShortVideo((ArrayList) styleCardBean.getContentList(),
                        position,
                        styleCardBean.getChannelId(),
                        styleCardBean.getFromChannelName(),
                        false,
                        10,
                        1, 4, styleCardBean.getId());
            }
        });
    }
}
