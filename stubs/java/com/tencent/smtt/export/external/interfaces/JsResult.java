// Stand-in for Tencent X5/TBS com.tencent.smtt.export.external.interfaces.JsResult (tbssdk, not served here).
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void cancel();

    void confirm();
}
