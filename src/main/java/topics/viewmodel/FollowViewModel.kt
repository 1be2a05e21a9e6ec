/*
 * Exposes three follow-feed queries: whether the user follows anyone, posts from followed users
 * and a popularity ranking. Each method passes one call to the inherited request helper and turns
 * the returned flow into LiveData, keeping no state of its own.
 */
package topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.Resource2
import app.api3.StraitCircleViewModel
import com.dravator.basic.dao.model.response.strait.HaveAttentionResponse
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.model.response.strait.RecommendFriendListResponse

class FollowViewModel : StraitCircleViewModel() {

    /**
     * 获取当前是否有关注的人
     */
    fun isHaveAttention(): LiveData<Resource2<HaveAttentionResponse>> {
        // asLiveData collects only while the result has an active observer.
        return request() {
            haveAttention()
        }.asLiveData()
    }

    /**
     * 关注的用户的内容
     */
    fun getAttentionUserContentList(contentSource: Int): LiveData<Resource2<PostListResponse>> {
        return request() {
            attentionUserContentList(contentSource)
        }.asLiveData()
    }

    /**
     * 人气榜单
     */
    fun getRankUser(type: Int): LiveData<Resource2<RecommendFriendListResponse>> {
        return request() {
            rankUser(type)
        }.asLiveData()
    }
}
