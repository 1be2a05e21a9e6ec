// Stand-in for Tencent X5/TBS com.tencent.smtt.sdk.ValueCallback (tbssdk, not served here).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
    @Override
    void onReceiveValue(T value);
}
