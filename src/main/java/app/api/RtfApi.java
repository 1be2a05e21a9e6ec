/*
 * Declares Retrofit endpoints for live channels, on-demand programs, comments, EPG data, upload
 * and IM configuration, and scene activities. Most paths are under rftapi, with a few under
 * auxiliaryapi and sceneapi. Methods that return a Call are run by the caller with execute() or
 * enqueue(). Methods that return an RxJava Observable need an RxJava call adapter registered on
 * the Retrofit instance, and they send their request only when subscribed.
 */
package app.api;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGBatchListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;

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
 * getProgramDetail/getProgramDetailAsync and getProgramVodList/getProgramVodListAsync each bind
 * one path twice, once as a Call and once as an Observable of the same result type. Most methods
 * are form POSTs. getVodCommentList sends its map as URL query parameters, and getBaseUrl sends no
 * parameters, only a BaseUrlName header. getCameoList and getBaseUrl use paths with a leading
 * slash, which Retrofit resolves against the host root, dropping any path in the base URL.
 * Retrofit rejects null map keys or values.
 */
public interface RtfApi {

    /**
     * 获取直播列表
     */
    @POST("rftapi/api/rft/getLiveList")
    @FormUrlEncoded
    Call<LiveListResult> getLiveList(@FieldMap HashMap<String, String> params);

    /**
     * 获取直播频道信息
     */
    @POST("rftapi/api/rft/getLiveChannelInfo")
    @FormUrlEncoded
    Call<RTFLiveInfoResult> getLiveChannelInfo(@FieldMap HashMap<String, String> params);

    /**
     * 获取点播列表
     */
    @POST("rftapi/api/rft/getChoiceProgramList")
    @FormUrlEncoded
    Call<ChoiceListResult> getChoiceProgramList(@FieldMap HashMap<String, String> params);

    /**
     * 根据父栏目ID获取我的点播列表
     */
    @POST("rftapi/api/rft/getChoiceProgramListByCategoryId")
    @FormUrlEncoded
    Call<ChoiceListResult> getChoiceProgramListByCategoryId(@FieldMap HashMap<String, String> params);
    /**
     * 获取节目详情
     */
    @POST("rftapi/api/rft/getProgramDetail")
    @FormUrlEncoded
    Call<RTFLiveInfoResult> getProgramDetail(@FieldMap HashMap<String, String> params);

    /**
     * 获取节目详情
     */
    @POST("rftapi/api/rft/getProgramDetail")
    @FormUrlEncoded
    Observable<RTFLiveInfoResult> getProgramDetailAsync(@FieldMap HashMap<String, String> params);

    /**
     * 获取重点推荐
     */
    @POST("rftapi/api/rft/getFeaturedPrograms")
    @FormUrlEncoded
    Call<VodProgramListResult> getFeaturedPrograms(@FieldMap HashMap<String, String> params);

    /**
     * 获取精华推荐
     */
    @POST("rftapi/api/rft/getFeaturedPrograms2")
    @FormUrlEncoded
    Call<VodProgramListResult> getFeaturedPrograms2(@FieldMap HashMap<String, String> params);


    /**
     * 根据关键字搜索点播列表
     */
    @POST("rftapi/api/rft/queryByKeyword")
    @FormUrlEncoded
    Call<ChoiceListResult> queryByKeyword(@FieldMap HashMap<String, String> params);
    /**
     * 获取点播列表信息
     */
    @POST("rftapi/api/rft/getProgramVodList")
    @FormUrlEncoded
    Call<VodProgramListResult> getProgramVodList(@FieldMap HashMap<String, String> params);

    /**
     * 获取点播列表信息
     */
    @POST("rftapi/api/rft/getProgramVodList")
    @FormUrlEncoded
    Observable<VodProgramListResult> getProgramVodListAsync(@FieldMap HashMap<String, String> params);

    /**
     * 点播发表评论
     */

    @POST("rftapi/api/comment/addVodComment")
    @FormUrlEncoded
    Observable<BaseResponse> addVodComment(@FieldMap HashMap<String, String> params);
    /**
     * 获取点播评论列表
     */
    @POST("rftapi/api/rft/getCommentNewList")
    @FormUrlEncoded
    Call<MessageListResult> getCommentNewList(@FieldMap HashMap<String, String> params);

    /**
     * 发表评论
     */
    @POST("rftapi/api/rft/doComment")
    @FormUrlEncoded
    Call<CommonResponse> doComment(@FieldMap HashMap<String, String> params);

    /**
     * 点播获取新评论列表
     */
    @GET("rftapi/api/comment/getVodCommentList")
    Observable<RftProgramCommentResult> getVodCommentList(@QueryMap HashMap<String, String> params);


