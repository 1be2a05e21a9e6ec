/*
 * Exposes post actions (loading a post, liking, following its author, deleting, counting shares)
 * as LiveData. Each method runs one call inside request and converts the returned Flow with
 * asLiveData. Every invocation yields a fresh LiveData whose work starts only once it is observed.
 */
package topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.Resource2
import app.api3.StraitCircleViewModel
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.PostDetailResponse

class PostViewModel : StraitCircleViewModel() {

    fun getPostDetail(contentId: String): LiveData<Resource2<PostDetailResponse>> {
        // All five methods pass isShowLoading = false, unlike QuestionAskViewModel, which keeps
        // request's default.
        return request(isShowLoading = false) {
            getPostDetail(contentId)
        }.asLiveData()
    }

    /**
     * isPraise picks the endpoint: praise(id, true) calls likePost, praise(id, false) calls
     * unlikePost.
     */
    fun praise(contentId: String, isPraise: Boolean): LiveData<Resource2<BaseResponse>> {
        return request(isShowLoading = false) {
            if (isPraise) likePost(contentId) else unlikePost(contentId)
        }.asLiveData()
    }

    fun attentionUser(userId: String, isAttention: Boolean): LiveData<Resource2<BaseResponse>> {
        return request(isShowLoading = false) {
            if (isAttention) followUser(userId) else unfollowUser(userId)
        }.asLiveData()
    }

    fun deletePost(contentId: String): LiveData<Resource2<BaseResponse>> {
        return request(isShowLoading = false) {
            deletePost(contentId)
        }.asLiveData()
    }

    fun addShareCount(contentId: String): LiveData<Resource2<BaseResponse>> {
        return request(isShowLoading = false) {
            this.addShareCount(contentId)
        }.asLiveData()
    }
}
