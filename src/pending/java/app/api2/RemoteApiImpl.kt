package app.api2

import gr.l_2
import okhttp3.ResponseBody
import ot.b_2
import s00.u_2
import t00.h_2
import v00.a_2
import x00.f_2
import x00.j_2
import x00.w_2
import x00.y_2

object RemoteApiImpl : RemoteApi {

    interface Service2 {
        @f_2
        @w_2
        fun fetch(@y_2 url: String, @j_2 headers: Map<String, String>): l_2<u_2<ResponseBody>>
    }

    @JvmField
    val service: Service2

    /**
     * Runs once, on first access to RemoteApiImpl, so every fetch shares this single service built
     * on the shared CLIENT.
     */
    init {
        val client = getClient()
        val callAdapterFactory = h_2.f(b_2.d())
        val converterFactory = a_2.a()
        val retrofit = createService<Service2>(
            baseUrl = BASE_URL,
            client = client,
            callAdapterFactory = callAdapterFactory,
            converterFactory = converterFactory
        )
        service = retrofit
    }

    /**
     * Delegates straight to service; url and headers pass through unchanged.
     */
    override fun fetch(url: String, headers: Map<String, String>) = service.fetch(url, headers)
}
