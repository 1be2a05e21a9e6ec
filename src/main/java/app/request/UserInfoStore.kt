/*
 * Wraps a Retrofit interface of case, comment, follow, question and file-upload endpoints under
 * politicapi/api, each a suspend call returning a PriraLorBaseResponse. The interface is built
 * lazily from HttpClient's shared instance on first use. Public methods mostly pass their
 * arguments through: paged lists add the fixed PAGE_SIZE, parameter objects are flattened with
 * mapNotNull into form fields, and uploads turn a local path into a multipart part via filePart.
 * Failures thrown by a call are not caught here and reach the calling coroutine.
 */
package app.request

import app.http.HttpClient
import com.dravator.basic.dao.model.params.priralor.PriraLorAddCommentParam
import com.dravator.basic.dao.model.params.priralor.PriraLorAddQuestionParam
import com.dravator.basic.dao.model.params.priralor.PriraLorEventFollowParam
import com.dravator.basic.dao.model.response.priralor.HSBaseListResponse
import com.dravator.basic.dao.model.response.priralor.PriraLorBaseResponse
import com.dravator.basic.dao.model.response.priralor.PriraLorCaseStatData
import com.dravator.basic.dao.model.response.priralor.PriraLorCommentInfoData
import com.dravator.basic.dao.model.response.priralor.PriraLorDeptData
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData
import com.dravator.basic.dao.model.response.priralor.PriraLorEventStatusData
import com.dravator.basic.dao.model.response.priralor.PriraLorQuestionTypeData
import com.dravator.basic.dao.model.response.priralor.PriraLorUploadFileData
import com.dravator.basic.dao.model.response.priralor.PriraLorValueData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import java.io.File
import java.net.URLConnection

/**
 * The 问政 (PriraLor) service: suspend calls on the app's HTTP client (signing, token and host
 * settings of [HttpClient] apply). [RequestViewModel] runs its requests on one instance of it.
 */
class UserInfoStore {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still create one service
     * per instance.
     */
    private val api: PriraLorApi by lazy { HttpClient.getInstance().createService(PriraLorApi::class.java) }

    interface PriraLorApi {
        @GET("politicapi/api/case/stat")
        suspend fun sdkStat(): PriraLorBaseResponse<PriraLorCaseStatData>

        @GET("politicapi/api/case/publishList")
        suspend fun publishList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int):
                PriraLorBaseResponse<HSBaseListResponse<PriraLorEventListData>>

        /**
         * The id list goes out as the request body rather than as query parameters.
         */
        @POST("politicapi/api/case/followNum")
        suspend fun followNumList(@Body ids: List<String>): PriraLorBaseResponse<List<PriraLorEventStatusData>>

        @GET("politicapi/api/case/detail")
        suspend fun requestDetail(@Query("id") id: String): PriraLorBaseResponse<PriraLorEventListData>

        @GET("politicapi/api/case/comment/list")
        suspend fun requestCommentList(@Query("caseId") caseId: String): PriraLorBaseResponse<PriraLorCommentInfoData>

        /**
         * Each map entry becomes one form field; Retrofit rejects a null key or value in a
         * FieldMap, which is why callers hand in mapNotNull.
         */
        @FormUrlEncoded
        @POST("politicapi/api/case/comment/add")
        suspend fun addComment(@FieldMap params: Map<String, String>): PriraLorBaseResponse<Any>

        @FormUrlEncoded
        @POST("politicapi/api/case/evaluate")
        suspend fun evaluate(@FieldMap params: Map<String, String>): PriraLorBaseResponse<Any>

        @FormUrlEncoded
        @POST("politicapi/api/case/follow")
        suspend fun eventFollow(@FieldMap params: Map<String, String>): PriraLorBaseResponse<Boolean>

        @GET("politicapi/api/case/myPublishList")
        suspend fun myPublishList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int):
                PriraLorBaseResponse<HSBaseListResponse<PriraLorEventListData>>

        @GET("politicapi/api/case/myFollowList")
        suspend fun myFollowList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int):
                PriraLorBaseResponse<HSBaseListResponse<PriraLorEventListData>>

        @GET("politicapi/api/question/typeList")
        suspend fun getQuestionType(): PriraLorBaseResponse<PriraLorQuestionTypeData>

        @GET("politicapi/api/dept/tree")
        suspend fun getDeptTree(): PriraLorBaseResponse<List<PriraLorDeptData>>

        @GET("politicapi/api/area/tree")
        suspend fun getAreaTree(): PriraLorBaseResponse<List<PriraLorValueData>>

        /**
         * One multipart part; its field name and file name come from filePart.
         */
        @Multipart
        @POST("politicapi/api/file/uploadVideo")
        suspend fun uploadVideo(@Part file: MultipartBody.Part): PriraLorBaseResponse<PriraLorUploadFileData>

        @Multipart
        @POST("politicapi/api/file/uploadPhoto")
        suspend fun uploadPhoto(@Part file: MultipartBody.Part): PriraLorBaseResponse<PriraLorUploadFileData>

        @FormUrlEncoded
        @POST("politicapi/api/question/add")
        suspend fun addQuestion(@FieldMap params: Map<String, String>): PriraLorBaseResponse<Any>
    }

    /** 数据统计 */
    suspend fun sdkStat() = api.sdkStat()

    /** 已发布列表 */
    suspend fun publishList(page: Int) = api.publishList(page, PAGE_SIZE)

    /** 关注数列表 */
    suspend fun followNumList(ids: List<String>) = api.followNumList(ids)

    suspend fun requestDetail(id: String) = api.requestDetail(id)

    suspend fun requestCommentList(caseId: String) = api.requestCommentList(caseId)

    /**
     * addComment and evaluate take the same parameter type and send the same fields to different
     * endpoints.
     */
    suspend fun addComment(param: PriraLorAddCommentParam) = api.addComment(param.mapNotNull)

    suspend fun evaluate(param: PriraLorAddCommentParam) = api.evaluate(param.mapNotNull)

    suspend fun eventFollow(param: PriraLorEventFollowParam) = api.eventFollow(param.mapNotNull)

    /**
     * The page number is passed through as given; each page asks for PAGE_SIZE items.
     */
    suspend fun myPublishList(page: Int) = api.myPublishList(page, PAGE_SIZE)

    suspend fun myFollowList(page: Int) = api.myFollowList(page, PAGE_SIZE)

    /** 获取问题类型 */
    suspend fun getQuestionType() = api.getQuestionType()

    /** 获取部门列表树结构 */
    suspend fun getDeptTree() = api.getDeptTree()

    /** 获取地域树结构 */
    suspend fun getAreaTree() = api.getAreaTree()

    /** 上传视频 */
    suspend fun uploadVideo(path: String) = api.uploadVideo(filePart(path))

    /** 上传图片 */
    suspend fun uploadPhoto(path: String) = api.uploadPhoto(filePart(path))

    /** 上传问题 */
    suspend fun addQuestion(param: PriraLorAddQuestionParam) = api.addQuestion(param.mapNotNull)

    private fun filePart(path: String): MultipartBody.Part {
        val file = File(path)
        // The type is guessed from the file extension, e.g. "a.jpg" gives image/jpeg, and an
        // unknown extension falls back to application/octet-stream.
        val type = (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaTypeOrNull()
        // asRequestBody reads the file only when the request is written, so a missing file fails
        // during the call, not here.
        return MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(type))
    }

    companion object {
        /**
         * Page size shared by publishList, myPublishList and myFollowList.
         */
        const val PAGE_SIZE = 10
    }
}
