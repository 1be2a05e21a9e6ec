/*
 * Declares the Retrofit endpoints of the nacpcapi service. They cover organizations (institutes,
 * volunteer teams, practice sites, places, activity resources), activities (lists, details,
 * results, praise, sign-up) and base reservations (add, edit, lookups by id or date, date lists).
 * Every method is a form-encoded POST that returns an unexecuted Call, so nothing is sent until
 * the caller runs execute() or enqueue().
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.practice.ActResBean;
import com.dravator.basic.dao.model.response.practice.ActionResultResponse;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.model.response.practice.ActionShowResponse;
import com.dravator.basic.dao.model.response.practice.BaseListResponse;
import com.dravator.basic.dao.model.response.practice.FieldBean;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;
import com.dravator.basic.dao.model.response.practice.PracticeActionResponse;
import com.dravator.basic.dao.model.response.practice.SearchResponse;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationInfoResponse;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.dao.model.response.practice.TeamBean;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Parameters arrive as a HashMap whose entries Retrofit turns into form fields, one per key. A
 * null map, key or value makes Retrofit throw IllegalArgumentException when the request is built.
 * All paths are relative, so they are appended to the base URL's path. When a Call is run through
 * NetworkCalls.executeCall, its body is returned only if the bound type extends BaseResponse.
 * Otherwise the caller gets the blank instance it asked for.
 */
public interface PracticeApi {


    /**
     * 志愿者分队ID查询志愿者分队信息
     */
    @POST("nacpcapi/api/organization/queryVolunteerTeamInfoById")
    @FormUrlEncoded
    Call<TeamBean> queryVolunteerTeamInfoById(@FieldMap HashMap<String, String> params);

    /**
     * 根据机构id查询活动资源id及类型
     */
    @POST("nacpcapi/api/organization/queryActivityResourceIdAndTypeByInstituteId")
    @FormUrlEncoded
    Call<CommonResponse> queryActivityResourceIdAndTypeByInstituteId(@FieldMap HashMap<String, String> params);

    /**
     * 根据id获取活动信息
     */
    @POST("nacpcapi/api/activity/getBaseActivityById")
    @FormUrlEncoded
    Call<ActionResultResponse> getBaseActivityById(@FieldMap HashMap<String, String> params);

    /**
     * 根据用户所在机构id查询机构信息
     */
    @POST("nacpcapi/api/organization/queryInstituteById")
    @FormUrlEncoded
    Call<StationBean> queryInstituteById(@FieldMap HashMap<String, String> params);

    /**
     * 根据机构id查询志愿者 id及名字列表
     */
    @POST("nacpcapi/api/organization/queryVolunteerIdAndNameByInstituteId")
    @FormUrlEncoded
    Call<CommonResponse> queryVolunteerIdAndNameByInstituteId(@FieldMap HashMap<String, String> params);

    /**
     * 点赞-给活动点赞
     */

    @POST("nacpcapi/api/activity/givePraise")
    @FormUrlEncoded
    Call<CommonResponse> givePraise(@FieldMap HashMap<String, String> params);

    /**
     * 活动点赞-取消点赞
     */
    @POST("nacpcapi/api/activity/cancelPraise")
    @FormUrlEncoded
    Call<CommonResponse> cancelPraise(@FieldMap HashMap<String, String> params);

    /**
     * 根据预约管理ID获取预约信息
     */
    @POST("nacpcapi/api/base/getReservation")
    @FormUrlEncoded
    Call<MySubsHistoryBean> getReservation(@FieldMap HashMap<String, String> params);


    /**
     * 获取预约信息的日期列表
     */
    @POST("nacpcapi/api/base/getDateForIReservationList")
    @FormUrlEncoded
    Call<MySubsDateResponse> getDateForIReservationList(@FieldMap HashMap<String, String> params);

    /**
     * 根据机构id查询实践站点id及名称列表
     */
    @POST("nacpcapi/api/organization/queryPracticeSiteIdAndNameByInstituteId")
    @FormUrlEncoded
    Call<StationListResponse> queryPracticeSiteIdAndNameByInstituteId(@FieldMap HashMap<String, String> params);


    /**
     * 根据机构id查询场地id及名字
     */
    @POST("nacpcapi/api/organization/queryPlaceIdAndNameByInstituteId")
    @FormUrlEncoded
    Call<CommonResponse> queryPlaceIdAndNameByInstituteId(@FieldMap HashMap<String, String> params);

    /**
     * 获取用户所在各个机构id及名称列表
     */
    @POST("nacpcapi/api/user/geMyInstituteIdAndNameList")
    @FormUrlEncoded
    Call<MyInstituteResponse> geMyInstituteIdAndNameList(@FieldMap HashMap<String, String> params);

