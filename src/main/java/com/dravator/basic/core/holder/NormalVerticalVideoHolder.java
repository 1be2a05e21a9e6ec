/*
 * Supplies the base vertical-video holder's getters from one news item. Values come first from the
 * item's article bean and fall back to item-level fields. When the article bean is missing, every
 * getter reads a new empty bean instead, so the getters work with or without one.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.adapter.ShortVideoAdapter;

/**
 * A short video article of the newsroom: its fields come from the item's article bean.
 */
public class NormalVerticalVideoHolder extends BaseVerticalVideoHolder {

    public NormalVerticalVideoHolder(ShortVideoAdapter adapter) {
        super(adapter);
    }

    /**
     * Builds a new empty bean on each call when the item has none; nothing is stored back on the
     * item.
     */
    private static NewsArticleBean article(NewsItemBean item) {
        return item.getArticleBean() == null ? new NewsArticleBean() : item.getArticleBean();
    }

    @Override
    public String getPlayUrl(NewsItemBean item) {
        String url = article(item).getPlayUrl();
        // An empty article URL falls back to the item's own play URL.
        return TextUtils.isEmpty(url) ? item.getPlayUrl() : url;
    }

    @Override
    public String getCoverUrl(NewsItemBean item) {
        NewsArticleBean article = article(item);
        // The cover is tried in order: the article's small cover, then the article's cover, then
        // the item's small cover. For example, an empty coverImg_s with coverImg "a.jpg" gives
        // "a.jpg".
        String cover = TextUtils.isEmpty(article.getCoverImg_s()) ? article.getCoverImg() : article.getCoverImg_s();
        return TextUtils.isEmpty(cover) ? item.getMCoverImg_s() : cover;
    }

    @Override
    public String getSource(NewsItemBean item) {
        return item.getSourceName();
    }

    @Override
    public int getCommentCount(NewsItemBean item) {
        return item.getCommentCount();
    }

    @Override
    public int getPraiseCount(NewsItemBean item) {
        // The article's praise count goes through the inherited toInt before it is returned.
        return toInt(article(item).getPraiseCount());
    }

    @Override
    public int getIsPraise(NewsItemBean item) {
        // This getter and the three flag getters below read the article bean, so with no bean they
        // return the empty bean's defaults.
        return article(item).getIsPraise();
    }

    @Override
    public int getOpenPraise(NewsItemBean item) {
        return article(item).getOpenPraise();
    }

    @Override
    public int getIsComment(NewsItemBean item) {
        return article(item).getIsComment();
    }

    @Override
    public int getIsShield(NewsItemBean item) {
        return article(item).getIsShield();
    }

    @Override
    public Boolean getFollowed(NewsItemBean item) {
        // Returns null when there is no media bean, meaning the follow state is unknown. Otherwise
        // it is true only when isSubScribe is 1; for example, 0 or 2 gives false.
        return item.getMediaBean() == null ? null : item.getMediaBean().getIsSubScribe() == 1;
    }
}
