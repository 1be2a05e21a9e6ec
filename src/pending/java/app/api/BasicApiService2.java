package app.api;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.PunchTheClockTaskParam;
import com.dravator.basic.dao.model.params.user.UploadTaskRateParam;
import com.dravator.basic.dao.model.response.feedback.FeedbackResponse;
import com.dravator.basic.dao.model.response.group.GroupLoginBean;
import com.dravator.basic.dao.model.response.priralor.PriraLorBaseResponse;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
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

import gr.b0_2;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import s00.b_2;

import x00.a_2;
import x00.d_2;
import x00.e_2;
import x00.f_2;
import x00.i_2;
import x00.o_2;
import x00.u_2;
import x00.y_2;

/**
 * Every call takes its arguments as String maps or as one body object and returns either b_2 or
 * b0_2. Several endpoints appear twice, once per wrapper or per result type, so a change to one
 * path or its parameters has to be repeated on its twin.
 */
public interface BasicApiService2 {

    @e_2
    @o_2("mpapi/api/mp/cast/stopLive")
    b_2<CommonResponse> stopLive(@d_2 HashMap<String, String> map);//直播停止接口

    /**
     * Read-only lists (this one, getMyCommentList and getCommentForMe) pass their map with u_2
     * under f_2, not as d_2 fields.
     */
    @f_2("contentapi/api/content/getAtMeCommentList")
    b_2<CommentListResult> getAtMeCommentList(@u_2 HashMap<String, String> map);//获取At我的信息列表

    @e_2
    @o_2("planningapi/reporter/refuseConnection")
    b_2<CommonResponse> refuseConnection(@d_2 HashMap<String, String> map);//记者拒绝立即连线


    /**
     * The fixed path is only "/", so the name passed as BaseUrlName is the only thing that tells
     * this call apart from the other "/" calls here (getPhoneList, getSignInRule, getBaseUrlMap,
     * getBindRankConfig, getAppServiceList).
     */
    @f_2(value = "/")
    b0_2<CanPunchTheClockResponse> getCanPunchTheClock(@i_2("BaseUrlName") String name);//判断是否能打卡

    @e_2
    @o_2("shopapi/culture/getCultureLoginInfo")
    b0_2<XwmUserResponse> getCultureLoginInfo(@d_2 HashMap<String, String> map);//获取文化登录信息

    @e_2
    @o_2("draftlibapi/manuscript/getUnAuditNum")
    b0_2<NumResponse> getUnAuditNum(@d_2 HashMap<String, String> map);


    @e_2
    @o_2("memberapi/api/member/isRegister")
    b_2<PhoneRegisterResult> isRegister(@d_2 HashMap<String, String> map);


    /**
     * Besides the form fields, the caller also passes a BaseUrlName here, which most e_2 calls in
     * this interface do not take.
     */
    @e_2
    @o_2("lotteryapi/noLogin/findByVerifyPhone")
    b0_2<VerifyPhoneResponse> findByVerifyPhone(@i_2("BaseUrlName") String name, @d_2 HashMap<String, String> map);//验证手机号是否存在

    @e_2
    @o_2("operationapi/api/operation/push/getPushDetail")
    b0_2<PushMessageDetailResponse> getPushDetail(@d_2 HashMap<String, String> map);//消息详情


    @e_2
    @o_2("pccgroup/groupLogin/web/phone")
    b0_2<PriraLorBaseResponse<GroupLoginBean>> groupLoginByPhone(@d_2 HashMap<String, String> map);

    @e_2
    @o_2("memberapi/api/member/getInfo")
    b_2<UserInfoBean> getMemberInfo(@d_2 HashMap<String, String> map);//获取登录用户信息

    /**
     * Shares the name and result type with checkThirdOprPerm, but uses a different path and sends
     * its map with d_2 under e_2. checkThirdOprPerm uses f_2 with a u_2 map.
     */
    @e_2
    @o_2("entryapi/third/verifier/checkOprPerm")
    b0_2<CheckOprPermResponse> checkOprPerm(@i_2("BaseUrlName") String name, @d_2 HashMap<String, String> map);//判断当前用户是否有操作权限

    @e_2
    @o_2("mpapi/api/mp/reward/rewardPay")
    b_2<PayResponse> rewardPay(@d_2 HashMap<String, String> params);//打赏支付

    @e_2
    @o_2("mpapi/api/mp/reward/getCashRecordList")
    b_2<CashRewardListResponse> getCashRewardList(@d_2 HashMap<String, String> params);//打赏流水（功德榜）

