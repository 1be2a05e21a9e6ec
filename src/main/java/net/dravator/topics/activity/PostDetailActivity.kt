/*
 * Shows one post's detail screen: author header, an image, image grid or video body, and either an
 * audit banner or the share button, bottom bar, counters and comment list. parseArguments reads
 * the post and an optional id from the launch bundle. initWidget then either renders at once or,
 * when only an id arrived, fetches the post through postViewModel and renders when it returns.
 * Rendering always runs bindPostData, then renderContent, then updateByState, and all three read
 * the shared postData and isAuthor. Video playback is tagged with classTag, so the pause, resume
 * and destroy hooks act only on this screen's player.
 */
package net.dravator.topics.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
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
import com.dravator.basic.dao.model.response.strait.PostFileData
import com.dravator.xinhuasdk.widget.rclayout.RCImageView
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout
import app.base.launchActivityForResult
import topic.adapter.PostImageListAdapter
import app.ui.AppRouter
import app.ui.ShareDialogManager
import app.advert.DateUtil
import decoration.SpaceItemDecoration
import app.widget.DisplayUtils as DensityUtils
import dialog.CommonDialog
import app.player.VideoPlaybackManager
import app.api3.Resource2
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import user.UserManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack as VideoAllCallBackAdapter
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder as VideoOptionBuilder
import topics.viewmodel.PostCommentViewModel
import topics.viewmodel.PostViewModel
import app.view.gone
import net.dravator.topics.R
import net.dravator.topics.databinding.TopicActivityPostDetailBinding
import net.dravator.topics.fragment.PostCommentFragment
import org.jetbrains.anko.dip
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 帖子详情页。
 *
 * 评论区在作者/非作者不同审核状态下展示。
 */
