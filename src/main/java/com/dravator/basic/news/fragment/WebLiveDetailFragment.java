/*
 * Shows a web page in a web view, taking its URL from the "web_url" argument, with a progress bar
 * that follows loading. initWidget injects route fields, finds the web view and only then reads
 * the argument, so the view exists before the URL is loaded. Back press finishes the activity
 * instead of stepping back through web history.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.news.R;
import com.dravator.basic.news.R2;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/news/WebLiveDetailFragment")
public class WebLiveDetailFragment extends BaseWebViewFragment {

    @BindView(R2.id.progress_bar)
    public ProgressBar progressBar;

    public String webUrl;

    public void readArguments() {
        webUrl = getArguments().getString("web_url");
        loadWebUrl();
    }

    public final void loadWebUrl() {
        webView.loadUrl(webUrl);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_web_live_detail;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ARouter.getInstance().inject(this);
        webView = (X5WebView) contentRootView.findViewById(R.id.webView);
        readArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        getActivity().finish();
        return true;
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onProgressChanged(int progress) {
        progressBar.setProgress(progress);
        // The bar hides at 100 or more, or when the page finishes, whichever comes first.
        progressBar.setVisibility(progress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }


}
