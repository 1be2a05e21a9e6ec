/*
 * Tracks activities through the Application's lifecycle callbacks. Created activities are appended
 * to a list and destroyed ones are removed. The last resumed activity is held as current until it
 * is destroyed. Every read and write of the list and the current activity happens inside a method
 * synchronized on the manager.
 */
package di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the activities that are alive, in the order they were created; registered on the
 * Application by the delegate.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    private final List<Activity> activityList = new LinkedList<>();
    private Activity currentActivity;

    /**
     * A copy of the live activities, oldest first.
     */
    public synchronized List<Activity> getActivityList() {
        // Returns a copy so callers can loop over it, or finish activities, while callbacks change
        // the list.
        return new ArrayList<>(activityList);
    }

    public synchronized Activity getCurrentActivity() {
        return currentActivity;
    }

    public synchronized void addActivity(Activity activity) {
        // A second add of the same activity leaves the list unchanged.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activityList.remove(activity);
        // Pausing or stopping does not clear the current activity; only destruction does, so it
        // can name an activity that is no longer in front.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }
}
