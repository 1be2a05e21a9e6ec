/*
 * Declares the Retrofit endpoints for uploading videos, pictures and shots, and for listing
 * activities and materials. RequestBody arguments are sent as built, with their own media type.
 * Params objects are serialized by the converter set on the Retrofit instance. Each method returns
 * a Call that sends once per execute or enqueue.
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.model.params.material.ActivityListParams;
import com.dravator.basic.dao.model.params.material.MaterialListParams;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.params.material.UploadVideoCallbackParams;
import com.dravator.basic.dao.model.response.material.ActivityListResponse;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoCallbackResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoResponse;

import okhttp3.RequestBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every path starts with a slash, so it resolves from the host root and drops any path in the base
 * URL. No method here uses form or query maps, so null-map rules do not apply; the body argument
 * alone defines the request.
 */
public interface MaterialApiService {
    /**
     * 上传视频
     */
    @POST("/brainapi/third/upload")
    Call<UploadVideoResponse> uploadVideo(@Body RequestBody requestBody);

    /**
     * 获取活动列表
     */
    @POST("/brainapi/community/activity")
    Call<ActivityListResponse> getActivityList(@Body ActivityListParams params);

    /**
     * 素材上传
     */
    @POST("/brainapi/third/upload/picture")
    Call<UploadPictureResponse> uploadPicture(@Body RequestBody requestBody);

    /**
     * 获取素材
     */
    @POST("/brainapi/activity/attach/list")
    Call<MaterialListResponse> getMaterialList(@Body MaterialListParams params);

    /**
     * 上传素材
     */
    @POST("/brainapi/activity/upload")
    Call<CommonResponse2> uploadMaterial(@Body UploadMaterialParams params);

    /**
     * 上传镜头
     */
    @POST("/brainapi/activity/shot/upload")
    Call<CommonResponse2> uploadShotToActivity(@Body UploadMaterialParams params);
    /**
     * 视频上传回调
     */
    @POST("/brainapi/third/upload/callback")
    Call<UploadVideoCallbackResponse> uploadVideoCallback(@Body UploadVideoCallbackParams params);
}
