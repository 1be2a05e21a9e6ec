/*
 * Declares GET endpoints that return, as RxJava Observables, login URLs for two shop platforms,
 * sending the caller's map as query parameters.
 */
package app.api;

import com.dravator.basic.dao.model.others.DuiBaUrlData;
import com.dravator.basic.dao.model.others.O2OUrlData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Accepts any Map. Retrofit rejects null QueryMap keys or values.
 */
public interface ShopApi {

    /**
     * 获取登录地址
     */
    @GET("shopapi/api/ryPlatform/getLoginUrl")
    Observable<O2OUrlData> getLoginUrl(@QueryMap Map<String, String> params);
    /**
     * 获取兑吧免登陆地址
     */

    @GET("shopapi/api/dbPlatform/getAutoLoginUrl")
    Observable<DuiBaUrlData> getAutoLoginUrl(@QueryMap Map<String, String> params);




}
