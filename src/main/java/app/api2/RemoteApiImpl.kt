/*
 * A singleton that implements RemoteApi by delegating to a Retrofit service built once, on first
 * use of the object, over the shared client. An absolute @Url replaces the base URL, and a
 * relative one resolves against it. @Streaming leaves the body unbuffered, so large responses are
 * read incrementally.
 */
package app.api2

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Streaming
import retrofit2.http.Url

object RemoteApiImpl : RemoteApi {

    interface Service2 {
        @GET
        @Streaming
        fun fetch(@Url url: String, @HeaderMap headers: Map<String, String>): Flowable<Response<ResponseBody>>
    }

    @JvmField
    val service: Service2

    init {
        val client = getClient()
        val callAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
        val converterFactory = GsonConverterFactory.create()
        // These arguments repeat createService's own defaults.
        val retrofit = createService<Service2>(
            baseUrl = BASE_URL,
            client = client,
            callAdapterFactory = callAdapterFactory,
            converterFactory = converterFactory
        )
        service = retrofit
    }

    override fun fetch(url: String, headers: Map<String, String>) = service.fetch(url, headers)
}
