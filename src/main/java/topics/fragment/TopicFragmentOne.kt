/*
 * Fills the first tab: request calls AttentionViewModel.getMyAttentionTopic, and show puts the
 * reply's list into a ConvoTopicAdapter.
 */
package topics.fragment

import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import topic.adapter.ConvoTopicAdapter

/** "My follows", first tab: the topics the user follows. */
class TopicFragmentOne : AttentionTabFragment<TopicConvListResponse>() {

    private val adapter = ConvoTopicAdapter()

    override fun listAdapter() = adapter

    override fun request(userId: Int) = viewModel.getMyAttentionTopic(userId)

    override fun show(data: TopicConvListResponse) {
        // setList replaces whatever the list showed.
        adapter.setList(data.list)
    }
}
