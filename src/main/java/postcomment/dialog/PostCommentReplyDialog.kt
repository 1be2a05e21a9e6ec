/*
 * Shows one top-level comment of a post as a sheet: its header fields, a list of its replies, a
 * praise toggle for the comment and for each reply, and an optional bottom bar for writing
 * replies. newInstance puts the comment, the post id and the openComment flag into the fragment
 * arguments, and lazy properties read them back. initWidget wires the views in a fixed order and
 * loads the reply list only when a comment was passed. Each network action returns a LiveData that
 * is observed on viewLifecycleOwner; a successful send reloads the list, and a successful praise
 * changes a local count. Whether an item counts as praised is read from a local database record
 * keyed by the comment id, not from the server response.
 */
package postcomment.dialog

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.advert.DateUtil
import app.api3.Resource2
import app.download.ToastUtils2
import app.ui.AppRouter
import dialog.BaseDialog
import click.setSingleClickListener
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.core.widget.CommentInputDialog
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostCommentData
import emptyload.EmptyLoadView
import com.chad.library.adapter.base.BaseQuickAdapter
import net.dravator.topics.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import share.ShareHelper
import topic.adapter.PostCommentAdapter
import topics.viewmodel.PostCommentViewModel
import user.UserManager
import app.widget.DisplayUtils

/**
 * 二层评论界面
 */
class PostCommentReplyDialog : BaseDialog(), com.chad.library.adapter.base.listener.OnItemClickListener, com.chad.library.adapter.base.listener.OnItemChildClickListener, BottomBar.BottomClickListener {
    private var replyCountListener: ((Long) -> Unit)? = null
    /**
     * Net change to the header comment's praise count made while this sheet is open: +1 for each
     * successful add and -1 for each successful cancel, so an add followed by a cancel brings it
     * back to 0.
     */
    private var praiseCountDelta = 0

    /**
     * These three are assigned by the init methods that initWidget calls, so any code that uses
     * them must run after those calls.
     */
    private lateinit var emptyLoadView: EmptyLoadView
    private lateinit var praiseView: TextView
    private lateinit var commentAdapter: PostCommentAdapter

    /**
     * 是否打开评论
     */
    private val openComment: Boolean by lazy {
        // False when there are no arguments. This flag decides whether the bottom bar is shown and
        // whether tapping a reply opens the input dialog.
        arguments?.getBoolean(OPEN_COMMENT_KEY, false) ?: false
    }
    private val postId: String by lazy {
        // Empty string when missing. It is sent as the post id with every new reply.
        arguments?.getString(POST_ID_KEY, "") ?: ""
    }
    private val commentData: PostCommentData? by lazy {
        // Null when missing. The header, the praise label and the list loading are then all
        // skipped.
        arguments?.getParcelable(COMMENT_DATA_KEY)
    }
    private val viewModel: PostCommentViewModel by viewModels()

    override fun getBackgroundColor(): Int {
        return R.color.trans
    }

