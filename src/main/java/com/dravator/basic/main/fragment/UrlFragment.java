/*
 * Shows one web page in an X5WebView and shapes the screen around it: title bar buttons, share
 * button, progress bar and a floating back button. The page is described by a WebBean taken from
 * the fragment arguments. initWidget runs once per view; it reads the arguments, sets the title
 * bar from the bean's type and then from the URL's query parameters, and then loads the URL. Page
 * callbacks hide the progress bar and the empty layout. Sharing either asks the page for its share
 * data through JavaScript, or builds the data from stored fields. EventBus events can reload the
 * page, swap its URL, queue a URL to load after a login check in onResume, or run the cancellation
 * sequence.
 */
package com.dravator.basic.main.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.igexin.sdk.PushManager;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.location.LocationManager2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.CancellationEvent;
import com.dravator.basic.dao.model.events.LoadUrlEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.events.RefreshUrlEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.user.ReporterUploadParams;
import com.dravator.basic.dao.model.response.user.TokenInfoBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.basic.main.activity.MainActivity;

import app.api.BasicApiService2;

import app.advert.AppFlags;

import dialog.CommonDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.localhtml.LocalHtmlManager;

import app.http.HttpClient;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.SpUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import router.NavigationCallbackImpl;

import span.ClickableLinkSpan;

import app.ui.AppRouter;
import app.ui.ShareDialogManager;
import app.ui.StatusBarUtils;
import app.ui.UrlChecker;

import user.UserManager;

import app.download.ClickUtils;
import app.download.NetworkUtils;
import app.download.ToastUtils2;

@Route(path = "/main/UrlFragment")
public class UrlFragment extends BaseWebViewFragment {

