/*
 * Maps named actions from the page's JS SDK onto the hooks of the fragment. onAction switches on
 * the action name and reads its parameters from the JSONObject with opt defaults, so a missing key
 * never throws. Actions that return a value answer through the JsCallback with a one-key object
 * built by result, either at once or later when a fragment hook calls back. Every action is
 * ignored once the fragment is no longer added, and an unknown name does nothing.
 */
package app.jsbridge;

import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.client.bridge.data.ShareData;

import net.dravator.jssdk.JsCallback;
import net.dravator.jssdk.JsSdkHandler;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

/** Runs the JS SDK actions of a page against the hooks of its {@link BaseWebViewFragment}. */
public class JsBridgeHandler implements JsSdkHandler {

    private final BaseWebViewFragment fragment;

    public JsBridgeHandler(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void evaluateJavascript(String script) {
        // Script runs only while the fragment still holds its web view.
        if (fragment.webView != null) {
            fragment.evaluateJavascript(script);
        }
    }

    /**
     * Builds a reply such as {"url": "..."}; if put throws, the reply goes out as an empty object
     * rather than failing the action.
     */
    private static JSONObject result(String key, Object value) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return json;
    }

    /**
     * Each field reads its main key and falls back to an alias: content/desc, imageUrl/imgUrl,
     * url/link. For example {"desc":"A"} gives content "A", and with neither key present the field
     * is an empty string. needPoster keeps null when absent.
     */
    private static ShareData shareData(JSONObject p) {
        ShareData data = new ShareData(p.optString("title"), p.optString("content", p.optString("desc")),
                p.optString("imageUrl", p.optString("imgUrl")), p.optString("url", p.optString("link")));
        data.setNeedPoster(p.optString("needPoster", null));
        return data;
    }

    @Override
    public void onAction(String actionName, JSONObject p, JsCallback callback) {
        // A page can still send actions after the fragment is detached, and its hooks need an
        // attached fragment.
        if (!fragment.isAdded()) {
            return;
        }
        switch (actionName) {
            case "share":
                fragment.jsBridgeShare(shareData(p));
                break;
            case "singleShare": {
                ShareData data = shareData(p);
                ShareInfo info = new ShareInfo();
                info.setShareTitle(data.getTitle());
                info.setShareSummary(data.getContent());
                info.setSharePic(data.getImageUrl());
                info.setShareUrl(data.getUrl());
                SHARE_MEDIA media;
                try {
                    // valueOf needs the exact enum constant name, so a lowercase name such as
                    // "weixin" throws and falls back, like a missing platform, to WEIXIN.
                    media = SHARE_MEDIA.valueOf(p.optString("platform", "WEIXIN"));
                } catch (IllegalArgumentException e) {
                    media = SHARE_MEDIA.WEIXIN;
                }
                fragment.jsBridgeSingleShare(info, media);
                break;
            }
            case "sharePoster":
                fragment.jsBridgeSharePoster();
                break;
            case "shareNeedPoster":
                // The reply waits until the fragment reports whether a poster is needed; Unit is
                // returned because the hook takes a Kotlin function.
                fragment.jsBridgeShareNeedPoster(need -> {
                    callback.reply(result("needPoster", need));
                    return Unit.INSTANCE;
                });
                break;
            case "copyShareUrl":
                callback.reply(result("url", fragment.jsBridgeCopyShareUrl()));
                break;
            case "updateVisitCount":
                // A missing or non-numeric count is sent as 0.
                fragment.jsBridgeUpdateVisitCount(p.optString("key"), p.optInt("count"));
                break;
            case "scan":
                fragment.jsBridgeScan();
                break;
            case "showShareButton":
                // Defaults when the key is missing: visible true, hideBack false, isFull true.
                fragment.showShareButton(p.optBoolean("visible", true));
                break;
            case "showLoading":
                fragment.showLoading(p.optBoolean("hideBack", false));
                break;
            case "hideLoading":
                fragment.hideLoadingView();
                break;
            case "hideTitleBar":
                fragment.hideTitleBar(p.optBoolean("isFull", true));
                break;
            case "showBackDialog":
                fragment.showBackDialog(p.optString("content"), p.optString("title"), p.optString("okText"),
                        confirmed -> {
                            callback.reply(result("result", confirmed));
                            return null;
                        });
                // The dialog is shown only if showBackDialog left one on the fragment; the user's
                // choice comes back later as "result".
                if (fragment.backDialog != null) {
                    fragment.backDialog.showDialog();
                }
                break;
            case "openUrl": {
                String url = p.optString("url");
                // An empty or missing url is skipped rather than navigating to nothing.
                if (!TextUtils.isEmpty(url)) {
                    fragment.navigateToUrl(url);
                }
                break;
            }
            case "goBack":
                fragment.goBackUntilFinish();
                break;
            case "closePage":
                fragment.finishActivity();
                break;
            default:
                break;
        }
    }
}
