/*
 * Declares, for Retrofit to implement at runtime, the HTTP endpoints used for member accounts and
 * login, rewards and payments, media-account settings, comments, collections, app services and
 * reporter location. Each method joins a path relative to the base URL with one way of sending
 * arguments: FieldMap form fields, QueryMap query parameters, or one Body. A few take the full
 * address through Url, or the root path "/" with a BaseUrlName header. Call results run only on
 * execute or enqueue, and each Call instance runs once. Observable results need an RxJava call
 * adapter on the Retrofit instance and send on subscription.
 */
package app.api;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaContentDetailResult;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;
import com.dravator.basic.dao.model.params.user.PunchTheClockTaskParam;
import com.dravator.basic.dao.model.params.user.UploadTaskRateParam;
import com.dravator.basic.dao.model.response.feedback.FeedbackResponse;
import com.dravator.basic.dao.model.response.group.GroupLoginBean;
import com.dravator.basic.dao.model.response.priralor.PriraLorBaseResponse;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.AccountSettingResponse;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ApperciateBean;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.BindRankModilarConfig;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.model.response.user.BindWxStatusResponse;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.CashRecordListResponse;
import com.dravator.basic.dao.model.response.user.CashRecordResponse;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.model.response.user.CheckOprPermResponse;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.model.response.user.CollectionMediaResponse;
import com.dravator.basic.dao.model.response.user.CollectionResponse;
import com.dravator.basic.dao.model.response.user.DrawListResponse;
import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.model.response.user.LesseeIsGroupResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PayResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.model.response.user.PhoneListResponse;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.model.response.user.PunchTheClockListResponse;
import com.dravator.basic.dao.model.response.user.PushMessageDetailResponse;
import com.dravator.basic.dao.model.response.user.PushMessageResponse;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.TownListResponse;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.model.response.user.VerifyPhoneResponse;
import com.dravator.basic.dao.model.response.user.XwmUserResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Every call takes its arguments as String maps or as one body object and returns either Call or
 * Observable. Several endpoints appear twice, once per wrapper or per result type, so a change to one
 * path or its parameters has to be repeated on its twin.
 */
public interface BasicApiService2 {

    /**
     * Form POST: Retrofit writes each map entry as a form field. A null map, key or value makes
     * Retrofit throw IllegalArgumentException when the request is built, so callers must fill
     * every value. The same rule holds for every FieldMap and QueryMap method below.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/cast/stopLive")
    Call<CommonResponse> stopLive(@FieldMap HashMap<String, String> map);//直播停止接口

    /**
     * Read-only lists (this one, getMyCommentList and getCommentForMe) pass their map with QueryMap
     * under GET, not as FieldMap fields.
     */
    @GET("contentapi/api/content/getAtMeCommentList")
    Call<CommentListResult> getAtMeCommentList(@QueryMap HashMap<String, String> map);//获取At我的信息列表

    /**
     * Shares the planningapi/reporter prefix with uploadDeviceInfo and cancelLocation, but returns
     * Call rather than Observable, so the caller must run it with execute or enqueue.
     */
    @FormUrlEncoded
    @POST("planningapi/reporter/refuseConnection")
    Call<CommonResponse> refuseConnection(@FieldMap HashMap<String, String> map);//记者拒绝立即连线


    /**
     * The path is "/", so Retrofit resolves it to the root of the base URL's host. The name passed
     * goes out as a header named BaseUrlName, and no fields or query parameters are sent.
     * getPhoneList, getSignInRule, getBaseUrlMap, getBindRankConfig and the String overload of
     * getAppServiceList have the same shape and differ only in result type.
     */
    @GET(value = "/")
    Observable<CanPunchTheClockResponse> getCanPunchTheClock(@Header("BaseUrlName") String name);//判断是否能打卡

