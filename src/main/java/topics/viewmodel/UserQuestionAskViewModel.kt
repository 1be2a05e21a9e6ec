/*
 * Passes page, code and userId unchanged to getTopicList inside the inherited request helper. The
 * resulting Flow is exposed as LiveData, which is collected once observed.
 */
package topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.Resource2
import app.api3.StraitCircleViewModel
import com.dravator.basic.dao.model.response.strait.PostListResponse

class UserQuestionAskViewModel : StraitCircleViewModel() {

    fun requestTopicList(page: Int, code: String, userId: String): LiveData<Resource2<PostListResponse>> {
        return request {
            getTopicList(page, code, userId) }.asLiveData()
    }

}
