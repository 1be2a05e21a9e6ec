/*
 * Variant of the topic card that always shows the header background image and fixed header
 * spacing. It picks one of two icon names by the primary-channel flag. bindData runs the parent's
 * full bind first and then lays its own header values over it. Last, it hands the strip to
 * RecyclerHelper for a refresh.
 */
package com.dravator.basic.core.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.advert.AppFlags;
import app.advert.ThemedIconLoader;

import app.adapter.NewsListAdapter2;

import app.widget.DisplayUtils;

import app.ui.RecyclerHelper;

public class TopicWithPicRootJiaXiuHolder extends TopicWithPicRootHolder {


    public TopicWithPicRootJiaXiuHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    /**
     * Because the parent's method is private, this one does not override it: the parent's version
     * runs inside super.bindData, and this one then overwrites the same params. Running it before
     * super would lose its values.
     */
    private void setJiaXiuBackground(XYBaseViewHolder holder) {
        RelativeLayout rl_container = holder.getView(R.id.rl_container);
        FrameLayout.LayoutParams lp_container = (FrameLayout.LayoutParams) rl_container.getLayoutParams();
        LinearLayout topic_style_card_root = holder.getView(R.id.topic_style_card_root);
        LinearLayout.LayoutParams lp_root = (LinearLayout.LayoutParams) topic_style_card_root.getLayoutParams();
        TextView tv_topic_more = holder.getView(R.id.tv_topic_more);
        LinearLayout.LayoutParams lp_topic_more = (LinearLayout.LayoutParams) tv_topic_more.getLayoutParams();
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        iv_bg.setVisibility(View.VISIBLE);
        // Only the icon name depends on the flag; the height, margin and gravity match the
        // parent's channel O branch.
        if (AppFlags.isChannelPrimary()) {
            ThemedIconLoader.setIconResourceName(iv_bg, "icon_yi_wu_topic_horizontal_blue.png");
        } else {
            ThemedIconLoader.setIconResourceName(iv_bg, "icon_jia_xiu_topic_horizontal_blue.png");
        }
        lp_root.height = DisplayUtils.dp2px(41.0F);
        lp_container.topMargin = DisplayUtils.dp2px(10.0F);
        lp_topic_more.gravity = Gravity.TOP;
        rl_container.setLayoutParams(lp_container);
        topic_style_card_root.setLayoutParams(lp_root);
        tv_topic_more.setLayoutParams(lp_topic_more);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        StyleCardBean styleCardBean = data.getStyleCardBean();
        // This is the same guard the parent uses, so the header changes only when the parent did a
        // full bind.
        if (styleCardBean != null && styleCardBean.getContentList() != null) {
            setJiaXiuBackground(holder);
        }
        // Runs even when the card has no list, on whatever recyclerView the last full bind left.
        if (recyclerView != null) {
            RecyclerHelper.instance.refresh(recyclerView);
        }
    }
}
