/*
 * Sends one follow or unfollow request for an event and returns its Boolean result as LiveData,
 * using requestFlow and asLiveData.
 */
package app.priralor

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.request.RequestViewModel
import app.request.Result
import com.dravator.basic.dao.model.params.priralor.PriraLorEventFollowParam

class PriraLorEventFollowRepository : RequestViewModel() {
    fun eventFollow(isFollow: Boolean, eventId: String): LiveData<Result<Boolean>> {
        return requestFlow(showLoadingStart = false) {
            val param = PriraLorEventFollowParam(
                if (isFollow) {
                    1
                } else {
                    0
                }, eventId
            )
            eventFollow(param)
        }.asLiveData()
    }
}
