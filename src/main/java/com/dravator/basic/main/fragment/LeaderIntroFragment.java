/*
 * Shows a piece of HTML introduction text in an X5 web view. newInstance stores the text under
 * "KEY_INTRO"; initWidget configures the web view, reads the text back and, when it is non-empty,
 * prepends a style block and loads the result. The page-finished and progress callbacks are left
 * empty.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.main.R;

import app.download.NightModeUtils;

public class LeaderIntroFragment extends BaseWebViewFragment {

    public String intro;

    public static LeaderIntroFragment newInstance(String intro) {
        LeaderIntroFragment fragment = new LeaderIntroFragment();
        Bundle args = new Bundle();
        args.putString("KEY_INTRO", intro);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_leader_intro;
    }

    @Override
    public void initWidget(final Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Assigns the web view held by the base class from this fragment's own layout.
        webView = (X5WebView) rootView.findViewById(R.id.webView);
        webView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_register_bg));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        if (getArguments() != null) {
            // Without arguments intro stays null; with them a missing key gives an empty string;
            // the isEmpty check below skips loading in both cases.
            intro = getArguments().getString("KEY_INTRO", "");
        }
        // All elements get 16px text on 20px lines; paragraph text is white in night mode and
        // black otherwise, so it stays readable against either background.
        final String fontCss = "<style>* {font-size:16px;line-height:20px;}p "
                + "{color:" + (NightModeUtils.getInstance().isNightMode() ? "#ffffff" : "#000000") + ";}</style>";
        String body = intro;
        if (!TextUtils.isEmpty(body)) {
            body = fontCss + body;
            webView.loadDataWithBaseURL("file:///android_asset/", body, "text/html",
                    "utf-8", null);
        }

    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {

    }

    @Override
    public void onProgressChanged(int newProgress) {

    }

}
