/*
 * Exposes three follow-related queries as LiveData: recommended media accounts, followed topics
 * and followed users for a user id. Each wraps one inherited request call and converts the
 * resulting flow with asLiveData. The view model holds no state of its own, so every call builds a
 * fresh LiveData.
 */
package topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.Resource2
import app.api3.StraitCircleViewModel
import com.dravator.basic.dao.model.response.strait.FollowUserListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult

/**
 *
 * @Name:  AttentionViewModel
 * @Description:订阅相关
 */
class AttentionViewModel : StraitCircleViewModel() {

    /**
     * 获取媒体账号列表
     */
    fun getMediaListByUserId(userId: Int): LiveData<Resource2<SubscribeRecommendListResult>> =
        request {
            recommendList(userId)
        }.asLiveData()


    /**
     * 我的-关注话题
     */
    fun getMyAttentionTopic(uId: Int): LiveData<Resource2<TopicConvListResponse>> =
        request {
            topicConvList(uId)
        }.asLiveData()

    /**
     * 我的-关注用户
     */
    fun getMyAttentionUser(uId: Int): LiveData<Resource2<FollowUserListResponse>> =
        request {
            followUserList(uId)
        }.asLiveData()

}
