package com.dravator.basic.common.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service of the RTC (live link) module: takes an RTC call push (its JSON payload) and
 * shows the call. Found through ARouter by this interface; absent when the module is not built in.
 */
public interface AliRtcService extends IProvider {
    void handlePushMessage(Activity activity, String pushJson);
}
