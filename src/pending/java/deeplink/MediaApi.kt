package deeplink

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import ms.i0_2
import s00.u_2
import x00.d_2
import x00.j_2
import x00.o_2
import x00.q_2
import x00.y_2

/**
 * 通用 Retrofit 接口（动态 URL）
 */
interface MediaApi {
    /**
     * GET 请求
     * @param url    请求地址
     * @param params 查询参数
     */
    @x00.f_2
    fun fetchMedia(
        @y_2 url: String,
        @x00.u_2 params: Map<String, Any>?
    ): i0_2<u_2<ResponseBody>>

    /**
     * 普通表单提交
     * @param url    请求地址
     * @param params 表单字段
     */
    @x00.e_2
    @o_2
    fun postForm(
        @y_2 url: String,
        @d_2 params: MutableMap<String?, String?>
    ): i0_2<u_2<ResponseBody>>

    /**
     * 文件上传（Multipart）
     * @param url    上传地址
     * @param params 额外表单字段
     * @param files  文件部分
     */
    @x00.l_2
    @o_2
    fun uploadFiles(
        @y_2 url: String,
        @j_2 params: Map<String?, String?>,
        @q_2 files: List<MultipartBody.Part?>
    ): i0_2<u_2<ResponseBody>>

    /**
     * 发送请求体
     * @param url  请求地址
     * @param body 请求体
     */
    @o_2
    fun postBody(
        @y_2 url: String,
        @x00.a_2 body: Any
    ): i0_2<u_2<ResponseBody>>
}
