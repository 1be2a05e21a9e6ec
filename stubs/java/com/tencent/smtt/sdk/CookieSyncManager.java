// Stand-in for Tencent X5/TBS com.tencent.smtt.sdk.CookieSyncManager (tbssdk, not served here). The system
// CookieManager used underneath persists cookies itself (API 21+), so there is nothing to sync.
package com.tencent.smtt.sdk;

import android.content.Context;

public class CookieSyncManager {
    private static CookieSyncManager instance;

    private CookieSyncManager() {
    }

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = new CookieSyncManager();
        }
        return instance;
    }
}
