/*
 * Fills the second tab: request calls AttentionViewModel.getMyAttentionUser, and show puts the
 * reply's list into an AttentionUserAdapter.
 */
package topics.fragment

import com.dravator.basic.dao.model.response.strait.FollowUserListResponse
import topic.adapter.AttentionUserAdapter

/** "My follows", second tab: the users the user follows. */
class TopicFragmentThree : AttentionTabFragment<FollowUserListResponse>() {

    /**
     * One adapter for the fragment's life, so listAdapter returns the same object each time.
     */
    private val adapter = AttentionUserAdapter()

    override fun listAdapter() = adapter

    override fun request(userId: Int) = viewModel.getMyAttentionUser(userId)

    override fun show(data: FollowUserListResponse) {
        adapter.setList(data.list)
    }
}