    /**
     * Uses the shopapi service like getLoginToken, but as a form POST with a relative path,
     * whereas getLoginToken is a GET whose path starts with a slash.
     */
    @FormUrlEncoded
    @POST("shopapi/culture/getCultureLoginInfo")
    Observable<XwmUserResponse> getCultureLoginInfo(@FieldMap HashMap<String, String> map);//获取文化登录信息

    /**
     * Returns Observable, so nothing is sent until something subscribes. getLesseeIsGroup, under
     * the same draftlibapi/manuscript prefix, works the same way.
     */
    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getUnAuditNum")
    Observable<NumResponse> getUnAuditNum(@FieldMap HashMap<String, String> map);


    /**
     * The reply is parsed as PhoneRegisterResult. findByVerifyPhone, by contrast, goes to
     * lotteryapi with a BaseUrlName header and yields VerifyPhoneResponse.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/isRegister")
    Call<PhoneRegisterResult> isRegister(@FieldMap HashMap<String, String> map);


    /**
     * Besides the form fields, the caller also passes a BaseUrlName here, which most FormUrlEncoded calls in
     * this interface do not take.
     */
    @FormUrlEncoded
    @POST("lotteryapi/noLogin/findByVerifyPhone")
    Observable<VerifyPhoneResponse> findByVerifyPhone(@Header("BaseUrlName") String name, @FieldMap HashMap<String, String> map);//验证手机号是否存在

    /**
     * Pairs with pushContentList under the same operationapi push prefix, and both return
     * Observable.
     */
    @FormUrlEncoded
    @POST("operationapi/api/operation/push/getPushDetail")
    Observable<PushMessageDetailResponse> getPushDetail(@FieldMap HashMap<String, String> map);//消息详情


    /**
     * The result type is generic, PriraLorBaseResponse wrapping GroupLoginBean. Retrofit takes the
     * full parameterized type from this declaration and hands it to the converter, so changing the
     * wrapper or the bean changes what gets parsed.
     */
    @FormUrlEncoded
    @POST("pccgroup/groupLogin/web/phone")
    Observable<PriraLorBaseResponse<GroupLoginBean>> groupLoginByPhone(@FieldMap HashMap<String, String> map);

    /**
     * Call counterpart of getMemberInfoCall, which returns Observable. Both post the same form to
     * memberapi/api/member/getInfo and parse UserInfoBean.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/getInfo")
    Call<UserInfoBean> getMemberInfo(@FieldMap HashMap<String, String> map);//获取登录用户信息

    /**
     * Shares the name and result type with checkThirdOprPerm, but uses a different path and sends
     * its map with FieldMap under FormUrlEncoded. checkThirdOprPerm uses GET with a QueryMap map.
     */
    @FormUrlEncoded
    @POST("entryapi/third/verifier/checkOprPerm")
    Observable<CheckOprPermResponse> checkOprPerm(@Header("BaseUrlName") String name, @FieldMap HashMap<String, String> map);//判断当前用户是否有操作权限

    /**
     * Posts to the mpapi reward path. payContentReward posts to
     * contentapi/api/content/payment/rewardPay instead, and both return PayResponse, so the two
     * are told apart by path, not by result type.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/rewardPay")
    Call<PayResponse> rewardPay(@FieldMap HashMap<String, String> params);//打赏支付

    /**
     * Has the same last path segment as getCashRecordList, but sits under mpapi reward rather than
     * memberapi recharge and parses CashRewardListResponse rather than CashRecordListResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getCashRecordList")
    Call<CashRewardListResponse> getCashRewardList(@FieldMap HashMap<String, String> params);//打赏流水（功德榜）

    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/queryAuthorStatus")
    Call<BindWxStatusResponse> queryAuthorStatus(@FieldMap HashMap<String, String> params);//判断是否绑定微信

    /**
     * Shares path, form fields and GetDownloadPageResult with getContentDownloadPage. On the wire
     * the two are identical, so a path change must be made in both.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getDownloadPage")
    Call<GetDownloadPageResult> getDownloadPage(@FieldMap HashMap<String, String> params);//获取报纸版面信息

    /**
     * Same root-path shape as getCanPunchTheClock; only the result type, PhoneListResponse,
     * differs.
     */
    @GET(value = "/")
    Observable<PhoneListResponse> getPhoneList(@Header("BaseUrlName") String name);//获取电话列表

