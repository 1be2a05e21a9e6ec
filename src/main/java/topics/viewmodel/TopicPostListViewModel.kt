/*
 * Exposes a topic's paginated posts as LiveData by wrapping getTopicPostList in the request flow
 * builder with saveCache turned off. The two overloads differ only in whether a type argument is
 * forwarded to that call.
 */
package topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.Resource2
import app.api3.StraitCircleViewModel
import com.dravator.basic.dao.model.response.strait.PostListResponse

class TopicPostListViewModel : StraitCircleViewModel() {
    fun loadTopicPosts(page: Int, topicId: String, pageSize: Int): LiveData<Resource2<PostListResponse>> {
        return request(saveCache = false) {
            getTopicPostList(page, topicId, pageSize)
        }.asLiveData()
    }

    /** A topic's posts of one kind (type 1 latest, 2 hottest). */
    fun loadTopicPosts(page: Int, topicId: String, pageSize: Int, type: Int): LiveData<Resource2<PostListResponse>> {
        return request(saveCache = false) {
            getTopicPostList(page, topicId, pageSize, type)
        }.asLiveData()
    }
}
