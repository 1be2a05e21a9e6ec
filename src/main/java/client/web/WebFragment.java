/*
 * Hosts a web page in the client fragment base's web view and answers the page's native requests:
 * login, QR scanning, sharing and task jumps into app screens. onCreateView reads the URL and a
 * check-login flag from the arguments and registers for EventBus, which onDestroy undoes. doLogin
 * stores loginParams, then either opens the login screen or loads the auto-login URL, and a later
 * LoginSuccessEvent reloads that URL. Scan results come back through onActivityResult and reach
 * the page via o2OJsInterface, while task jumps parse JSON parameters and fall back to the news
 * tab whenever a piece is missing.
 */
package client.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.client.ClientUtils;
import com.dravator.client.auto.AutoLoginParams;
import com.dravator.client.bridge.data.ShareData;
import com.dravator.client.callback.O2OAsyncUIDCallback;
import com.dravator.client.callback.O2OPostImageCallback;
import com.dravator.client.ui.fragment.AbsClientFragment;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;
import com.dravator.zxing.ScanStyleAActivity;

import scan.ScanDecodeCallback;
import scan.ScanLauncher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionSettings;

import jsbridge.JsBridge;

import app.download.ResourceInterceptor;

import navigation.AppNavigator;

import app.ui.AppRouter;
import app.ui.ShareDialogManager;

import user.UserManager;

public class WebFragment extends AbsClientFragment {
    /**
     * Argument keys that newInstance writes and onCreateView reads.
     */
    public static final String ARG_URL = "KEY_URL";
    public static final String ARG_JUDGE = "KEY_JUDGE";

    /**
     * Path checked in onPageFinished; landing on it right after a back navigation in instance mode
     * finishes the host activity.
     */
    public static final String BLANK_PAGE_PATH = "/pages/blank/blank";