    @FormUrlEncoded
    @POST("serviceapi/api/service/getLevelAndServiceList")
    Call<AppServiceResult> getLevelAndServiceList(@FieldMap HashMap<String, String> params);//获取服务分类信息以及各服务信息

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL. Relative paths such as getUnAuditNum's keep that segment.
     * getLoginToken, getLoginTokenCall and getInviteInfo use the leading-slash form too.
     */
    @FormUrlEncoded
    @POST("/draftlibapi/user/getDraftLibCurrentUser")
    Observable<UserDeptResult> getDraftLibCurrentUser(@FieldMap HashMap<String, String> params);//获取稿件库当前用户信息

    /**
     * Uses the mpapi present prefix, like getPresentRecordList. This one parses
     * PresentListResponse, while that one parses CoinRewardListResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/present/getContentPresentList")
    Call<PresentListResponse> getContentPresentList(@FieldMap HashMap<String, String> params);//打赏功德榜

    /**
     * Same path and form as getMediaPaySet, but the reply is read into AccountSettingResponse
     * instead of PaySetResponse. setMediaPaySet, under the same reward prefix, is the write call.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getMediaPaySet")
    Call<AccountSettingResponse> getMediaAccountSettings(@FieldMap HashMap<String, String> params);//查询媒体账户参数

    /**
     * Returns PayResponse. queryRechargeResult, under the same memberapi recharge prefix, returns
     * only CommonResponse.
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/createRechargeInfo")
    Call<PayResponse> createRechargeInfo(@FieldMap HashMap<String, String> params);//账户充值

    /**
     * Same path and form fields as getMemberInfo; it differs only in returning Observable instead of
     * Call. Keep both in step if the member info endpoint changes.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/getInfo")
    Observable<UserInfoBean> getMemberInfoCall(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/doChangePass")
    Call<CommonResponse> doChangePass(@FieldMap HashMap<String, String> params);//修改密码

    @FormUrlEncoded
    @POST("draftlibapi/manuscript/getLesseeIsGroup")
    Observable<LesseeIsGroupResponse> getLesseeIsGroup(@FieldMap HashMap<String, String> params);

    /**
     * No FormUrlEncoded here. The whole request is one RequestBody the caller builds, so its fields and
     * format are set outside this interface.
     */
    @POST("memberapi/api/member/uploadFile")
    Call<UploadHeadImgResult> uploadFile(@Body RequestBody requestBody);

    /**
     * One of three calls whose names end in Result and that return bare CommonResponse:
     * queryTradeResult under mpapi reward, queryRechargeResult under memberapi recharge, and
     * checkPayResult under contentapi payment. Each sits under a different service prefix.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/queryTradeResult")
    Call<CommonResponse> queryTradeResult(@FieldMap HashMap<String, String> params);//查询交易结果

    /**
     * Shares the mpapi reward prefix with queryCashOutList, which returns DrawListResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/applyCashOut")
    Call<CommonResponse> applyCashOut(@FieldMap HashMap<String, String> params);//申请提现

    /**
     * Returns ServiceNoChildResult, a different type from the AppServiceResult returned by the
     * other serviceapi calls.
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/getServiceListByGroupId")
    Call<ServiceNoChildResult> getServiceListByGroupId(@FieldMap HashMap<String, String> params);//根据一级分类ID获取服务

    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/queryMediaAccount")
    Call<AccountDetailResponse> queryMediaAccount(@FieldMap HashMap<String, String> params);//媒体账户信息

    @FormUrlEncoded
    @POST("memberapi/api/member/findBackPasswordByNoice")
    Call<CommonResponse> findBackPasswordByNoice(@FieldMap HashMap<String, String> params);//找回密码（校验手机号和验证码）

    /**
     * GET with QueryMap: Retrofit appends the entries to the URL query string. Because of the
     * leading slash, the path starts at the host root.
     */
    @GET(value = "/shopapi/api/ryPlatform/getLoginToken")
    Call<O2oTokenResponse> getLoginToken(@QueryMap HashMap<String, String> params);//根据用户token获取登录后的校验token

    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getRewardPreset")
    Call<ApperciateBean> getRewardPreset(@FieldMap HashMap<String, String> params);//打赏预设金额

