package app;

import di.AppComponent;

/**
 * Contract of an Application that hands out the app-wide component (HBaseApplication and its
 * delegate implement it; the SDK base activities read it to set themselves up).
 */
public interface App {

    AppComponent getAppComponent();
}
