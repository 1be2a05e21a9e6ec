package app.api;

import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.model.response.subscribe.UploadMediaIconResult;

import java.util.HashMap;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Media account (自媒体) certification: phone check, area list and icon upload.
 */
public interface MediaCertificationApi {

    /** Field phone; reply phoneStatus (0 in review, 1 certified, 2/3 free to apply). */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/checkRegister")
    Call<CheckRegisterResponse> checkRegister(@FieldMap HashMap<String, String> fields);

    /** Reply areas: provinces with childAreaList (cities, each with its counties). */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getAreaList")
    Call<AreaListBean> getAreaList(@FieldMap HashMap<String, String> fields);

    /** Multipart with the image as part "file"; reply url of the stored icon. */
    @POST("mpapi/api/mp/media/uploadMediaIcon")
    Call<UploadMediaIconResult> uploadMediaIcon(@Body RequestBody body);
}
