// Stand-in for Tencent X5/TBS com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension (tbssdk, not served here).
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Bundle bundle);
}
