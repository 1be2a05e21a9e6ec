/*
 * Provides one tracker per process that answers background queries by asking UserInfoStore, which
 * counts the activities that are currently started.
 */
package com.dravator.xinhuasdk.base;

import android.content.Context;

/**
 * Foreground/background state for the radio screens; reads the process-wide UserInfoStore.
 */
public class AppStateTracker {

    private static volatile AppStateTracker instance;
    private final UserInfoStore store;

    private AppStateTracker(UserInfoStore store) {
        this.store = store;
    }

    /**
     * Double-checked locking on the volatile field creates the tracker once. The context matters
     * only on that first call, where it may also initialise the store.
     */
    public static AppStateTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (AppStateTracker.class) {
                if (instance == null) {
                    instance = new AppStateTracker(UserInfoStore.getInstance(context));
                }
            }
        }
        return instance;
    }

    public boolean isInBackground() {
        return store.isInBackground();
    }
}
