package com.dravator.xinhuasdk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Tells whether the app is in the foreground: counts the started activities of the process and
 * reports the moment it goes to the background (the last one stops) or comes back.
 */
public class UserInfoStore implements Application.ActivityLifecycleCallbacks {

    private static volatile UserInfoStore instance;

    private int startedCount;
    private Listener listener;

    public interface Listener {
        void onBackground(Activity activity);

        void onForeground(Activity activity);
    }

    private UserInfoStore() {
    }

    public static synchronized void init(Application application) {
        if (instance == null) {
            instance = new UserInfoStore();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static UserInfoStore getInstance() {
        return instance;
    }

    /**
     * The application registers the store as it starts, so every started activity is counted;
     * this initialises it with the context's Application only where that has not run.
     */
    public static UserInfoStore getInstance(Context context) {
        if (instance == null) {
            init((Application) context.getApplicationContext());
        }
        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * True while no activity of the app is started.
     */
    public synchronized boolean isInBackground() {
        return startedCount <= 0;
    }

    /**
     * The app left the foreground, so playback may go on as background audio.
     */
    public boolean isBackgroundPlayEnabled() {
        return isInBackground();
    }

    /**
     * The app left the foreground, so a screen's player should pause.
     */
    public boolean shouldPauseOnLeave() {
        return isInBackground();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean cameBack;
        synchronized (this) {
            startedCount++;
            cameBack = startedCount == 1;
        }
        if (cameBack && listener != null) {
            listener.onForeground(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean wentAway;
        synchronized (this) {
            if (startedCount > 0) {
                startedCount--;
            }
            wentAway = startedCount == 0;
        }
        // A configuration change restarts the activity at once: not a move to the background.
        if (wentAway && !activity.isChangingConfigurations() && listener != null) {
            listener.onBackground(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
