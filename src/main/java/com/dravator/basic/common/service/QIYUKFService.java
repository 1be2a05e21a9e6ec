package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Customer-service chat (NetEase QiYu), provided at route /qiyukf/KFService.
 */
public interface QIYUKFService extends IProvider {

    void openCustomerService(Context context);
}
