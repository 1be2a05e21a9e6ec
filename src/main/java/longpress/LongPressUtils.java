package longpress;

import com.tencent.smtt.sdk.WebView;

/** Hit-test checks for the long-press menu of a web page. */
public final class LongPressUtils {

    private LongPressUtils() {
    }

    /** True when the press is on an image or a link, the only targets the menu has actions for. */
    public static boolean canHandleLongPress(WebView webView) {
        if (webView == null) {
            return false;
        }
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result == null) {
            return false;
        }
        switch (result.getType()) {
            case WebView.HitTestResult.IMAGE_TYPE:
            case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
            case WebView.HitTestResult.IMAGE_ANCHOR_TYPE:
            case WebView.HitTestResult.SRC_ANCHOR_TYPE:
            case WebView.HitTestResult.ANCHOR_TYPE:
                return true;
            default:
                return false;
        }
    }

    /** True when the press is on an image. */
    public static boolean isImageHit(WebView webView) {
        if (webView == null || webView.getHitTestResult() == null) {
            return false;
        }
        int type = webView.getHitTestResult().getType();
        return type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
                || type == WebView.HitTestResult.IMAGE_ANCHOR_TYPE;
    }

    /** True when the press is on an image, for a page on the system WebView core. */
    public static boolean isImageHit(android.webkit.WebView webView) {
        if (webView == null || webView.getHitTestResult() == null) {
            return false;
        }
        int type = webView.getHitTestResult().getType();
        return type == android.webkit.WebView.HitTestResult.IMAGE_TYPE
                || type == android.webkit.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
                || type == android.webkit.WebView.HitTestResult.IMAGE_ANCHOR_TYPE;
    }
}
