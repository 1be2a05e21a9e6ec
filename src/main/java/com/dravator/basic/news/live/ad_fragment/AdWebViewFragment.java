/*
 * Opens an advert's web page in the web view that BaseWebViewFragment supplies. getInstance keeps
 * only the advert's URL in the arguments, and initWidget loads it after the base setup has run.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.tencent.smtt.sdk.WebView;

/**
 * Web page of a live-room advert (advert kinds 2 and 4).
 */
public class AdWebViewFragment extends BaseWebViewFragment {

    /**
     * Argument key written by getInstance and read in initWidget.
     */
    private static final String KEY_URL = "ad_url";

    public static AdWebViewFragment getInstance(ADDetailResponse advert) {
        AdWebViewFragment fragment = new AdWebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, advert == null ? null : advert.getUrl());
        fragment.setArguments(args);
        return fragment;
    }

    /** 0: the base web view layout. */
    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // super.initWidget runs first, and the inherited webView is used only after it.
        super.initWidget(savedInstanceState);
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        // A null or empty URL (a null advert, or an advert without a URL) leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Page completion and loading progress are not acted on: both callbacks are empty.
     */
    @Override
    public void onWebViewPageFinished(WebView view, String url) {
    }

    @Override
    public void onProgressChanged(int newProgress) {
    }
}
