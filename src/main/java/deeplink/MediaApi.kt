package deeplink

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url
/**
 * 通用 Retrofit 接口（动态 URL）
 */
interface MediaApi {
    /**
     * GET 请求
     * @param url    请求地址
     * @param params 查询参数
     */
    @retrofit2.http.GET
    fun fetchMedia(
        @Url url: String,
        @retrofit2.http.QueryMap params: Map<String, Any>?
    ): Observable<Response<ResponseBody>>

    /**
     * 普通表单提交
     * @param url    请求地址
     * @param params 表单字段
     */
    @retrofit2.http.FormUrlEncoded
    @POST
    fun postForm(
        @Url url: String,
        @FieldMap params: MutableMap<String?, String?>
    ): Observable<Response<ResponseBody>>

    /**
     * 文件上传（Multipart）
     * @param url    上传地址
     * @param params 额外表单字段
     * @param files  文件部分
     */
    @retrofit2.http.Multipart
    @POST
    fun uploadFiles(
        @Url url: String,
        @HeaderMap params: Map<String?, String?>,
        @Part files: List<MultipartBody.Part?>
    ): Observable<Response<ResponseBody>>

    /**
     * 发送请求体
     * @param url  请求地址
     * @param body 请求体
     */
    @POST
    fun postBody(
        @Url url: String,
        @retrofit2.http.Body body: Any
    ): Observable<Response<ResponseBody>>
}
