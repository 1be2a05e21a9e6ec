/*
 * Turns repository calls into LiveData by wrapping each one in the request flow builder.
 * loadInteractionTopicHome merges three first-page loads into one InteractionTopicHomeBean and
 * posts Idle to uiState, which refreshFinished exposes, on every merge. The single loaders pass
 * each call's Resource2 stream through unchanged.
 */
package topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.Resource2
import app.api3.StraitCircleViewModel
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import com.dravator.basic.dao.model.response.community.InteractionTopicHomeBean
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import kotlinx.coroutines.flow.combine

class SideViewModel : StraitCircleViewModel() {
    /**
     * The is-checks below cannot verify Success's type argument, so each cast to Success<…> is
     * unchecked; this silences those warnings.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadInteractionTopicHome(): LiveData<Resource2<InteractionTopicHomeBean>> {
        // combine runs the lambda only after all three flows have emitted once, then again
        // whenever any of them emits, using their latest values, so the bean and the Idle post can
        // be produced several times.
        return combine(
            request(saveCache = false, dispatchGlobal = false) {
                getCommunityChannelList("root")
            },
            request(saveCache = false, dispatchGlobal = false) {
                getTopicConvList(1, "")
            },
            request(saveCache = false, dispatchGlobal = false) {
                getPostList(1, "")
            }
        ) { plateResult, topicResult, postResult ->
            val bean = InteractionTopicHomeBean()
            // Only results that succeeded are copied in; a failed or other state leaves that field
            // at the bean's default.
            if (plateResult is Resource2.Success) {
                bean.plateResponse = (plateResult as Resource2.Success<CommunityChannelBean>).data
            }
            if (topicResult is Resource2.Success) {
                bean.topicConvListResponse =
                    (topicResult as Resource2.Success<TopicConvListResponse>).data
            }
            if (postResult is Resource2.Success) {
                bean.postListResponse = (postResult as Resource2.Success<PostListResponse>).data
            }
            //一套全部接口 其中部分接口失败 不走错误显示
            uiState.postValue(Resource2.Idle)
            // For example, plate Success with topic and post Failure gives Success holding only
            // plateResponse; any non-Failure state in even one result also yields Success.
            if (plateResult is Resource2.Failure && topicResult is Resource2.Failure && postResult is Resource2.Failure) {
                Resource2.Failure<InteractionTopicHomeBean>()
            } else {
                Resource2.Success<InteractionTopicHomeBean>(bean)
            }
        }.asLiveData()
    }

    fun loadCommunityChannels(plateId: String): LiveData<Resource2<CommunityChannelBean>> {
        return request { getCommunityChannelList(plateId) }.asLiveData()
    }

    fun loadPostList(page: Int, code: String = "shenbian"): LiveData<Resource2<PostListResponse>> {
        return request {
            getPostList(page, code)
        }.asLiveData()
    }

    /**
     * refresh is forwarded as dispatchGlobal, while loadCommunityChannels and loadPostList keep
     * request's default for it.
     */
    fun loadTopicList(page: Int, plateCode: String = "wenda", refresh: Boolean = true): LiveData<Resource2<TopicConvListResponse>> {
        return request(dispatchGlobal = refresh) {
            getTopicConvList(page, plateCode)
        }.asLiveData()
    }

    /** Fires each time a request of this view model completes (the refresh indicator can stop). */
    fun refreshFinished(): LiveData<Resource2.Idle> = uiState
}