    @e_2
    @o_2("mpapi/api/mp/reward/queryAuthorStatus")
    b_2<BindWxStatusResponse> queryAuthorStatus(@d_2 HashMap<String, String> params);//判断是否绑定微信

    @e_2
    @o_2("contentapi/api/content/getDownloadPage")
    b_2<GetDownloadPageResult> getDownloadPage(@d_2 HashMap<String, String> params);//获取报纸版面信息

    @f_2(value = "/")
    b0_2<PhoneListResponse> getPhoneList(@i_2("BaseUrlName") String name);//获取电话列表

    @e_2
    @o_2("serviceapi/api/service/getLevelAndServiceList")
    b_2<AppServiceResult> getLevelAndServiceList(@d_2 HashMap<String, String> params);//获取服务分类信息以及各服务信息

    @e_2
    @o_2("/draftlibapi/user/getDraftLibCurrentUser")
    b0_2<UserDeptResult> getDraftLibCurrentUser(@d_2 HashMap<String, String> params);//获取稿件库当前用户信息

    @e_2
    @o_2("mpapi/api/mp/present/getContentPresentList")
    b_2<PresentListResponse> getContentPresentList(@d_2 HashMap<String, String> params);//打赏功德榜

    /**
     * Shares its path with getMediaPaySet, which reads the same reply as PaySetResponse.
     */
    @e_2
    @o_2("mpapi/api/mp/reward/getMediaPaySet")
    b_2<AccountSettingResponse> getMediaAccountSettings(@d_2 HashMap<String, String> params);//查询媒体账户参数

    @e_2
    @o_2("memberapi/api/recharge/createRechargeInfo")
    b_2<PayResponse> createRechargeInfo(@d_2 HashMap<String, String> params);//账户充值

    /**
     * Same path and form fields as getMemberInfo; it differs only in returning b0_2 instead of
     * b_2. Keep both in step if the member info endpoint changes.
     */
    @e_2
    @o_2("memberapi/api/member/getInfo")
    b0_2<UserInfoBean> getMemberInfoCall(@d_2 HashMap<String, String> params);

    @e_2
    @o_2("memberapi/api/member/doChangePass")
    b_2<CommonResponse> doChangePass(@d_2 HashMap<String, String> params);//修改密码

    @e_2
    @o_2("draftlibapi/manuscript/getLesseeIsGroup")
    b0_2<LesseeIsGroupResponse> getLesseeIsGroup(@d_2 HashMap<String, String> params);

    /**
     * No e_2 here. The whole request is one RequestBody the caller builds, so its fields and
     * format are set outside this interface.
     */
    @o_2("memberapi/api/member/uploadFile")
    b_2<UploadHeadImgResult> uploadFile(@a_2 RequestBody requestBody);

    @e_2
    @o_2("mpapi/api/mp/reward/queryTradeResult")
    b_2<CommonResponse> queryTradeResult(@d_2 HashMap<String, String> params);//查询交易结果

    @e_2
    @o_2("mpapi/api/mp/reward/applyCashOut")
    b_2<CommonResponse> applyCashOut(@d_2 HashMap<String, String> params);//申请提现

    @e_2
    @o_2("serviceapi/api/service/getServiceListByGroupId")
    b_2<ServiceNoChildResult> getServiceListByGroupId(@d_2 HashMap<String, String> params);//根据一级分类ID获取服务

    @e_2
    @o_2("mpapi/api/mp/reward/queryMediaAccount")
    b_2<AccountDetailResponse> queryMediaAccount(@d_2 HashMap<String, String> params);//媒体账户信息

    @e_2
    @o_2("memberapi/api/member/findBackPasswordByNoice")
    b_2<CommonResponse> findBackPasswordByNoice(@d_2 HashMap<String, String> params);//找回密码（校验手机号和验证码）

    @f_2(value = "/shopapi/api/ryPlatform/getLoginToken")
    b_2<O2oTokenResponse> getLoginToken(@u_2 HashMap<String, String> params);//根据用户token获取登录后的校验token

    @e_2
    @o_2("mpapi/api/mp/reward/getRewardPreset")
    b_2<ApperciateBean> getRewardPreset(@d_2 HashMap<String, String> params);//打赏预设金额

    @e_2
    @o_2("mpapi/api/mp/payment/contentpay")
    b_2<PayResponse> contentPay(@d_2 HashMap<String, String> params);//内容支付

    @e_2
    @o_2("openOrCloseRecommend")
    b0_2<BaseResponse> openOrCloseRecommend(@i_2("BaseUrlName") String name, @d_2 HashMap<String, String> map);//开启或关闭推荐