    /**
     * 获取OSS信息
     */
    @POST("rftapi/api/rft/oss/getUploadInfo")
    @FormUrlEncoded
    Observable<OSSConfigBean> getUploadInfo(@FieldMap HashMap<String, String> params);

    /**
     * 获取IM请求地址
     */
    @POST("auxiliaryapi/api/scene/live/getIMRequestAddrForRft")
    @FormUrlEncoded
    Call<ALImAddrResponse> getIMRequestAddrForRft(@FieldMap HashMap<String, String> params);

    /**
     * 获取节目评论列表
     */
    @POST("rftapi/api/rft/getProgramCommentList")
    @FormUrlEncoded
    Call<MessageListResult> getProgramCommentList(@FieldMap HashMap<String, String> params);

    /**
     * 获取节目历史评论列表
     */
    @POST("rftapi/api/rft/getProgramHistoryCommentList")
    @FormUrlEncoded
    Call<MessageListResult> getProgramHistoryCommentList(@FieldMap HashMap<String, String> params);

    /**
     * 获取频道点播列表
     */
    @POST("rftapi/api/rft/getChannelProgramList")
    @FormUrlEncoded
    Call<ChoiceListResult> getChannelChoiceProgramList(@FieldMap HashMap<String, String> params);

    /**
     * 获取栏目列表
     */
    @POST("rftapi/api/rft/getChannelProgramList")
    @FormUrlEncoded
    Call<ProgramListResult> getChannelProgramList(@FieldMap HashMap<String, String> params);


    /**
     * 获取未分类点播列表
     */
    @POST("rftapi/api/rft/getUncategoryChoiceProgramList")
    @FormUrlEncoded
    Call<ChoiceListResult> getUncategoryChoiceProgramList(@FieldMap HashMap<String, String> params);


    /**
     * 是否有点播分类
     */
    @POST("rftapi/api/rft/isChoiceProgramCategory")
    @FormUrlEncoded
    Call<VodIsClassificationResult> isChoiceProgramCategory(@FieldMap HashMap<String, String> params);

    /**
     * 点播带有分类接口的
     */
    @POST("rftapi/api/rft/getCategoryChoiceProgramList")
    @FormUrlEncoded
    Call<VodProgramBaseResult> getCategoryChoiceProgramList(@FieldMap HashMap<String, String> params);

    /**
     * 活动列表
     */
    @POST("rftapi/api/rft/getCommentActivityList")
    @FormUrlEncoded
    Call<RftBaseActivityResult> getCommentActivityList(@FieldMap HashMap<String, String> params);


    /**
     * 获取场景直播活动列表
     */
    @POST("sceneapi/api/scene/activity/getActivityList")
    @FormUrlEncoded
    Call<LiveActivityBaseResult> getSceneActivityList(@FieldMap HashMap<String, String> params);


    /**
     * 点播页获取最新信息
     *
     * @param params id
     */
    @POST("rftapi/api/rft/getVodInfo")
    @FormUrlEncoded
    Observable<VodProgramBean> getVodInfo(@FieldMap HashMap<String, String> params);

    /**
     * 请求根路径，地址由请求头 BaseUrlName 指定
     */
    @GET("/")
    Call<ResponseBody> getBaseUrl(@Header("BaseUrlName") String BaseUrlName);

    /**
     * 获取用户配置
     */
    @POST("auxiliaryapi/api/scene/live/getUserConfigForRft")
    @FormUrlEncoded
    Call<NewsLiveUserSigBean> getUserConfigForRft(@FieldMap HashMap<String, String> params);

    /**
     * 给节目增加播放数接口
     */
    @POST("rftapi/api/rft/addPlayCount")
    @FormUrlEncoded
    Call<CommonResponse> addPlayCount(@FieldMap HashMap<String, String> params);

    /**
     * 获取 cameo 节目列表
     */
    @POST("/rftapi/api/rft/getCameoList")
    @FormUrlEncoded
    Call<VodProgramListResult> getCameoList(@FieldMap HashMap<String, String> params);

    /**
     * 获取EPG节目信息
     */
    @POST("rftapi/api/rft/getEpgInfo")
    @FormUrlEncoded
    Call<EPGResult> getEpgInfo(@FieldMap HashMap<String, String> params);

    /**
     * 批量获取EPG节目信息
     */
    @POST("rftapi/api/rft/getEpgInfoBatch")
    @FormUrlEncoded
    Observable<EPGBatchListResult> getEpgInfoBatch(@FieldMap HashMap<String, String> params);
}