    /**
     * Posts to the mpapi payment prefix. payContentItem posts to
     * contentapi/api/content/payment/contentpay with the same PayResponse, so the two differ only
     * in service prefix.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/payment/contentpay")
    Call<PayResponse> contentPay(@FieldMap HashMap<String, String> params);//内容支付

    /**
     * The path has neither a service prefix nor a leading slash, so Retrofit appends it directly
     * to the base URL's path. The BaseUrlName header goes out alongside the form fields.
     */
    @FormUrlEncoded
    @POST("openOrCloseRecommend")
    Observable<BaseResponse> openOrCloseRecommend(@Header("BaseUrlName") String name, @FieldMap HashMap<String, String> map);//开启或关闭推荐

    @FormUrlEncoded
    @POST("operationapi/api/operation/push/pushContentList")
    Observable<PushMessageResponse> pushContentList(@FieldMap HashMap<String, String> map);//消息列表


    /**
     * checkPayResult and payContentReward share this contentapi/api/content/payment prefix.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/payment/contentpay")
    Call<PayResponse> payContentItem(@FieldMap HashMap<String, String> params);//支付阅读更多内容

    /**
     * No path is fixed here. The caller passes the whole address as url, plus the user token and
     * lessee code under the names utoken and lesseeCode. The map goes in one Body argument instead
     * of as FieldMap fields.
     */
    @POST
    Call<AccountDetailListResponse> getAccountDetailList(@Url String url,
                                                        @Header("utoken") String u,
                                                        @Header("lesseeCode") String l, @Body HashMap<String, String> params);//获取账户明细列表

    /**
     * Returns a single CashRecordResponse. The list form is getCashRecordList, under the same
     * memberapi recharge prefix.
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/getRefundByOrderSn")
    Call<CashRecordResponse> getRefundByOrderSn(@FieldMap HashMap<String, String> params);//查询提现记录详情

    /**
     * Twin of getMediaAccountSettings on the same path, read into PaySetResponse instead.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getMediaPaySet")
    Call<PaySetResponse> getMediaPaySet(@FieldMap HashMap<String, String> params);//获取媒体账户设置信息

    @FormUrlEncoded
    @POST("contentapi/api/content/getDownloadPage")
    Call<GetDownloadPageResult> getContentDownloadPage(@FieldMap HashMap<String, String> params);//获取版面信息

    /**
     * The full address comes from url, and the same utoken and lesseeCode headers as
     * getAccountDetailList are sent, but no fields or body. Retrofit still issues a POST, with an
     * empty body. getO2OObj has the same shape.
     */
    @POST
    Call<O2OIsAdminResponse> getO2OIsAdmin(@Url String url,
                                          @Header("utoken") String u,
                                          @Header("lesseeCode") String l);//判断当前用户是否为管理员

    @FormUrlEncoded
    @POST("memberapi/api/recharge/queryMyAccount")
    Call<MyAccountResponse> queryMyAccount(@FieldMap HashMap<String, String> params);//获取账户信息

