package app.api;

import com.dravator.basic.dao.model.response.subscribe.MediaSearchResult;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Search of media accounts (自媒体号) by name.
 */
public interface MediaSearchApi {

    /**
     * Fields: keyword, pageNum, pageSize. Reply: list of media (id, name, logo, description,
     * isSubscribe, isVipAuthentication), pageNum, pages.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/searchMedia")
    Call<MediaSearchResult> searchMedia(@FieldMap HashMap<String, String> fields);
}
