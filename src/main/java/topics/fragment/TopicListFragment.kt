/*
 * Loads a topic's posts page by page: initData shows the loading state and asks for page 1,
 * refresh and load-more let BaseListFragment move pageNum and then ask again, and each reply is
 * applied to the shared adapter.
 */
package topics.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.api3.Resource2

import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.dravator.topics.databinding.TopicFragmentPostlistBinding
import topics.viewmodel.TopicPostListViewModel

/**
 * One page of a topic's posts (TopicPagerAdapter): type 1 the latest, type 2 the hottest; paged
 * with pull-to-refresh and load-more.
 */
class TopicListFragment : BaseListFragment<TopicFragmentPostlistBinding>() {

    private val viewModel by viewModels<TopicPostListViewModel>(ownerProducer = { this })

    private var topicId: String = ""
    private var type: Int = 1

    /** This fragment with its topic id and list type as arguments. */
    fun newInstance(topicId: String, type: Int): TopicListFragment {
        // Called on a new instance, as TopicListFragment().newInstance(id, 2); it sets this
        // fragment's arguments and returns the same object.
        arguments = Bundle().apply {
            putString(KEY_TOPIC_ID, topicId)
            putInt(KEY_TYPE, type)
        }
        return this
    }

    override fun initBundle(bundle: Bundle?) {
        // Missing arguments fall back to an empty topic id and type 1.
        topicId = bundle?.getString(KEY_TOPIC_ID) ?: ""
        type = bundle?.getInt(KEY_TYPE, 1) ?: 1
    }

    override fun initData(savedInstanceState: Bundle?) {
        emptyLoad.showLoading()
        loadPosts()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // super runs first, so pageNum and isRefresh are updated before loadPosts reads them.
        super.onRefresh(refreshlayout)
        loadPosts()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        loadPosts()
    }

    private fun loadPosts() {
        viewModel.loadTopicPosts(pageNum, topicId, PAGE_SIZE, type).observe(viewLifecycleOwner) {
            when (it) {
                is Resource2.Success -> {
                    finishRefreshLayout()
                    emptyLoad.hide()
                    // A null list counts as empty.
                    val data = it.data.list ?: mutableListOf()
                    if (isRefresh) {
                        getListAdapter().setList(data)
                        if (data.isEmpty()) showEmptyView()
                    } else {
                        getListAdapter().addData(data)
                    }
                    // A page shorter than PAGE_SIZE ends paging: 20 posts keep load-more on, 7 end
                    // it.
                    noMoreData(data.size < PAGE_SIZE)
                }
                is Resource2.Failure -> {
                    finishRefreshLayout()
                    // A failed load-more steps back, so page 3 failing leaves pageNum 2 and the
                    // next load-more asks for 3 again.
                    if (!isRefresh) pageNum--
                    it.showError()
                    // The error view replaces the list only when no posts are shown.
                    if (getListAdapter().data.isEmpty()) emptyLoad.showError()
                }
                else -> {}
            }
        }
    }

    companion object {
        const val KEY_TOPIC_ID = "topicId"
        const val KEY_TYPE = "type"
        const val PAGE_SIZE = 20
    }
}
