package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;

import app.adapter.NewsListAdapter2;
import app.advert.DateUtil;

/**
 * News card that binds one layout for every kind of news item: the row is reset, the common
 * parts (subscribe header, title, bottom info) are bound, then the part that depends on the kind
 * of item goes to its bind method. Subclasses fill in the kinds their layout shows.
 */
public abstract class NewsViewHolder extends NewsCardViewHolder {

    public NewsViewHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        if (data == null) {
            return;
        }
        resetView(holder, data, position);
        setSubscribeHeader(holder, data, position);
        setTitle(holder, data, position);
        setBottomInfo(holder, data, position);
        if (data.isRadioAndTelevisionProgram()) {
            bindTvRadioProgram(holder, data, position);
        } else if (data.isRadioAndTelevision()) {
            bindRadioTelevision(holder, data, position);
        } else if (data.getUarDataBean() != null) {
            bindUar(holder, data, position);
        } else if (data.getNewLiveBean() != null) {
            bindNewLive(holder, data, position);
        } else if (data.isLive()) {
            bindLive(holder, data, position);
        } else if (data.isSubscribe()) {
            bindSubscribe(holder, data, position);
        } else if (data.isTopic()) {
            bindTopic(holder, data, position);
        } else if (data.getNewsRecommBean() != null) {
            bindPartyNews(holder, data, position);
        } else if (!TextUtils.isEmpty(data.getActivityFlag())) {
            bindActivity(holder, data, position);
        } else if (data.isArticle()) {
            bindArticle(holder, data, position);
        }
        setAdapterType(holder, data, position);
        setBottomShareCommentPraise(holder, data, position);
    }

    /**
     * Undoes what an earlier bind of a recycled row may have hidden; subclasses hide their own
     * optional views after calling this.
     */
    public void resetView(XYBaseViewHolder holder, NewsItemBean data, int position) {
        holder.setViewVisibility(R.id.tv_news_title, View.VISIBLE);
    }

    public void bindLive(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    public void bindNewLive(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    /**
     * A programme shows its start time where news show the publish time.
     */
    public void bindTvRadioProgram(XYBaseViewHolder holder, NewsItemBean data, int position) {
        TelevisionRadioProgramBean program = data.getTvRadioProgramBean();
        if (program != null && !TextUtils.isEmpty(program.getStartTime())) {
            holder.setTextOrHide(R.id.tv_news_time, DateUtil.formatProgramDate(program.getStartTime()));
        }
    }

    public void bindActivity(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    public void bindArticle(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    public void bindUar(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    public void bindTopic(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    /**
     * Extra views for the adapter's list type (111 shows the praise count); none by default.
     */
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }
}
