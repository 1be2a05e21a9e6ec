/*
 * Wraps one user's paged post-list call in the inherited request helper and exposes the resulting
 * Flow as LiveData, which starts loading once observed.
 */
package topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.Resource2
import app.api3.StraitCircleViewModel
import com.dravator.basic.dao.model.response.strait.PostListResponse

class UserPostListViewModel : StraitCircleViewModel() {

    fun requestPostList(page: Int, userId: String): LiveData<Resource2<PostListResponse>> {
        return request {
            getUserContentList(page, userId) }.asLiveData()
    }

}
