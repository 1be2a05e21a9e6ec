package app.api2

import gr.l_2
import okhttp3.ResponseBody
import s00.u_2

/**
 * One fetch entry point taking a URL with per-call headers; RemoteApiImpl implements it.
 */
interface RemoteApi {
    fun fetch(url: String, headers: Map<String, String>): l_2<u_2<ResponseBody>>
}
