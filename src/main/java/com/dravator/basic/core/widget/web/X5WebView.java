package com.dravator.basic.core.widget.web;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view for H5 pages (BaseWebViewFragment and its detail pages): JavaScript, DOM storage,
 * wide viewport and mixed content on, with the page's own text scaling.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        initSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    public void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setTextZoom(100);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    /**
     * Loads a page. With resolveLocal, a local template code ("MediaConvergenceXinhua-...") is first
     * resolved by LocalHtmlManager to the bundled or downloaded template file; other urls load as they are.
     */
    public void loadWebUrl(String url, boolean resolveLocal) {
        if (resolveLocal && app.localhtml.LocalHtmlManager.INSTANCE.isMediaConvergence(url)) {
            app.localhtml.LocalHtmlManager.INSTANCE.resolveLocalUrl(getContext(), url, () -> kotlin.Unit.INSTANCE,
                    progress -> kotlin.Unit.INSTANCE, resolved -> {
                        post(() -> loadUrl(resolved));
                        return kotlin.Unit.INSTANCE;
                    });
        } else {
            loadUrl(url);
        }
    }

    /** Lets pages ask for the location (the prompt goes through the chrome client). */
    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }
}
