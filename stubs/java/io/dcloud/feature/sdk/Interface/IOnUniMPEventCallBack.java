// Stand-in for DCloud uni-MP SDK (io.dcloud.feature, vendor AARs only), not served by any registry: only the members the app calls.
package io.dcloud.feature.sdk.Interface;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

public interface IOnUniMPEventCallBack {
    void onUniMPEventReceive(String appid, String event, Object data, DCUniMPJSCallback callback);
}
