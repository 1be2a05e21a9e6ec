package com.dravator.basic.subscribe.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity;

import org.jetbrains.annotations.NotNull;

/**
 * The web body of a media (we-media) article, hosted by MediaNewsDetailActivity. Arguments:
 * "contentId", "cId" and "media_bean" (the MediaBean whose url is shown). The page's finish,
 * error and visit-count reports go back to the host.
 */
@Route(path = "/subscribe/fragment/MediaNewsDetailFragment")
public class MediaNewsDetailFragment extends BaseWebViewFragment {

    public MediaBean mediaBean;
    public String contentId;
    public String cId;

    /** A url asked for before the web view exists; loaded once it does. */
    private String pendingUrl;

    @Override
    public int getContentView() {
        // The base layout: a web view only.
        return 0;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mediaBean = arguments.getParcelable("media_bean");
            contentId = arguments.getString("contentId");
            cId = arguments.getString("cId");
        }
        mActivity = getActivity();
        // Color 0 is fully transparent ARGB.
        webView.setBackgroundColor(Color.TRANSPARENT);
        if (mediaBean != null) {
            // In-app content (linkType 0) sits in the host's scroll view, so the web view takes the
            // height of its page.
            setNewPaperReset(mediaBean.getLinkType() == 0);
            if (jsInterface != null) {
                NewsItemBean newsItemBean = new NewsItemBean();
                newsItemBean.setId(mediaBean.getId());
                newsItemBean.setContentType(mediaBean.getContentType());
                newsItemBean.setMediaBean(mediaBean);
                jsInterface.setNewsItemBean(newsItemBean);
                jsInterface.setSiteId(mediaBean.getSiteId());
            }
        }
        String url = pendingUrl != null ? pendingUrl : (mediaBean == null ? null : mediaBean.getUrl());
        pendingUrl = null;
        loadUrl(url);
    }

    /** Shows the url; before the web view is made, it is kept and loaded then. */
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (webView == null) {
            pendingUrl = url;
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        if (mediaBean != null && mediaBean.getLinkType() == 0) {
            initFontSize();
        }
        Activity host = mActivity;
        if (host instanceof MediaNewsDetailActivity) {
            ((MediaNewsDetailActivity) host).onWebViewPageFinished();
        }
    }

    @Override
    public void onPageError() {
        super.onPageError();
        Activity host = mActivity;
        if (host instanceof MediaNewsDetailActivity) {
            ((MediaNewsDetailActivity) host).onWebViewPageError();
        }
    }

    /** Progress is not shown on this page. */
    @Override
    public void onProgressChanged(int newProgress) {
    }

    @Override
    public void jsBridgeUpdateVisitCount(@NotNull String contentId, int count) {
        super.jsBridgeUpdateVisitCount(contentId, count);
        Activity host = mActivity;
        if (host instanceof MediaNewsDetailActivity) {
            ((MediaNewsDetailActivity) host).jsBridgeUpdateVisitCount(contentId, count);
        }
    }

    /**
     * The share of the page seen: (offset + height) / range, or 1 at or past the bottom or
     * without a web view.
     */
    public double getScrollProp() {
        if (webView != null) {
            long scrollY = webView.computeVerticalScrollOffset() + getWebViewHeight();
            long remainScrollY = webView.computeVerticalScrollRange() - scrollY;
            if (remainScrollY > 0) {
                return ((float) scrollY) / webView.computeVerticalScrollRange();
            }
        }
        return 1;
    }

    /** The measured height of the web view, at least 1. */
    public int getWebViewHeight() {
        int height = webView == null ? 0 : webView.getMeasuredHeight();
        return height != 0 ? height : 1;
    }
}
