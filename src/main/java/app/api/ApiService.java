/*
 * Declares Retrofit endpoints for version updates, site and template configuration, channels,
 * integral rules, balances and details, member subscriptions and a speech token. Retrofit builds
 * the implementation. Every method yields a Call to execute or enqueue, except getSpeechToken,
 * which returns an RxJava Observable and so needs an RxJava call adapter registered on the
 * Retrofit instance. The parameterised methods take a HashMap, sent as form fields for the
 * @FormUrlEncoded POSTs or as a query string for the GETs. The fetch* methods always GET "/" and
 * carry their target only in a BaseUrlName header, so their path never tells them apart.
 * fetchRawBody returns the body unparsed, and the caller must close that ResponseBody.
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.SpeechData;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.main.VersionUpdateResult;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Paths without a leading slash resolve relative to the base URL and keep any path segment it ends
 * with, while "/" is absolute and resolves to the host root, dropping that segment; with a base
 * ending in a segment such as api/, getSiteInfo keeps it but fetchSiteInfo does not.
 */
public interface ApiService {

    /**
     * 版本更新信息
     */
    @GET("/")
    Call<VersionUpdateResult> fetchVersionUpdate(@Header("BaseUrlName") String baseUrl);

    /**
     * 配置接口
     */
    @POST("configapi/api/config/appTpl/getClienttplData")
    @FormUrlEncoded
    Call<VersionUpdateResult> getClientTplData(@FieldMap HashMap<String,String> params);

    /**
     * 网站配置
     */
    @GET("configapi/api/config/site/getSiteInfo")
    Call<RequestSiteInfoResult> getSiteInfo(@QueryMap HashMap<String,String> params);

    /**
     * 网站配置
     */
    @GET("/")
    Call<RequestSiteInfoResult> fetchSiteInfo(@Header("BaseUrlName") String baseUrl);

    /**
     * 积分规则
     */
    @POST("integralapi/api/integral/rule/display")
    @FormUrlEncoded
    Call<IntegralRuleResponse> getIntegralRule(@FieldMap HashMap<String,String> params);

    /**
     * 通用GET请求
     *
     * @param baseUrl 请求地址
     * @return call:ResponseBody
     */
    @GET("/")
    Call<ResponseBody> fetchRawBody(@Header("BaseUrlName") String baseUrl);

    /**
     * 获取栏目信息
     */
    @POST("configapi/api/config/channel/getChannelById")
    @FormUrlEncoded
    Call<ChannelInfoResponse> getChannelById(@FieldMap HashMap<String,String> params);

    /**
     * 启动页广告
     */
    @GET("/")
    Call<SplashADResult> fetchSplashAd(@Header("BaseUrlName") String baseUrl);

    /**
     * 个人积分查询
     */
    @POST("integralapi/api/integral/user/query")
    @FormUrlEncoded
    Call<PersonalIntegralResponse> getPersonalIntegral(@FieldMap HashMap<String,String> params);

    /**
     * 积分明细列表
     */
    @POST("integralapi/api/integral/detail/list")
    @FormUrlEncoded
    Call<IntegralDetailBaseResponse> getIntegralDetails(@FieldMap HashMap<String,String> params);

    /**
     * 会员订阅
     */
    @POST("memberapi/api/member/subscribe")
    @FormUrlEncoded
    Call<CommonResponse> subscribeMember(@FieldMap HashMap<String,String> params);

    /**
     * 会员取消订阅
     */
    @POST("memberapi/api/member/delSubscribe")
    @FormUrlEncoded
    Call<CommonResponse> delSubscribeMember(@FieldMap HashMap<String,String> params);

    /**
     * 获取栏目列表
     */
    @POST("configapi/api/config/channel/getChannelList")
    @FormUrlEncoded
    Call<ChannelListResult> getChannelList(@FieldMap HashMap<String,String> params);

    /**
     * 获取栏目列表
     */
    @GET("/")
    Call<ChannelListResult> fetchChannelList(@Header("BaseUrlName") String baseUrl);

    /**
     * 获取语音服务token
     */
    @GET("configapi/api/config/speech/getToken")
    Observable<SpeechData> getSpeechToken(@QueryMap HashMap<String,String>param);
}
