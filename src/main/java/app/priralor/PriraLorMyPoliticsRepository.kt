/*
 * Wraps three requests, one for statuses of the given ids and two for paged event lists. Each runs
 * in requestFlow with showLoadingStart = false and is returned as LiveData through asLiveData.
 */
package app.priralor

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.request.RequestViewModel
import app.request.Result
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData
import com.dravator.basic.dao.model.response.priralor.PriraLorEventStatusData
import com.dravator.basic.dao.model.response.priralor.HSBaseListResponse

class PriraLorMyPoliticsRepository: RequestViewModel() {
    /**
     * The ids list is passed on as given, with no check for empty or duplicate entries.
     */
    fun followNumList(ids: List<String>): LiveData<Result<List<PriraLorEventStatusData>>> {
        return requestFlow(showLoadingStart = false) {
            followNumList(ids)
        }.asLiveData()
    }

    /**
     * pageNum is passed on unchanged, so each page needs its own call and its own LiveData.
     */
    fun myPublishList(pageNum: Int): LiveData<Result<HSBaseListResponse<PriraLorEventListData>>> {
        return requestFlow(showLoadingStart = false) {
            myPublishList(pageNum)
        }.asLiveData()
    }

    fun myFollowList(pageNum: Int): LiveData<Result<HSBaseListResponse<PriraLorEventListData>>> {
        return requestFlow(showLoadingStart = false) {
            myFollowList(pageNum)
        }.asLiveData()
    }

}
