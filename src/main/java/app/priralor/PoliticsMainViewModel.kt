/*
 * Exposes three server queries as LiveData of Result: case statistics, a paged published list, and
 * follow counts for a list of ids. Each call is wrapped in the inherited requestFlow(false), and
 * each method returns a new LiveData every time it is called.
 */
package app.priralor

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.request.RequestViewModel
import app.request.Result
import com.dravator.basic.dao.model.response.priralor.PriraLorCaseStatData
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData
import com.dravator.basic.dao.model.response.priralor.PriraLorEventStatusData
import com.dravator.basic.dao.model.response.priralor.HSBaseListResponse

class PoliticsMainViewModel : RequestViewModel() {

    /**
     * 数据统计
     */
    fun sdkStat(): LiveData<Result<PriraLorCaseStatData>> = requestFlow(false) {
        sdkStat()
    }.asLiveData()

    /**
     * 已发布列表
     */
    fun publishList(page: Int): LiveData<Result<HSBaseListResponse<PriraLorEventListData>>> = requestFlow(false) {
        // The page value is passed through unchanged, so whether numbering starts at zero or one
        // depends on the called request.
        publishList(page)
    }.asLiveData()

    /**
     * 关注数列表
     */
    fun followNumList(ids: List<String>): LiveData<Result<List<PriraLorEventStatusData>>> = requestFlow(false) {
        followNumList(ids)
    }.asLiveData()
}