    /**
     * 根据活动资源id获取活动资源信息
     */
    @POST("nacpcapi/api/organization/queryProductActivityResourceInfoById")
    @FormUrlEncoded
    Call<ActResBean> queryProductActivityResourceInfoById(@FieldMap HashMap<String, String> params);


    /**
     * 获取常见活动成果列表
     */

    @POST("nacpcapi/api/activity/getActivityResultList")
    @FormUrlEncoded
    Call<ActionShowResponse> getActivityResultList(@FieldMap HashMap<String, String> params);

    /**
     * 活动报名
     */
    @POST("nacpcapi/api/activity/signUpActivityById")
    @FormUrlEncoded
    Call<CommonResponse> signUpActivityById(@FieldMap HashMap<String, String> params);

    /**
     * 新增预约信息
     */
    @POST("nacpcapi/api/base/addReservation")
    @FormUrlEncoded
    Call<CommonResponse> addReservation(@FieldMap HashMap<String, String> params);


    /**
     * 根据机构id查询志愿者分队id及名称
     */
    @POST("nacpcapi/api/organization/queryVolunteerTeamInfosByInstituteId")
    @FormUrlEncoded
    Call<CommonResponse> queryVolunteerTeamInfosByInstituteId(@FieldMap HashMap<String, String> params);

    /**
     * 获取实践基地列表
     */
    @POST("nacpcapi/api/organization/queryStationList")
    @FormUrlEncoded
    Call<StationListResponse> queryStationList(@FieldMap HashMap<String, String> params);

    /**
     * 根据机构id查询实践站点信息
     */
    @POST("nacpcapi/api/organization/queryPracticeSiteInfosByInstituteId")
    @FormUrlEncoded
    Call<StationListResponse> queryPracticeSiteInfosByInstituteId(@FieldMap HashMap<String, String> params);

    /**
     * 根据实践基地id查询基地信息
     */
    @POST("nacpcapi/api/organization/queryInstituteAffiliated")
    @FormUrlEncoded
    Call<StationInfoResponse> queryInstituteAffiliated(@FieldMap HashMap<String, String> params);

    /**
     * 根据基地ID获取基地预约名单
     */
    @POST("nacpcapi/api/base/getReservationInfoByDate")
    @FormUrlEncoded
    Call<MySubsHistoryResponse> getReservationInfoByDate(@FieldMap HashMap<String, String> params);


    /**
     * 获取活动列表
     */
    @POST("nacpcapi/api/activity/getBaseActivityList")
    @FormUrlEncoded
    Call<PracticeActionResponse> getBaseActivityList(@FieldMap HashMap<String, String> params);

    /**
     * 查询机构列表
     */
    @POST("nacpcapi/api/organization/queryInstituteList")
    @FormUrlEncoded
    Call<SearchResponse> queryInstituteList(@FieldMap HashMap<String, String> params);


    /**查看活动详情
     */

    @POST("nacpcapi/api/activity/signUpActivityById")
    @FormUrlEncoded
    Call<ActionShowBean> signUpActivityShow(@FieldMap HashMap<String, String> params);

    /**
     * 编辑预约信息
     */
    @POST("nacpcapi/api/base/editReservation")
    @FormUrlEncoded
    Call<CommonResponse> editReservation(@FieldMap HashMap<String, String> params);

    /**获取实践基地列表
     */
    @POST("nacpcapi/api/base/getPracticeBaseList")
    @FormUrlEncoded
    Call<BaseListResponse> getPracticeBaseList(@FieldMap HashMap<String, String> params);

    /**根据机构id查询场地id及名称
     */
    @POST("nacpcapi/api/organization/queryPlaceInfosByInstituteId")
    @FormUrlEncoded
    Call<CommonResponse> queryPlaceInfosByInstituteId(@FieldMap HashMap<String, String> params);

    /**根据场地id查询场地信息
     */
    @POST("nacpcapi/api/organization/queryPlaceInfoById")
    @FormUrlEncoded
    Call<FieldBean> queryPlaceInfoById(@FieldMap HashMap<String, String> params);

    /**根据机构id查询活动资源id及名称
     */
    @POST("nacpcapi/api/organization/queryActivityResourceInfosByInstituteId")
    @FormUrlEncoded
    Call<CommonResponse> queryActivityResourceInfosByInstituteId(@FieldMap HashMap<String, String> params);

    /**
     * 获取用户所在各个机构id列表
     */
    @POST("nacpcapi/api/user/geMyInstituteIdList")
    @FormUrlEncoded
    Call<CommonResponse> geMyInstituteIdList(@FieldMap HashMap<String, String> params);

}
