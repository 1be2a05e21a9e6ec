/*
 * Declares a raw GET of any URL with headers, returning the undecoded response.
 */
package app.api2

import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Response

interface RemoteApi {
    fun fetch(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>>
}
