@file:JvmName("ApiClient")

package app.api2

import okhttp3.OkHttpClient
import ot.b_2
import java.util.concurrent.TimeUnit
import s00.c_2
import s00.f_2
import s00.v_2
import t00.h_2
import v00.a_2

const val BASE_URL = "http://www.example.com"

/**
 * Built once; connecting gives up after 15 s, reads and writes after 2 * 60 = 120 s.
 */
@JvmField
val CLIENT = OkHttpClient().newBuilder()
    .connectTimeout(15, TimeUnit.SECONDS)
    .readTimeout(2 * 60, TimeUnit.SECONDS)
    .writeTimeout(2 * 60, TimeUnit.SECONDS)
    .build()

/**
 * Always returns the same CLIENT, so callers share one connection pool and timeouts.
 */
fun getClient(): OkHttpClient {
    return CLIENT
}

/**
 * Reified T lets T::class.java resolve at runtime; defaults reuse BASE_URL and CLIENT.
 */
inline fun <reified T> createService(
    baseUrl: String = BASE_URL,
    client: OkHttpClient = getClient(),
    callAdapterFactory: c_2.a_2 = h_2.f(b_2.d()),
    converterFactory: f_2.a_2 = a_2.a()
): T {
    val retrofit = v_2.b_2()
        .c(baseUrl)
        .j(client)
        .a(callAdapterFactory)
        .b(converterFactory)
        .f()
    return retrofit.g(T::class.java)
}
