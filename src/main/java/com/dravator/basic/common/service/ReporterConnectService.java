package com.dravator.basic.common.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service of the reporter live-link module: answers a reporter connection push. Found
 * through ARouter by this interface; absent when the module is not built in.
 */
public interface ReporterConnectService extends IProvider {
    void handleConnection(Activity activity, String id, String connectionId, String phone, String title, boolean isCaller);
}
