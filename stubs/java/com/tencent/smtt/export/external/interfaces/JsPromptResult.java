// Stand-in for Tencent X5/TBS com.tencent.smtt.export.external.interfaces.JsPromptResult (tbssdk, not served here).
package com.tencent.smtt.export.external.interfaces;

public interface JsPromptResult extends JsResult {
    void confirm(String result);
}