    /**
     * Order matters here: the empty-load view and the adapter must exist before loadCommentList
     * runs, and praiseView must be set before updatePraiseState is called.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        isCancelable = true
        findViewById<ImageView>(R.id.sc_iv_close).setSingleClickListener {
            dismiss()
        }
        // A tap on the outer container dismisses the sheet, the same as the close icon.
        findViewById<RelativeLayout>(R.id.sc_rl_container).setSingleClickListener {
            dismiss()
        }
        initEmptyLoad()
        initRecyclerView()
        initPraise()
        initBottomBar()
        commentData?.let {
            // The format string receives commentCount, so a comment with 12 replies shows 12 in
            // the header text.
            val countText =
                String.format(
                    mContext.getString(R.string.sc_string_post_comment_reply_count),
                    it.commentCount
                )
            findViewById<TextView>(R.id.sc_tv_reply_count).text = countText
            Glide.with(mContext)
                .load(it.headImage)
                .placeholder(R.drawable.ic_user_default)
                .into(findViewById<ImageView>(R.id.sc_iv_head))
            findViewById<TextView>(R.id.sc_tv_name).text = it.userName
            findViewById<TextView>(R.id.sc_tv_time).text = DateUtil.formatTime(it.createtime)
            findViewById<TextView>(R.id.sc_tv_content).text = it.content
            findViewById<TextView>(R.id.sc_tv_child_num).text = it.commentCount.toString()
            val provinceView = findViewById<TextView>(R.id.tv_comment_ip)
            // TextUtils.isEmpty is true for both null and "", so in either case the province label
            // is removed from the layout.
            if (TextUtils.isEmpty(it.province)) {
                provinceView.visibility = View.GONE
            } else {
                provinceView.visibility = View.VISIBLE
                provinceView.text = it.province
            }

            // Runs only when a comment was passed. Without one, no request is made and the list
            // stays empty.
            loadCommentList()
        }
    }

    private fun initBottomBar() {
        val bottomBar = findViewById<BottomBar>(R.id.sc_bb_bottom)
        // In read-only mode the whole bar is gone. Otherwise collect and share are hidden,
        // replying requires login, and text sent from the bar arrives in addCommentListener.
        if (openComment) {
            bottomBar.visibility = View.VISIBLE
            bottomBar.showCollect(false)
            bottomBar.showShare(false)
            bottomBar.setPraiseState(0, false, 1, 1)
            bottomBar.setCommentNeedLogin(true)
            bottomBar.setBottomClickListener(this)
            bottomBar.setReplyName(commentData?.replyName)
        } else {
            bottomBar.visibility = View.GONE
        }
    }

    private fun initEmptyLoad() {
        // Binds the load, empty and error states to the recycler view. Tapping the empty or error
        // layout retries the request through onClickEmptyLayout.
        emptyLoadView = EmptyLoadView.startBuilder()
            .bindView(findViewById(R.id.sc_recycler_view))
            .setEmptyClickListener {
                onClickEmptyLayout()
            }
            .build()
    }

    private fun initPraise() {
        praiseView = findViewById(R.id.sc_tv_praise)
        praiseView.setSingleClickListener {
            // With no comment there is nothing to praise. A user who is not logged in is sent to
            // login and no request is made.
            commentData ?: return@setSingleClickListener
            if (!UserManager.getInstance().isLogin()) {
                AppRouter.openLogin(activity)
                return@setSingleClickListener
            }
            // 没有点赞记录时为点赞，否则为取消点赞
            val isAdd = AppDataBase.getInstance(mContext).livePwdVerDao().query(4, commentData!!.id) == null
            // The request is an add or a cancel depending on the record lookup just above.
            val result =
                viewModel.commentAddOrCancelPraise(
                    commentData!!.id,
                    isAdd
                )
            // Each tap creates a fresh LiveData and observer bound to the view lifecycle. On
            // success the count moves by one and the label is redrawn.
            result.observe(viewLifecycleOwner) {
                if (it is Resource2.Success) {
                    praiseCountDelta += if (isAdd) 1 else -1
                    updatePraiseState()
                }
            }
        }
        updatePraiseState()
    }

    private fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.sc_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(recyclerView.context)
                .drawable(R.drawable.topic_shape_divider_black6_0_5)
                .margin(
                    SizeUtils.dp2px(
                        12f
                    )
                )
                .build()
        )
        // The adapter gets the header comment's user name, or "" when no comment was passed.
        commentAdapter = PostCommentAdapter(true, commentData?.userName ?: "")
        commentAdapter.setOnItemClickListener(this)
        commentAdapter.setOnItemChildClickListener(this)
        recyclerView.adapter = commentAdapter
    }

    override fun initWindowParams(window: Window) {
        val attributes = window.attributes
        attributes.dimAmount = getDimAmount()
        // With alignEnd the window fills the screen and is anchored to the end edge. Otherwise it
        // is full width and anchored to the bottom.
        if (alignEnd) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.END
        } else {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            val screenWidth = DisplayUtils.getScreenWidth(mContext)
            val screenHeight = DisplayUtils.getScreenHeight(mContext)
            //动态设置dialog弹出的高度
            attributes.height = if (screenHeight.toDouble() / screenWidth > 1.78) {
                screenHeight
            } else {
                screenHeight - DisplayUtils.getStatusBarHeight(mContext)
            }
            attributes.gravity = Gravity.BOTTOM
        }
        window.attributes = attributes
    }


    override fun getLayoutId(): Int {
        return R.layout.sc_dialog_post_comment_reply
    }

    override fun getThemeResId(): Int {
        return R.style.sc_style_post_comment_reply_dialog
    }

    override fun createBackground(): GradientDrawable? {
        val radius = 0F
        // GradientDrawable takes two radii per corner, eight values in all. With every value at 0,
        // all four corners are square.
        val radiusArray = floatArrayOf(
            radius, radius, radius,
            radius, radius, radius,
            radius, radius
        )
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadii = radiusArray
        gradientDrawable.setColor(ContextCompat.getColor(mContext, getBackgroundColor()))
        return gradientDrawable
    }

    private fun onClickEmptyLayout() {
        loadCommentList()
    }

    private fun loadCommentList() {
        // Requests the replies of the header comment, using "" when there is none. Every call
        // attaches a new observer.
        val commentCallback = viewModel.getCommentReply(commentData?.id ?: "")
        commentCallback.observe(viewLifecycleOwner) {
            if (it is Resource2.Success) {
                emptyLoadView.showSuccess()
                val data = it.data
                // Null data is treated as an empty list. The adapter is replaced only when the
                // list is non-empty, so an empty result leaves the current rows in place.
                val list = data?.list ?: ArrayList()
                if (list.isNotEmpty()) {
                    commentAdapter.setList(list)
                }
            } else if (it is Resource2.Failure) {
                // On failure the error layout is shown and the server message appears as a toast.
                emptyLoadView.showError()
                val errorMsg = it.msg
                ToastUtils2.show(errorMsg)
            }
        }
    }

    override fun collectClickListener(currentPosition: Int) {
    }

    override fun addCommentListener(comment: String?) {
        // Replies sent from the bottom bar go under the header comment's id. Null text becomes ""
        // and addContentComment then drops it.
        commentData?.let {
            addContentComment(comment ?: "", it.id)
        }
    }

    override fun commentIconListener() {

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the praise view inside a row is handled; clicks on other child views are ignored.
        val item = adapter.getItem(position) as PostCommentData
        when (view.id) {
            R.id.sc_tv_praise -> {
                if (!UserManager.getInstance().isLogin()) {
                    AppRouter.openLogin(activity)
                    return
                }
                val isAdd = AppDataBase.getInstance(mContext).livePwdVerDao().query(4, item.id) == null
                val result =
                    viewModel.commentAddOrCancelPraise(
                        item.id,
                        isAdd
                    )
                result.observe(viewLifecycleOwner) {
                    if (it is Resource2.Success) {
                        // On success the row's count changes by one and never drops below 0: a
                        // cancel on a count of 0 leaves it at 0. notifyItemChanged then redraws
                        // only that row.
                        item.praiseCount = if (isAdd) item.praiseCount + 1 else maxOf(0L, item.praiseCount - 1)
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!UserManager.getInstance().isLogin()) {
            AppRouter.openLogin(activity)
            return
        }
        // After the login check, the input dialog opens with the tapped reply's author, and the
        // new reply is posted under that reply's id.
        val item = adapter.getItem(position) as PostCommentData
        val replyName = item.userName
        showReplyInput(replyName ?: "", item.id)
    }

    private fun showReplyInput(replyName: String, commentId: String) {
        // When replies are read-only, tapping a row does nothing.
        if (!openComment) {
            return
        }
        val commentInputDialog = CommentInputDialog(mContext, replyName)
        commentInputDialog.setOnSendListener { _, comment -> addContentComment(comment ?: "", commentId) }
        commentInputDialog.show()
    }

    private fun addContentComment(content: String, commentId: String) {
        // Empty text is ignored. On success the full list is fetched again instead of inserting
        // the new reply locally.
        if (TextUtils.isEmpty(content)) {
            return
        }
        val addResult =
            viewModel.addContentComment(content, postId, commentId)
        addResult.observe(viewLifecycleOwner) {
            if (it is Resource2.Success) {
                loadCommentList()
            } else if (it is Resource2.Failure) {
                ToastUtils2.show(it.msg)
            }
        }
    }

    fun setReplyCountListener(replyCountListener: (Long) -> Unit) {
        this.replyCountListener = replyCountListener
    }

    private fun updatePraiseState() {
        commentData ?: return
        // The count is commentData's plus the praises changed in this sheet. Only the icon depends
        // on whether a database record exists.
        praiseView.text = (commentData!!.praiseCount + praiseCountDelta).toString()
        // The icon uses the same DAO lookup by comment id that initPraise uses to choose between
        // add and cancel.
        val dbInstance = AppDataBase.getInstance(praiseView.context)
        val pwdVar = dbInstance.livePwdVerDao().query(4, commentData!!.id)
        if (pwdVar != null) {
            praiseView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    praiseView.context,
                    R.drawable.sc_ic_post_comment_praise_selected
                ),
                null,
                null,
                null
            )
        } else {
            praiseView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    praiseView.context,
                    R.drawable.sc_ic_post_comment_praise_normal
                ),
                null,
                null,
                null
            )
        }
    }

    override fun share() {
        // Hands this dialog to ShareHelper for sharing.
        ShareHelper.share(this)
    }

    override fun skipToCommentList() {

    }

    override fun praiseClickListener(currentPosition: Int) {

    }

    companion object {
        private const val OPEN_COMMENT_KEY = "KEY_OPEN_COMMENT"
        private const val POST_ID_KEY = "KEY_POST_ID"
        /**
         * This key is public, while the other two argument keys are private.
         */
        const val COMMENT_DATA_KEY = "KEY_COMMENT_DATA"

        @JvmStatic
        fun newInstance(
            commentData: PostCommentData,
            postId: String,
            openComment: Boolean
        ): PostCommentReplyDialog {
            val dialog = PostCommentReplyDialog()
            val arguments = Bundle()
            arguments.putParcelable(COMMENT_DATA_KEY, commentData)
            arguments.putString(POST_ID_KEY, postId)
            arguments.putBoolean(OPEN_COMMENT_KEY, openComment)
            dialog.arguments = arguments
            return dialog
        }
    }
}
