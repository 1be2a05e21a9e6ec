/*
 * Shows one event, whose id comes from the fragment arguments. onViewCreated wires the views and
 * buttons, then loads the detail and the comments independently. Each repository call returns a
 * LiveData observed on viewLifecycleOwner, so results stop arriving once the view is destroyed.
 * The loaded event is kept in `event`, which the follow display and follow toggle need. A
 * successful follow change updates that object locally and posts EventFollowListChangeEvent; a
 * successful comment or evaluation reloads the comment list.
 */
package fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.download.ToastUtils2
import app.priralor.PriraLorDetailRepository
import app.priralor.PriraLorEventFollowRepository
import app.request.Result
import com.dravator.basic.dao.model.events.priralor.EventFollowListChangeEvent
import com.dravator.basic.dao.model.response.priralor.PriraLorCommentInfoData
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData
import com.dravator.politics.gy.R
import org.greenrobot.eventbus.EventBus

/**
 * 问政 event detail: the question and its handling state, follow / unfollow, the comments, and a
 * box to comment on or evaluate (satisfied / not satisfied) the handling.
 */
class GyQmpEventDetailFragment : Fragment() {

    /**
     * Both are ViewModels scoped to this fragment through viewModels().
     */
    private val detailRepository: PriraLorDetailRepository by viewModels()
    private val followRepository: PriraLorEventFollowRepository by viewModels()
    /**
     * Stays empty when no id argument was given; then nothing is loaded and `event` stays null.
     */
    private var eventId: String = ""
    /**
     * Null until a detail load succeeds; bindFollow and toggleFollow return early while it is
     * null, so follow clicks do nothing before then.
     */
    private var event: PriraLorEventListData? = null

