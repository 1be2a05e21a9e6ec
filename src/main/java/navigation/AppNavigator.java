package navigation;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.DuiBaLoginParams;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.client.ClientUtils;
import com.dravator.client.auto.AutoLoginParams;
import com.dravator.module_uar.bean.param.PageInfoBean;

import com.dravator.basic.dao.model.events.LoginSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

import app.api.BasicApiService2;
import app.config.RouteConstants;
import app.http.ApiConstants;
import app.http.HttpClient;
import app.ui.AppRouter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import user.UserManager;

/**
 * Opens URLs: O2O client pages in the O2O client activity, anything else in the in-app web page.
 */
public final class AppNavigator {

    private AppNavigator() {
    }

    /** The client URL that waits for the next login, if any. */
    private static PendingClientUrl sPendingClientUrl;

    /** Receives the O2O check token; an empty utoken means it could not be had. */
    public interface O2oTokenCallback {
        void onResult(O2oTokenResponse response);
    }

    /** Asks the server for the O2O check token of the logged-in user. */
    public static void requestO2oToken(O2OBaseParams params, O2oTokenCallback callback) {
        HttpClient.getInstance().createService(BasicApiService2.class)
                .getLoginTokenCall(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (callback != null) {
                        callback.onResult(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (callback != null) {
                        callback.onResult(new O2oTokenResponse());
                    }
                });
    }

    /** Whether the text is a web address that can be opened. */
    public static boolean isNavigableUrl(String url) {
        return !TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url);
    }

    /** Opens an O2O client page. */
    public static void openClientUrl(Activity activity, String url) {
        ARouter.getInstance().build(RouteConstants.CORE_O2O_CLIENT_ACTIVITY)
                .withString("KEY_O2O_URL", url)
                .navigation(activity);
    }

    /**
     * Opens the URL in the app when it is an O2O client page; true when it was handled.
     */
    public static boolean interceptUrl(Context context, String url, Object extra, PageInfoBean pageInfo) {
        if (!ClientUtils.isClientO2OUrl(url)) {
            return false;
        }
        ARouter.getInstance().build(RouteConstants.CORE_O2O_CLIENT_ACTIVITY)
                .withString("KEY_O2O_URL", url)
                .withParcelable("page_info", pageInfo)
                .navigation(context);
        return true;
    }

    /** Opens the URL in the in-app web page, titled from its HTML. */
    public static void openWebPage(Context context, String url) {
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(4, "", url))
                .withBoolean("getHtmlTitle", true)
                .navigation(context);
    }

    /** Opens the URL: an O2O client page in its activity, anything else as a web page. */
    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!interceptUrl(context, url, null, null)) {
            openWebPage(context, url);
        }
    }

    /**
     * Opens an external link: an O2O client page in its activity, anything else as a web page
     * titled from its HTML. The callback follows the navigation; false when there is no link.
     */
    public static boolean openLink(Activity activity, String url, NavCallback callback) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Postcard postcard;
        if (ClientUtils.isClientO2OUrl(url)) {
            postcard = ARouter.getInstance().build(RouteConstants.CORE_O2O_CLIENT_ACTIVITY)
                    .withString("KEY_O2O_URL", url);
        } else {
            postcard = ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, "", url))
                    .withBoolean("getHtmlTitle", true);
        }
        postcard.navigation(activity, callback);
        return true;
    }

    /**
     * Opens the login page; once the user has logged in, the O2O client page of the URL opens.
     */
    public static void openClientUrlAfterLogin(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        PendingClientUrl previous = sPendingClientUrl;
        if (previous != null && EventBus.getDefault().isRegistered(previous)) {
            EventBus.getDefault().unregister(previous);
        }
        PendingClientUrl pending = new PendingClientUrl(context.getApplicationContext(), url);
        sPendingClientUrl = pending;
        if (!EventBus.getDefault().isRegistered(pending)) {
            EventBus.getDefault().register(pending);
        }
        AppRouter.openLogin(context);
    }

    /** Waits for the next login and then opens its client URL once. */
    public static final class PendingClientUrl {

        private final Context context;
        private final String url;

        PendingClientUrl(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onLogin(LoginSuccessEvent event) {
            EventBus.getDefault().unregister(this);
            if (sPendingClientUrl == this) {
                sPendingClientUrl = null;
            }
            ARouter.getInstance().build(RouteConstants.CORE_O2O_CLIENT_ACTIVITY)
                    .withString("KEY_O2O_URL", url)
                    .navigation(context);
        }
    }
    /** Receives a URL that has been resolved. */
    public interface UrlCallback {
        void onUrl(String url);
    }

    /**
     * The platform's auto-login address: it logs the current user in on the O2O platform and then
     * forwards to the page the params name. The params are signed (DuiBaLoginParams).
     */
    public static String getAutoLoginUrl(AutoLoginParams params) {
        DuiBaLoginParams loginParams = new DuiBaLoginParams();
        if (params != null) {
            loginParams.setDbredirect(params.getRedirect());
        }
        Uri.Builder builder = Uri.parse(ApiConstants.AUTO_LOGIN_URL).buildUpon();
        for (Map.Entry<String, String> e : loginParams.getMap().entrySet()) {
            builder.appendQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build().toString();
    }

    /** Hands the auto-login address that leads to the URL to the callback. */
    public static void resolveLoginUrl(Context context, String url, UrlCallback callback) {
        if (callback != null) {
            callback.onUrl(getAutoLoginUrl(new AutoLoginParams(url)));
        }
    }

    /**
     * Opens a points-mall (DuiBa) page logged in as the current user; without a login the login
     * page opens first.
     */
    public static void openDuiBa(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            AppRouter.openLogin(context);
            return;
        }
        openWebPage(context, getAutoLoginUrl(new AutoLoginParams(url)));
    }
}
