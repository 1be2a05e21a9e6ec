package delegate;

import android.app.Application;
import android.content.Context;

/**
 * The Application lifecycle steps HBaseApplication hands on to its delegate.
 */
public interface AppLifecycles {

    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
