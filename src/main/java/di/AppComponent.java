package di;

import android.app.Application;

/**
 * The app-wide component the delegate builds once per process: the Application and the manager
 * of the activities it runs.
 */
public interface AppComponent {

    Application application();

    AppManager appManager();
}