    /**
     * Set on ShareDialogManager just before each share sheet is shown. Only onResult does
     * anything, and only for the two WEIXIN platforms: it calls the page's shareSuccessCallback so
     * the page can react. onDestroy sets this to null.
     */
    public UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @param platform 平台类型
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                //分享成功返回H5的逻辑
                webView.evaluateJavascript("javascript:shareSuccessCallback()", s -> {
                });
            }
        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @param platform 平台类型
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /**
     * Filled by ButterKnife from the R2 ids. appBarLayout and pageContainer are the views that get
     * status bar padding and host the floating back button.
     */
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;
    @BindView(R2.id.mLayout)
    public FrameLayout mLayout;
    @BindView(R2.id.titleTv)
    public TextView titleTv;
    @BindView(R2.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R2.id.share_btn)
    public ImageButton share_btn;
    @BindView(R2.id.appBarLayout)
    public FrameLayout appBarLayout;
    @BindView(R2.id.pageContainer)
    public RelativeLayout pageContainer;
    @BindView(R2.id.right_layout)
    public LinearLayout right_layout;
    /**
     * Created lazily by addBackLinkButton, so null means no button exists yet. onDestroyView
     * resets it so that a new view gets a new button.
     */
    public ImageView backLinkButton;
    /**
     * Read from the SHOW_LEFT_BACK bundle key, defaulting to false. When true, initWidget adds the
     * floating back button no matter what the URL says.
     */
    public boolean showLeftBack;
    /**
     * Holds the placeholder shown when there is no network (error type 1) or during the live
     * loading animation (error type 24). Tapping it reloads the bean's URL.
     */
    public EmptyLayout emptyLayout;
    /**
     * Source of the URL, title and type code. The type decides the title bar buttons, what the
     * click handlers do, cookie clearing and title updates. Its URL can be replaced later by
     * RefreshUrlEvent, or by pages of type 6 as they navigate.
     */
    public WebBean webBean;
    /**
     * Read from the getHtmlTitle argument. When true, the title the page reports replaces the
     * title bar text, except for type 9.
     */
    public boolean isHtmlTitle;
    /**
     * Kept in a field so that the dialog's onShow listener can reach the message view of the
     * dialog it belongs to.
     */
    public CommonDialog privacyDialog;
    /**
     * Set from a non-empty hgWebShareTitle URL parameter. It replaces the page title as the share
     * title only while no shareInfo is stored.
     */
    public String customShareTitle;
    /**
     * Makes initWidget a one-time step per view. onDestroyView sets it back to false so that a
     * recreated view is initialized again.
     */
    public boolean widgetInitialized;
    /**
     * Set through updateShareData. When non-null, the generic share branch uses it in place of
     * building share data from the URL and title.
     */
    public ShareInfo shareInfo;
    /**
     * URL taken from LoadUrlEvent and held until onResume. It is loaded there once the login
     * checks pass, then cleared. If a second event arrives before resume, it overwrites the first.
     */
    public String pendingUrl;

    /**
     * Runs one second after a CancellationEvent. It first posts LoginSuccessEvent with a null
     * payload, then opens the main route with cancellation=true and a fade transition.
     */
    private void navigateToMain() {
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        ARouter.getInstance().build("/main/main").withBoolean("cancellation", true).withTransition(R.anim.fade_in, R.anim.fade_out).navigation(activity, new NavigationCallbackImpl(activity));
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_url;
    }

    /**
     * ARouter's navigation() on a fragment route returns a new instance whose arguments hold the
     * bean under web_bean. This overload sets no getHtmlTitle, so isHtmlTitle reads as false.
     */
    public static UrlFragment newInstance(WebBean bean) {
        return (UrlFragment) ARouter.getInstance().build("/main/UrlFragment").withParcelable("web_bean", bean).navigation();
    }

    /**
     * After the base handling, this copies the history state onto the floating back button, if one
     * exists. The button becomes visible only while the WebView can go back.
     */
    @Override
    public void updateNavigationState(boolean canGoBack) {
        super.updateNavigationState(canGoBack);
        if (backLinkButton != null) {
            backLinkButton.setVisibility(canGoBack ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Does nothing if the button already exists, so repeated calls from the bundle flag and the
     * URL parameter add one view at most. The button is pinned bottom-left in pageContainer with a
     * 16dp left margin and a 20dp bottom margin.
     */
    public void addBackLinkButton() {
        if (backLinkButton != null) return;

        backLinkButton = new ImageView(context);
        backLinkButton.setImageResource(R.drawable.ic_back_link_channel);
        backLinkButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Steps back through the page history. When there is no history left, the button
                // hides itself rather than closing the screen.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (backLinkButton != null) {
                        backLinkButton.setVisibility(android.view.View.GONE);
                    }
                }
            }
        });

        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(SizeUtils.dp2px(16.0F), 0, 0, SizeUtils.dp2px(20.0F));
        params.addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM, android.widget.RelativeLayout.TRUE);

        pageContainer.addView(backLinkButton, params);
        // Starts hidden because a freshly loaded page has no history. updateNavigationState shows
        // it later.
        backLinkButton.setVisibility(android.view.View.GONE);
    }

    /**
     * Does nothing for an empty URL. First it applies the media-convergence rules, then it walks
     * every query parameter, so parameter values override what the type switch in updateTitleBar
     * set.
     */
    public void applyUrlParams(String url) {

        if (!TextUtils.isEmpty(url)) {
            // Media-convergence URLs lose both the share button and the progress bar. If the URL
            // also contains "-LIVE", the page and placeholder turn black and a 220dp-wide GIF is
            // shown as error type 24, which onWebViewPageFinished removes two seconds after the
            // page finishes.
            if (LocalHtmlManager.INSTANCE.isMediaConvergence(url)) {
                share_btn.setVisibility(View.GONE);

                progressBar.setVisibility(View.GONE);

                if (url.contains("-LIVE")) {
                    webView.setBackgroundColor(Color.BLACK);
                    emptyLayout.setBackgroundColor(Color.BLACK);

                    ImageView img = emptyLayout.getImg();
                    ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                    layoutParams.width = SizeUtils.dp2px(220.0F);
                    img.setLayoutParams(layoutParams);

                    Glide.with(context).asGif().load(R.drawable.ic_loading_new_live).into(img);
                    emptyLayout.setErrorType(24);
                }
            }

            //获取Url参数
            HashMap<String, String> UrlParams = parseUrlParams(url);
            for (String key : UrlParams.keySet()) {
                String value = UrlParams.get(key);
                // A value of "1" hides the whole bar, because hideTitleBar(false) sets it to GONE;
                // any other value shows it. The status bar checks below run only when this key is
                // present. They test the whole URL text, not the parameter value.
                if (TextUtils.equals(key, "hideTopView")) {
                    //影藏标题
                    if (TextUtils.equals("1", value)) {
                        hideTitleBar(false);
                    } else {
                        showTitleBar();
                    }
                    // "showStatusBar=1" is matched with exact case. The lowercase spelling counts
                    // only when AppFlags.isChannelTOrU() is false.
                    if (url.contains("showStatusBar=1") || (!AppFlags.isChannelTOrU() && url.contains("showstatusbar=1"))) {
                        StatusBarUtils.addStatusBarPadding(context, pageContainer);
                    }
                    // statusBarStyle=2 selects the alternate style and any other value the default
                    // style. When the parameter is absent, the status bar style is left untouched.
                    if (url.contains("statusBarStyle")) {
                        if (url.contains("statusBarStyle=2")) {
                            StatusBarUtils.applyAlternateStatusBarStyle(getActivity());
                        } else {
                            StatusBarUtils.applyDefaultStatusBarStyle(getActivity());
                        }
                    }
                } else if (TextUtils.equals(key, "showOutlinkMenu")) {
                    //分享
                    if (!TextUtils.equals("1", value)) {
                        share_btn.setVisibility(View.GONE);
                    } else {
                        share_btn.setVisibility(View.VISIBLE);
                    }
                } else if (TextUtils.equals(key, "showXHBack")) {
                    // 返回按钮设置
                    if (TextUtils.equals("1", value)) {
                        addBackLinkButton();
                    } else {
                        backLinkButton = null;
                    }
                } else if (TextUtils.equals(key, "hgWebShareTitle")) {
                    //分享标题
                    if (!TextUtils.isEmpty(value)) {
                        customShareTitle = value;
                    }
                } else if (TextUtils.equals(key, "hideProgressBar")) {
                    //进度条
                    if (TextUtils.equals("1", value)) {
                        hideProgressBar();
                    }
                } else if (TextUtils.equals(key, "show_attention")) {
                    //安全
                    if (TextUtils.equals("1", value)) {
                        showPrivacyDialog(url);
                    }
                }
            }
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The key is missing in most launches, so the default false applies and no back button is
        // added here.
        showLeftBack = bundle.getBoolean("SHOW_LEFT_BACK", false);
    }

    @Override
    public void initWidget(Bundle bundle) {
        // The super call runs every time, but the body below runs only once per view. This matters
        // because it adds views and loads the page.
        super.initWidget(bundle);
        if (widgetInitialized) {
            return;
        }
        widgetInitialized = true;
        // The bean is read before updateTitleBar and loadPageUrl, both of which dereference it.
        // webView is also assigned before applyUrlParams uses it.
        if (getArguments() != null) {
            webBean = getArguments().getParcelable("web_bean");
            isHtmlTitle = getArguments().getBoolean("getHtmlTitle");
        }
        webView = (X5WebView) rootView.findViewById(R.id.webView);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        // Reads the bean's URL at tap time, so a URL replaced by an event or by type 6 navigation
        // is the one reloaded.
        emptyLayout.setOnLayoutClickListener(v -> {
            if (null != webView && !TextUtils.isEmpty(webBean.getUrl())) {
                webView.loadWebUrl(webBean.getUrl(), true);
            }
        });
        if (showLeftBack) {
            addBackLinkButton();
        }
        updateTitleBar();
        // Picks the blue or the red progress drawable to match the current app theme.
        progressBar.setProgressDrawable(ContextCompat.getDrawable(context, AppThemeInstance.getInstance().isBlueTheme() ? R.drawable.layer_web_color_progressbar_blue : R.drawable.layer_web_color_progressbar_red));
        // Loading comes after updateTitleBar, so the URL parameters have already set the progress
        // bar and share button visibility before the first progress callback arrives.
        loadPageUrl();
        KeyboardUtils.fixAndroidBug5497(activity);
    }

    /**
     * Pads the bar for the status bar and starts with the left button invisible. It then applies
     * the type switch, then the title, and finally the URL parameters, which can override both.
     * For example, type 4 shows the share button, but showOutlinkMenu=0 in its URL hides it again.
     * Types not listed leave the defaults.
     */
    public void updateTitleBar() {

        StatusBarUtils.addStatusBarPadding(context, appBarLayout);

        leftBtn.setVisibility(View.INVISIBLE);
        leftBtn.setImageResource(R.drawable.ic_back_black);

        switch (webBean.getType()) {
            // Type 1 turns the right button into a share icon. click() shares the bean's URL when
            // that button is tapped.
            case 1:
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setImageResource(R.drawable.ic_share_black);
                break;
            case 2:
            case 17:
                leftBtn.setVisibility(View.VISIBLE);
                break;
            case 5:
            case 4:
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                rightBtn.setVisibility(View.VISIBLE);
                share_btn.setVisibility(View.VISIBLE);
                break;
            case 6:
            case 8:
            case 10:
            case 11:
            case 15:
            case 16:
            case 12:
                leftBtn.setVisibility(View.VISIBLE);
                leftBtn.setImageResource(R.drawable.ic_back_black);
                share_btn.setImageResource(R.drawable.ic_share_black);
                share_btn.setVisibility(View.VISIBLE);
                break;
            case 9:
                leftBtn.setVisibility(View.INVISIBLE);
                leftBtn.setImageResource(R.drawable.ic_back_black);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                share_btn.setVisibility(View.VISIBLE);
                break;
            case 13:
                leftBtn.setVisibility(View.INVISIBLE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                rightBtn.setVisibility(View.VISIBLE);
                break;
            case 14:
                leftBtn.setVisibility(View.GONE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                rightBtn.setVisibility(View.GONE);
                share_btn.setVisibility(View.GONE);
                break;
            case 18:
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                rightBtn.setVisibility(View.VISIBLE);
                share_btn.setVisibility(View.GONE);
                break;
            // Type 3 hides the whole bar, so none of its buttons can be reached.
            case 3:
                appBarLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // An empty title keeps the layout's title view as it was. Two fixed titles always hide the
        // share button, whatever the type.
        if (!TextUtils.isEmpty(webBean.getTitle())) {
            titleTv.setText(webBean.getTitle());
            titleTv.setVisibility(View.VISIBLE);
            if (TextUtils.equals(webBean.getTitle(), "安全中心") || TextUtils.equals(webBean.getTitle(), "积分排行")) {
                share_btn.setVisibility(View.GONE);
            }
        }
        // Runs last so that the URL's own flags win over the type defaults set above.
        applyUrlParams(webBean.getUrl());
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the tap was used to go back in the page history. False lets the host
        // handle the back press.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void finishActivity() {
        // Inside MainActivity this does nothing, so closing the fragment never closes the main
        // screen. The privacy dialog's cancel path relies on this.
        if (activity instanceof MainActivity) {
            return;
        }
        super.finishActivity();
    }

    @OnClick({R2.id.right_btn, R2.id.left_btn, R2.id.share_btn})
    public void click(View view) {
        int id = view.getId();
        // For type 1, the right button shares the bean's URL, with its title used as both title
        // and summary. For every other type it closes the activity.
        if (id == R.id.right_btn) {
            if (webBean.getType() == 1) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setShareUrl(webBean.getUrl());
                shareInfo.setShareTitle(webBean.getTitle());
                shareInfo.setShareSummary(webBean.getTitle());
                ShareDialogManager.getInstance().showShareSheet(activity, shareInfo);
            } else {
                activity.finish();
            }
        } else if (id == R.id.left_btn) {
            // For type 2, the left button opens the main route. Other types go back through
            // goBackUntilFinish.
            if (webBean.getType() == 2) {
                ARouter.getInstance().build("/main/main").withTransition(R.anim.fade_in, R.anim.fade_out).navigation(getContext(), new NavigationCallbackImpl(getContext()));
            } else {
                goBackUntilFinish();
            }
        } else if (id == R.id.share_btn) {
            // For types 6, 8, 10, 11 and 12, the page supplies the share data. Types 15 and 16
            // also show this button in updateTitleBar, but they fall through to the generic branch
            // below.
            if (webBean.getType() == 6 || webBean.getType() == 8 || webBean.getType() == 10 || webBean.getType() == 11 || webBean.getType() == 12) { //分享内容交给h5
                if (activity != null) {
                    // The page's getShareParams result arrives as a JSON string. An empty result
                    // shows nothing, and unparsable JSON is printed with no sheet shown. Missing
                    // keys become empty strings through optString. The sheet is built on the UI
                    // thread.
                    webView.evaluateJavascript("javascript:getShareParams()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(value)) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(value);
                                            String shareLink = jsonObject.optString("shareLink");
                                            String shareTitle = jsonObject.optString("shareTitle");
                                            String shareContent = jsonObject.optString("description");
                                            String shareImg = jsonObject.optString("shareImage");
                                            ShareInfo shareInfo = new ShareInfo();
                                            shareInfo.setShareUrl(shareLink);
                                            shareInfo.setShareTitle(shareTitle);
                                            shareInfo.setShareSummary(shareContent);
                                            shareInfo.setSharePic(shareImg);

                                            ShareDialogManager.getInstance().setShareListener(shareListener);
                                            ShareDialogManager.getInstance().showShareSheetWithOptions(activity, shareInfo, false);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }
                    });

                }
            } else {
                // In the generic branch, a stored shareInfo wins. Otherwise the URL comes from
                // resolveShareUrl, and the title is customShareTitle if set, else the page's
                // current title.
                if (webBean == null || activity == null) {
                    return;
                }
                ShareInfo shareInfo = new ShareInfo();
                if (this.shareInfo == null) {
                    String resolveShareUrl = resolveShareUrl();
                    shareInfo.setShareUrl(resolveShareUrl);

                    if (TextUtils.isEmpty(customShareTitle)) {
                        shareInfo.setShareTitle(webView.getTitle());
                    } else {
                        shareInfo.setShareTitle(customShareTitle);

                    }
                } else {
                    // When the stored info has no URL, the bean's URL is written into the stored
                    // object itself, so later shares keep it.
                    shareInfo = this.shareInfo;
                    if (TextUtils.isEmpty(shareInfo.getShareUrl())) {
                        this.shareInfo.setShareUrl(webBean.getUrl());
                    }
                }
                ShareDialogManager.getInstance().setShareListener(shareListener);
                ShareDialogManager.getInstance().showShareSheetWithOptions(activity, shareInfo, false);
            }

        }
    }

    /**
     * An empty URL shows a toast and calls activity.finish() directly, so it closes even a
     * MainActivity host. With no network, the WebView is hidden and the placeholder shows error
     * type 1. Otherwise the bridge check runs and the URL loads.
     */
    public void loadPageUrl() {
        if (TextUtils.isEmpty(webBean.getUrl())) {
            ToastUtils2.show(R.string.url_empty);
            activity.finish();
            return;
        }
        //无网络
        if (NetworkUtils.getNetworkType(activity) == NetworkUtils.NetworkType.NONE) {
            webView.setVisibility(View.GONE);
            emptyLayout.setErrorType(1);
            progressBar.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
            removeJsBridge();
            webView.loadWebUrl(webBean.getUrl(), true);
        }
    }

    public final void removeJsBridge() {
        // Removes the "jsInterface" bridge only when the bean's URL contains one specific host
        // fragment. It runs before each load from loadPageUrl.
        if (webBean != null && !TextUtils.isEmpty(webBean.getUrl()) && webBean.getUrl().contains("t1.a-map.link")) {
            // 移除互交
            webView.removeJavascriptInterface("jsInterface");
        }
    }

    /**
     * Always hides the progress bar. With a network, the placeholder is hidden, but for error type
     * 24 this waits 2000 ms so the live loading GIF stays up briefly after the page finishes.
     * Without a network, the placeholder stays.
     */
    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        progressBar.setVisibility(View.GONE);
        if (NetworkUtils.getNetworkType(activity) != NetworkUtils.NetworkType.NONE) {
            if (emptyLayout.getErrorType() == 24) {
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (emptyLayout.getVisibility() == View.VISIBLE) {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                }, 2 * 1000);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
        // For type 6, once the user has navigated inside the page, the current URL is stored in
        // the bean. Retry, refresh and the share fallback then use that page.
        if (webBean.getType() == 6 && webView.canGoBack() && !TextUtils.isEmpty(url)) {
            webBean.setUrl(url);
        }
    }

    @Override
    public void hideTitleBar(boolean showLeftBtn) {
        super.hideTitleBar(showLeftBtn);
        // Passing true keeps the bar visible; passing false hides the whole bar, buttons included.
        appBarLayout.setVisibility(showLeftBtn ? View.VISIBLE : View.GONE);
    }

    public final void showTitleBar() {
        appBarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showShareButton(boolean show) {
        super.showShareButton(show);
        share_btn.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Consent is stored under "openPage-" plus the URL, so a notice the user agreed to never shows
     * again for that exact URL. Cancelling calls finishActivity, which does nothing inside
     * MainActivity.
     */
    public final void showPrivacyDialog(String url) {
        String str = "openPage-" + url;
        boolean isOpen = SpUtils.getBoolean(context, str, false);//是否点击同意按钮
        if (!isOpen) {
            String content = String.format("信息共享：当您使用服务板块里面的第三方链接时，%sapp仅提供第三方服务功能，不会收集您的相关信息，但不排除第三方服务链接存在收集个人信息的行为，您可以拒绝访问。 详见《隐私政策》。", getString(R.string.app_name));
            privacyDialog = new CommonDialog.AlertDialogBuilder(activity).setTitle("温馨提示").setMessage(content).setConfirmText("同意").setDialogListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onConfirm() {
                    SpUtils.putBoolean(context, str, true);
                }

                @Override
                public void onCancel() {
                    finishActivity();
                }

                @Override
                public void onText(String s) {
                }
            }).setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialog) {
                    TextView tv = privacyDialog.getMessageView();
                    SpannableString spannableString = new SpannableString(content);
                    // The span covers the bracketed policy name. It starts one character before
                    // the name to take in the opening bracket, and spans 6 characters: bracket, 4
                    // characters, bracket. lastIndexOf targets the name's last occurrence, the one
                    // at the end of the text.
                    int start = content.lastIndexOf("隐私政策") - 1;
                    ClickableLinkSpan clickableSpan = new ClickableLinkSpan(context, v -> {
                        onPrivacyLinkClick(v);
                    });
                    spannableString.setSpan(clickableSpan, start, start + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv.setText(spannableString);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    // A transparent highlight stops the link from drawing a colored box when
                    // tapped. The LinkMovementMethod is what makes the span clickable.
                    tv.setHighlightColor(Color.TRANSPARENT);
                }

                private void onPrivacyLinkClick(android.view.View view) {
                    // Repeated fast taps are dropped. The primary address is checked
                    // asynchronously, and the result chooses which address opens.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }

                    String primaryUrl = "https://portal.news.example/html/privacyStatement.html";

                    UrlChecker.checkUrlAsync(primaryUrl, usePrimary -> {
                        openPrivacyStatement(usePrimary);
                    });
                }

                private void openPrivacyStatement(boolean usePrimary) {
                    // When the check fails, the secondary address is used. The page opens through
                    // the /main/url route with type 13 and getHtmlTitle set to true.
                    String finalUrl = usePrimary
                            ? "https://portal.news.example/html/privacyStatement.html"
                            : "https://www.news.example/html/privacyStatement.html?siteId=YOUR_SITE_ID";
                    ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(13, null, finalUrl)).withBoolean("getHtmlTitle", true).withTransition(R.anim.activity_open, R.anim.activity_un_anim).navigation(getContext());
                }
            }).build();
            privacyDialog.showDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reload(RefreshEvent event) {
        // Compares by identity, so a reload aimed at another fragment instance is ignored.
        if (event != null && event.getFragment() == this) {
            webView.reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadNewUrl(LoadUrlEvent event) {
        // There is no target check, so every live instance stores the URL. It loads at the next
        // onResume.
        if (event != null) {
            pendingUrl = event.getUrl();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadNewUrl(RefreshUrlEvent event) {
        // Targeted by identity. It replaces the bean's URL first, so retries and shares use the
        // new page, then loads it.
        if (event != null && event.getFragment() == this) {
            webBean.setUrl(event.getUrl());
            onRefresh(webBean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pending URL is loaded only for a logged-in user with a valid user id. Otherwise the
        // login screen opens and pendingUrl is kept, so the load is tried again on the next
        // resume.
        if (!TextUtils.isEmpty(pendingUrl) && webView != null) {
            if (!UserManager.getInstance().isLogin()) {
                AppRouter.openLogin(activity);
                return;
            }

            if (!UserManager.getInstance().isUserIdValid()) {//用户id失效重新登录
                AppRouter.openLogin(activity);
                return;
            }
            webView.loadUrl(pendingUrl);
            pendingUrl = null;
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        if (NetworkUtils.getNetworkType(activity) != NetworkUtils.NetworkType.NONE) {
            // Updates only while the bar is visible, so a bar hidden by a URL flag, by media
            // convergence or by a finished page stays hidden. Reaching 100 hides it.
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both lets the next view run initWidget again and get a fresh back button,
        // instead of pointing at views that are gone.
        widgetInitialized = false;
        backLinkButton = null;
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        // Pauses the page and its timers, and tells it its window is invisible, so the page gets
        // its own visibility events.
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
            webView.dispatchWindowVisibilityChanged(View.INVISIBLE);
        }
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        // Resumes the page and reports its window as visible again.
        if (webView != null) {
            webView.onResume();
            webView.dispatchWindowVisibilityChanged(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        super.onReceivedTitle(title);
        // Type 9 always keeps the bean's title, even when the page title is requested.
        if (isHtmlTitle && getActivity() != null && webBean.getType() != 9) {
            titleTv.setText(title);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shareListener = null;
        // Only type 6 clears cookies when the fragment is destroyed.
        if (webBean != null && webBean.getType() == 6) {
            clearCookies();//清除cookies
        }
    }

    public void onRefresh(WebBean bean) {
        // A null bean or empty URL is ignored.
        if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
            webView.loadWebUrl(bean.getUrl(), true);
        }
    }

    public static UrlFragment newInstance(WebBean webBean, boolean isHtmlTitle) {
        return (UrlFragment) ARouter.getInstance().build("/main/UrlFragment").withParcelable("web_bean", webBean).withBoolean("getHtmlTitle", isHtmlTitle).navigation();
    }

    public void clearCookies() {
        //同步cookie
        CookieSyncManager.createInstance(requireContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        super.hideProgressBar();
        progressBar.setVisibility(View.GONE);
    }

    public void updateShareData(ShareInfo shareInfo) {
        // Passing null goes back to building share data from the URL and the page title.
        this.shareInfo = shareInfo;
    }

    /**
     * Only media-convergence URLs that start with the fixed live prefix are rewritten. The prefix
     * is replaced by the live page address, so "prefix?id=7" becomes "<live page>?id=7". All other
     * URLs come back unchanged.
     */
    public final String resolveShareUrl() {
        String url = webBean.getUrl();
        if (LocalHtmlManager.INSTANCE.isMediaConvergence(url)) {
            if (url.startsWith("MediaConvergenceXinhua-LIVE")) {
                url = url.replace("MediaConvergenceXinhua-LIVE", "https://portal.news.example/statics/live-h5/index.html");
            }
        }
        return url;
    }

    public final void uploadReporterInfo() {
        // Runs only on channel F. It sends the push client id, the current latitude and longitude,
        // and the token if present. The result is ignored and errors are only printed.
        if (AppFlags.isChannelF()) {
            ReporterUploadParams params = new ReporterUploadParams();
            params.setDeviceToken(PushManager.getInstance().getClientid(context));
            params.setLatitude(String.valueOf(LocationManager2.getInstance().getLatitude()));
            params.setLongitude(String.valueOf(LocationManager2.getInstance().getLongitude()));
            // Reads the token from the current user info. This is why cancellation calls this
            // method before clearing the user.
            TokenInfoBean tokenInfoBean = UserManager.getInstance().getUserInfo().getTokenInfo();
            if (tokenInfoBean != null) {
                params.setToken(tokenInfoBean.getToken());
            }
            HttpClient.getInstance().createService(BasicApiService2.class)
                    .uploadDeviceInfo(params.getMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .subscribe(new Observer<CommonResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(CommonResponse v) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancellation(CancellationEvent cancellationEvent) {
        // The order matters: upload while the user's token is still available, then clear the
        // user, then open the main screen 1000 ms later through the WebView's handler.
        if (cancellationEvent != null) {
            uploadReporterInfo();
            UserManager.getInstance().setUserInfo(null);
            webView.postDelayed(this::navigateToMain, 1000);
        }
    }

}
