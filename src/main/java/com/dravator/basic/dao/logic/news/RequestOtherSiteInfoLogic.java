package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.UnservedLogic;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;

/**
 * Another site's info by site id (OtherSiteParams -> OtherSiteResult). The app's API interfaces
 * declare no call by site id (NewsApi.getOtherSite takes a full URL), so this replies a failure.
 */
public class RequestOtherSiteInfoLogic extends UnservedLogic<OtherSiteResult> {

    public RequestOtherSiteInfoLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    @Override
    protected Class<OtherSiteResult> resultClass() {
        return OtherSiteResult.class;
    }
}
