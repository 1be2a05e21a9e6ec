// Stand-in for RxDownload4 (com.github.ssseasonnn:RxDownload, JitPack), not served by any registry: only the members the app calls.
package zlc.season.rxdownload4.request

import io.reactivex.Flowable
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response

interface Request {
    fun get(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>>
}

/**
 * Default request: a plain OkHttp GET.
 */
object RequestImpl : Request {
    private val client = OkHttpClient()

    override fun get(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>> {
        return Flowable.fromCallable {
            val builder = okhttp3.Request.Builder().url(url)
            headers.forEach { (k, v) -> builder.header(k, v) }
            val raw = client.newCall(builder.build()).execute()
            val body = raw.body
            if (raw.isSuccessful && body != null) {
                Response.success(body, raw)
            } else {
                val error = body ?: ResponseBody.create(null, ByteArray(0))
                Response.error<ResponseBody>(error, raw)
            }
        }
    }
}
