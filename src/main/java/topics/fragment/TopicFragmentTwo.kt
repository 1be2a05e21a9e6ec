package topics.fragment

import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult
import topic.adapter.SubscribeAdapter

/** "My follows", third tab: the media accounts the user subscribes to. */
class TopicFragmentTwo : AttentionTabFragment<SubscribeRecommendListResult>() {

    private val adapter = SubscribeAdapter()

    override fun listAdapter() = adapter

    override fun request(userId: Int) = viewModel.getMediaListByUserId(userId)

    override fun show(data: SubscribeRecommendListResult) {
        adapter.setList(data.list)
    }
}
