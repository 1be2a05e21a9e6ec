/*
 * Binds a style card: a header with a logo or theme-colored label and a title, over a horizontal
 * RecyclerView of topic items. bindData runs super.bindData, returns when the card or its content
 * list is absent, and then sets the header layout by channel flag. It reuses the layout manager,
 * decoration and inner NewsMultiTypeAdapter already in the RecyclerView, so a rebind only swaps
 * the list and the listeners. The recyclerView field keeps the last bound strip for setScrollHor
 * and for subclasses. Inner item clicks open the item with the outer adapter's channel id and
 * name, and a header click routes to a "more" page carrying the whole card.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ImageLoader;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.advert.AppFlags;
import app.advert.ThemedIconLoader;

import app.adapter.NewsListAdapter2;
import app.adapter.NewsMultiTypeAdapter;

import app.download.ColorParser;
import app.widget.DisplayUtils;

import app.ui.AppRouter;

import com.alibaba.android.arouter.launcher.ARouter;

import decoration.SpaceItemDecoration2;

import java.util.List;

public class TopicWithPicRootHolder extends NewsCardViewHolder {

    /**
     * This is assigned only on a full bind and stays null before one; setScrollHor does nothing
     * while it is null.
     */
    public RecyclerView recyclerView;

    public TopicWithPicRootHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    /**
     * Switches between two header layouts: channel O shows the background image with a 41dp
     * header, a 10dp top margin and the more text at the top; otherwise 50dp, no margin and
     * centered. Both branches set every value, so recycled rows never mix the two layouts.
     */
    private void setJiaXiuBackground(XYBaseViewHolder holder) {
        RelativeLayout rl_container = holder.getView(R.id.rl_container);
        // These casts require rl_container to sit in a FrameLayout and the other two views in a
        // LinearLayout; any other parent type throws ClassCastException.
        FrameLayout.LayoutParams lp_container = (FrameLayout.LayoutParams) rl_container.getLayoutParams();
        LinearLayout topic_style_card_root = holder.getView(R.id.topic_style_card_root);
        LinearLayout.LayoutParams lp_root = (LinearLayout.LayoutParams) topic_style_card_root.getLayoutParams();
        TextView tv_topic_more = holder.getView(R.id.tv_topic_more);
        LinearLayout.LayoutParams lp_topic_more = (LinearLayout.LayoutParams) tv_topic_more.getLayoutParams();
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        if (AppFlags.isChannelO()) {
            iv_bg.setVisibility(View.VISIBLE);
            ThemedIconLoader.setIconResourceName(iv_bg, "icon_jia_xiu_topic_horizontal_blue.png");
            lp_root.height = DisplayUtils.dp2px(41.0F);
            lp_container.topMargin = DisplayUtils.dp2px(10.0F);
            lp_topic_more.gravity = Gravity.TOP;
        } else {
            iv_bg.setVisibility(View.GONE);
            lp_root.height = DisplayUtils.dp2px(50.0F);
            lp_container.topMargin = DisplayUtils.dp2px(0.0F);
            lp_topic_more.gravity = Gravity.CENTER_VERTICAL;
        }
        // Params are written back with setLayoutParams, which requests a layout; changing the
        // fields alone does not trigger relayout.
        rl_container.setLayoutParams(lp_container);
        topic_style_card_root.setLayoutParams(lp_root);
        tv_topic_more.setLayoutParams(lp_topic_more);

    }

    @Override
    public void setScrollHor(int scrollHor) {
        if (recyclerView != null) {
            recyclerView.scrollBy(scrollHor, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        StyleCardBean styleCardBean = data.getStyleCardBean();
        // super.bindData has already run by this point, so only the header and strip setup are
        // skipped.
        if (styleCardBean == null || styleCardBean.getContentList() == null)
            return;
        setJiaXiuBackground(holder);
        /* 设置类型*/
        String logo = styleCardBean.getLogo();
        // A non-empty logo image replaces the text label; otherwise the label gets a background
        // built from the theme base color, which is read again on every bind.
        if (!TextUtils.isEmpty(logo)) {
            holder.setViewVisibility(R.id.tv_label, View.GONE);
            holder.setViewVisibility(R.id.iv_topic_more_logo, View.VISIBLE);
            ImageLoader.with(holder.getContext()).load(logo).into(holder.getImageView(R.id.iv_topic_more_logo));
        } else {
            holder.setViewVisibility(R.id.tv_label, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_topic_more_logo, View.GONE);
            int themeColor = AppThemeInstance.getInstance().getThemeBaseColor();
            TextView tv_label = holder.getView(R.id.tv_label);
            tv_label.setBackground(ColorParser.createDrawable(0, themeColor, themeColor, SizeUtils.dp2px(4.0F)));
        }
        holder.setTextOrHide(R.id.tv_topic_more_title, styleCardBean.getTitle());
        recyclerView = holder.getView(R.id.rv_topic);
        // The manager, decoration and adapter are created only on a fresh RecyclerView; a recycled
        // one keeps what it already holds.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        // The count check stops decorations from piling up, since each added decoration would add
        // its spacing again.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
        }
        List<NewsItemBean> contentList = styleCardBean.getContentList();
        NewsMultiTypeAdapter multiTypeAdapter;
        // A later bind casts the existing adapter, which assumes it is always the
        // NewsMultiTypeAdapter created here with item type 4.
        if (recyclerView.getAdapter() == null) {
            multiTypeAdapter = new NewsMultiTypeAdapter(holder.getContext());
            multiTypeAdapter.setItemType(4);
            recyclerView.setAdapter(multiTypeAdapter);
        } else {
            multiTypeAdapter = (NewsMultiTypeAdapter) recyclerView.getAdapter();
        }
        multiTypeAdapter.setList(contentList);
        // The listener is replaced on each bind, so the lambda uses the current holder's context.
        // Each clicked object is cast to NewsItemBean.
        multiTypeAdapter.setItemClickListener((position1, object, view) -> {
            // on click event
            NewsItemBean newsItemBean = (NewsItemBean) object;

            AppRouter.openNewsItemWithChannelInfo(holder.getContext(), newsItemBean, null, getAdapter().getChannelId(), getAdapter().getChannelName());
        });
        // The route receives the full card as a parcelable under the "styleCardBean" key.
        holder.setOnClick(R.id.topic_style_card_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (styleCardBean != null) {
                    ARouter.getInstance()
                            .build("/main/styleCardMoreActivity")
                            .withParcelable("styleCardBean", styleCardBean)
                            .navigation();
                }
            }
        });
    }

}
