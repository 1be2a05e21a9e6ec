/*
 * Shows a post's comments in a paged list and lets the user praise a comment or open its replies.
 * onViewCreated wires the adapter, a scroll listener that asks for the next page at the bottom,
 * and the empty/error view, then loads page 1. loadPage guards each request with loading and
 * isLastPage, then either replaces or appends the adapter data. praise chooses add or cancel from
 * a local database record, then changes the count in place and records it in praiseChanges;
 * updatePraiseMap applies counts from elsewhere to rows already loaded. Arguments are set through
 * newInstance and read lazily.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api3.Resource2
import app.download.ToastUtils2
import app.ui.AppRouter
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostCommentData
import emptyload.EmptyLoadView
import net.dravator.topics.R
import postcomment.dialog.PostCommentReplyDialog
import topic.adapter.PostCommentAdapter
import topics.viewmodel.PostCommentViewModel
import user.UserManager

/**
 * The comment list shown under a post: pages through the post's comments, toggles a comment's
 * praise, and opens a comment's replies in PostCommentReplyDialog.
 */
class PostCommentFragment : Fragment() {

    private val viewModel: PostCommentViewModel by viewModels()
    private lateinit var commentAdapter: PostCommentAdapter
    private lateinit var emptyLoadView: EmptyLoadView

    /**
     * Read once on first use; missing arguments or a missing key give an empty id, which is still
     * sent to the view model.
     */
    private val postId: String by lazy { arguments?.getString(KEY_POST_ID, "") ?: "" }
    private val openComment: Boolean by lazy { arguments?.getBoolean(KEY_OPEN_COMMENT, false) ?: false }

    /** Praise counts changed on this page, by comment id; PostCommentActivity hands them back. */
    val praiseChanges = HashMap<String, Long>()

    /**
     * page is the last page loaded successfully and moves only on success, so after a failed load
     * of page 3 it stays 2 and the next scroll asks for 3 again.
     */
    private var page = 1
    private var isLastPage = false
    /**
     * Blocks overlapping requests: the scroll listener fires repeatedly while at the bottom, and
     * without this flag the same page would be requested many times.
     */
    private var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sc_fragment_post_comment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView: RecyclerView = view.findViewById(R.id.sc_rv_post_comment)!!
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        commentAdapter = PostCommentAdapter()
        // A tap on the row body opens the replies, and so does a tap on any child view other than
        // the praise button.
        commentAdapter.setOnItemClickListener { _, _, position -> showReplies(commentAdapter.getItem(position)) }
        commentAdapter.setOnItemChildClickListener { _, child, position ->
            val item = commentAdapter.getItem(position)
            if (child.id == R.id.sc_tv_praise) {
                praise(item, position)
            } else {
                showReplies(item)
            }
        }
        recyclerView.adapter = commentAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 means scrolling down, and canScrollVertically(1) returning false means
                // the list has reached its bottom.
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    loadPage(page + 1)
                }
            }
        })
        // Tapping the empty view reloads from page 1.
        emptyLoadView = EmptyLoadView.startBuilder()
            .bindView(recyclerView)
            .setEmptyClickListener { loadPage(1) }
            .build()
        loadPage(1)
    }

    private fun loadPage(target: Int) {
        // Page 1 ignores isLastPage, so a reload always goes through; any request made while
        // another is in flight is dropped.
        if (loading || (target > 1 && isLastPage)) {
            return
        }
        loading = true
        // Each call observes a new LiveData from the view model, tied to the view's lifecycle;
        // states other than Success and Failure leave loading set.
        viewModel.requestCommentList(target, postId).observe(viewLifecycleOwner) {
            if (it is Resource2.Success) {
                loading = false
                val data = it.data
                page = target
                isLastPage = data.isLastPage
                // Page 1 replaces the list and later pages append, e.g. two pages of 10 comments
                // leave 20 rows.
                if (target == 1) {
                    commentAdapter.setList(data.list)
                } else {
                    commentAdapter.addData(data.list)
                }
                // Checked on the whole adapter, so an empty later page does not show the empty
                // state while earlier rows exist.
                if (commentAdapter.data.isEmpty()) emptyLoadView.showEmpty() else emptyLoadView.showSuccess()
            } else if (it is Resource2.Failure) {
                loading = false
                // Only a failed first page switches to the error view; a failed later page keeps
                // the rows and only shows the toast.
                if (target == 1) emptyLoadView.showError()
                ToastUtils2.show(it.msg)
            }
        }
    }

    private fun praise(item: PostCommentData, position: Int) {
        // A signed-out user is sent to login and no request is made.
        if (!UserManager.getInstance().isLogin()) {
            AppRouter.openLogin(activity)
            return
        }
        // No praise record yet means this tap praises; otherwise it cancels.
        val add = AppDataBase.getInstance(requireContext()).livePwdVerDao().query(4, item.id) == null
        viewModel.commentAddOrCancelPraise(item.id, add).observe(viewLifecycleOwner) {
            if (it is Resource2.Success) {
                // Cancelling clamps at zero, so a count of 0 stays 0 rather than becoming -1.
                item.praiseCount = if (add) item.praiseCount + 1 else maxOf(0L, item.praiseCount - 1)
                praiseChanges[item.id] = item.praiseCount
                // The payload lets the adapter rebind just the praise part of the row.
                commentAdapter.notifyItemChanged(position, PostCommentAdapter.PAYLOAD_PRAISE)
            }
        }
    }

    private fun showReplies(item: PostCommentData) {
        PostCommentReplyDialog.newInstance(item, postId, openComment)
            .show(childFragmentManager, PostCommentReplyDialog::class.java.simpleName)
    }

    /**
     * Takes the praise counts the comment page changed (comment id to count) into the list.
     */
    fun updatePraiseMap(praiseMap: HashMap<String, Long>?) {
        praiseMap ?: return
        // Returns when the view has not been created yet, since the adapter does not exist before
        // onViewCreated.
        if (!::commentAdapter.isInitialized) return
        // Only rows whose id is in the map change; map entries for comments not loaded are
        // ignored.
        commentAdapter.data.forEachIndexed { index, comment ->
            val count = praiseMap[comment.id] ?: return@forEachIndexed
            comment.praiseCount = count
            commentAdapter.notifyItemChanged(index, PostCommentAdapter.PAYLOAD_PRAISE)
        }
    }

    companion object {
        const val KEY_POST_ID = "KEY_POST_ID"
        const val KEY_IS_SC = "KEY_IS_SC"
        const val KEY_OPEN_COMMENT = "KEY_OPEN_COMMENT"

        /**
         * The arguments put here are the ones postId and openComment read lazily.
         */
        @JvmStatic
        fun newInstance(postId: String, isSc: Boolean, openComment: Boolean): PostCommentFragment {
            val fragment = PostCommentFragment()
            val arguments = Bundle()
            arguments.putString(KEY_POST_ID, postId)
            arguments.putBoolean(KEY_IS_SC, isSc)
            arguments.putBoolean(KEY_OPEN_COMMENT, openComment)
            fragment.arguments = arguments
            return fragment
        }
    }
}
