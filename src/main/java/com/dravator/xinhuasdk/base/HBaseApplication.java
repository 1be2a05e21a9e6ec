/*
 * Application base that runs global setup at startup. A static block registers default
 * SmartRefreshLayout header and footer factories before any instance exists. attachBaseContext
 * builds the AppDelegate. onCreate then records the singleton, forwards to the delegate and runs
 * init, which sets up toasts, Stetho, the X5 web core, empty-state views, crash reporting, an
 * optional background-hint listener and a root warning. The boolean methods are hooks that
 * subclasses override to switch these steps on or off, and getAppComponent reads the component
 * from the delegate.
 */
package com.dravator.xinhuasdk.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.multidex.MultiDexApplication;

import com.facebook.stetho.Stetho;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.WebView;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.smartrefresh.footer.XHClassicsFooter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import app.App;
import app.CrashHandler;
import delegate.AppDelegate;
import delegate.AppLifecycles;
import di.AppComponent;
import app.ui.empty.EmptyErrorView;
import app.ui.empty.EmptyLoadingView;
import app.ui.empty.EmptyNoDataView;
import app.ui.empty.EmptyNoNetworkView;
import emptyload.EmptyLoadView;
import app.download.AppContext;
import app.download.ToastUtils2;

public class HBaseApplication extends MultiDexApplication implements App {


    /**
     * Created in attachBaseContext and cast to App in getAppComponent, so the app component can
     * only be read after the base context is attached.
     */
    public AppLifecycles appDelegate;
    /**
     * Assigned in onCreate, so getApp and getInstance return null before then.
     */
    public static HBaseApplication instance;