    private lateinit var tvTitle: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvDept: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvFollow: TextView
    private lateinit var llComments: LinearLayout
    private lateinit var etComment: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.priralor_fragment_event_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventId = arguments?.getString(KEY_ID) ?: ""
        // The !! makes a missing id in the layout fail at once, here, instead of on a later use of
        // the lateinit field.
        tvTitle = view.findViewById<TextView>(R.id.tv_event_title)!!
        tvStatus = view.findViewById<TextView>(R.id.tv_event_status)!!
        tvDept = view.findViewById<TextView>(R.id.tv_event_dept)!!
        tvTime = view.findViewById<TextView>(R.id.tv_event_time)!!
        tvContent = view.findViewById<TextView>(R.id.tv_event_content)!!
        tvFollow = view.findViewById<TextView>(R.id.tv_event_follow)!!
        llComments = view.findViewById<LinearLayout>(R.id.ll_event_comments)!!
        etComment = view.findViewById<EditText>(R.id.et_event_comment)!!
        tvFollow.setOnClickListener { toggleFollow() }
        // The codes 0, 1 and 2 select a plain comment, satisfied or not satisfied in sendComment.
        view.findViewById<View>(R.id.tv_event_send)!!.setOnClickListener { sendComment(0) }
        view.findViewById<View>(R.id.tv_event_satisfied)!!.setOnClickListener { sendComment(1) }
        view.findViewById<View>(R.id.tv_event_unsatisfied)!!.setOnClickListener { sendComment(2) }
        if (TextUtils.isEmpty(eventId)) {
            return
        }
        // The two requests run independently, so the comments can appear before the detail.
        loadDetail()
        loadComments()
    }

    private fun loadDetail() {
        detailRepository.requestDetail(eventId).observe(viewLifecycleOwner) {
            // Only success and error are handled; any other Result state is ignored.
            when (it) {
                is Result.Success -> bindEvent(it.data as? PriraLorEventListData)
                is Result.Error -> it.showToast()
                else -> {
                }
            }
        }
    }

    private fun bindEvent(data: PriraLorEventListData?) {
        // A null result, or data that is not a PriraLorEventListData (the as? cast gives null),
        // leaves the screen and `event` unchanged.
        event = data ?: return
        tvTitle.text = data.title
        tvStatus.text = data.statusName
        tvDept.text = data.deptName
        tvTime.text = data.createTime
        tvContent.text = data.content
        bindFollow()
    }

    private fun bindFollow() {
        val data = event ?: return
        // Only isFollow == 1 counts as followed. For example, followed with followQty 12 shows the
        // followed label, a space, and the count string formatted with 12.
        tvFollow.text = getString(if (data.isFollow == 1) R.string.priralor_followed else R.string.priralor_follow) +
                " " + getString(R.string.priralor_follow_qty, data.followQty)
    }

    private fun loadComments() {
        detailRepository.requestCommentList(eventId).observe(viewLifecycleOwner) {
            if (it is Result.Success) {
                // Null data or null records become an empty list, which clears the shown comments.
                // Errors are not reported here.
                bindComments(it.data?.records ?: emptyList())
            }
        }
    }

    private fun bindComments(list: List<PriraLorCommentInfoData.Comment>) {
        // Old rows are removed so a reload replaces the list instead of adding to it.
        llComments.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        list.forEach { comment ->
            val row = inflater.inflate(R.layout.priralor_item_event_comment, llComments, false)
            row.findViewById<TextView>(R.id.tv_comment_name)!!.text = comment.userName
            row.findViewById<TextView>(R.id.tv_comment_time)!!.text = comment.createTime
            // A status of 1 or 2 puts a satisfaction label before the text; any other value adds
            // none, and null content shows as empty.
            val satisfied = when (comment.satisfiedStatus) {
                1 -> getString(R.string.priralor_satisfied) + " "
                2 -> getString(R.string.priralor_unsatisfied) + " "
                else -> ""
            }
            row.findViewById<TextView>(R.id.tv_comment_content)!!.text = satisfied + (comment.content ?: "")
            llComments.addView(row)
        }
    }

    private fun toggleFollow() {
        val data = event ?: return
        // Asks for the opposite of the current state: follow when not followed.
        val follow = data.isFollow != 1
        followRepository.eventFollow(follow, data.id).observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    data.isFollow = if (follow) 1 else 0
                    // The count is adjusted locally instead of reloaded; maxOf keeps it from going
                    // negative. Unfollowing at 0 stays at 0.
                    data.followQty = maxOf(0, data.followQty + if (follow) 1 else -1)
                    bindFollow()
                    // Tells other screens holding follow lists that the list changed.
                    EventBus.getDefault().post(EventFollowListChangeEvent())
                }
                is Result.Error -> it.showToast()
                else -> {
                }
            }
        }
    }

    /** satisfiedStatus 0 posts a comment; 1 and 2 evaluate the handling. */
    private fun sendComment(satisfiedStatus: Int) {
        val content = etComment.text.toString().trim()
        // Only a plain comment needs text; an evaluation can be sent with an empty box.
        if (satisfiedStatus == 0 && TextUtils.isEmpty(content)) {
            ToastUtils2.show(getString(R.string.priralor_comment_empty))
            return
        }
        val data = if (satisfiedStatus == 0) {
            detailRepository.addComment(eventId, eventId, content, satisfiedStatus)
        } else {
            detailRepository.evaluate(eventId, eventId, content, satisfiedStatus)
        }
        data.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    // On success the box is cleared and the whole list is fetched again, so the
                    // new entry shows as the server returns it.
                    etComment.setText("")
                    loadComments()
                }
                is Result.Error -> it.showToast()
                else -> {
                }
            }
        }
    }

    companion object {
        private const val KEY_ID = "id"

        @JvmStatic
        fun newInstance(id: String): GyQmpEventDetailFragment {
            val fragment = GyQmpEventDetailFragment()
            fragment.arguments = Bundle().apply { putString(KEY_ID, id) }
            return fragment
        }
    }
}