    @e_2
    @o_2("operationapi/api/operation/push/pushContentList")
    b0_2<PushMessageResponse> pushContentList(@d_2 HashMap<String, String> map);//消息列表


    @e_2
    @o_2("contentapi/api/content/payment/contentpay")
    b_2<PayResponse> payContentItem(@d_2 HashMap<String, String> params);//支付阅读更多内容

    /**
     * No path is fixed here. The caller passes the whole address as url, plus the user token and
     * lessee code under the names utoken and lesseeCode. The map goes in one a_2 argument instead
     * of as d_2 fields.
     */
    @o_2
    b_2<AccountDetailListResponse> getAccountDetailList(@y_2 String url,
                                                        @i_2("utoken") String u,
                                                        @i_2("lesseeCode") String l, @a_2 HashMap<String, String> params);//获取账户明细列表

    @e_2
    @o_2("memberapi/api/recharge/getRefundByOrderSn")
    b_2<CashRecordResponse> getRefundByOrderSn(@d_2 HashMap<String, String> params);//查询提现记录详情

    /**
     * Posts to the same path as getMediaAccountSettings but reads the reply as PaySetResponse.
     * Both response types must fit that one reply, so a change on that endpoint affects both.
     */
    @e_2
    @o_2("mpapi/api/mp/reward/getMediaPaySet")
    b_2<PaySetResponse> getMediaPaySet(@d_2 HashMap<String, String> params);//获取媒体账户设置信息

    /**
     * Same path and form fields as getDownloadPage, with the same result type and wrapper; the two
     * methods are interchangeable.
     */
    @e_2
    @o_2("contentapi/api/content/getDownloadPage")
    b_2<GetDownloadPageResult> getContentDownloadPage(@d_2 HashMap<String, String> params);//获取版面信息

    /**
     * The caller supplies the full address, as in getAccountDetailList. This call sends only
     * utoken and lesseeCode and no other parameters.
     */
    @o_2
    b_2<O2OIsAdminResponse> getO2OIsAdmin(@y_2 String url,
                                          @i_2("utoken") String u,
                                          @i_2("lesseeCode") String l);//判断当前用户是否为管理员

    @e_2
    @o_2("memberapi/api/recharge/queryMyAccount")
    b_2<MyAccountResponse> queryMyAccount(@d_2 HashMap<String, String> params);//获取账户信息

    @e_2
    @o_2("contentapi/api/content/deleteCollect")
    b_2<CommonResponse> deleteCollect(@d_2 HashMap<String, String> params);//删除收藏文章

    /**
     * Returns b0_2, while the other login calls (doMLogin, doMLoginOrRegis) return b_2 with the
     * same LoginResult.
     */
    @e_2
    @o_2("memberapi/api/member/one-login")
    b0_2<LoginResult> oneLogin(@d_2 HashMap<String, String> params);//一键登录

    @f_2(value = "/")
    b0_2<ActivitySignInRuleBean> getSignInRule(@i_2("BaseUrlName") String name);//获取签到活动规则

    /**
     * Sends the parameter object as a single a_2 argument, not as a map of fields.
     */
    @o_2("dataoperationapi/task/upload/action")
    b0_2<BaseResponse> uploadTaskRate(@a_2 UploadTaskRateParam param);

    @o_2("dataoperationapi/task/list")
    b0_2<PunchTheClockListResponse> getPunchTheClockTaskList(@a_2 PunchTheClockTaskParam param);// 签到任务列表

    @f_2(value = "auxiliaryapi/yw/get/town-list")
    b0_2<TownListResponse> getTownList(@u_2 HashMap<String, String> params);//镇(街道)列表

    @f_2(value = "/memberapi/api/member/getInviteInfo")
    b_2<GetInviteInfoResponse> getInviteInfo(@u_2 HashMap<String, String> params);//获取邀请信息

    /**
     * Same "/" path as the other BaseUrlName calls, but the reply is read as a plain
     * String-to-String map rather than a response type.
     */
    @f_2(value = "/")
    b0_2<Map<String,String>> getBaseUrlMap(@i_2("BaseUrlName") String name);

    @e_2
    @o_2("memberapi/api/member/updateInfo")
    b_2<CommonResponse> updateInfo(@d_2 HashMap<String, String> params);//修改用户信息

    @e_2
    @o_2("memberapi/api/recharge/getCoinRecordList")
    b_2<CoinRecordListResponse> getCoinRecordList(@d_2 HashMap<String, String> params);

    @f_2(value = "/")
    b0_2<BindRankModilarConfig> getBindRankConfig(@i_2("BaseUrlName") String name);//注册绑定信息模块配置

