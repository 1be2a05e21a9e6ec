/*
 * Shows one post's detail page: the author header, text and topics, the media (one image, an image
 * grid or a video), the counts, a bottom action bar and an embedded comment list. The post arrives
 * either whole in the launch bundle or only as an id; with only an id, the detail is fetched first
 * and the page is built when it returns. initBaseInfo, initContent and initAuditState run together
 * in that order on both paths. initAuditState uses isMyPost and the post's state to pick which of
 * the share button, bottom bar, counts, comment fragment, follow button and edit/delete row
 * appear. Likes, follows, shares, deletions and reloads go through the two view models, with like
 * and follow status read from local database tables; reloads and deletions are reported to the
 * caller through activity results, and video playback is paused, resumed and released through a
 * shared manager keyed by this class's tag.
 */
package net.dravator.topics.activity

import app.base.launchActivityForResult
import topic.adapter.PostImageListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.xinhuasdk.widget.rclayout.RCImageView
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout
import app.ui.AppRouter
import app.ui.ShareDialogManager
import decoration.SpaceItemDecoration
import app.widget.DisplayUtils as DensityUtils
import dialog.CommonDialog
import net.dravator.topics.fragment.PostCommentFragment
import net.dravator.topics.R
import net.dravator.topics.databinding.ScActivityPostDetailBinding
import org.jetbrains.anko.dip
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack as VideoAllCallBackAdapter
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder as VideoOptionBuilder
import app.api3.Resource2
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import user.UserManager
import app.player.VideoPlaybackManager
import topics.viewmodel.PostCommentViewModel
import topics.viewmodel.PostViewModel
import app.view.gone

/**
 * 帖子详情页。
 *
 * - 普通用户：查看帖子内容 + 点赞 + 评论 + 转发 + 关注按钮
 * - 发帖用户查看自己帖子：无关注按钮，显示审核状态；审核不通过→显示编辑/删除
 */
