/*
 * Declares the Retrofit endpoint table for the app's basic features: channels, site info, search,
 * leaders, weather, adverts, exams, lotteries, points and usage logging. Retrofit builds the
 * implementation at runtime, and each method maps to one HTTP request whose verb, path and
 * parameter style come from its annotations. Methods returning Call send nothing until executed or
 * enqueued, once per Call instance. Observable and Completable methods need an RxJava 2 call
 * adapter and send only when subscribed. Several paths are declared by more than one method, with
 * different names or return types, so a path change must reach every declaration that shares it.
 */
package app.api;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.model.others.OrganBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.advert.AdvertResponse;
import com.dravator.basic.dao.model.response.advert.AdvertVersionResponse;
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.model.response.integral.IntegralTaskResponse;
import com.dravator.basic.dao.model.response.main.AuxiliaryData;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderConfigResponse;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.VersionUpdateResponse;
import com.dravator.basic.dao.model.response.main.WeatherData;
import com.dravator.basic.dao.model.response.main.WeatherHFData;
import com.dravator.basic.dao.model.response.main.WeatherTCData;
import com.dravator.basic.dao.model.response.main.WebStyleVersionResult;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.model.response.search.SearchDeptBean;
import com.dravator.basic.dao.model.response.search.SearchEntryResponse;
import com.dravator.basic.dao.model.response.search.SearchKeywordResponse;
import com.dravator.basic.dao.model.response.user.ExamDetailBean;
import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every map parameter is typed as HashMap rather than Map, so callers must pass that concrete
 * class. FieldMap and QueryMap throw at request time if any key or value is null, so callers must
 * drop absent values rather than store null.
 */
public interface BasicApiService {

    /**
     * Each map entry becomes one form field in the POST body. The Observable emits the decoded
     * AuxiliaryData once, or errors with HttpException on a non-2xx status.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/deviceNo/getDeviceNo")
    Observable<AuxiliaryData> getDeviceNo(@FieldMap HashMap<String, String> hashMap);



    // 基础数据相关
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChildChannelListByCode")
    Call<ChannelListResult> getChildChannelListByCode(@FieldMap HashMap<String, String> hashMap);

    /**
     * Call<Void> makes Retrofit discard the reply body, so the caller learns only whether the
     * status was successful. The map is sent as query parameters on the GET.
     */
    @GET("operationapi/api/operation/statistics/openApp")
    Call<Void> reportOpenApp(@QueryMap HashMap<String, String> baseHashMap);

