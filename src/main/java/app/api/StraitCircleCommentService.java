package app.api;

import com.dravator.basic.dao.model.response.strait.CommentListResponse;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Strait-circle comments the user received (ReceivedCommentPersenter); the map is the query.
 */
public interface StraitCircleCommentService {

    @GET("straitapi/api/comment/getReceivedCommentList")
    Observable<CommentListResponse> getStraitCircleCommentList(@QueryMap HashMap<String, String> map);
}
