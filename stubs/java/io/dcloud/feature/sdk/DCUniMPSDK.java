// Stand-in for DCloud uni-MP SDK (io.dcloud.feature, vendor AARs only), not served by any registry: only the members the app calls.
package io.dcloud.feature.sdk;

import android.content.Context;

import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

/**
 * Plain stand-in: the SDK can be initialised, but there is no uni-app runtime here, so
 * openUniMP always fails with an exception (callers show their "open failed" message).
 */
public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private boolean initialized;
    private DCSDKInitConfig config;
    private IUniMPOnCloseCallBack closeCallBack;
    private IOnUniMPEventCallBack eventCallBack;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config) {
        this.config = config;
        this.initialized = true;
    }

    public boolean isInitialize() {
        return initialized;
    }

    public void setUniMPOnCloseCallBack(IUniMPOnCloseCallBack callBack) {
        this.closeCallBack = callBack;
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        this.eventCallBack = callBack;
    }

    public IUniMP openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) throws Exception {
        if (!initialized) {
            throw new Exception("DCUniMPSDK is not initialized");
        }
        throw new Exception("uni-app runtime not available: " + appid);
    }
}
