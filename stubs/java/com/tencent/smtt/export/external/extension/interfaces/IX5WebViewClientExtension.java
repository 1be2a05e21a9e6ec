// Stand-in for Tencent X5/TBS com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension (tbssdk, not served here).
package com.tencent.smtt.export.external.extension.interfaces;

import android.view.MotionEvent;
import android.view.View;

/** Event hooks the X5 kernel calls; the system WebView used here routes them through WebViewCallbackClient instead. */
public interface IX5WebViewClientExtension {
    void invalidate();

    boolean onTouchEvent(MotionEvent event, View view);

    boolean onInterceptTouchEvent(MotionEvent event, View view);

    boolean dispatchTouchEvent(MotionEvent event, View view);

    boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                         int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view);

    void onScrollChanged(int l, int t, int oldl, int oldt, View view);

    void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view);

    void computeScroll(View view);
}
