/*
 * Declares the Retrofit endpoints under politicapi: unit, content, code and index lists, the
 * carousel, question submission, lists and detail, satisfaction ratings and content-visit logging.
 * Most methods post form fields from a HashMap. addQa and addQuestion instead send a RequestBody
 * the caller has already built, and getCarouselList sends a query string and returns the raw body.
 * Every method returns a Call that sends once per execute or enqueue.
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * All paths are relative, so each is appended to the base URL's path rather than resolved from the
 * host root.
 */
public interface PoliticsApiService {
    /**
     * FieldMap only works with the FormUrlEncoded annotation; without it, Retrofit rejects the
     * method when it first parses it.
     */
    @FormUrlEncoded
    @POST("politicapi/api/politic/getUnitList")
    Call<GetUnitListResponse> getUnitList(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 轮播图
     */
    @GET("politicapi/api/carousel/getCarouselList")
    Call<ResponseBody> getCarouselList(@QueryMap HashMap<String, String> baseHashMap);

    /**
     * 获取内容列表
     */
    @FormUrlEncoded
    @POST("politicapi/api/politic/getContentList")
    Call<GetContentListResponse> getContentList(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * Without FormUrlEncoded, the RequestBody is sent unchanged and its media type becomes the
     * request Content-Type, so the caller must encode the payload itself. addQuestion works the
     * same way.
     */
    @POST("politicapi/api/politic/addQa")
    Call<CommonResponse> addQa(@Body RequestBody body);

    /**
     * 提交问政
     */
    @POST("politicapi/api/politic/addQuestion")
    Call<CommonResponse> addQuestion(@Body RequestBody body);

    /**
     * 获取问政列表
     */
    @FormUrlEncoded
    @POST("politicapi/api/politic/getQaList")
    Call<GetQaListResponse> getQaList(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 获取公开问政列表
     */
    @FormUrlEncoded
    @POST("politicapi/api/politic/getOpenQaList")
    Call<GetOpenQaListResponse> getOpenQaList(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 问政满意度
     */
    @FormUrlEncoded
    @POST("politicapi/api/politic/setSatisfy")
    Call<CommonResponse> setSatisfy(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 获取索引
     */
    @FormUrlEncoded
    @POST("politicapi/api/qaIndex/getQaIndexList")
    Call<GetQaIndexListResponse> getQaIndexList(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 问政详情
     */
    @FormUrlEncoded
    @POST("politicapi/api/politic/getQaDetail")
    Call<GetQaDetailResponse> getQaDetail(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 记录内容访问
     */
    @FormUrlEncoded
    @POST("politicapi/api/politic/addContentVisit")
    Call<CommonResponse> addContentVisit(@FieldMap HashMap<String, String> baseHashMap);

    /**
     * 获取代码列表
     */
    @FormUrlEncoded
    @POST("politicapi/api/politic/getCodeList")
    Call<GetCodeListResponse> getCodeList(@FieldMap HashMap<String, String> baseHashMap);
}