    /**
     * Removes from the contentapi collection. delCollect removes from mpapi/api/mp/content
     * instead. The matching lists are getCollectList and getMyCollectContentList, one per service.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/deleteCollect")
    Call<CommonResponse> deleteCollect(@FieldMap HashMap<String, String> params);//删除收藏文章

    /**
     * Returns Observable, while the other login calls (doMLogin, doMLoginOrRegis) return Call with the
     * same LoginResult.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/one-login")
    Observable<LoginResult> oneLogin(@FieldMap HashMap<String, String> params);//一键登录

    /**
     * Root-path shape with a BaseUrlName header; the result type is ActivitySignInRuleBean.
     */
    @GET(value = "/")
    Observable<ActivitySignInRuleBean> getSignInRule(@Header("BaseUrlName") String name);//获取签到活动规则

    /**
     * Sends the parameter object as a single Body argument, not as a map of fields.
     */
    @POST("dataoperationapi/task/upload/action")
    Observable<BaseResponse> uploadTaskRate(@Body UploadTaskRateParam param);

    /**
     * Sends the PunchTheClockTaskParam object as the body, encoded by whatever converter the
     * Retrofit instance has. uploadTaskRate posts to the same dataoperationapi/task prefix in the
     * same way.
     */
    @POST("dataoperationapi/task/list")
    Observable<PunchTheClockListResponse> getPunchTheClockTaskList(@Body PunchTheClockTaskParam param);// 签到任务列表

    /**
     * Relative GET with QueryMap. bindUser posts to the same auxiliaryapi/yw prefix and is also
     * typed with TownListResponse, so a change to that class affects both calls.
     */
    @GET(value = "auxiliaryapi/yw/get/town-list")
    Observable<TownListResponse> getTownList(@QueryMap HashMap<String, String> params);//镇(街道)列表

    /**
     * The leading slash starts the path at the host root. The Call wrapper means the caller runs
     * it with execute or enqueue.
     */
    @GET(value = "/memberapi/api/member/getInviteInfo")
    Call<GetInviteInfoResponse> getInviteInfo(@QueryMap HashMap<String, String> params);//获取邀请信息

    /**
     * The reply is read into a plain Map<String,String> rather than a response class.
     */
    @GET(value = "/")
    Observable<Map<String,String>> getBaseUrlMap(@Header("BaseUrlName") String name);

    @FormUrlEncoded
    @POST("memberapi/api/member/updateInfo")
    Call<CommonResponse> updateInfo(@FieldMap HashMap<String, String> params);//修改用户信息

    /**
     * Returns CoinRecordListResponse. getPresentRecordList returns the similarly named
     * CoinRewardListResponse.
     */
    @FormUrlEncoded
    @POST("memberapi/api/recharge/getCoinRecordList")
    Call<CoinRecordListResponse> getCoinRecordList(@FieldMap HashMap<String, String> params);

    /**
     * Root-path shape. getBindInfo returns BindRankModularData, a separate type from this
     * BindRankModilarConfig.
     */
    @GET(value = "/")
    Observable<BindRankModilarConfig> getBindRankConfig(@Header("BaseUrlName") String name);//注册绑定信息模块配置

    @POST
    Call<O2OObjResponse> getO2OObj(@Url String url,
                                  @Header("utoken") String u,
                                  @Header("lesseeCode") String l);//获取O2O对象信息

    /**
     * Returns PayResponse, as do questionWatchPay, contentPay and rewardPay under the same mpapi
     * service.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/createQuestionByCharge")
    Call<PayResponse> createQuestionByCharge(@FieldMap HashMap<String, String> params);//创建付费提问

    /**
     * See checkOprPerm. This variant passes its map with QueryMap under GET, and both take a
     * BaseUrlName.
     */
    @GET(value = "shopdoaction/user/third/checkOprPerm")
    Observable<CheckOprPermResponse> checkThirdOprPerm(@Header("BaseUrlName") String name, @QueryMap HashMap<String, String> map);//判断当前用户是否有操作权限

