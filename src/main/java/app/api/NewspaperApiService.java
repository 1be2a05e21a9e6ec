/*
 * Declares three form-POST endpoints for newspaper periods and articles, each returning a Call
 * decoded into its own result type.
 */
package app.api;

import com.dravator.basic.dao.model.response.paper.PaperArticleResult;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult;

import java.util.HashMap;

import retrofit2.Call;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paths are relative, so they append to the base URL's path. A null key or value in the map makes
 * Retrofit throw when the request is built.
 */
public interface NewspaperApiService {
    /**
     * 获取报纸期号
     */
    @FormUrlEncoded
    @POST("newspaperapi/api/newspaper/getPeriodInfo")
    Call<PaperPeriodResult> getPeriodInfo(@FieldMap HashMap<String, String> params);

    /**
     * 获取报纸文章信息
     */
    @FormUrlEncoded
    @POST("newspaperapi/api/newspaper/getArticleInfo")
    Call<PaperArticleResult> getArticleInfo(@FieldMap HashMap<String, String> params);

    /**
     * 获取最近报纸期号
     */
    @FormUrlEncoded
    @POST("newspaperapi/api/newspaper/getLastPeriodList")
    Call<PaperLastPeriodResult> getLastPeriodList(@FieldMap HashMap<String, String> params);
}