    /**
     * Same pattern as getO2OIsAdmin: a caller-supplied address with utoken and lesseeCode and
     * nothing else.
     */
    @o_2
    b_2<O2OObjResponse> getO2OObj(@y_2 String url,
                                  @i_2("utoken") String u,
                                  @i_2("lesseeCode") String l);//获取O2O对象信息

    @e_2
    @o_2("mpapi/api/mp/question/createQuestionByCharge")
    b_2<PayResponse> createQuestionByCharge(@d_2 HashMap<String, String> params);//创建付费提问

    /**
     * See checkOprPerm. This variant passes its map with u_2 under f_2, and both take a
     * BaseUrlName.
     */
    @f_2(value = "shopdoaction/user/third/checkOprPerm")
    b0_2<CheckOprPermResponse> checkThirdOprPerm(@i_2("BaseUrlName") String name, @u_2 HashMap<String, String> map);//判断当前用户是否有操作权限

    /**
     * Unlike the map-based e_2 calls, this one has no e_2 and passes the map as a single a_2
     * argument.
     */
    @o_2("operationapi/api/operation/feedback/list")
    b0_2<FeedbackResponse> getFeedbackList(@a_2 HashMap<String, String> params);//获取反馈列表

    /**
     * Shares the v2 path with thirdLoginOutV2; this one returns b0_2, that one b_2.
     */
    @e_2
    @o_2("memberapi/api/member/v2/doMThirdLoginout")
    b0_2<ThirdLoginResult> thirdLoginOut(@d_2 HashMap<String, String> params);//第三方解绑

    @e_2
    @o_2("memberapi/api/recharge/queryRechargeResult")
    b_2<CommonResponse> queryRechargeResult(@d_2 HashMap<String, String> params);//查询充值结果

    @e_2
    @o_2("memberapi/api/member/doMLoginOrRegis")
    b_2<LoginResult> doMLoginOrRegis(@d_2 HashMap<String, String> params);//手机号登录或注册

    @e_2
    @o_2("memberapi/api/member/doMRegis")
    b_2<RegisterResult> doMRegis(@d_2 HashMap<String, String> params);//直接注册

    @e_2
    @o_2("mpapi/api/mp/reward/setMediaPwd")
    b_2<PaySettingPasswordResponse> setMediaPwd(@d_2 HashMap<String, String> params);//设置媒体账户密码

    @f_2(value = "auxiliaryapi/yw/get/user/bind-info")
    b0_2<BindRankModularData> getBindInfo(@u_2 HashMap<String, String> params);//获取用户绑定信息

    /**
     * Returns TownListResponse, the same type as getTownList, so any change to that type also
     * affects how this reply is read.
     */
    @e_2
    @o_2("auxiliaryapi/yw/user/bind")
    b0_2<TownListResponse> bindUser(@d_2 HashMap<String, String> params);//绑定用户信息

    @e_2
    @o_2("memberapi/api/member/doMergeBindCheck")
    b_2<IsNeedMergeResult> doMergeBindCheck(@d_2 HashMap<String, String> params);//判断是否需要合并

    /**
     * Same path and query map as getLoginToken; only the wrapper differs (b0_2 here, b_2 there).
     */
    @f_2(value = "/shopapi/api/ryPlatform/getLoginToken")
    b0_2<O2oTokenResponse> getLoginTokenCall(@u_2 HashMap<String, String> params);//根据用户token获取登录后的校验token

    @e_2
    @o_2("mpapi/api/mp/content/getMyCollectContentList")
    b_2<CollectionMediaResponse> getMyCollectContentList(@d_2 HashMap<String, String> params);//媒体号收藏文章列表

    @e_2
    @o_2("memberapi/api/member/setInviteCode")
    b_2<CommonResponse> setInviteCode(@d_2 HashMap<String, String> params);//设置邀请码

    /**
     * thirdLoginOut also posts to this same v2 path with the same result type. Only the wrapper
     * differs, not the endpoint version.
     */
    @e_2
    @o_2("memberapi/api/member/v2/doMThirdLoginout")
    b_2<ThirdLoginResult> thirdLoginOutV2(@d_2 HashMap<String, String> params);//第三方解绑v2

    /**
     * The caller supplies the full address. Unlike the O2O calls, the only extra value is passed
     * under the name "token", not "utoken", and no lessee code is sent.
     */
    @o_2
    b0_2<SignInActivityResponse> getSignInActivity(@y_2 String url,
                                                   @i_2("token") String token);//获取签到活动信息