    /**
     * Unlike the map-based FormUrlEncoded calls, this one has no FormUrlEncoded and passes the map as a single Body
     * argument.
     */
    @POST("operationapi/api/operation/feedback/list")
    Observable<FeedbackResponse> getFeedbackList(@Body HashMap<String, String> params);//获取反馈列表

    /**
     * Shares the v2 path with thirdLoginOutV2; this one returns Observable, that one Call.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/v2/doMThirdLoginout")
    Observable<ThirdLoginResult> thirdLoginOut(@FieldMap HashMap<String, String> params);//第三方解绑

    @FormUrlEncoded
    @POST("memberapi/api/recharge/queryRechargeResult")
    Call<CommonResponse> queryRechargeResult(@FieldMap HashMap<String, String> params);//查询充值结果

    /**
     * doMRegis, on the next path, returns RegisterResult rather than LoginResult, so callers of
     * the two handle different result types.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doMLoginOrRegis")
    Call<LoginResult> doMLoginOrRegis(@FieldMap HashMap<String, String> params);//手机号登录或注册

    @FormUrlEncoded
    @POST("memberapi/api/member/doMRegis")
    Call<RegisterResult> doMRegis(@FieldMap HashMap<String, String> params);//直接注册

    /**
     * Shares PaySettingPasswordResponse and the mpapi reward prefix with checkPwd.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/setMediaPwd")
    Call<PaySettingPasswordResponse> setMediaPwd(@FieldMap HashMap<String, String> params);//设置媒体账户密码

    /**
     * GET with QueryMap under auxiliaryapi/yw; the result is BindRankModularData.
     */
    @GET(value = "auxiliaryapi/yw/get/user/bind-info")
    Observable<BindRankModularData> getBindInfo(@QueryMap HashMap<String, String> params);//获取用户绑定信息

    /**
     * Form POST whose reply is parsed as TownListResponse, the type getTownList also uses.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/yw/user/bind")
    Observable<TownListResponse> bindUser(@FieldMap HashMap<String, String> params);//绑定用户信息

    /**
     * Returns IsNeedMergeResult. doMergeBindPhone, under the same memberapi member prefix, returns
     * BindPhoneResult.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/doMergeBindCheck")
    Call<IsNeedMergeResult> doMergeBindCheck(@FieldMap HashMap<String, String> params);//判断是否需要合并

    /**
     * Same path and query map as getLoginToken; only the wrapper differs (Observable here, Call there).
     */
    @GET(value = "/shopapi/api/ryPlatform/getLoginToken")
    Observable<O2oTokenResponse> getLoginTokenCall(@QueryMap HashMap<String, String> params);//根据用户token获取登录后的校验token

    @FormUrlEncoded
    @POST("mpapi/api/mp/content/getMyCollectContentList")
    Call<CollectionMediaResponse> getMyCollectContentList(@FieldMap HashMap<String, String> params);//媒体号收藏文章列表

    @FormUrlEncoded
    @POST("memberapi/api/member/setInviteCode")
    Call<CommonResponse> setInviteCode(@FieldMap HashMap<String, String> params);//设置邀请码

    @FormUrlEncoded
    @POST("memberapi/api/member/v2/doMThirdLoginout")
    Call<ThirdLoginResult> thirdLoginOutV2(@FieldMap HashMap<String, String> params);//第三方解绑v2

    /**
     * The full address comes from url. The header here is named token, not utoken as in
     * getAccountDetailList, getO2OIsAdmin and getO2OObj, and lesseeCode is not sent. As a POST
     * with no fields, it goes out with an empty body.
     */
    @POST
    Observable<SignInActivityResponse> getSignInActivity(@Url String url,
                                                   @Header("token") String token);//获取签到活动信息

    @FormUrlEncoded
    @POST("memberapi/api/member/doResetPass")
    Call<CommonResponse> doResetPass(@FieldMap HashMap<String, String> params);//重置密码

