/*
 * Supplies the vertical video page with a media account's fields, read from the item's media bean;
 * when the bean is absent the getters read an empty one and the follow button is hidden.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import app.adapter.ShortVideoAdapter;

/**
 * A short video published by a media account (subscription content): its fields come from the
 * item's media bean.
 */
public class MediaVerticalVideoHolder extends BaseVerticalVideoHolder {

    public MediaVerticalVideoHolder(ShortVideoAdapter adapter) {
        super(adapter);
    }

    private static MediaBean media(NewsItemBean item) {
        // Returns an empty MediaBean when the item has none, so the getters below can read it
        // without null checks.
        return item.getMediaBean() == null ? new MediaBean() : item.getMediaBean();
    }

    @Override
    public String getPlayUrl(NewsItemBean item) {
        String url = media(item).getPlayUrl();
        // Falls back to the item's own play URL when the media bean has none.
        return TextUtils.isEmpty(url) ? item.getPlayUrl() : url;
    }

    @Override
    public String getCoverUrl(NewsItemBean item) {
        MediaBean media = media(item);
        // Prefers the small cover and falls back to the full cover.
        return TextUtils.isEmpty(media.getCoverImg_s()) ? media.getCoverImg() : media.getCoverImg_s();
    }

    @Override
    public String getSource(NewsItemBean item) {
        String name = media(item).getMediaName();
        // Example: media name "abc" gives "@abc"; an empty or missing name gives null.
        return TextUtils.isEmpty(name) ? null : "@" + name;
    }

    @Override
    public int getCommentCount(NewsItemBean item) {
        // Media counts are strings, so toInt maps missing or non-numeric ones to 0.
        return toInt(media(item).getCommentCount());
    }

    @Override
    public int getPraiseCount(NewsItemBean item) {
        return toInt(media(item).getPraiseCount());
    }

    @Override
    public int getIsPraise(NewsItemBean item) {
        return media(item).getIsPraise();
    }

    @Override
    public int getOpenPraise(NewsItemBean item) {
        return media(item).getOpenPraise();
    }

    @Override
    public int getIsComment(NewsItemBean item) {
        return media(item).getIsComment();
    }

    @Override
    public int getIsShield(NewsItemBean item) {
        return media(item).getIsShield();
    }

    @Override
    public Boolean getFollowed(NewsItemBean item) {
        // Null only when there is no media bean; otherwise the media counts as followed when
        // isSubScribe equals 1.
        return item.getMediaBean() == null ? null : item.getMediaBean().getIsSubScribe() == 1;
    }
}
