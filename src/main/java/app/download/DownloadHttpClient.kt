package app.download

import io.reactivex.Flowable
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import zlc.season.rxdownload4.request.Request
import java.util.concurrent.TimeUnit

/**
 * The download request RxDownload4 uses for app files (update APKs, local web templates): a plain
 * OkHttp GET with the given headers, on its own client with long read timeouts.
 */
object DownloadHttpClient : Request {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.MINUTES)
            .build()
    }

    override fun get(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>> {
        return Flowable.fromCallable {
            val builder = okhttp3.Request.Builder().url(url)
            headers.forEach { (k, v) -> builder.header(k, v) }
            val raw = client.newCall(builder.build()).execute()
            val body = raw.body
            if (raw.isSuccessful && body != null) {
                Response.success(body, raw)
            } else {
                Response.error<ResponseBody>(body ?: ResponseBody.create(null, ByteArray(0)), raw)
            }
        }
    }
}
