/*
 * Loads the area list through MediaCertificationApi. Unlike the other subscribe classes, it is
 * typed on the plain BaseParam rather than a dedicated params class.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.ApiLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;

import java.util.HashMap;

import app.api.MediaCertificationApi;
import retrofit2.Call;

/**
 * MediaCertificationApi.getAreaList: provinces, cities and counties for the media address; replies AreaListBean.
 */
public class GetMediaAreaListLogic extends ApiLogic<BaseParam, AreaListBean> {

    public GetMediaAreaListLogic(Context context, RemoteCallbackList callbackList, Bundle param) {
        super(context, callbackList, param);
    }

    /**
     * Keep this equal to the AreaListBean type argument.
     */
    @Override
    protected Class<AreaListBean> resultClass() {
        return AreaListBean.class;
    }

    /**
     * getAreaList receives the fields map whole; the returned Call is not yet executed.
     */
    @Override
    protected Call<?> createCall(BaseParam params, HashMap<String, String> fields) {
        return service(MediaCertificationApi.class).getAreaList(fields);
    }
}
