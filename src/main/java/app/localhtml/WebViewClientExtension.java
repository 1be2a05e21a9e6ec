/*
 * Receives the kernel's extension hooks for touch and scrolling and forwards each, with the same
 * arguments, to the shared WebViewCallbackHelper, returning its answer. Both event paths therefore
 * go through the same TouchCallback check and the same default handling, so setting the callback
 * once on the helper covers both.
 */
package app.localhtml;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;

/** The X5 kernel's event hooks, answered by the same {@link WebViewCallbackHelper} as the system core's. */
public class WebViewClientExtension extends ProxyWebViewClientExtension {

    /**
     * Must be the helper built for the same WebView, since every default call it makes goes to
     * that view.
     */
    private final WebViewCallbackHelper helper;

    public WebViewClientExtension(WebViewCallbackHelper helper) {
        this.helper = helper;
    }

    @Override
    public void invalidate() {
        helper.invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View view) {
        return helper.onTouchEvent(event, view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event, View view) {
        return helper.onInterceptTouchEvent(event, view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event, View view) {
        // Dispatch and intercept are the only hooks where the helper lets the TouchCallback take
        // the event.
        return helper.dispatchTouchEvent(event, view);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        return helper.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent, view);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        helper.onScrollChanged(l, t, oldl, oldt, view);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        helper.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
    }

    @Override
    public void computeScroll(View view) {
        helper.computeScroll(view);
    }
}