    /**
     * 根据标签分页获取机构
     */
    @FormUrlEncoded
    @POST("/citycardapi/label/page")
    Observable<SearchBaseListResponse<InstitutionBean>> getInstitutionLabelPage(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 获取频道列表数据
     *
     * @param baseUrlName 请求的基础URL名称
     * @return 频道列表数据
     */
    @GET("/")
    Observable<ChannelListResult> fetchChannelListRxByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * The path is just "/", and a leading slash resolves against the host root, dropping any path
     * in the base URL. These root fetches therefore differ from each other only in the BaseUrlName
     * header value and in how the reply is decoded. Here it is decoded as a ChannelListResult
     * through a Call, exactly like fetchChannelListCallAltByUrl.
     */
    @GET("/")
    Call<ChannelListResult> fetchChannelListCallByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * 广告统计记录
     */
    @GET("/advertapi/api/advert/addAdvertRecord")
    Observable<Object> addAdvertRecord(@QueryMap HashMap<String, String> baseHashMap);

    /**
     * 获取问卷列表
     */
    @FormUrlEncoded
    @POST("dtkapi/third/getExamList")
    Call<ExamListBean> getExamList(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> baseHashMap);

    /**
     * Same path and form as getChildChannelListByCode, returned as an Observable.
     * getChildChannelBean also posts here but decodes the reply into ChannelBean, so all three
     * must stay on one path.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChildChannelListByCode")
    Observable<ChannelListResult> getChildChannelListRx(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * Returns the raw ResponseBody undecoded; the caller must read or close it, or the underlying
     * connection is not released.
     */
    @FormUrlEncoded
    @POST("contentapi/api/label/getLabelContentListForApp")
    Call<ResponseBody> getLabelContentList(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * Relative paths like this one are appended to the base URL's path, while paths that start
     * with a slash replace it. With a base ending in /app/, this resolves to /app/configapi/...,
     * but /citycardapi/label/page resolves to /citycardapi/label/page at the host root.
     * getChannelListForApp and getChannelListCall post to this same path.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelList")
    Observable<ChannelListResult> getChannelList(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 入口关键字搜索结果接口
     */
    @GET("/citycardapi/entry/search/keyword")
    Observable<SearchEntryResponse> searchEntryKeyword(@QueryMap HashMap<String, String> baseHashMap);

    /** Same call as searchEntryKeyword (the name SearchEntryFragment uses). */
    @GET("/citycardapi/entry/search/keyword")
    Observable<SearchEntryResponse> searchEntry(@QueryMap HashMap<String, String> baseHashMap);



    /**
     * Like the other exam and lottery calls, this takes a BaseUrlName header and form fields
     * together, so the header travels with the posted form.
     */
    @FormUrlEncoded
    @POST("dtkapi/third/getDetails")
    Call<ExamDetailBean> getExamDetails(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> baseHashMap);

    /**
     * 根据位置获取当前天气
     */
    @GET("auxiliaryapi/api/weather/getNowWeatherByLocation")
    Observable<WeatherHFData> getNowWeatherByLocation(@QueryMap HashMap<String, String> baseHashMap);


    /**
     * Query-string GET. getLeaderShowRule decodes the same LeaderConfigResponse type from a static
     * JSON file instead.
     */
    @GET("auxiliaryapi/api/leader/getConfig")
    Observable<LeaderConfigResponse> getLeaderConfig(@QueryMap HashMap<String, String> baseHashMap);

    /**
     * Root fetch decoded as a single ChannelBean rather than a list. If the reply does not have
     * that shape, decoding fails and the Observable errors.
     */
    @GET("/")
    Observable<ChannelBean> fetchChannelRxByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Raw body again: the caller parses whatever the server returns and must close it.
     */
    @FormUrlEncoded
    @POST("shopapi/api/ryPlatform/getAutoLoginUrl")
    Call<ResponseBody> getAutoLoginUrl(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 获取已参加的考试或调查列表
     */
    @FormUrlEncoded
    @POST("dtkapi/third/getSampleList")
    Call<ExamScoreListBean> getSampleList(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> baseHashMap);

    /**
     * 政策关键字搜索
     */
    @FormUrlEncoded
    @POST("/citycardapi/policy/search/keyword")
    Observable<SearchBaseListResponse<CqljPolicyBean>> searchPolicyKeyword(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * Wrapping the body in Response means a non-2xx status is emitted as a normal item rather than
     * an error. The caller must check isSuccessful() itself, can read headers, and still has to
     * close the body inside.
     */
    @GET("/")
    Observable<Response<ResponseBody>> fetchWrappedBodyByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * 领导分类
     */
    @FormUrlEncoded
    @POST("/leader/api/leader/getLeaderClassification")
    Call<LeaderChannelListResult> getLeaderClassification(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * Decodes the child-channel reply as one ChannelBean rather than the list type its two
     * siblings on this path use.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChildChannelListByCode")
    Observable<ChannelBean> getChildChannelBean(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 获取领导列表
     */
    @GET("/auxiliaryapi/api/leader/getLeaderList")
    Observable<LeaderListResult> getLeaderList(@QueryMap HashMap<String, String> baseHashMap);
    /**
     * getChannelInfoById posts to the same path but decodes into ChannelInfoResponse through a
     * Call, so both types describe one reply.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelById")
    Observable<ChannelBean> getChannelById(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * Identical request to getChannelList: both names map to the same path and form, and
     * getChannelListCall is the Call form.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelList")
    Observable<ChannelListResult> getChannelListForApp(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 保存搜索关键词
     */
    @FormUrlEncoded
    @POST("/citycardapi/assist/search/keyword/save")
    Observable<CommonResponse> saveAssistKeyword(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 保存搜索关键词 (same call as saveAssistKeyword, the name HotSearchActivity uses)
     */
    @FormUrlEncoded
    @POST("/citycardapi/assist/search/keyword/save")
    Observable<CommonResponse> saveSearchKeyword(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * fetchBodyByUrl, fetchBodyCallByUrl and fetchBodyAltByUrl are the same root fetch returning
     * the raw body through a Call. The caller owns each returned body.
     */
    @GET("/")
    Call<ResponseBody> fetchBodyByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Form post with a BaseUrlName header, decoded into BaseResponse rather than a
     * payload-specific type.
     */
    @FormUrlEncoded
    @POST("lotteryapi/third/bindPhone")
    Call<BaseResponse> bindPhone(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> baseHashMap);

    /**
     * 获取客户端模板数据
     */
    @FormUrlEncoded
    @POST("configapi/api/config/appTpl/getClienttplData")
    Call<AppConfigBean> getClientTemplateData(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 获取频道列表数据
     */
    @GET("/")
    Call<ChannelListResult> fetchChannelListCallAltByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * getSiteInfoWrapped queries the same endpoint but returns the raw Response. This form decodes
     * straight into RequestSiteInfoResult.
     */
    @GET("configapi/api/config/site/getSiteInfo")
    Call<RequestSiteInfoResult> getSiteInfo(@QueryMap HashMap<String, String> baseHashMap);

    /**
     * Call form of getChannelList. A Call cannot be executed twice, so use clone() to repeat the
     * request.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelList")
    Call<ChannelListResult> getChannelListCall(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 获取站点信息
     */
    @GET("/")
    Call<RequestSiteInfoResult> fetchSiteInfoCallByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Takes no parameters and reads a static JSON file at a path relative to the base URL, so the
     * base path decides which file is read.
     */
    @GET("json/leader/leader.json")
    Observable<LeaderHomeCardBean> getLeaderHomeCard();

    /**
     * 积分规则
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/rule/display")
    Call<IntegralRuleResponse> getIntegralRule(@FieldMap HashMap<String, String> baseHashMap);
    /**
     * 从标签获取机构列表
     */
    @FormUrlEncoded
    @POST("/citycardapi/dept/list-by-labelId")
    Observable<SearchBaseListResponse<OrganBean>> getDeptListByLabel(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * Same request as fetchBodyByUrl; the returned body must be closed by the caller.
     */
    @GET("/")
    Call<ResponseBody> fetchBodyCallByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取领导分类列表
     */
    @GET("/auxiliaryapi/api/leader/getClassification")
    Call<LeaderChannelListResult> getLeaderClassificationCall(@QueryMap HashMap<String, String> baseHashMap);

    /**
     * Call twin of getChannelById that decodes the same path's reply into ChannelInfoResponse.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelById")
    Call<ChannelInfoResponse> getChannelInfoById(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * The leading slash makes this content path ignore any path in the base URL. The body is
     * handed back undecoded.
     */
    @GET("/contentapi/api/content/es/getContentByLabel")
    Call<ResponseBody> getContentByLabel(@QueryMap HashMap<String, String> baseHashMap);

    /**
     * Another root fetch returning the raw body, identical to fetchBodyByUrl.
     */
    @GET("/")
    Call<ResponseBody> fetchBodyAltByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * 部门关键字搜索结果接口
     */
    @FormUrlEncoded
    @POST("/citycardapi/dept/search/keyword")
    Observable<SearchBaseListResponse<SearchDeptBean>> searchDeptKeyword(@FieldMap HashMap<String, String> baseHashMap);

    /** Same call as searchDeptKeyword (the name SearchDeptFragment uses). */
    @FormUrlEncoded
    @POST("/citycardapi/dept/search/keyword")
    Observable<SearchBaseListResponse<SearchDeptBean>> searchDept(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 获取个人积分
     */
    @GET("integralapi/api/integral/user/query")
    Call<PersonalIntegralResponse> getPersonalIntegral(@QueryMap HashMap<String, String> baseHashMap);
    /**
     * Same root fetch and decoding as fetchChannelListRxByUrl.
     */
    @GET("/")
    Observable<ChannelListResult> fetchChannelListRxAltByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取个人积分明细
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/detail/list")
    Call<IntegralDetailBaseResponse> getIntegralDetailList(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * Completes when the call succeeds; the reply body is closed unread.
     */
    @GET("api/log/appOpenRecord")
    Completable logAppOpen(@QueryMap HashMap<String, String> baseHashMap);

    /**
     * Form POST whose reply decodes into CommonResponse.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/subscribe")
    Call<CommonResponse> subscribeMember(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 获取广告
     */
    @GET("/")
    Observable<AdvertResponse> fetchAdvertByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Completable ignores the reply body: it completes on a 2xx status and errors otherwise.
     * Unlike logAppOpen and logServiceVisit, it sends its map as a form body rather than query
     * parameters.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/yw/mau/stats")
    Completable logMauStats(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 服务关键字搜索
     */
    @FormUrlEncoded
    @POST("/citycardapi/service/search/keyword")
    Observable<SearchBaseListResponse<ServiceBean>> searchServiceKeyword(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * Reads a static JSON file relative to the base URL, with no parameters.
     */
    @GET("json/v.json")
    Call<WebStyleVersionResult> getWebStyleVersion();

    /**
     * Root fetch decoded into IntegralTaskResponse, whereas the other points calls use fixed
     * integralapi paths.
     */
    @GET("/")
    Observable<IntegralTaskResponse> fetchIntegralTaskByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Same pattern as logAppOpen: query parameters go out, and only completion or an error comes
     * back, with no body read.
     */
    @GET("api/log/serviceVisitRecord")
    Completable logServiceVisit(@QueryMap HashMap<String, String> baseHashMap);

    /**
     * 获取政策列表 根据标签
     */
    @FormUrlEncoded
    @POST("/citycardapi/policy/list-by-labelId")
    Observable<SearchBaseListResponse<CqljPolicyBean>> listPolicyByLabel(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 获取领导详情
     */
    @GET("/auxiliaryapi/api/leader/getLeaderDetail")
    Call<LeaderDetailBean> getLeaderDetail(@QueryMap HashMap<String, String> baseHashMap);

    /**
     * Version-update data comes from a root fetch; the BaseUrlName header is its only input.
     */
    @GET("/")
    Observable<VersionUpdateResponse> fetchVersionUpdateByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Static JSON decoded into the same LeaderConfigResponse model that getLeaderConfig returns.
     */
    @GET("json/leader/show/rule.json")
    Observable<LeaderConfigResponse> getLeaderShowRule();

    /**
     * Lottery call carrying both the BaseUrlName header and form fields, decoded into
     * PrizeListResponse.
     */
    @FormUrlEncoded
    @POST("lotteryapi/third/myJoinLottery")
    Call<PrizeListResponse> getMyJoinLottery(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> baseHashMap);

    /**
     * Returns the full Response, so status and headers can be inspected; non-2xx replies arrive as
     * items, not errors.
     */
    @GET("configapi/api/config/site/getSiteInfo")
    Observable<Response<ResponseBody>> getSiteInfoWrapped(@QueryMap HashMap<String, String> baseHashMap);

    /**
     * 获取广告版本
     */
    @GET("/")
    Observable<AdvertVersionResponse> fetchAdvertVersionByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * Emits the raw body, or errors with HttpException on a non-2xx status.
     */
    @GET("/")
    Observable<ResponseBody> fetchResponseBodyByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * An absolute URL replaces the Retrofit base URL entirely, so this request is not affected by
     * base-path resolution. The Headers annotation adds the fixed header filterSignature: true to
     * each request.
     */
    @GET("http://203.0.113.10:10001/weatherservice/api/Thirdparty/getDataByDataType")
    @Headers("filterSignature:true")
    Observable<WeatherTCData> getWeatherTC(@QueryMap HashMap<String, String> baseHashMap);

    /**
     * Exam call that sends a header and form fields together, like getExamList.
     */
    @FormUrlEncoded
    @POST("dtkapi/third/getSpecialList")
    Call<ExamSpecialListBean> getExamSpecialList(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> baseHashMap);

    // 获取天气
    @GET("/")
    Observable<WeatherData> fetchWeatherByUrl(@Header("BaseUrlName") String baseUrlName);

    /**
     * 领导分类
     */
    @GET("json/leader/type/classification.json")
    Observable<LeaderChannelListResult> getLeaderClassificationType();

    /**
     * 获取积分进度
     */
    @GET("integralapi/api/integral/user/completionProgress")
    Call<IntegralDaysTaskResponse> getIntegralCompletionProgress(@QueryMap HashMap<String, String> baseHashMap);
    /**
     * 通用关键字搜索结果接口
     */
    @GET("/citycardapi/assist/search/keyword/search")
    Observable<SearchKeywordResponse> searchKeywordAssist(@QueryMap HashMap<String, String> baseHashMap);

    /** Same call as searchKeywordAssist (the name SearchKeywordFragment uses). */
    @GET("/citycardapi/assist/search/keyword/search")
    Observable<SearchKeywordResponse> searchKeyword(@QueryMap HashMap<String, String> baseHashMap);
}
