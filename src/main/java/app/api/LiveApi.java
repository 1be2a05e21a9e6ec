/*
 * Declares a Retrofit interface for five form-encoded POST endpoints that share one live-show path
 * prefix. Each method sends the entries of its map as form fields and returns a Call, which sends
 * nothing until the caller executes or enqueues it. Four replies are converted into live-specific
 * response types; adding a comment returns only the common response.
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.txlive.CommentListResponse;
import com.dravator.basic.dao.model.response.txlive.LiveDetailResponse;
import com.dravator.basic.dao.model.response.txlive.TxLiveListResponse;
import com.dravator.basic.dao.model.response.txlive.UserImInfoResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The paths have no leading slash, so they resolve under the path of the base URL. Retrofit
 * rejects a field map that holds a null key or value.
 */
public interface LiveApi {

    /**
     * 获取腾讯直播列表
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getShowLiveList")
    Call<TxLiveListResponse> getShowLiveList(@FieldMap HashMap<String, String> map);

    /**
     * 获取腾讯直播回放聊天信息
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getPlayBackComment")
    Call<CommentListResponse> getPlayBackComment(@FieldMap HashMap<String, String> map);

    /**
     * 获取腾讯直播详情
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getShowLiveDetail")
    Call<LiveDetailResponse> getShowLiveDetail(@FieldMap HashMap<String, String> map);

    /**
     * 提交聊天信息
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/addComment")
    Call<CommonResponse> addComment(@FieldMap HashMap<String, String> map);

    /**
     * 获取登录im签名
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getUserSig")
    Call<UserImInfoResponse> getUserSig(@FieldMap HashMap<String, String> map);
}