    @FormUrlEncoded
    @POST("memberapi/api/recharge/getCashRecordList")
    Call<CashRecordListResponse> getCashRecordList(@FieldMap HashMap<String, String> params);//查询提现记录

    /**
     * Counterpart of rewardPay under the contentapi payment prefix rather than mpapi reward.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/payment/rewardPay")
    Call<PayResponse> payContentReward(@FieldMap HashMap<String, String> params);//打赏支付（内容详情页）

    @FormUrlEncoded
    @POST("mpapi/api/mp/payment/questionWatchPay")
    Call<PayResponse> questionWatchPay(@FieldMap HashMap<String, String> params);//支付查看提问详情

    @FormUrlEncoded
    @POST("memberapi/api/member/doMergeBindPhone")
    Call<BindPhoneResult> doMergeBindPhone(@FieldMap HashMap<String, String> params);//合并功能更新用户手机号

    /**
     * Returns CoinRewardListResponse, while getContentPresentList under the same present prefix
     * returns PresentListResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/present/getPresentRecordList")
    Call<CoinRewardListResponse> getPresentRecordList(@FieldMap HashMap<String, String> params);//打赏榜

    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/queryCashOutList")
    Call<DrawListResponse> queryCashOutList(@FieldMap HashMap<String, String> params);//提现列表

    /**
     * Overloaded with the getAppServiceList below, and Java picks one by argument type. A String
     * selects this root-path GET with a BaseUrlName header; a HashMap selects the serviceapi form
     * POST. Both parse AppServiceResult.
     */
    @GET(value = "/")
    Observable<AppServiceResult> getAppServiceList(@Header("BaseUrlName") String name);//app服务列表