@Route(path = "/topics/ScPostDetailActivity")
class ScPostDetailActivity : BaseTitleActivity<ScActivityPostDetailBinding>(),
    BottomBar.BottomClickListener {

    /**
     * Result codes and extra keys shared with the launcher. RESULT_CODE_EDIT carries the post
     * after each successful detail load, and RESULT_CODE_DELETE carries the post after it was
     * deleted. KEY_POST_DATA and KEY_POST_ID are read on input, and KEY_POST_DATA and
     * KEY_POST_CONTENT are written into results.
     */
    companion object {
        /** 编辑回调 */
        const val RESULT_CODE_EDIT = 67
        /** 帖子被删除 */
        const val RESULT_CODE_DELETE = 66
        const val KEY_POST_DATA = "KEY_POST_DATA"
        const val KEY_POST_ID = "KEY_POST_ID"
        const val KEY_POST_CONTENT = "KEY_POST_CONTENT"
    }

    /**
     * Both view models are scoped to this activity, and every request below is observed with the
     * activity as lifecycle owner, so results stop being delivered once it is destroyed.
     */
    private val commentVm: PostCommentViewModel by viewModels()
    private val postVm: PostViewModel by viewModels()

    /**
     * Replaced whole by each successful detail load. Click handlers read it at click time, so they
     * act on the latest post rather than on the one present when they were set up.
     */
    private lateinit var postData: PostData
    private var postIdArg: String? = ""
    private var isMyPost = false

    // ---- 生命周期 ----

    override fun initBundle(bundle: Bundle?): Boolean {
        if (bundle != null) {
            // A missing parcel falls back to an empty PostData. initWidget then checks its id: if
            // the id is empty and KEY_POST_ID is present, the details are fetched by that id.
            postData = bundle.getParcelable(KEY_POST_DATA) ?: PostData()
            postIdArg = bundle.getString(KEY_POST_ID)
            val myUserId = UserManager.getInstance().getUserId()
            // Set from the passed-in author id, and again once details are loaded. It controls
            // the own-post audit UI versus the follow button.
            isMyPost = TextUtils.equals(myUserId, postData.userId)
        }
        return super.initBundle(bundle)
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        mTitleBar.apply {
            setLeftButton(0, R.drawable.ic_back_black) { finish() }
            setRightButton(0, R.drawable.ic_share_black) { handleShare() }
        }
        // Replaces the divider's params with full width and a fixed height of 2 px, not dp.
        mTitleDivider.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 2)
        // 只传入帖子 id 时先请求详情，否则直接用传入的数据展示
        val postId = postIdArg
        // On the fetch path, the PostData(postId) placeholder carries only the id so that
        // loadPostDetail can request it, and nothing is drawn until a successful response arrives.
        // If the passed post already has an id, or no id argument exists, the page is drawn at
        // once from the bundle data.
        if (TextUtils.isEmpty(postData.id) && !postId.isNullOrEmpty()) {
            postData = PostData(postId)
            loadPostDetail()
        } else {
            initBaseInfo()
            initContent()
            initAuditState()
        }
    }

    override fun skipToCommentList() {}
    /**
     * Like toggle. If livePwdVerDao has no row for query(3, postData.id), isAdd is true and the
     * request adds a like; an existing row sends a removal instead. On success the counts and the
     * bottom bar are rebuilt, and initBottomBar re-reads the same table to show the liked state.
     */
    override fun praiseClickListener(commentCount: Int) {
        if (!UserManager.getInstance().isLogin()) {
            AppRouter.openLogin(mActivity)
        } else {
            val isAdd = AppDataBase.getInstance(mContext).livePwdVerDao()
                .query(3, postData.id) == null
            postVm.praise(postData.id, isAdd).observe(this) {
                if (it is Resource2.Success) {
                    initCommentCount()
                    initBottomBar()
                }
            }
        }
    }

    override fun collectClickListener(commentCount: Int) {}

    /**
     * Null or empty input sends nothing. Otherwise the comment is posted for this post with an
     * empty third argument, and the returned result is observed but not used.
     */
    override fun addCommentListener(content: String?) {
        if (!TextUtils.isEmpty(content)) {
            commentVm.addContentComment(content ?: "", postData.id, "")
                .observe(this) { }
        }
    }

    /**
     * Opens the full comment page with this post's id and whether comments are open. The returned
     * like map is forwarded only when the result is OK and the embedded comment fragment is the
     * current fragment.
     */
    override fun commentIconListener() {
        launchActivityForResult(
            intentFor<PostCommentActivity>(
                KEY_POST_ID to postData.id,
                "KEY_OPEN_COMMENT" to (postData.isOpenComment == 1)
            )
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && currentFragment != null
                && currentFragment is PostCommentFragment
            ) {
                // 把评论页里的点赞变化同步给详情页的评论列表
                val praiseMap = result.data?.getSerializableExtra("KEY_COMMENT_PRAISE_MAP")
                    as HashMap<String, Long>
                (currentFragment as PostCommentFragment).updatePraiseMap(praiseMap)
            }
        }
    }

    // ---- 基础信息 ----

    private fun initBaseInfo() {
        // Fills the author header and text from postData, and is rerun after each detail load. The
        // avatar tap reads postData.userId at click time to open that author's user page.
        val b = viewBind
        Glide.with(this)
            .load(postData.userImg)
            .placeholder(R.drawable.ic_user_default)
            .into(b.scIvAvatar)
        b.scIvAvatar.onClick { _ ->
            val bundle = Bundle().apply {
                putString("KEY_USER_ID", postData.userId)
            }
            AppRouter.openPageWithBundle("/topics/UserPageActivity", bundle)
        }
        b.scTvName.text = postData.userName
        b.scTvTime.text = postData.createtime
        b.scTvContent.text = postData.content
        b.scViewTopicList.setTopicList(postData.topicIdAndName)
    }

    // ---- 单媒/多媒内容 ----

    private fun videoTag(): String = ScPostDetailActivity::class.java.simpleName

    /**
     * Clears the container first so that a reload does not stack a second media view. An itemType
     * of 1 draws one image, 2 draws a grid and 3 draws a video; any other value leaves the
     * container empty.
     */
    private fun initContent() {
        viewBind.scFlContainer.removeAllViews()
        when (postData.itemType) {
            1 -> initSingleImage()
            2 -> initImageList()
            3 -> initVideo()
        }
    }

    /**
     * Shows only the first file, at a fixed 220 by 165 dp with 4 dp corners. Tapping it opens a
     * preview of every non-null file path at index 0.
     */
    private fun initSingleImage() {
        val files = postData.files
        if (files != null && files.isNotEmpty()) {
            val imageView = RCImageView(this)
            // The view is added before it is sized, because a view has no layoutParams until a
            // parent supplies them; setting width and height earlier would fail on null params.
            viewBind.scFlContainer.addView(imageView)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setRadius(DensityUtils.dp2px(4f).toInt())
            imageView.layoutParams.width = DensityUtils.dp2px(220f).toInt()
            imageView.layoutParams.height = DensityUtils.dp2px(165f).toInt()
            imageView.setOnClickListener {
                val previewList = ArrayList(
                    postData.files
                        .orEmpty()
                        .mapNotNull { it.path }
                )
                openMediaPreview(previewList, 0)
            }
            Glide.with(this)
                .load(files[0].path)
                .placeholder(R.drawable.vc_default_image_4_3)
                .into(imageView)
        }
    }

    private fun initImageList() {
        val files = postData.files
        if (files != null && files.isNotEmpty()) {
            val recyclerView = RecyclerView(this).apply { this.isNestedScrollingEnabled = false }
            // Added to the container before its width is set, for the same reason as the single
            // image.
            viewBind.scFlContainer.addView(recyclerView)
            // 2 或 4 张时每行 2 列，其他按 3 列
            if (files.size == 2 || files.size == 4) {
                val screenW = ScreenUtils.getScreenWidth()
                // The width for the two-column case is computed in integer steps, so dividing
                // before multiplying drops the remainder. For example, a 1080 px screen at 3x
                // density gives (1080 - 96) / 3 * 2 = 656 px.
                recyclerView.layoutParams.width = (screenW - recyclerView.dip(32f)) / 3 * 2
            } else {
                recyclerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Assigning the same params object goes through setLayoutParams, which requests a new
            // layout so that the width change takes effect.
            recyclerView.layoutParams = recyclerView.layoutParams
            recyclerView.layoutManager = GridLayoutManager(
                recyclerView.context,
                if (files.size == 2 || files.size == 4) 2 else 3
            )
            recyclerView.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(4f)))
            recyclerView.adapter = PostImageListAdapter(files).apply {
                // The preview list drops null paths, so the tapped position is turned into an
                // index in that filtered list. With paths [a, null, c] and pos 2, take(2) holds
                // one non-null path, so the index is 1, which points at c in [a, c].
                setOnItemClickListener { _, _, pos ->
                    openMediaPreview(ArrayList(files.mapNotNull { it.path }), files.take(pos).count { it.path != null })
                }
            }
        }
    }

    private fun initVideo() {
        val files = postData.files
        if (files != null && files.isNotEmpty()) {
            // The video sits in a rounded frame that is the screen width minus 24 dp, with a
            // height of width * 9 / 16. For example, a 1080 px screen at 3x density gives a 1008
            // by 567 px frame.
            val contentLayout = RCRelativeLayout(this)
            val videoPlayer = XYVideoPlayer(this)
            viewBind.scFlContainer.addView(contentLayout)
            contentLayout.setRadius(DensityUtils.dp2px(4f).toInt())
            contentLayout.layoutParams.width =
                DensityUtils.getScreenWidth(this) - contentLayout.dip(24)
            contentLayout.layoutParams.height = contentLayout.layoutParams.width * 9 / 16
            contentLayout.addView(videoPlayer)
            val videoData = files[0]
            // Cover, URL, callbacks and buttons are set up only while the player is not already
            // playing.
            if (!videoPlayer.currentPlayer.isInPlayingState) {
                val path = videoData.path
                // An empty cover falls back to the video path itself as the thumbnail source, and
                // a null or empty path becomes an empty URL for the builder.
                val thumbImage = if (TextUtils.isEmpty(videoData.coverImg)) path else videoData.coverImg
                videoPlayer.loadCoverImage(thumbImage, R.drawable.vc_default_image_16_9)
                // The play tag is this class's simple name, the same value that onResume, onPause
                // and onDestroy compare against the manager's current tag.
                VideoOptionBuilder()
                    .setUrl(if (TextUtils.isEmpty(path)) "" else path)
                    .setVideoTitle("")
                    .setPlayTag(videoTag())
                    .setPlayPosition(0)
                    .setCacheWithPlay(true)
                    .setVideoAllCallBack(object : VideoAllCallBackAdapter() {
                        // On completion, and also on a play error, the player leaves fullscreen if
                        // it is in it, and shared playback is released.
                        override fun onAutoComplete(url: String, vararg objects: Any) {
                            super.onAutoComplete(url, *objects)
                            stopFullscreenPlayer(videoPlayer)
                        }
                        override fun onPlayError(url: String, vararg objects: Any) {
                            super.onPlayError(url, *objects)
                            stopFullscreenPlayer(videoPlayer)
                        }
                    })
                    .build(videoPlayer)
                // Hides the player's back button, and routes fullscreen taps to a window
                // fullscreen started from this activity.
                videoPlayer.backButton.gone()
                videoPlayer.fullscreenButton.setOnClickListener {
                    videoPlayer.startWindowFullscreen(this, false, true)
                }
            }
        }
    }

    /**
     * Leaves fullscreen only when the player is in it, then releases playback through the manager
     * in either mode.
     */
    private fun stopFullscreenPlayer(player: GSYBaseVideoPlayer) {
        if (player.isIfCurrentIsFullscreen) {
            player.onBackFullscreen()
        }
        VideoPlaybackManager.releaseVideoPlayback()
    }

    // ---- 发帖用户自己帖子的审核状态 ----

    override fun share() {
        // The bottom bar's share tap takes the same path as the title-bar share button.
        handleShare()
    }

    private fun handleShare() {
        // The listener is set on the shared dialog manager before the sheet opens. The share count
        // is sent as soon as sharing starts, whatever the outcome, and results, cancels and errors
        // are ignored.
        ShareDialogManager.getInstance().setShareListener(object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA?) {
                postVm.addShareCount(postData.id)
                    .observe(this@ScPostDetailActivity) { }
            }

            override fun onResult(platform: SHARE_MEDIA?) {}

            override fun onCancel(media: SHARE_MEDIA?) {}

            override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {}
        })
        ShareDialogManager.getInstance().showShareSheetWithFlags(mActivity, ShareInfo.getShareInfo(postData), false, false)
    }

    /**
     * 根据 postData.state 处理审核状态 UI：
     * - 待审核(1)：灰色状态文字，隐藏分享、底部栏和评论数
     * - 通过(2)：无状态标签，显示分享、底部栏、评论数和评论区
     * - 不通过(3)：红色状态文字 + 未通过原因 + 编辑/删除
     *
     * 非本人帖子：显示关注按钮。
     */
    private fun initAuditState() {
        val b = viewBind
        // For the author's own post, the reason line starts hidden and the follow button is
        // INVISIBLE, so its space is kept. A state outside 1 to 3 changes only these two views.
        if (isMyPost) {
            b.tvReason.visibility = View.GONE
            b.scTvFollow.visibility = View.INVISIBLE
            when (postData.state) {
                1 -> {
                    b.scTvState.visibility = View.VISIBLE
                    b.scTvState.text = getString(R.string.sc_string_to_audit)
                    b.scTvState.textColor = ContextCompat.getColor(this, R.color.black_40)
                    initTitleBarRight(false)
                    initBottomBar(false)
                    initCommentCount(false)
                    initEditMode()
                }
                2 -> {
                    b.scTvState.visibility = View.GONE
                    initTitleBarRight()
                    initBottomBar()
                    initCommentCount()
                    // Among own posts, only approved ones (state 2) get the embedded comment
                    // fragment.
                    addCommentFragment()
                    initEditMode()
                }
                3 -> {
                    b.scTvState.visibility = View.VISIBLE
                    b.scTvState.text = getString(R.string.sc_string_audit_fail)
                    b.scTvState.textColor = ContextCompat.getColor(this, R.color.color_e02717)
                    // The reason line appears only when a non-empty reason exists; the reason is
                    // formatted into its string resource.
                    if (!StringUtils.isEmpty(postData.reason)) {
                        b.tvReason.text = String.format(
                            getString(R.string.topic_not_through_reason),
                            postData.reason
                        )
                        b.tvReason.visibility = View.VISIBLE
                    }
                    initTitleBarRight(false)
                    initBottomBar(false)
                    initCommentCount(false)
                    initEditMode(true)
                }
            }
        } else {
            b.scTvFollow.visibility = View.VISIBLE
            updateFollowButton()
            // Follow toggle, following the same pattern as likes. If attentionDao has no row for
            // query(1, postData.userId), the request adds a follow; on success the button re-reads
            // the table. A user who is not logged in is sent to the phone login page instead. Each
            // initAuditState call sets this listener again, replacing the previous one.
            b.scTvFollow.setOnClickListener {
                if (!UserManager.getInstance().isLogin()) {
                    AppRouter.openPage("/me/loginByPhone")
                } else {
                    val isAdd = AppDataBase.getInstance(b.scTvFollow.context).attentionDao()
                        .query(1, postData.userId) == null
                    postVm.attentionUser(postData.userId, isAdd).observe(this) {
                        if (it is Resource2.Success) {
                            updateFollowButton()
                        }
                    }
                }
            }
            initTitleBarRight()
            // 他人帖子：也要显示底部栏（点赞/分享/评论）和评论区
            initBottomBar()
            initCommentCount()
            addCommentFragment()
            initEditMode()
        }
    }

    /**
     * The text, background and color depend only on whether the local attention table has a row
     * for this author under query(1, postData.userId).
     */
    private fun updateFollowButton() {
        val attentionDao = AppDataBase.getInstance(viewBind.scTvFollow.context).attentionDao()
        if (attentionDao.query(1, postData.userId) == null) {
            viewBind.scTvFollow.setText(R.string.follow)
            viewBind.scTvFollow.setBackgroundResource(R.drawable.sc_shape_follow)
            viewBind.scTvFollow.setTextColor(ContextCompat.getColor(viewBind.scTvFollow.context, R.color.black))
        } else {
            viewBind.scTvFollow.setText(R.string.followed)
            viewBind.scTvFollow.setBackgroundResource(R.drawable.sc_shape_followed)
            viewBind.scTvFollow.setTextColor(ContextCompat.getColor(viewBind.scTvFollow.context, R.color.black_p40))
        }
    }

    private fun initTitleBarRight(show: Boolean = true) {
        // Hiding sets a right button with resource 0 and a no-op action rather than removing the
        // button.
        if (show) mTitleBar.setRightButton(0, R.drawable.ic_share_black) { handleShare() } else mTitleBar.setRightButton(0, 0) { }
    }

    private fun initBottomBar(show: Boolean = true) {
        val b = viewBind
        if (show) {
            b.scBbBottom.visibility = View.VISIBLE
            b.scBbBottom.hidePraiseButton(false)
            b.scBbBottom.setHasBottomBar(true)
            b.scBbBottom.setCommentData(0, false, 0, postData.isOpenComment)
            b.scBbBottom.setCommentNeedLogin(true)
            // The liked state comes from the same table and key that praiseClickListener checks.
            val hasPraised = AppDataBase.getInstance(b.scBbBottom.context).livePwdVerDao()
                .query(3, postData.id) != null
            b.scBbBottom.setPraiseData(0, if (hasPraised) 1 else 0, 1)
            // The activity is the bar's listener, so like, comment, share and send-comment taps
            // arrive in the BottomBar.BottomClickListener overrides above.
            b.scBbBottom.setBottomClickListener(this)
        } else {
            b.scBbBottom.visibility = View.GONE
        }
    }

    /**
     * Formats the share, comment and like counts from the current postData into their string
     * resources. Hiding removes the whole group.
     */
    private fun initCommentCount(show: Boolean = true) {
        val b = viewBind
        if (show) {
            b.groupScCommentContainer.visibility = View.VISIBLE
            b.groupScTvShare.text = String.format(getString(R.string.sc_string_share_count),
                postData.shareCount)
            b.groupScTvComment.text = String.format(getString(R.string.sc_string_comment_count),
                postData.commentCount)
            b.groupScTvPraise.text = String.format(getString(R.string.sc_string_praise_count),
                postData.praiseCount)
        } else {
            b.groupScCommentContainer.visibility = View.GONE
        }
    }

    /**
     * 请求帖子详情，成功后重建页面并回传最新数据。
     */
    private fun loadPostDetail() {
        // Only a success with a non-null obj replaces postData. A failure or an empty body leaves
        // the page as it was; on the id-only path, that means nothing is drawn. On success,
        // isMyPost is recomputed from the loaded author before the three builders run, and the
        // result is set so that the caller receives the loaded post.
        postVm.getPostDetail(postData.id)
            .observe(this) { result ->
                if (result is Resource2.Success) {
                    if (result.data?.obj != null) {
                        postData = result.data!!.obj!!
                        isMyPost = TextUtils.equals(UserManager.getInstance().getUserId(), postData.userId)
                        initBaseInfo()
                        initContent()
                        initAuditState()
                        setEditResult(true)
                    }
                }
            }
    }

    /**
     * Each call replaces any earlier result. Its one caller always passes true.
     */
    private fun setEditResult(contentChanged: Boolean) {
        val intent = Intent()
        intent.putExtra(KEY_POST_DATA, postData)
        intent.putExtra(KEY_POST_CONTENT, contentChanged)
        setResult(RESULT_CODE_EDIT, intent)
    }

    /**
     * The null check on currentFragment keeps reloads from adding a second comment fragment. The
     * fragment is created with the post id and whether comments are open.
     */
    private fun addCommentFragment() {
        if (currentFragment == null) {
            addFragment(
                R.id.sc_fragment_container,
                PostCommentFragment.newInstance(postData.id, true, postData.isOpenComment == 1),
                PostCommentFragment::class.simpleName
            )
        }
    }

    /**
     * Only own posts that failed audit (state 3) get the edit/delete row; every other call hides
     * it.
     */
    private fun initEditMode(show: Boolean = false) {
        val b = viewBind
        if (show) {
            b.groupScEditContainer.visibility = View.VISIBLE
            b.groupScTvDelete.onClick {
                // Delete asks for confirmation first. After a successful delete, the caller gets
                // RESULT_CODE_DELETE with the post and the page closes; a failed request leaves
                // the page open.
                CommonDialog.Builder(this@ScPostDetailActivity)
                    .setCancelText(getString(R.string.cancel))
                    .setCancelTextSize(16)
                    .setCancelTextColor(R.color.black_40)
                    .setConfirmText(getString(R.string.confirm))
                    .setConfirmTextSize(16)
                    .setConfirmTextColor(R.color.color_theme_blue)
                    .setContent(getString(R.string.sc_string_post_delete_dialog_content))
                    .setContentTextSize(16)
                    .setContentPadding(dip(40), dip(25), dip(40), dip(25))
                    .setOnConfirmListener {
                        postVm.deletePost(postData.id).observe(this@ScPostDetailActivity) { result ->
                            if (result is Resource2.Success) {
                                setResult(RESULT_CODE_DELETE, Intent().putExtra(KEY_POST_DATA, postData))
                                finish()
                            }
                        }
                    }
                    .build()
                    .show()
            }
            b.groupScTvEdit.onClick {
                // The editor receives the whole post and the first topic's name, or "" when there
                // are no topics. An OK result triggers loadPostDetail, which rebuilds the page and
                // reports the new data back.
                val topicIdAndName = postData.topicIdAndName
                val topicName = if (topicIdAndName != null && topicIdAndName.isNotEmpty())
                    topicIdAndName[0].topicName else ""
                launchActivityForResult(
                    intentFor<CreateDynamicsActivity>(
                        "EDIT_HINT" to "发表看法",
                        "EDIT_POST_DATA" to postData,
                        "TOPIC_NAME" to topicName,
                        "PLATE_CODE" to "shenbian"
                    )
                ) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        loadPostDetail()
                    }
                }
            }
        } else {
            b.groupScEditContainer.visibility = View.GONE
        }
    }

    // ---- 视频播放生命周期（onResume / onPause）----

    private var wasPlaying = false

    /**
     * Resumes only if a video was playing at the last pause and the manager's current tag is still
     * this class's tag.
     */
    override fun onResume() {
        super.onResume()
        val manager = VideoPlaybackManager.getInstance()
        if (wasPlaying && manager.playTag == videoTag()) {
            VideoPlaybackManager.resumeMedia()
        }
    }

    override fun onPause() {
        super.onPause()
        // wasPlaying records whether any video was playing at pause time. Pausing happens only
        // when the current tag is this class's tag, so a video started by another page is left
        // alone.
        val manager = VideoPlaybackManager.getInstance()
        wasPlaying = manager.isPlaying
        if (wasPlaying && manager.playTag == videoTag()) {
            VideoPlaybackManager.pauseMedia()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases playback only if this page's tag owns it.
        if (VideoPlaybackManager.getInstance().playTag == videoTag()) {
            VideoPlaybackManager.releaseVideoPlayback()
        }
    }

    override fun onBackPressed() {
        // 先处理播放器的全屏返回，无全屏时再正常退出 Activity
        if (VideoPlaybackManager.exitFullscreenIfShown(this)) return
        super.onBackPressed()
    }

    // ---- 转发结果回调 ----

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to the share SDK so that it can deliver its share
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    // ---- 打开图片预览 ----

    private fun openMediaPreview(mediaList: java.util.ArrayList<String>, selectIndex: Int) {
        // Opens the preview route with the path list and a start index. The index refers to the
        // list passed in, not to the original file positions.
        RouterHelper.getInstance().build("/topics/MediaPreviewActivity")
            .withStringArrayList("MEDIA_LIST", mediaList)
            .withInt("SELECT_INDEX", selectIndex)
            .navigation()
    }

}
