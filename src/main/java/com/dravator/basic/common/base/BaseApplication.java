package com.dravator.basic.common.base;

import android.app.Activity;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.xinhuasdk.base.HBaseApplication;
import com.dravator.xinhuasdk.base.UserInfoStore;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.download.AppContext;
import app.download.SpUtils;
import app.download.ToastUtils2;
import app.config.RouteConstants;

/**
 * The app's Application. Third-party SDKs that touch personal data (crash report, X5, one-click
 * login) start only once the user has accepted the privacy terms of this version: at process start
 * when that happened before, else from the splash screen right after the user agrees.
 */
public class BaseApplication extends HBaseApplication {
    private static final String TAG = "BaseApplication";
    /** The key SplashActivity stores the acceptance under, followed by the version name. */
    private static final String PRIVACY_AGREED_KEY = "FIRST_INSTALL_PRIVACY";
    /** The route roots of the app's modules, as the ARouter compiler names them. */
    private static final String[] ROUTE_ROOTS = {
            "module_main", "module_core", "module_news", "module_me", "module_rft", "module_subscribe",
            "module_civilization", "module_community", "module_interactive_topics", "module_politics",
            "module_politics_gy", "module_media_certification", "module_activity_material"};

    private static BaseApplication sInstance;

    private boolean roundImg;
    private boolean sensitiveApiAgreed;

    public static BaseApplication instance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        sInstance = this;
        AppContext.init(this);
        ToastUtils2.init(this);
        sensitiveApiAgreed = isPrivacyAgreed();
        super.onCreate();
        UserInfoStore.init(this);
        initRouter();
    }

    /**
     * Registers the route tables of ARouter itself and of every module on the class path through
     * LogisticsCenter's register path for plugin builds (there is no build plugin here to add those
     * calls), then starts ARouter, which keeps them and resolves its own services from them.
     */
    private void initRouter() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : routeTables()) {
                try {
                    Class.forName(table);
                } catch (ClassNotFoundException e) {
                    Log.i(TAG, "no route table " + table);
                    continue;
                }
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "route tables not registered", e);
        }
        ARouter.init(this);
    }

    private static List<String> routeTables() {
        String prefix = "com.alibaba.android.arouter.routes.ARouter$$";
        List<String> tables = new ArrayList<>();
        tables.add(prefix + "Root$$arouterapi");
        tables.add(prefix + "Providers$$arouterapi");
        for (String module : ROUTE_ROOTS) {
            tables.add(prefix + "Root$$" + module);
        }
        return tables;
    }

    public boolean isPrivacyAgreed() {
        return SpUtils.getBoolean(this, PRIVACY_AGREED_KEY + AppContext.getVersionName(this));
    }

    @Override
    public boolean isOpenX5() {
        return isPrivacyAgreed();
    }

    @Override
    public boolean isOpenCrashReport() {
        return isPrivacyAgreed();
    }

    /** Crash reporting, once the privacy terms are accepted. */
    public void initCrashReport() {
        initBugly();
    }

    /** The X5 web core, once the privacy terms are accepted. */
    public void initX5() {
        initX5WebView();
    }

    /**
     * Prepares one-click login: the login module's service initialises when it is first looked
     * up (ARouter calls its init); nothing happens when the module is not in this build.
     */
    public void initOneLogin() {
        Object service = ARouter.getInstance().build(RouteConstants.ONELOGIN_SERVICE_ONE_LOGIN_SERVICE).navigation(this);
        Log.i(TAG, "initOneLogin: " + (service != null));
    }

    /**
     * The user accepted the privacy terms: APIs that read personal data may be used from now on.
     */
    public void agreeSensitiveCheckSDK() {
        sensitiveApiAgreed = true;
    }

    /**
     * True once the restriction on sensitive APIs is lifted (privacy terms accepted).
     */
    public boolean isDisableSensitiveApi() {
        return sensitiveApiAgreed;
    }

    public boolean isRoundImg() {
        return roundImg;
    }

    /** Set from the theme's imageRadian: list images get rounded corners. */
    public void setRoundImg(boolean roundImg) {
        this.roundImg = roundImg;
    }

    /**
     * Whether an activity with this simple class name is alive in the app.
     */
    public boolean isContains(String activityName) {
        if (getAppComponent() == null) {
            return false;
        }
        for (Activity activity : getAppComponent().appManager().getActivityList()) {
            if (activity.getClass().getSimpleName().equals(activityName)) {
                return true;
            }
        }
        return false;
    }
}
