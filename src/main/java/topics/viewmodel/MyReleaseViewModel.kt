/*
 * Loads the user's own posts and the channel list of a board, each by passing one call to the
 * inherited request helper and exposing the flow as LiveData.
 */
package topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.Resource2
import app.api3.StraitCircleViewModel
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import com.dravator.basic.dao.model.response.strait.PostListResponse

class MyReleaseViewModel : StraitCircleViewModel() {

    /**
     * 我的发布
     */
    fun getMyContentList(contentSource: Int): LiveData<Resource2<PostListResponse>> {
        return request() {
            myContentList(contentSource)
        }.asLiveData()
    }

    /**
     * 板块频道列表
     * @param plateId 板块id
     */
    fun requestCommunityChannelList(
        plateId: String): LiveData<Resource2<CommunityChannelBean>> {
        // plateId is forwarded unchanged, and every call returns a new LiveData.
        return request() {
            communityChannelList(plateId)
        }.asLiveData()
    }
}
