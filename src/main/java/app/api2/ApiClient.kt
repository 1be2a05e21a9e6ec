/*
 * Builds one shared OkHttp client with fixed timeouts and an interceptor from HostConfig. It also
 * provides a generic factory that wraps a client in Retrofit to produce a typed service. By
 * default, services subscribe on the RxJava io scheduler and parse bodies with Gson.
 */
@file:JvmName("ApiClient")

package app.api2

import app.config.HostConfig
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

const val BASE_URL = "http://www.example.com"

@JvmField
val CLIENT = OkHttpClient().newBuilder()
    .connectTimeout(15, TimeUnit.SECONDS)
    .readTimeout(2 * 60, TimeUnit.SECONDS)
    .writeTimeout(2 * 60, TimeUnit.SECONDS)
    .addInterceptor(HostConfig.interceptor())
    .build()

fun getClient(): OkHttpClient {
    return CLIENT
}

/**
 * Reified T supplies the interface class to Retrofit.create, and each call builds a new Retrofit
 * instance.
 */
inline fun <reified T> createService(
    baseUrl: String = BASE_URL,
    client: OkHttpClient = getClient(),
    callAdapterFactory: CallAdapter.Factory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()),
    converterFactory: Converter.Factory = GsonConverterFactory.create()
): T {
    val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(converterFactory)
        .build()
    return retrofit.create(T::class.java)
}
