/*
 * Exposes three user-page calls as LiveData. Each method passes a block to the inherited request
 * helper and converts the Flow it returns with asLiveData, so the call starts once an observer
 * becomes active.
 */
package topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.Resource2
import app.api3.StraitCircleViewModel
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.UserPageResponse

class UserPageViewModel : StraitCircleViewModel() {

    fun requestUserInfo(userId: String): LiveData<Resource2<UserPageResponse>> {
        return request {
            getUserInfo(userId)
        }.asLiveData()
    }

    fun attentionUser(userId: String, isAttention: Boolean): LiveData<Resource2<BaseResponse>> {
        // Passes false to request, unlike requestUserInfo, which uses the helper's default
        // argument.
        return request(false) {
            // Each call runs exactly one of attention or cancelAttention, chosen by isAttention,
            // and both give a BaseResponse.
            if(isAttention)
                attention(userId)
            else
                cancelAttention(userId)
        }.asLiveData()
    }

    fun editIsShow(isShow:Int): LiveData<Resource2<BaseResponse>> {
        return request(false) {
            setIsShow(isShow)
        }.asLiveData()
    }
}
