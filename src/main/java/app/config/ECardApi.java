package app.config;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.params.hz.ECardParam;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * E-card (city card) binding of the user (ECardHelper).
 */
public interface ECardApi {

    /** Whether the user has bound an e-card. */
    @GET("ecardapi/api/ecard/isBind")
    Observable<BaseResponse3<Boolean>> isBind(@Query("userId") String userId);

    /** The logged-in user's e-card fields. */
    @POST("ecardapi/api/ecard/getUserEcardInfo")
    Observable<BaseResponse3<HashMap<String, String>>> getUserEcardInfo(@Body ECardParam param);
}
