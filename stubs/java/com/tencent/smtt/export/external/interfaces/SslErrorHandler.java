// Stand-in for Tencent X5/TBS com.tencent.smtt.export.external.interfaces.SslErrorHandler (tbssdk, not served here).
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
