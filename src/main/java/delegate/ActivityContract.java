package delegate;

import di.AppComponent;

/**
 * What an SDK base activity tells its delegate: whether it hosts fragments, whether it takes
 * EventBus events, and how it is set up from the app-wide component.
 */
public interface ActivityContract {

    boolean useFragment();

    boolean useEventBus();

    void setupActivityComponent(AppComponent appComponent);
}
