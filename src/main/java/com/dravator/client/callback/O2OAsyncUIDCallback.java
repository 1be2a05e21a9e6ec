package com.dravator.client.callback;

/** Receives the logged-in user's id for an O2O client page (empty or null when nobody is logged in). */
public interface O2OAsyncUIDCallback {
    void setUserId(String userId);
}