    @e_2
    @o_2("memberapi/api/member/doResetPass")
    b_2<CommonResponse> doResetPass(@d_2 HashMap<String, String> params);//重置密码

    @e_2
    @o_2("memberapi/api/recharge/getCashRecordList")
    b_2<CashRecordListResponse> getCashRecordList(@d_2 HashMap<String, String> params);//查询提现记录

    @e_2
    @o_2("contentapi/api/content/payment/rewardPay")
    b_2<PayResponse> payContentReward(@d_2 HashMap<String, String> params);//打赏支付（内容详情页）

    @e_2
    @o_2("mpapi/api/mp/payment/questionWatchPay")
    b_2<PayResponse> questionWatchPay(@d_2 HashMap<String, String> params);//支付查看提问详情

    @e_2
    @o_2("memberapi/api/member/doMergeBindPhone")
    b_2<BindPhoneResult> doMergeBindPhone(@d_2 HashMap<String, String> params);//合并功能更新用户手机号

    @e_2
    @o_2("mpapi/api/mp/present/getPresentRecordList")
    b_2<CoinRewardListResponse> getPresentRecordList(@d_2 HashMap<String, String> params);//打赏榜

    @e_2
    @o_2("mpapi/api/mp/reward/queryCashOutList")
    b_2<DrawListResponse> queryCashOutList(@d_2 HashMap<String, String> params);//提现列表

    @f_2(value = "/")
    b0_2<AppServiceResult> getAppServiceList(@i_2("BaseUrlName") String name);//app服务列表

    @e_2
    @o_2("memberapi/api/member/sendAuthCode")
    b_2<CommonResponse> sendAuthCode(@d_2 HashMap<String, String> params);//获取手机验证码

    @f_2(value = "mpapi/api/mp/comment/getCommentForMe")
    b_2<MediaCommentListResponse> getCommentForMe(@u_2 HashMap<String, String> params);//获取评论列表

    @e_2
    @o_2("planningapi/reporter/cancelLocation")
    b0_2<CommonResponse> cancelLocation(@d_2 HashMap<String, String> params);//取消定位

    /**
     * As with uploadFile, the caller builds the RequestBody and so decides its content.
     */
    @o_2("operationapi/api/operation/feedback/doFeedback")
    b_2<CommonResponse> doFeedback(@a_2 RequestBody requestBody);//提交反馈内容

    @e_2
    @o_2("mpapi/api/mp/reward/getAuthorityUrl")
    b_2<AuthorityUrlResponse> getAuthorityUrl(@d_2 HashMap<String, String> params);//获取绑定微信URL

    @e_2
    @o_2("memberapi/api/member/changePhone")
    b_2<CommonResponse> changePhone(@d_2 HashMap<String, String> params);//修改手机号

    @e_2
    @o_2("mpapi/api/mp/reward/setMediaPaySet")
    b_2<CommonResponse> setMediaPaySet(@d_2 HashMap<String, String> params);//设置媒体账户参数

    @e_2
    @o_2("memberapi/api/member/userSignOut")
    b_2<CommonResponse> userSignOut(@d_2 HashMap<String, String> params);//账号销户

    /**
     * Same path and fields as getLevelAndServiceList; only the wrapper differs (b0_2 here, b_2
     * there).
     */
    @e_2
    @o_2("serviceapi/api/service/getLevelAndServiceList")
    b0_2<AppServiceResult> getLevelAndServiceListCall(@d_2 HashMap<String, String> params);//获取服务分类信息以及各服务信息

    @e_2
    @o_2("contentapi/api/content/getCollectList")
    b_2<CollectionResponse> getCollectList(@d_2 HashMap<String, String> params);//获取收藏文章列表

    @e_2
    @o_2("contentapi/api/content/payment/checkPayResult")
    b_2<CommonResponse> checkPayResult(@d_2 HashMap<String, String> params);//支付结果验证

    @f_2(value = "contentapi/api/content/getMyCommentList")
    b_2<CommentListResult> getMyCommentList(@u_2 HashMap<String, String> params);//获取我的评论信息列表

    @e_2
    @o_2("memberapi/api/member/doMLogin")
    b_2<LoginResult> doMLogin(@d_2 HashMap<String, String> params);//手机号登录

    @e_2
    @o_2("mpapi/api/mp/content/delCollect")
    b_2<CommonResponse> delCollect(@d_2 HashMap<String, String> params);//删除收藏

    @e_2
    @o_2("mpapi/api/mp/reward/checkPwd")
    b_2<PaySettingPasswordResponse> checkPwd(@d_2 HashMap<String, String> params);//校验媒体账户密码
}
