/*
 * Binds the four-picture news list row. resetView clears and restyles the four image slots, the
 * close icon, the subscribe block and the live-state icon. bindLive then fills the slots with a
 * live item's four small covers and shows a state icon. setAdapterType adds a praise counter for
 * one adapter list type and hides it for all others. The other content kinds have no binding in
 * this holder, so their rows keep what resetView set up. Every view is found by id through the
 * shared XYBaseViewHolder.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.adapter.NewsListAdapter2;

import app.download.CountFormatUtils;

import app.ui.ImageLoader;

public class NewsFourPicHolder extends NewsViewHolder {
    public NewsFourPicHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // Precondition: the item carries a live bean. Each of its four small cover URLs goes to
        // the matching picture slot through the holder's default-image loader.
        NewsLiveBean newsLiveBean = data.getLiveBean();
        holder.loadDefaultImage(R.id.iv_news_pic1, newsLiveBean.getMCoverImg1_s());
        holder.loadDefaultImage(R.id.iv_news_pic2, newsLiveBean.getMCoverImg2_s());
        holder.loadDefaultImage(R.id.iv_news_pic3, newsLiveBean.getMCoverImg3_s());
        holder.loadDefaultImage(R.id.iv_news_pic4, newsLiveBean.getMCoverImg4_s());
        ImageView ivLiveState = (ImageView) holder.findView(R.id.iv_live_state);
        // resetView hides this icon, so it must be made visible again for each live item before
        // its state image is chosen.
        ivLiveState.setVisibility(View.VISIBLE);
        if (newsLiveBean.getState() == 1) {//直播提醒
            ivLiveState.setImageResource(R.drawable.ic_live_notice);
        } else if (newsLiveBean.getState() == 2) {//正在直播
            ivLiveState.setImageResource(R.drawable.ic_live_living2);
        } else if (newsLiveBean.getState() == 3) {//直播回顾
            ivLiveState.setImageResource(R.drawable.ic_live_review);
        }
    }

    /**
     * Radio/TV, activity, article, UAR, subscribe, topic and party-news items have nothing to bind
     * in this holder. These overrides leave the row as resetView prepared it.
     */
    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // The base reset runs first, so the steps below override whatever it sets on the shared
        // views.
        super.resetView(holder, data, position);
        ImageView ivPic1 = (ImageView) holder.getView(R.id.iv_news_pic1);
        ImageView ivPic2 = (ImageView) holder.getView(R.id.iv_news_pic2);
        ImageView ivPic3 = (ImageView) holder.getView(R.id.iv_news_pic3);
        ImageView ivPic4 = (ImageView) holder.getView(R.id.iv_news_pic4);
        // The holder radius of 3 and the theme's list-view ratio pattern apply to all four slots.
        // The pattern is read once and passed to the image loader for each picture.
        holder.setRoundRadius(3);
        String pattern = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        ImageLoader.getInstance().loadImage(holder.getContext(),ivPic1,pattern);
        ImageLoader.getInstance().loadImage(holder.getContext(),ivPic2,pattern);
        ImageLoader.getInstance().loadImage(holder.getContext(),ivPic3,pattern);
        ImageLoader.getInstance().loadImage(holder.getContext(),ivPic4,pattern);
        // The close button shows only when the adapter's list type is 107 and the item is not
        // fixed. For example, a fixed item in list 107, or any item in another list, hides it. Its
        // tap goes to the item-view listener with this row's position.
        holder.setViewVisibility(R.id.iv_news_close, getAdapter().listType == 107 && !data.isFixed() ? View.VISIBLE : View.GONE);
        setOnItemViewClickListener(holder.getView(R.id.iv_news_close), position);
        // The subscribe info and the live-state icon start hidden for every item; bindLive shows
        // the icon again for live items.
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setViewVisibility(R.id.iv_live_state, View.GONE);
    }

    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // Only list type 111 shows the praise count; every other list type hides the counter.
        if (getAdapter().listType == 111) {
            TextView readPraise = holder.getTextView(R.id.tv_praise_count);
            readPraise.setVisibility(View.VISIBLE);
            readPraise.setText(CountFormatUtils.format(data.getMediaDetailPraiseCount()));
            Drawable drawable;
            // The praised or un-praised icon follows whether the item is marked as praised.
            if (data.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables draws nothing without bounds. The bounds are therefore set to
            // the drawable's minimum size before it is placed to the left of the count.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            readPraise.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }
}
