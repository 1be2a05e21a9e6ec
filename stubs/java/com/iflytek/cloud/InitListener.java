// Stand-in for iFlytek MSC com.iflytek.cloud.InitListener (vendor SDK, not served here).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
