/*
 * Supplies LiveData for the user's personal integral, topic follow state, topic info and paged
 * topic lists. Every method wraps one call in request with its default options and turns the
 * resulting Flow into LiveData via asLiveData, so repeated calls start separate requests.
 */
package topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.Resource2
import app.api3.StraitCircleViewModel
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvResponse
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse

class QuestionAskViewModel : StraitCircleViewModel() {

    fun getPersonalIntegral(): LiveData<Resource2<PersonalIntegralResponse>> {
        return request {
            getPersonalIntegral()
        }.asLiveData()
    }
    /**
     * isFollow true calls followTopic and false calls unfollowTopic; both return a BaseResponse.
     */
    fun attentionTopic(topicId: String, isFollow: Boolean): LiveData<Resource2<BaseResponse>> {
        return request {
            if (isFollow) followTopic(topicId) else unfollowTopic(topicId)
        }.asLiveData()
    }

    fun getTopicInfo(topicId: String): LiveData<Resource2<TopicConvResponse>> {
        return request {
            getTopicInfo(topicId)
        }.asLiveData()
    }

    /**
     * plateCode defaults to "wenda", so requestTopicList(1) asks for page 1 of that plate.
     */
    fun requestTopicList(page: Int, plateCode: String = "wenda"): LiveData<Resource2<TopicConvListResponse>> {
        return request {
            requestTopicList(page, plateCode)
        }.asLiveData()
    }
}
