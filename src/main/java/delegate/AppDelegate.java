/*
 * Carries out the Application's lifecycle for it. onCreate registers a new AppManager for activity
 * callbacks and wraps the Application and that manager in an AppComponent. onTerminate unregisters
 * the manager and drops all three references. attachBaseContext only replaces the context given to
 * the constructor.
 */
package delegate;

import android.app.Application;
import android.content.Context;

import app.App;
import di.AppComponent;
import di.AppManager;

/**
 * Does the Application's shared setup: builds the app-wide component in onCreate and tracks the
 * activities through its AppManager until onTerminate.
 */
public class AppDelegate implements AppLifecycles, App {

    private Context baseContext;
    private Application application;
    private AppManager appManager;
    private AppComponent appComponent;

    public AppDelegate(Context context) {
        this.baseContext = context;
    }

    @Override
    public void attachBaseContext(Context base) {
        this.baseContext = base;
    }

    @Override
    public void onCreate(Application application) {
        this.application = application;
        appManager = new AppManager();
        application.registerActivityLifecycleCallbacks(appManager);
        // These are copied into final locals because the anonymous component captures them. The
        // component keeps returning these objects even after onTerminate clears the fields.
        final Application app = application;
        final AppManager manager = appManager;
        appComponent = new AppComponent() {
            @Override
            public Application application() {
                return app;
            }

            @Override
            public AppManager appManager() {
                return manager;
            }
        };
    }

    @Override
    public void onTerminate(Application application) {
        // Guards against onTerminate running without an earlier onCreate, when appManager is still
        // null.
        if (appManager != null) {
            application.unregisterActivityLifecycleCallbacks(appManager);
        }
        appManager = null;
        appComponent = null;
        this.application = null;
    }

    /**
     * Null before onCreate and after onTerminate.
     */
    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