    static {
        // 设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // 全局设置（优先级最低）
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
            //指定为经典Header
            return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.FixedFront);
        });
        // The footer gets the same FixedFront spinner style as the header.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                new XHClassicsFooter(context)
                        .setSpinnerStyle(SpinnerStyle.FixedFront));
    }

    public static HBaseApplication getApp() {
        return instance;
    }

    public static HBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The delegate must exist before onCreate, which calls appDelegate.onCreate without a null
        // check.
        appDelegate = new AppDelegate(base);
        appDelegate.attachBaseContext(base);
    }

    /**
     * Called from onCreate after the delegate's onCreate, so getAppComponent is ready when the
     * background listener later asks for the app manager.
     */
    public void init() {
        ToastUtils2.init(this);
        Stetho.initializeWithDefaults(this);
        initX5WebView();
        createLoadingView();
        initBugly();
        // isOpenCrashHint returns false here, so CrashHandler is installed only when a subclass
        // overrides it.
        if (isOpenCrashHint()) {
            //全局的处理异常错误
            CrashHandler.getInstance().init(this);
        }
        if (isOpenActivityHijack()) {
            UserInfoStore.init(this);
            UserInfoStore.getInstance().setListener(new UserInfoStore.Listener() {
                @Override
                public void onBackground(Activity activity) {
                    // The hint is shown only while the app manager still lists at least one
                    // activity.
                    if (getAppComponent().appManager().getActivityList().size() > 0) {
                        //监听是否后台运行
                        Toast.makeText(HBaseApplication.getApp(),
                                getString(R.string.background_status_hint, getString(R.string.app_name)), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onForeground(Activity activity) {
                }
            });
        }
        if (AppContext.isRoot()) {
            //提示设备已root
            Toast.makeText(this, R.string.root_warn, Toast.LENGTH_LONG).show();
        }
    }

    //初始化Bugly
    public void initBugly() {
        // Bugly setup stops early when reporting is switched off or when the manifest has no
        // BUGLY_APPID meta-data value.
        if (!isOpenCrashReport()) {
            return;
        }
        //获取BUGLY_APPID
        String bugly_id = AppContext.getMetaData(this, "BUGLY_APPID");
        if (TextUtils.isEmpty(bugly_id)) {
            return;
        }
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = AppContext.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                       String errorMessage, String errorStack) {
                // The returned key/value pairs are attached to each crash report; LinkedHashMap
                // keeps them in insertion order.
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                //x5内核异常信息
                String x5CrashInfo = WebView.getCrashExtraMessage(HBaseApplication.getApp());
                map.put("x5crashInfo", x5CrashInfo);
                return map;
            }

            @Override
            public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                try {
                    // Every Java platform must support UTF-8, so the null branch exists only to
                    // satisfy the checked exception.
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }

            }

        });
        // isRandomDeviceId returns false here. When a subclass overrides it, each process start
        // reports under a new random UUID instead of a stable device id.
        if (isRandomDeviceId()) {
            strategy.setDeviceID(UUID.randomUUID().toString());
        }
        // 设置是否为上报进程
        strategy.setUploadProcess(processName == null
                || processName.equals(packageName));

        CrashReport.initCrashReport(this, bugly_id, false, strategy);
    }

    /**
     * 是否打开了x5webview
     */
    public boolean isOpenX5() {
        // Returns true here; a subclass can override it to skip initX5WebView entirely.
        return true;
    }

    //初始化x5内核
    public void initX5WebView() {
        if (!isOpenX5()) {
            return;
        }
        // Both TBS flags come from the hook methods below, which return false by default.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", isSpeedyClassLoader());
        map.put("use_dexloader_service", isDexLoaderService());
        QbSdk.initTbsSettings(map);
        // 在调用TBS初始化、创建WebView之前进行如下配置
        /**
         * 是否允许在非wifi网络下下载TBS内核
         */
        QbSdk.setDownloadWithoutWifi(isDownloadWithoutWifi());
        // The listener only logs download and install progress and changes no state.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.i("initX5WebView", "onDownloadFinished: " + i);
            }

            @Override
            public void onInstallFinish(int i) {
                Log.i("initX5WebView", "onInstallFinished: " + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.i("initX5WebView", "Core Downloading: " + i);
            }
        });
        // Initialisation completes through callbacks. isX5Core tells whether the X5 core loaded,
        // and the result is only logged.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                //x5内核初始化完成的回调
                Log.i("initX5WebView", "onViewInitFinished-isX5: " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {

            }
        });
    }

    /**
     * 是否开启随机的GenerateId
     */
    public boolean isRandomDeviceId() {
        return false;
    }

    /**
     * 是否开启Activity持续检测
     */
    public boolean isOpenActivityHijack() {
        // Returns true here, so init installs the UserInfoStore background listener unless a
        // subclass overrides this.
        return true;
    }

    /**
     * 是否开启crash捕捉
     */
    public boolean isOpenCrashReport() {
        return true;
    }

    /**
     * 是否开启crash提示界面
     *
     * @return true代表打开
     */
    public boolean isOpenCrashHint() {
        return false;
    }

    /**
     * 是否不需要wifi环境下也安装内核
     */
    public boolean isDownloadWithoutWifi() {
        return false;
    }

    /**
     * 是否使用快速的ClassLoader
     */
    public boolean isSpeedyClassLoader() {
        return false;
    }

    /**
     * 是否使用DexLoaderService服务
     */
    public boolean isDexLoaderService() {
        return false;
    }


    /**
     * Configures EmptyLoadView's shared config with the four state views: loading, no data, error
     * and no network.
     */
    public void createLoadingView() {
        EmptyLoadView.config().setLoadingView(new EmptyLoadingView()).setNoDataView(new EmptyNoDataView())
                .setErrorView(new EmptyErrorView()).setNoNetworkView(new EmptyNoNetworkView()).setDefaultState(4).apply();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before the delegate's onCreate and init, so code they reach through
        // getApp sees it.
        instance = this;
        appDelegate.onCreate(this);
        init();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (appDelegate != null)
            appDelegate.onTerminate(this);
    }


    @Override
    public AppComponent getAppComponent() {
        // Relies on the delegate created in attachBaseContext also implementing App.
        return ((App) appDelegate).getAppComponent();
    }

}