@Route(path = "/topics/PostDetailActivity")
class PostDetailActivity : BaseTitleActivity<TopicActivityPostDetailBinding>(),
    BottomBar.BottomClickListener {

    /**
     * Each call on these view models returns LiveData that is observed with an empty block, so
     * this screen ignores the results and keeps only the observation alive for its lifecycle.
     */
    private val commentViewModel by viewModels<PostCommentViewModel>()
    private val postViewModel by viewModels<PostViewModel>()

    /**
     * Must be assigned in parseArguments before initWidget reads it; a null bundle leaves it
     * unassigned. It is replaced when loadPostDetail succeeds.
     */
    lateinit var postData: PostData
    /**
     * True when the logged-in user id equals postData.userId; it is recomputed after each
     * successful detail fetch.
     */
    var isAuthor = false
    /**
     * Read only when the bundle's post has an empty id, to build a placeholder post and fetch it.
     */
    private var postId: String? = ""

    /**
     * Written in onPause and read in onResume to decide whether to resume this screen's video.
     */
    var wasPlaying = false

    override fun parseArguments(bundle: Bundle?): Boolean {
        bundle?.let {
            // A missing parcelable falls back to an empty PostData, so initWidget can detect the
            // empty id and switch to fetching by KEY_POST_ID.
            postData = bundle.getParcelable<PostData>(KEY_POST_DATA) ?: PostData()
            postId = bundle.getString(KEY_POST_ID)
            // TextUtils.equals also returns true when both ids are null.
            isAuthor = TextUtils.equals(
                UserManager.getInstance().getUserId(),
                postData.userId
            )
        }
        return super.parseArguments(bundle)
    }

    override fun addCommentListener(content: String?) {
        // Null or empty input sends nothing.
        if (TextUtils.isEmpty(content)) {
            return
        }
        val addLiveData = commentViewModel.addContentComment(
            content ?: "", postData.id,
            ""
        )
        addLiveData.observe(this) { }
    }

    override fun commentIconListener() {
        // Passes the post id and whether comments are open (isOpenComment == 1); the returned
        // result is handled by showCommentResultLambda.
        val args = arrayOf<Pair<String, Any?>>(
            KEY_POST_ID to postData.id,
            "KEY_OPEN_COMMENT" to (postData.isOpenComment == 1),
        )
        val bundle = intentFor<PostCommentActivity>(*args)
        launchActivityForResult(bundle, ::showCommentResultLambda)
    }

    /**
     * 评论页返回后，把其中的点赞变化同步给评论列表
     */
    fun showCommentResultLambda(result: ActivityResult) {
        // Applies only when the comment screen returned RESULT_OK and the current fragment is the
        // comment list; the extra is cast to a HashMap<String, Long> and handed to that fragment.
        if (result.resultCode == Activity.RESULT_OK && mFragment != null && mFragment is PostCommentFragment) {
            val praiseMap = result.data?.getSerializableExtra("KEY_COMMENT_PRAISE_MAP") as HashMap<String, Long>
            (mFragment as PostCommentFragment).updatePraiseMap(praiseMap)
        }
    }

    override fun collectClickListener(state: Int) {}

    override fun praiseClickListener(state: Int) {
        // Guests are sent to login instead of praising.
        if (!UserManager.getInstance().isLogin()) {
            AppRouter.openLogin(activity)
        } else {
            // Looks up a local row keyed by 3 and the post id; showBottomBar uses the same lookup
            // to draw the praise state.
            val localPraise = AppDataBase.getInstance(context).livePwdVerDao()
                .query(
                    3,
                    postData.id
                )
            // isCancel is true exactly when no local row is found.
            val isCancel = localPraise == null
            val praiseLiveData = postViewModel.praise(postData.id, isCancel)
            praiseLiveData.observe(this) { }
        }
    }

    override fun share() {
        // 分享
        handleShare()
    }

    override fun skipToCommentList() {}

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // Resource 0 is passed as the first argument with the back icon; the click closes the
        // screen.
        titleBar.setLeftButton(
            0,
            R.drawable.ic_back_black
        ) { v ->
            closeClick(v)
        }
        // Replaces the divider's params with full width and a fixed height of 2 pixels.
        dividerView.layoutParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                2
            )
        // Example: opened with only KEY_POST_ID "abc" gives an empty postData.id, so a
        // PostData("abc") is built and fetched; a complete post skips the request and renders
        // immediately.
        if (TextUtils.isEmpty(postData.id) && !TextUtils.isEmpty(postId)) {
            postData = PostData(
                postId!!
            )
            loadPostDetail()
        } else {
            bindPostData()
            renderContent()
            updateByState()
        }
    }

    fun closeClick(view: View?) {
        finish()
    }

    fun shareClick(view: View?) {
        handleShare()
    }

    fun ignoreClick(view: View?) {}

    /**
     * 处理分享
     */
    fun handleShare() {
        // The listener is set on the shared dialog manager before each show, so it replaces
        // whatever listener was there.
        ShareDialogManager.getInstance()
            .setShareListener(object : UMShareListener {
            override fun onStart(p0: SHARE_MEDIA?) {
                // The share count request is sent when sharing starts, not when it succeeds; the
                // other callbacks do nothing.
                val data = postViewModel.addShareCount(postData.id)
                data.observe(this@PostDetailActivity) { }
            }
            override fun onResult(p0: SHARE_MEDIA?) {
            }
            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
            }
            override fun onCancel(p0: SHARE_MEDIA?) {
            }
        })
        ShareDialogManager.getInstance().showShareSheetWithFlags(activity, ShareInfo.getShareInfo(postData), false, false)
    }

    /**
     * 请求帖子详情（刷新）
     */
    fun loadPostDetail() {
        // Only a Success with a non-null obj changes the screen; other results leave the current
        // view as is.
        val postDetailLiveData = postViewModel.getPostDetail(postData.id)
        postDetailLiveData.observe(this) { res ->
            if (res is Resource2.Success) {
                if (res.data?.obj != null) {
                    // Re-derives author status and redraws in the same order initWidget uses, so
                    // the state-dependent UI matches the fresh data.
                    postData = res.data!!.obj
                    isAuthor = TextUtils.equals(
                        UserManager.getInstance().getUserId(),
                        postData.userId
                    )
                    bindPostData()
                    renderContent()
                    updateByState()
                    // 向列表发回数据
                    setResultEdited()
                }
            }
        }
    }

    /**
     * 把当前帖子数据作为编辑结果返回给列表
     */
    fun setResultEdited() {
        // The caller receives the full post under KEY_POST_DATA with result code 67.
        val resultIntent = Intent()
        resultIntent.putExtra(KEY_POST_DATA, postData)
        setResult(RESULT_CODE_EDIT, resultIntent)
    }

    /**
     * 绑定帖子数据，显示头部和作者
     */
    fun bindPostData() {
        Glide.with(this)
            .load(postData.userImg)
            .placeholder(R.drawable.ic_user_default)
            .into(viewBinding.ljIvAvatar)
        viewBinding.ljTvName.text = postData.userName
        viewBinding.ljTvTime.text = DateUtil.formatTime(postData.createtime)
        viewBinding.ljTvContent.text = postData.content
        viewBinding.tvTitle.text = postData.title

        // An empty address hides the location text; otherwise it is shown with the address.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(postData.address)) {
            viewBinding.groupLjTvPosition.visibility = View.GONE
        } else {
            viewBinding.groupLjTvPosition.visibility = View.VISIBLE
            viewBinding.groupLjTvPosition.text = postData.address
        }

        // 话题
        if (postData.topicIdAndName != null) {
            // The topic row is only made visible here, never hidden, so with no topics it keeps
            // its layout default.
            if (postData.topicIdAndName!!.size != 0) {
                viewBinding.ljTag.visibility = View.VISIBLE
                viewBinding.ljTag.setTopicList(postData.topicIdAndName)
            }
        }
    }

    /**
     * 根据 itemType 渲染内容区
     */
    fun renderContent() {
        // Clearing first keeps a redraw after a fetch from stacking a second body; an itemType
        // other than 1, 2 or 3 leaves the container empty.
        viewBinding.ljFlContainer.removeAllViews()
        when (postData.itemType) {
            1 -> showSingleImage()
            2 -> showMediaGrid()
            3 -> showVideo()
        }
    }

    /**
     * 图片网格
     */
    fun showMediaGrid() {
        val files = postData.files
        // Null or empty files add nothing.
        if (files.isNullOrEmpty()) return

        val rv = RecyclerView(this)
        // The view is added before its layoutParams are touched, because a view has no params
        // until a parent assigns defaults.
        viewBinding.ljFlContainer.addView(rv)
        rv.isNestedScrollingEnabled = false

        // 2/4张时，宽度为 2/3
        if (files.size == 2 || files.size == 4) {
            rv.layoutParams.width = (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - rv.dip(
                32f
            )) / 3 * 2
        } else {
            rv.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Reassigning the params makes the view request a new layout with the changed width.
        rv.layoutParams = rv.layoutParams

        // Two or four files give two columns (a 2x1 or 2x2 block); any other count uses three.
        rv.layoutManager = GridLayoutManager(
            rv.context, if ((files.size
                    == 2) || files.size == 4
            ) 2 else 3
        )
        rv.addItemDecoration(
            SpaceItemDecoration(
                SizeUtils.dp2px(
                    4f
                )
            )
        )
        val adapter = PostImageListAdapter(files)
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>,
                                         view: View, position: Int ->
            onMediaItemClick(files, adapter, view, position)
        }
        rv.adapter = adapter
    }

    /**
     * 点击九宫格图片，打开预览大图
     */
    fun onMediaItemClick(
        files: List<PostFileData>,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // Files with a null path are dropped from the preview list.
        val paths = mutableListOf<String>()
        for (file in files) {
            file.path?.let { paths.add(it) }
        }
        // The clicked position is mapped into the filtered list by counting non-null paths before
        // it; e.g. files [a, null, c] and position 2 give paths [a, c] and index 1, which is c.
        openMediaPreview(ArrayList(paths), files.take(position).count { it.path != null })
    }

    /**
     * 单图显示
     */
    fun showSingleImage() {
        val files = postData.files
        if (files.isNullOrEmpty()) return
        // Only the first file is shown, at 220 x 165 dp with 4 dp rounded corners.
        val ivContent = RCImageView(this)
        // Added before sizing so that layoutParams exist.
        viewBinding.ljFlContainer.addView(ivContent)
        ivContent.scaleType = ImageView.ScaleType.CENTER_CROP
        ivContent.setRadius(DensityUtils.dp2px(4f).toInt())
        ivContent.layoutParams.width = DensityUtils.dp2px(220f).toInt()
        ivContent.layoutParams.height = DensityUtils.dp2px(165f).toInt()
        ivContent.setOnClickListener { v ->
            onImageClick(v)
        }

        val file: PostFileData = files[0]
        Glide.with(this)
            .load(file.path)
            .placeholder(R.drawable.vc_default_image_4_3)
            .into(ivContent)
    }

    /**
     * 点击单张图片，打开预览大图
     */
    fun onImageClick(view: View?) {
        // The preview always opens at index 0 with every non-null path.
        val files2 = postData.files
        val paths = ArrayList<String>()
        files2?.let {
            for (file in it) {
                file.path?.let { paths.add(it) }
            }
        }
        openMediaPreview(paths, 0)
    }

    /**
     * 视频
     */
    fun showVideo() {
        val files = postData.files
        if (files.isNullOrEmpty()) return

        // The rounded frame holds the player; it is added to the container first so its params
        // exist.
        val fl = RCRelativeLayout(this)
        val xyi = XYVideoPlayer(this)
        viewBinding.ljFlContainer.addView(fl)
        fl.setRadius(DensityUtils.dp2px(4f).toInt())
        // Width is the screen minus 24 dp and height is 9/16 of it; e.g. 1008 px wide gives 1008 *
        // 9 / 16 = 567 px.
        fl.layoutParams.width =
            DensityUtils.getScreenWidth(this) - fl.dip(24)
        fl.layoutParams.height = fl.layoutParams.width * 9 / 16
        fl.addView(xyi)

        // Only the first file is played.
        val file: PostFileData = files[0]

        // If the player already reports a playing state, no cover, options or buttons are set.
        if (xyi.currentPlayer.isInPlayingState) return

        // 视频地址
        val path = file.path
        // With no cover image the video path itself is used as the cover.
        val coverUrl = if (TextUtils.isEmpty(file.coverImg))
            path
        else
            file.coverImg

        xyi.loadCoverImage(coverUrl, R.drawable.vc_default_image_16_9)
        // The play tag is classTag, which onPause, onResume and onDestroy compare to know the
        // current playback belongs here.
        VideoOptionBuilder()
            .setUrl(if (TextUtils.isEmpty(path)) "" else path)
            .setVideoTitle("")
            .setPlayTag(classTag)
            .setPlayPosition(0)
            .setCacheWithPlay(true)
            .setVideoAllCallBack(object : VideoAllCallBackAdapter() {
                // Completion and errors both leave fullscreen if needed and release playback.
                override fun onAutoComplete(url: String, vararg objects: Any) {
                    super.onAutoComplete(url, *objects)
                    releaseVideoOnComplete(xyi)
                }

                override fun onPlayError(url: String, vararg objects: Any) {
                    super.onPlayError(url, *objects)
                    releaseVideoOnComplete(xyi)
                }
            })
            .build(xyi)

        xyi.backButton.gone()
        xyi.fullscreenButton.setOnClickListener { view ->
            onFullscreenClick(xyi, this, view)
        }
    }

    /**
     * Fullscreen is exited before releasing the shared playback.
     */
    fun releaseVideoOnComplete(xyVideo: GSYBaseVideoPlayer) {
        if (xyVideo.isIfCurrentIsFullscreen) {
            xyVideo.onBackFullscreen()
        }
        VideoPlaybackManager.releaseVideoPlayback()
    }

    fun onFullscreenClick(xyVideo: XYVideoPlayer, activity: PostDetailActivity, view: View?) {
        xyVideo.startWindowFullscreen(activity, false, true)
    }

    /**
     * 打开图片预览页
     */
    fun openMediaPreview(files: ArrayList<String>, index: Int) {
        // The preview screen receives the paths under MEDIA_LIST and the start position under
        // SELECT_INDEX.
        RouterHelper.getInstance()
            .build("/topics/MediaPreviewActivity")
            .withStringArrayList("MEDIA_LIST", files)
            .withInt("SELECT_INDEX", index)
            .navigation()
    }

    /**
     * 根据作者身份和审核状态更新UI
     */
    fun updateByState() {
        // Authors see the audit banner and state-specific controls; everyone else gets share,
        // bottom bar, counters and comments. The comment list is added only in state 2 or for
        // non-authors.
        if (isAuthor) {
            // 作者
            viewBinding.llReason.visibility = View.VISIBLE
            // The failure reason starts hidden and only state 3 shows it.
            viewBinding.tvReason.visibility = View.GONE

            // A state other than 1, 2 or 3 leaves the banner visible without setting its
            // background or text.
            when (postData.state) {
                // 待审核
                1 -> {
                    val smallDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_poster_aduit_small
                    )
                    // The banner is only updated when both drawables resolve.
                    if (smallDrawable != null) {
                        val bgDrawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_poster_aduit
                        )
                        if (bgDrawable != null) {
                            showAuditState(
                                bgDrawable,
                                context.getString(R.string.sc_string_to_audit),
                                smallDrawable
                            )
                        }
                    }
                    // 隐藏分享
                    setTitleBarShare(false)
                    // 整体隐藏 输入框
                    showBottomBar(false)
                    // 隐藏点赞、评论数
                    showCountStats(false)
                    setEditModeVisible(false)
                }
                // 审核通过
                2 -> {
                    val smallDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_poster_through_small
                    )
                    if (smallDrawable != null) {
                        val bgDrawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_poster_through
                        )
                        if (bgDrawable != null) {
                            showAuditState(
                                bgDrawable,
                                context.getString(R.string.sc_string_audited),
                                smallDrawable
                            )
                        }
                    }
                    // 显示分享
                    setTitleBarShare()
                    // 显示输入框
                    showBottomBar()
                    // 显示点赞、评论数
                    showCountStats()
                    showCommentFragment()
                    setEditModeVisible()
                }
                // 审核失败
                3 -> {
                    val smallDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_poster_no_pass_small
                    )
                    if (smallDrawable != null) {
                        val bgDrawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_poster_no_pass
                        )
                        if (bgDrawable != null) {
                            showAuditState(
                                bgDrawable,
                                context.getString(R.string.sc_string_audit_fail2),
                                smallDrawable
                            )
                        }
                    }
                    // The reason is formatted into the failure template; only state 3 enables edit
                    // and delete.
                    viewBinding.tvReason.text = String.format(
                        getString(R.string.topic_not_through_reason),
                        postData.reason
                    )
                    viewBinding.tvReason.visibility = View.VISIBLE
                    // 隐藏分享
                    setTitleBarShare(false)
                    // 整体隐藏 输入框
                    showBottomBar(false)
                    // 隐藏点赞、评论数
                    showCountStats(false)
                    setEditModeVisible(true)
                }
            }
        } else {
            // 显示分享
            setTitleBarShare()
            // 显示输入框
            showBottomBar()
            // 显示点赞、评论数
            showCountStats()
            showCommentFragment()
            setEditModeVisible()
        }
    }

    fun showAuditState(bgDrawable: Drawable?, content: String?, drawable: Drawable?) {
        viewBinding.llReason.background = bgDrawable
        viewBinding.tvState.text = content
        viewBinding.tvState.setCompoundDrawablesWithIntrinsicBounds(
            drawable,
            null,
            null, null
        )
    }

    /**
     * Hiding only sets GONE; the other bar settings are applied only when showing.
     */
    fun showBottomBar(isShow: Boolean = true) {
        val bb = viewBinding.ljBbBottom

        if (isShow) {
            bb.visibility = View.VISIBLE
            bb.showCollect(false)
            bb.showShare(true)

            bb.setCommentInfo(
                postData.commentCount,
                false, 0,
                postData.isOpenComment
            )
            bb.setCommentNeedLogin(true)

            // Same local lookup as praiseClickListener: a found row draws the praised state (1),
            // otherwise 0.
            val localPraise = AppDataBase.getInstance(bb.context).livePwdVerDao()
                .query(3, postData.id)
            bb.setPraiseInfo(
                0, if (localPraise == null) 0 else 1,
                1
            )
            // Routes bar taps to this class's overridden comment, praise, collect and share
            // handlers.
            bb.setBottomClickListener(this)
        } else {
            bb.visibility = View.GONE
        }
    }

    fun showCommentFragment() {
        // Guarded by mFragment so a redraw after a fetch does not add a second comment list.
        if (mFragment == null) {
            val fragmentId = postData.id
            val fragment = PostCommentFragment.newInstance(
                fragmentId,
                true, postData.isOpenComment == 1
            )

            addFragment(
                R.id.lj_fragment_container,
                fragment,
                PostCommentFragment::class.simpleName
            )
        }
    }

    /**
     * 设置标题栏的分享按钮
     */
    fun setTitleBarShare(isShow: Boolean = true) {
        // Hiding passes resource 0 and a no-op click handler instead of removing the button.
        if (isShow) {
            titleBar.setRightButton(
                0,
                R.drawable.ic_share_black
            ) { view ->
                shareClick(view)
            }
        } else {
            titleBar.setRightButton(
                0,
                0
            ) { view ->
                ignoreClick(view)
            }
        }
    }

    /**
     * 显示隐藏分享数、评论数 和 点赞数
     */
    fun showCountStats(isShow: Boolean = true) {
        // Share, comment and praise counts are each formatted into their own string template.
        if (isShow) {
            viewBinding.groupLjCommentContainer.visibility = View.VISIBLE
            viewBinding.groupLjTvShare.text =
                String.format(
                    getString(R.string.sc_string_share_count),
                    postData.shareCount
                )
            viewBinding.groupLjTvComment.text =
                String.format(
                    getString(R.string.sc_string_comment_count),
                    postData.commentCount
                )
            viewBinding.groupLjTvPraise.text =
                String.format(
                    getString(R.string.sc_string_praise_count),
                    postData.praiseCount
                )
        } else {
            viewBinding.groupLjCommentContainer.visibility = View.GONE
        }
    }

    /**
     * 删除帖子前的确认弹窗
     */
    fun showMediaDelete() {
        CommonDialog.Builder(this)
            .setCancelText(getString(R.string.cancel))
            .setCancelTextSize(16)
            .setCancelTextColor(R.color.black_40)
            .setConfirmText(getString(R.string.confirm))
            .setConfirmTextSize(16)
            .setConfirmTextColor(R.color.color_theme_blue)
            .setContent(
                getString(R.string.sc_string_post_delete_dialog_content)
            )
            .setContentTextSize(16)
            .setContentPadding(
                dip(40),
                dip(25),
                dip(40),
                dip(25)
            )
            .setOnConfirmListener { }
            .build()
            .showDialog()
    }

    /**
     * Edit and delete controls appear only when isEdit is true, which updateByState passes for
     * failed audits.
     */
    fun setEditModeVisible(isEdit: Boolean = false) {
        if (isEdit) {
            viewBinding.groupLjEditContainer.visibility = View.VISIBLE

            viewBinding.groupLjTvDelete.onClick {
                showMediaDelete()
            }

            viewBinding.groupLjTvEdit.onClick {
                // The edit screen gets the post, plate code, first topic name (null when there are
                // no topics) and plate name; its result is ignored.
                val params = arrayOf<Pair<String, Any?>>(
                    "EDIT_POST_DATA" to postData,
                    "PLATE_CODE" to postData.plateCode,
                    "TOPIC_NAME" to postData.topicIdAndName?.firstOrNull()?.topicName,
                    "TOPIC_BBS_NAME" to postData.topPlateName
                )

                val bundle = intentFor<ReleaseActivity>(*params)
                launchActivityForResult(bundle) { }
            }
        } else {
            viewBinding.groupLjEditContainer.visibility = View.GONE
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to UMShareAPI so the share SDK can complete its
        // callbacks.
        UMShareAPI.get(this)
            .onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    override fun onBackPressed() {
        // Back first leaves fullscreen video; only when nothing was fullscreen does the screen
        // close.
        if (VideoPlaybackManager.exitFullscreenIfShown(this)) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Evaluates to "PostDetailActivity", the simple class name.
     */
    val classTag: String
        get() = PostDetailActivity::class.java.simpleName

    override fun onDestroy() {
        super.onDestroy()
        // Releases playback only if the manager's current tag is this screen's, so another
        // screen's video is left alone.
        if (VideoPlaybackManager.getInstance().getPlayTag() == classTag) {
            VideoPlaybackManager.releaseVideoPlayback()
        }
    }

    override fun onPause() {
        super.onPause()
        val v = VideoPlaybackManager.getInstance()
        // wasPlaying records whether any video was playing, but pausing and, in onResume, resuming
        // also require this screen's tag.
        wasPlaying = v.isPlaying

        if (wasPlaying && v.getPlayTag() == classTag) {
            VideoPlaybackManager.pauseMedia()
        }
    }

    override fun onResume() {
        super.onResume()
        if (wasPlaying) {
            if (VideoPlaybackManager.getInstance().getPlayTag() == classTag) {
                VideoPlaybackManager.resumeMedia()
            }
        }
    }

    companion object {
        const val KEY_POST_DATA: String = "KEY_POST_DATA"
        /**
         * Result code sent back by setResultEdited.
         */
        const val RESULT_CODE_EDIT: Int = 67
        const val RESULT_CODE_DELETE: Int = 66
        const val KEY_POST_ID: String = "KEY_POST_ID"
    }
}
