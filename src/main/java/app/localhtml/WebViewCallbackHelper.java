/*
 * Answers the web view's forwarded touch and scroll callbacks by calling the matching super_
 * method of the same WebView, which runs that view's own default handling. Only dispatchTouchEvent
 * and onInterceptTouchEvent ask the optional TouchCallback first; when it returns true the event
 * counts as consumed and the web view never sees it. setTouchCallback can replace or clear the
 * callback at any time, and null means no interception.
 */
package app.localhtml;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;

import app.base.TouchCallback;

/**
 * Takes the web view's touch and scroll events, hands touches to an optional {@link TouchCallback} first
 * and then lets the web view do its own handling.
 */
public class WebViewCallbackHelper implements WebViewCallbackClient {

    private final WebView webView;
    private TouchCallback touchCallback;

    public WebViewCallbackHelper(WebView webView) {
        this.webView = webView;
    }

    public void setTouchCallback(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    @Override
    public void invalidate() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View view) {
        // Touches reaching this stage go straight to the default handling; the callback is not
        // consulted here.
        return webView.super_onTouchEvent(event);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        return webView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public void computeScroll(View view) {
        webView.super_computeScroll();
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        webView.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        webView.super_onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event, View view) {
        // Returning true here also keeps the event from the web view's children.
        if (touchCallback != null && touchCallback.dispatchTouch(event)) {
            return true;
        }
        return webView.super_dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event, View view) {
        // An intercepted event is taken from the web view's children and handled at the web view
        // level.
        if (touchCallback != null && touchCallback.interceptTouch(event)) {
            return true;
        }
        return webView.super_onInterceptTouchEvent(event);
    }
}