    /**
     * Request code for the scan screen that scanQRCode starts; REQUEST_SCAN_RESULT tags the camera
     * scan started after the permission grant.
     */
    public static final int REQUEST_SCAN_QRCODE = 101;
    /**
     * Only this code gets the camera handling in onRequestPermissionsResult; any other code goes
     * to the base class.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 102;
    public static final int REQUEST_SCAN_RESULT = 103;

    public String url;
    public ShareInfo shareInfo;
    public AutoLoginParams loginParams;

    /**
     * Only the two WEIXIN platforms report back to the page; the other callbacks do nothing.
     */
    public final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform != SHARE_MEDIA.WEIXIN && platform != SHARE_MEDIA.WEIXIN_CIRCLE) {
                return;
            }

            // Tells the page a share succeeded; the script's return value is ignored.
            getWebView().evaluateJavascript("javascript:shareSuccessCallback()", result -> {

            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    public boolean checkLogin = false;

    public boolean closeOnBlank = false; // 在返回到空页面（BLANK_PAGE_PATH）后关闭本页面

    /**
     * Always 2, fixed by the constructor; skipFinishTask declares a local of the same name that
     * hides it there.
     */
    public final int type;

    public WebFragment() {
        type = 2;
    }

    /**
     * Same as newInstance(url, false), so the URL loads without the login check.
     */
    public static WebFragment newInstance(String url) {
        return newInstance(url, false);
    }

    public static WebFragment newInstance(String url, boolean isCheckLogin) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putBoolean(ARG_JUDGE, isCheckLogin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void doLogin(AutoLoginParams params) {
        this.loginParams = params;
        if (!UserManager.getInstance().isLogin()) {
            AppRouter.openLogin(context);
        } else {
            loadAuthenticatedUrl();
        }
    }

    public final void loadAuthenticatedUrl() {
        // Uses the loginParams last stored by doLogin, which is the only method here that sets
        // them.
        String targetUrl = AppNavigator.getAutoLoginUrl(loginParams);
        loadUrl(targetUrl);
    }

    public String getCurrentUrl() {
        // Null when no web view exists yet.
        return webView == null ? null : webView.getUrl();
    }

    public String getEmptyUrl() {
        // Holds BLANK_PAGE_PATH only after isUseInstanceMode has run at least once, because that
        // call assigns it.
        return instanceEmptyUrl;
    }

    @Override
    public String getThemeColor() {
        return BaseApplication.instance().getString(R.string.o2o_theme_color);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void getUserId(@NonNull O2OAsyncUIDCallback callback) {
        // Answers at once: the callback gets the current user id before this method returns.
        String uid = UserManager.getInstance().getUserId();
        callback.setUserId(uid);
    }

    /**
     * Fallback target for skipSignInTask when its params are empty or lack parameters or id.
     */
    public final void navigateToMain() {
        Bundle bundle = new Bundle();
        bundle.putInt("first_navigation_position", 0);
        ARouter.getInstance().build("/main/main").with(bundle).navigation();
    }

    @Override
    public boolean isUseInstanceMode() {
        // Assigns instanceEmptyUrl on every call as a side effect, then reports that instance mode
        // is off.
        instanceEmptyUrl = BLANK_PAGE_PATH;
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of scanQRCode: the launcher's intent is parsed into text and sent to the page
        // only when a JS interface exists; a cancelled scan sends nothing.
        if (requestCode == REQUEST_SCAN_QRCODE) {
            if (resultCode == Activity.RESULT_OK) {
                String qRCResult = ScanLauncher.parseResult(data);
                if (o2OJsInterface != null) {
                    o2OJsInterface.callGetScanResultJs(qRCResult);
                }
            }
        } else if (requestCode == REQUEST_SCAN_RESULT
                && resultCode == Activity.RESULT_OK && data != null) {
            // Result of the camera scan started after the permission grant; the parcelable is cast
            // to HmsScan and its showResult text goes to the page.
            HmsScanBase obj = (HmsScan) data.getParcelableExtra("SCAN_RESULT");
            if (o2OJsInterface != null) {
                o2OJsInterface.callGetScanResultJs(obj.showResult);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed while the page has history; returning false leaves the back press to
        // the caller.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            // Arms onPageFinished so that, if the page reached by this back step is the blank
            // path, the activity closes.
            if (isUseInstanceMode) {
                closeOnBlank = true;
            }
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Read before the base class builds the view, so getUrl already returns the argument URL.
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL);
            checkLogin = getArguments().getBoolean(ARG_JUDGE);
        }
        // Checked because onCreateView can run again for the same instance, and EventBus throws on
        // a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onLazyLoadResume() {
        // With checkLogin set and a user logged in, the URL is turned into a login URL through a
        // callback and loaded directly, skipping the base lazy load; otherwise the base class
        // loads as usual.
        if (checkLogin && UserManager.getInstance().isLogin()) {
            AppNavigator.resolveLoginUrl(context, getUrl(),
                    new AppNavigator.UrlCallback() {
                        @Override
                        public void onUrl(String targetUrl) {
                            // Copied and null-checked because the web view may be gone by the time
                            // the callback runs.
                            X5AdvancedWebView wv = webView;
                            if (wv != null) {
                                wv.loadUrl(targetUrl);
                            }
                        }
                    });
        } else {
            super.onLazyLoadResume();
        }
    }

    @Override
    public void onPageFinished(String url) {
        super.onPageFinished(url);
        // The flag is cleared on any finished load, so only the page reached right after back can
        // close the activity.
        if (closeOnBlank) {
            closeOnBlank = false;
            if (url.contains(BLANK_PAGE_PATH) && getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Requires exactly two results, both granted; for example {GRANTED, DENIED}, or an
            // empty array from an interrupted request, shows the settings dialog instead.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                        .setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE).create();
                ScanUtil.startScan(getActivity(), REQUEST_SCAN_RESULT, options);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(getString(com.dravator.zxing.R.string.requests_for_permissions));
                builder.setMessage(getString(R.string.camera_permission_tip_hw_scan,
                        getString(com.dravator.zxing.R.string.app_name)));
                // The negative button opens the app's system settings so camera access can be
                // granted there; the neutral one only closes the dialog.
                builder.setNegativeButton(getString(com.dravator.zxing.R.string.go_open), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PermissionSettings.openAppSettings(context);
                    }
                }).setNeutralButton(getString(com.dravator.zxing.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered after super.onViewCreated so the web view exists; page scripts reach the
        // bridge under the name jsInterface.
        JsBridge hbuilderJs = new JsBridge(this, context, null);
        webView.addJavascriptInterface(hbuilderJs, "jsInterface");
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // A static call, so it turns off web contents debugging beyond this one web view.
        WebView.setWebContentsDebuggingEnabled(false);
    }

    @Override
    public void openNewPage(String url) {
        AppNavigator.openWebPage(context, url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ryLoginSuccess(LoginSuccessEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getUserId())) {
            // 登录成功后刷新页面
            loadAuthenticatedUrl();
        }
    }

    @Override
    public void scanQRCode() {
        // Opens the scan screen; the decode callback handles an image file path given by the
        // launcher, while the scan result returns under REQUEST_SCAN_QRCODE.
        ScanLauncher.with(this)
                .options().enable(true).setSize(20)
                .setTip(getString(R.string.zxing_scan_style_a_qrcode_tip))
                .setDecodeCallback(new ScanDecodeCallback() {
                    @Override
                    public String callback(String photoPath) {
                        // The image is compressed before decoding; only the first code found
                        // counts, and null means none was found.
                        Bitmap bitmap = ScanUtil.compressBitmap(getContext(), photoPath);
                        HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(getContext(), bitmap,
                                new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE).create());
                        return hmsScans == null || hmsScans.length <= 0
                                ? null : hmsScans[0].showResult;
                    }
                })
                .start(REQUEST_SCAN_QRCODE, ScanStyleAActivity.class);
    }

    @Override
    public void share(@NonNull ShareData shareData, @Nullable O2OPostImageCallback postImageCallback) {
        // Pages on the client O2O host get the basic sheet with the post-image callback; others
        // get the options sheet wired to shareListener, so WEIXIN successes reach the page.
        if (ClientUtils.isClientO2OUrl(getUrl())) {
            shareInfo = ShareInfo.getShareInfo(shareData, postImageCallback);
            ShareDialogManager.getInstance().showBasicShareSheet((Activity) context, shareInfo);
        } else {
            shareInfo = ShareInfo.getShareInfo(shareData);
            ShareDialogManager.getInstance().setShareListener(shareListener);
            ShareDialogManager.getInstance().showShareSheetWithOptions((Activity) context, shareInfo,false);
        }
    }

    @Override
    public void sharePostImage(@NonNull Bitmap bitmap) {
        // If no share ran before, a new ShareInfo of type 1004 is created; otherwise the poster
        // bitmap is added to the last share's data.
        if (shareInfo == null) {
            shareInfo = new ShareInfo();
            shareInfo.setType(1004);
        }
        shareInfo.setBitmap(bitmap);
        ShareDialogManager.getInstance().showLocalLifePosterSheet(requireActivity(), shareInfo);
    }

    @Override
    public WebResourceResponse shouldInterceptWebViewRequest(WebView web, String url, WebResourceResponse response) {
        // Every request goes through ResourceInterceptor, which receives the base response and the
        // URL and returns the response the web view uses.
        return ResourceInterceptor.getInstance().intercept(context, response, url);
    }

    @Override
    public void skipDuiBa(String url) {
        AppNavigator.openDuiBa(context, url);
    }

    @Override
    public void skipFinishTask(String params) {
        // Expects JSON like {"parameters":{"finishType":1,"finishChannelCode":"c1"}}, which opens
        // virtual channel c1. Each missing or empty piece falls back to the news tab, and input
        // that is not a JSON object makes the Gson calls throw.
        if (TextUtils.isEmpty(params)) {
            AppRouter.openToolTab(context, AppTheme.ToolType.news);
            return;
        }

        JsonObject parent = JsonParser.parseString(params).getAsJsonObject();
        if (!parent.has("parameters")) {
            AppRouter.openToolTab(context, AppTheme.ToolType.news);
            return;
        }

        JsonObject parameters = parent.getAsJsonObject("parameters");
        if (!parameters.has("finishType")) {
            AppRouter.openToolTab(context, AppTheme.ToolType.news);
            return;
        }

        // getAsInt throws if finishType is not numeric; any value other than 1 and 2, including 0,
        // opens the news tab.
        final int type = parameters.get("finishType").getAsInt();
        // 0：去往首页Tab；1：频道；2：标签新闻列表；
        if (type == 1) {
            String channelId = null;
            String title = null;
            String finishId = null;
            if (parameters.has("finishChannelCode")) {
                finishId = parameters.get("finishChannelCode").getAsString();
                // 跳转指定channel
                if (TextUtils.isEmpty(finishId)) {
                    AppRouter.openToolTab(context, AppTheme.ToolType.news);
                } else {
                    AppRouter.openVirtualChannel(context, channelId, title, finishId);
                }
            } else {
                AppRouter.openToolTab(context, AppTheme.ToolType.news);
            }
        } else if (type == 2) {
            String type2label = null;
            if (parameters.has("finishLabel")) {
                JsonElement finishLabelElement = parameters.get("finishLabel");
                // For {"finishLabel":"sports"} the label is passed under KEY_NEWS_LABEL to the
                // label news screen.
                type2label = finishLabelElement.getAsString();
                if (TextUtils.isEmpty(type2label)) {
                    AppRouter.openToolTab(context, AppTheme.ToolType.news);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_NEWS_LABEL", type2label);
                    AppRouter.openPageWithBundle("/main/LabelNewsActivity", bundle);
                }
            } else {
                AppRouter.openToolTab(context, AppTheme.ToolType.news);
            }
        } else {
            AppRouter.openToolTab(context, AppTheme.ToolType.news);
        }
    }

    @Override
    public void skipSignInTask(String params) {
        // Parsed like skipFinishTask, but a missing structure falls back to the main screen, and
        // the news tab is used only when id is present but empty.
        if (TextUtils.isEmpty(params)) {
            navigateToMain();
            return;
        }
        JsonObject parent = JsonParser.parseString(params).getAsJsonObject();
        if (!parent.has("parameters")) {
            navigateToMain();
            return;
        }
        JsonObject parameters = parent.getAsJsonObject("parameters");
        if (!parameters.has("id")) {
            navigateToMain();
            return;
        }
        // For {"parameters":{"id":"42"}} this opens channel 42.
        final String channelId = parameters.get("id").getAsString();
        if (TextUtils.isEmpty(channelId)) {
            AppRouter.openToolTab(context, AppTheme.ToolType.news);
        } else {
            AppRouter.openChannelById(context, channelId);
        }
    }

    @Override
    public String getUserAgent() {
        // Fixed string handed to the base class, the same for every page and device.
        return "exampleapp MediaConvergenceExample";
    }
}
