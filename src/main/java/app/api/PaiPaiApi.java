/*
 * Declares the Retrofit endpoints under mpapi paths for uploading files and videos, fetching
 * upload info, and creating, publishing and listing the user's entries. Each method returns an
 * unexecuted Call that a caller runs, for example through NetworkCalls.executeCall.
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.alrecord.ALImputFileInfoResponse;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * uploadFile and uploadVideo send a caller-built RequestBody as it is. The other four are form
 * posts in which each map entry becomes one field, and Retrofit rejects a null map, key or value.
 * getMyPaiPai yields the raw ResponseBody without conversion, so the caller parses it.
 */
public interface PaiPaiApi {

    /**
     * 上传文件
     */
    @POST("mpapi/api/mp/question/uploadFile")
    Call<InputFileResponse> uploadFile(@Body RequestBody params);

    /**
     * 获取oss
     */
    @POST("mpapi/api/mp/paipai/getUploadInfo")
    @FormUrlEncoded
    Call<ALImputFileInfoResponse>  getUploadInfo(@FieldMap HashMap<String, String> params);

    /**
     * 上传视频
     */
    @POST("mpapi/api/mp/paipai/upload/video")
    Call<MediaUploadResponse> uploadVideo(@Body RequestBody params);


    /**
     * 创建派派
     */
    @POST("mpapi/api/mp/paipai/createPaiPai")
    @FormUrlEncoded
    Call<CreatPaipaiResponse>  createPaiPai(@FieldMap HashMap<String, String> params);

    /**
     * 发布派派
     */
    @POST("mpapi/api/mp/paipai/publishPaiPai")
    @FormUrlEncoded
    Call<CommonResponse> publishPaiPai(@FieldMap HashMap<String, String> params);


    /**
     * 获取我的派派
     */
    @POST("mpapi/api/mp/paipai/getMyPaiPaiV2")
    @FormUrlEncoded
    Call<ResponseBody>  getMyPaiPai(@FieldMap HashMap<String, String> params);




}
