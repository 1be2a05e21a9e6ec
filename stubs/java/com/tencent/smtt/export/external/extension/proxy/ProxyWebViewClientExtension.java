// Stand-in for Tencent X5/TBS com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension (tbssdk, not served here).
package com.tencent.smtt.export.external.extension.proxy;

import android.view.MotionEvent;
import android.view.View;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;

/** Base class with the library's default answers (not handled); subclasses override what they need. */
public abstract class ProxyWebViewClientExtension implements IX5WebViewClientExtension {
    @Override
    public void invalidate() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View view) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event, View view) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event, View view) {
        return false;
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        return false;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
    }

    @Override
    public void computeScroll(View view) {
    }
}