    /**
     * app服务列表 by service params (SjServiceFragment, GovernmentServiceFragment)
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/getAppServiceList")
    Observable<AppServiceResult> getAppServiceList(@FieldMap HashMap<String, String> params);

    /**
     * 上报设备信息 (device token and location of the reporter, UrlFragment)
     */
    @FormUrlEncoded
    @POST("planningapi/reporter/uploadLocation")
    Observable<CommonResponse> uploadDeviceInfo(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("memberapi/api/member/sendAuthCode")
    Call<CommonResponse> sendAuthCode(@FieldMap HashMap<String, String> params);//获取手机验证码

    /**
     * GET with QueryMap under mpapi comment, returning MediaCommentListResponse.
     * getMediaCommentList, under the same prefix, is a form POST returning
     * MNewsCommentListResponse.
     */
    @GET(value = "mpapi/api/mp/comment/getCommentForMe")
    Call<MediaCommentListResponse> getCommentForMe(@QueryMap HashMap<String, String> params);//获取评论列表

    /**
     * Same planningapi/reporter prefix and Observable<CommonResponse> result as uploadDeviceInfo.
     */
    @FormUrlEncoded
    @POST("planningapi/reporter/cancelLocation")
    Observable<CommonResponse> cancelLocation(@FieldMap HashMap<String, String> params);//取消定位

    /**
     * Like uploadFile, this has no FormUrlEncoded. The caller builds the whole RequestBody, and
     * Retrofit sends it as given, without a converter.
     */
    @POST("operationapi/api/operation/feedback/doFeedback")
    Call<CommonResponse> doFeedback(@Body RequestBody requestBody);//提交反馈内容

    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/getAuthorityUrl")
    Call<AuthorityUrlResponse> getAuthorityUrl(@FieldMap HashMap<String, String> params);//获取绑定微信URL

    @FormUrlEncoded
    @POST("memberapi/api/member/changePhone")
    Call<CommonResponse> changePhone(@FieldMap HashMap<String, String> params);//修改手机号

    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/setMediaPaySet")
    Call<CommonResponse> setMediaPaySet(@FieldMap HashMap<String, String> params);//设置媒体账户参数

    @FormUrlEncoded
    @POST("memberapi/api/member/userSignOut")
    Call<CommonResponse> userSignOut(@FieldMap HashMap<String, String> params);//账号销户

    /**
     * Same path and fields as getLevelAndServiceList; only the wrapper differs (Observable here, Call
     * there).
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/getLevelAndServiceList")
    Observable<AppServiceResult> getLevelAndServiceListCall(@FieldMap HashMap<String, String> params);//获取服务分类信息以及各服务信息

    @FormUrlEncoded
    @POST("contentapi/api/content/getCollectList")
    Call<CollectionResponse> getCollectList(@FieldMap HashMap<String, String> params);//获取收藏文章列表

    @FormUrlEncoded
    @POST("contentapi/api/content/payment/checkPayResult")
    Call<CommonResponse> checkPayResult(@FieldMap HashMap<String, String> params);//支付结果验证

    @GET(value = "contentapi/api/content/getMyCommentList")
    Call<CommentListResult> getMyCommentList(@QueryMap HashMap<String, String> params);//获取我的评论信息列表

    @FormUrlEncoded
    @POST("memberapi/api/member/doMLogin")
    Call<LoginResult> doMLogin(@FieldMap HashMap<String, String> params);//手机号登录

    /**
     * The mpapi content calls pair up as add and remove: addCollect with delCollect, and addPraise
     * with delPraise. All four return CommonResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/delCollect")
    Call<CommonResponse> delCollect(@FieldMap HashMap<String, String> params);//删除收藏

    @FormUrlEncoded
    @POST("mpapi/api/mp/content/getContentDetail")
    Call<MediaContentDetailResult> getContentDetail(@FieldMap HashMap<String, String> params);//媒体号内容详情

    @FormUrlEncoded
    @POST("mpapi/api/mp/content/addCollect")
    Call<CommonResponse> addCollect(@FieldMap HashMap<String, String> params);//添加收藏

    @FormUrlEncoded
    @POST("mpapi/api/mp/content/addPraise")
    Call<CommonResponse> addPraise(@FieldMap HashMap<String, String> params);//点赞

    @FormUrlEncoded
    @POST("mpapi/api/mp/content/delPraise")
    Call<CommonResponse> delPraise(@FieldMap HashMap<String, String> params);//取消点赞

    /**
     * getCastCommentList and addCastComment share the mpapi cast prefix with stopLive.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/cast/getCommentList")
    Call<ReporterLiveCommentListResponse> getCastCommentList(@FieldMap HashMap<String, String> params);//记者直播评论列表

    @FormUrlEncoded
    @POST("mpapi/api/mp/cast/addComment")
    Call<CommonResponse> addCastComment(@FieldMap HashMap<String, String> params);//记者直播评论

    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/getCommentList")
    Call<MNewsCommentListResponse> getMediaCommentList(@FieldMap HashMap<String, String> params);//媒体号内容评论列表

    /**
     * Returns MNewsCommentResponse rather than CommonResponse, unlike addCastComment.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/addComment")
    Call<MNewsCommentResponse> addMediaComment(@FieldMap HashMap<String, String> params);//媒体号内容评论、回复

    /**
     * Both comment-praise calls return CommentPraiseBean, while addPraise and delPraise on content
     * return CommonResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/addCommentPraise")
    Call<CommentPraiseBean> addMediaCommentPraise(@FieldMap HashMap<String, String> params);//媒体号评论点赞

    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/delCommentPraise")
    Call<CommentPraiseBean> delMediaCommentPraise(@FieldMap HashMap<String, String> params);//媒体号评论取消点赞

    @FormUrlEncoded
    @POST("mpapi/api/mp/reward/checkPwd")
    Call<PaySettingPasswordResponse> checkPwd(@FieldMap HashMap<String, String> params);//校验媒体账户密码

    /**
     * The only call under the mpapi burst prefix; it parses MyBurstResult.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/burst/myList")
    Call<MyBurstResult> getMyBurstList(@FieldMap HashMap<String, String> params);//我的爆料列表
}
