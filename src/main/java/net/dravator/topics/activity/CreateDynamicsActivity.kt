/*
 * Provides a screen for composing a new post, or editing an existing one, with text and either
 * images or a video, and for publishing it. Intent extras are read lazily, and initData seeds
 * mediaAdapter either with only the add slot or with the edited post's files. Picker results from
 * request 188 (gallery) replace the list, and results from 909 (camera) are inserted into it. On
 * publish, files with no id are uploaded through the view model. Their new ids are joined with the
 * ids already held, and the result goes to publishPost. pathIdMap carries server ids across
 * gallery reselection.
 */
package net.dravator.topics.activity

import topic.adapter.MediaFilesAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.CommonDialogFragment
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.SelectedMediaData
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import decoration.SpaceItemDecoration
import app.widget.DisplayUtils
import dialog.LoadingDialogUtils
import app.download.FileUtils
import net.dravator.topics.R
import net.dravator.topics.databinding.ScActivityCreateDynamicsBinding
import org.jetbrains.anko.intentFor
import app.api3.Resource2
import activityresult.GhostLauncher
import app.ui.AppRouter
import user.UserManager
import topics.viewmodel.CreateDynamicsViewModel
import java.util.UUID

/**
 * ARouter registers this screen under this path, so it can be opened by path string.
 */
@Route(path = "/topics/CreateDynamicsActivity")
class CreateDynamicsActivity : BaseTitleActivity<ScActivityCreateDynamicsBinding>() {


    /**
     * Intent extra keys read by the lazy properties below, plus the selection limits used when
     * deciding whether the add slot is shown.
     */
    companion object {
        const val TOPIC_ID = "TOPIC_ID"
        const val TOPIC_NAME = "TOPIC_NAME"
        const val PLATE_CODE = "PLATE_CODE"
        const val EDIT_POST_DATA = "EDIT_POST_DATA"
        const val EDIT_HINT = "EDIT_HINT"
        const val MAX_SELECT_IMG_NUM = 9
        const val MAX_SELECT_VIDEO_NUM = 1
        const val TOPIC_BBS_NAME = "TOPIC_BBS_NAME"
    }

    val viewModel: CreateDynamicsViewModel by viewModels()

    /**
     * Each lazy extra is read from the intent on first access and is null when the extra was not
     * supplied.
     */
    private val editHint by lazy {
        intent.getStringExtra(EDIT_HINT)
    }

    private val topicId by lazy {
        intent.getStringExtra(TOPIC_ID)
    }

    private val topicName by lazy {
        intent.getStringExtra(TOPIC_NAME)
    }

    private val plateCode by lazy {
        intent.getStringExtra(PLATE_CODE)
    }

    /**
     * A non-null value switches to edit mode: its files seed the media list and its id is passed
     * to publishPost.
     */
    private val editPostData by lazy {
        intent.getParcelableExtra<PostData>(EDIT_POST_DATA)
    }

    /**
     * Maps a server file path to its file id, filled in initData. When a gallery result comes
     * back, already-uploaded files get their id back this way, so onPublishClick reuses them
     * instead of uploading them again.
     */
    private val pathIdMap = hashMapOf<String, String>()

    /**
     * Grid of chosen media, with child clicks on the delete icon and on the thumbnail.
     */
    private val mediaAdapter = MediaFilesAdapter().apply {
        addChildClickViewIds(R.id.iv_del, R.id.iv_image)
        setOnItemChildClickListener { adapter, view, position ->

            val pathList = (adapter as MediaFilesAdapter).getPathList()
            when (view.id) {
                R.id.iv_del -> {
                    adapter.removeAt(position)
                    // Restores the add slot if the list has none. For example, nine images with no
                    // slot, minus one deleted, become eight images plus the slot.
                    if (adapter.data.find { it.isAddBtn() } == null) {
                        adapter.addData(SelectedMediaData(0))
                    }
                }
                else -> {
                    val item = adapter.getItem(position)
                    // Tapping the add slot opens the chooser sheet; tapping real media opens the
                    // preview screen.
                    if (item.isAddBtn()) {
                        showSelectMediaDialog()
                    } else {
                        GhostLauncher.launchActivityForResult(
                            this@CreateDynamicsActivity, intentFor<MediaPreviewActivity>(
                                "MEDIA_LIST" to pathList,
                                "MEDIA_TYPE" to item.mediaType,
                                "SELECT_INDEX" to position, "SHOW_DEL_BTN" to true
                            )
                        ) { data ->
                            MediaPreviewResultCallback(adapter)(ActivityResult(Activity.RESULT_OK, data))
                            // The preview may have removed items, so the add slot is restored here
                            // in the same way as after a delete.
                            if (adapter.data.find { it.isAddBtn() } == null) {
                                adapter.addData(SelectedMediaData(0))
                            }
                        }
                    }
                }
            }

        }
    }


    /**
     * 选择媒体对话框
     */
    private lateinit var selectMediaDialog: CommonDialogFragment

    private var loadingDialog: Dialog? = null


    /**
     * Built once on first use. The left button only closes the dialog, while the right one
     * finishes the activity.
     */
    private val exitDialog: CommonDialogFragment by lazy {
        CommonDialogFragment.Builder().setLayoutId(R.layout.sc_dialog_layout_exit).build { v ->
            v.findViewById<View>(R.id.tv_left)!!.setOnClickListener {
                exitDialog.dismiss()
            }
            v.findViewById<View>(R.id.tv_right)!!.setOnClickListener {
                finish()
            }
        }
    }




    /**
     * With no edit data, the list holds only SelectedMediaData(0) as the add slot. In edit mode,
     * the topic label, text and files are restored. fileType 1 maps to image, and any other value
     * maps to video.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val postData = editPostData
        if (postData == null) {
            mediaAdapter.setList(listOf(SelectedMediaData(0)))
        } else {
            //edit topic post
            if (!TextUtils.isEmpty(topicName)) {
                binding.scTopic.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.topic_name_format, topicName)
                }
            } else {
                binding.scTopic.visibility = View.GONE
            }
            binding.etContent.setText(postData.content)

            val filesList = arrayListOf<SelectedMediaData>()
            var isContainVideo = false
            postData.files?.forEach {
                // The !! operators throw if a server file has no path or no id.
                pathIdMap[it.path!!] = it.id!!
                val localMedia = LocalMedia().apply {
                    path = it.path
                    mimeType = if (it.fileType == 1) PictureMimeType.ofImage() else PictureMimeType.ofVideo()
                }
                val mediaData = SelectedMediaData(if (it.fileType == 1) PictureMimeType.ofImage() else PictureMimeType.ofVideo(), localMedia, it.id)
                if (mediaData.mediaType == PictureMimeType.ofVideo()) {
                    isContainVideo = true
                }
                filesList.add(mediaData)
            }
            mediaAdapter.setList(filesList)
            //最多选9张
            if (!isContainVideo && mediaAdapter.itemCount < MAX_SELECT_IMG_NUM) {
                mediaAdapter.addData(SelectedMediaData(0))
            }

        }
    }

    /**
     * Back shows the exit dialog and the right button publishes. The button colour only reflects
     * whether the trimmed text is non-empty; onPublishClick repeats that check itself.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // -1 is MATCH_PARENT width, and the height is 2 pixels.
        divider.layoutParams = FrameLayout.LayoutParams(-1, 2)
        titleBar.apply {
            visibility = View.VISIBLE
            setLeftButton(0, R.mipmap.ic_back_black) { showExitDialogIfNeeded() }
            setRightButton(getString(R.string.short_public_tv), 0) {
                onPublishClick()
            }
            setRightBtnTextColor(Color.LTGRAY)
        }
        binding.etContent.addTextChangedListener(afterTextChanged = {
            val contentLen = binding.etContent.text.toString().trim().length
            if (contentLen == 0) {
                titleBar.setRightBtnTextColor(Color.LTGRAY)
            } else {
                titleBar.setRightBtnTextColor(ContextCompat.getColor(this, R.color.color_0180FF))
            }
        })

        binding.recyclerView.apply {
            adapter = mediaAdapter
            // The count check keeps the 9dp spacing from being added twice if this runs again on
            // the same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpaceItemDecoration(
                        DisplayUtils.dp2px(context, 9f).toInt(),
                        DisplayUtils.dp2px(context, 9f).toInt()
                    )
                )
            }
        }

        // The default hint is kept unless a non-empty hint was passed in.
        if (!TextUtils.isEmpty(editHint)) {
            binding.etContent.hint = editHint
        }

        // Also set in initData's edit branch; both apply the same rule based on topicName.
        binding.scTopic.apply {
            if (!TextUtils.isEmpty(topicName)) {
                visibility = View.VISIBLE
                text = getString(R.string.topic_name_format, topicName)
            } else {
                visibility = View.GONE
            }
        }

    }


    /**
     * 选择照片
     */
    private fun openGallery(type: Int, max: Int, selectList: List<LocalMedia>) {
        // The picker result arrives in onActivityResult with code 188. selectionMedia preselects
        // selectList, so the result holds the whole selection, which is why that branch replaces
        // the list rather than appending to it.
        PictureSelector.create(this)
            .openGallery(type)
            .maxSelectNum(max)
            .imageSpanCount(4)
            .selectionMode(2)
            .previewImage(true)
            .previewVideo(true)
            .enablePreviewAudio(true)
            .isCamera(true)
            .isZoomAnim(true)
            .enableCrop(false)
            .compress(true)
            .synOrAsy(true)
            .glideOverride(160, 160)
            .hideBottomControls(true)
            .isGif(false)
            .freeStyleCropEnabled(true)
            .selectionMedia(selectList)
            .previewEggs(true)
            .minimumCompressSize(1000)
            .recordVideoSecond(120)
            .forResult(188)

    }


    /**
     * Takes a single photo, and the result is handled under request code 909.
     */
    private fun openCamera() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .compress(true)
            .forResult(909)
    }


    /**
     * Any result other than RESULT_OK leaves the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {


            if (requestCode == 188) {
                // 图片选择结果回调
                val selectList = PictureSelector.obtainMultipleResult(data)


                // The list is rebuilt from the full selection. Files found in pathIdMap keep their
                // server id, and new files get a null id.
                val mediaDataList = arrayListOf<SelectedMediaData>()
                var isContainVideo = false
                selectList.forEach {
                    mediaDataList.add(
                        SelectedMediaData(
                            mediaType = it.mimeType,
                            mediaData = it,
                            id = pathIdMap[it.path]
                        )
                    )
                    // only the last picked item decides whether the add button is shown
                    isContainVideo = it.mimeType == PictureMimeType.ofVideo()
                }

                // For example, picking four images gives five entries including the slot, while
                // picking nine gives no slot.
                if (mediaDataList.size < MAX_SELECT_IMG_NUM && !isContainVideo) {
                    mediaDataList.add(SelectedMediaData(0))
                }

                mediaAdapter.setList(mediaDataList)
            } else if (requestCode == 909) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                selectList.forEach {
                    // Inserts before the last entry, which is the add slot. For example, eight
                    // images plus the slot make nine entries; the photo raises this to ten, and
                    // removeAt(9) drops the slot at index 9.
                    val index = mediaAdapter.itemCount - 1
                    mediaAdapter.addData(
                        index, SelectedMediaData(
                            mediaType = it.mimeType, mediaData = it
                        )
                    )
                    if (mediaAdapter.itemCount > MAX_SELECT_IMG_NUM) {
                        mediaAdapter.removeAt(MAX_SELECT_IMG_NUM)
                    }

                }

            }
        }
    }

    /**
     * 进度弹窗
     */
    private fun showLoading() {
        // A new dialog is created only when none is showing, so repeated Loading states do not
        // stack dialogs.
        if (loadingDialog == null || loadingDialog?.isShowing == false) {
            loadingDialog = LoadingDialogUtils.showLoadingDialog(this, "正在提交...", false) {
                //点击取消不取消任务
            }
        }
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }


    /**
     * 事件绑定
     */

    private fun showExitDialogIfNeeded() {
        // Prevents a second show while the dialog is already visible.
        if (!exitDialog.isVisible) {
            exitDialog.showDialog(supportFragmentManager)
        }
    }

    private fun showSelectMediaDialog() {
        // The layout depends on the first entry's type: the image-only chooser when it is an
        // image, otherwise the general media chooser. When only the slot is present, the slot's
        // own type decides. The field is reassigned on every call, and the click handlers dismiss
        // the latest dialog.
        selectMediaDialog = CommonDialogFragment.Builder().setLayoutId(
            if (mediaAdapter.data.isNotEmpty() && mediaAdapter.data[0].mediaType == PictureMimeType.ofImage()) R.layout.sc_dialog_layout_choose_image else R.layout.sc_dialog_layout_choose_media
        ).setOutsideCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setAnimStyle(R.style.ActionSheetDialogAnimation)
            .setFullWidth(true)
            .build { onChooseMediaClick(it) }
        selectMediaDialog.showDialog(supportFragmentManager)
    }


    /**
     * The edit post id is null for a new post. Success sets RESULT_OK and closes the screen, while
     * failure shows the error and keeps the screen open so the user can publish again. The default
     * "" is used when there is no media.
     */
    private fun submitDynamic(fileIds: String? = "") {
        val editPostRequestData = editPostData
        viewModel.publishPost(
            editPostRequestData?.id, plateCode, topicId,
            binding.etContent.text.toString().trim(),
            binding.etContent.text.toString().trim(),
            fileIds = fileIds
        ).observe(this) {
            when (it) {
                Resource2.Idle -> {}
                Resource2.Loading -> showLoading()
                is Resource2.Success -> {
                    setResult(Activity.RESULT_OK)
                    dismissLoading()
                    finish()
                }
                is Resource2.Failure -> {
                    it.showError()
                    dismissLoading()
                }
            }
        }
    }

    /**
     * Publishing requires login, and empty trimmed text returns without feedback. Otherwise,
     * entries without an id are uploaded, and entries with an id are reused as they are.
     */
    private fun onPublishClick() {
        if (!UserManager.getInstance().isLogin()) {
            AppRouter.openLogin(mContext)
            return
        }
        val contentLen = binding.etContent.text.toString().trim().length
        if (contentLen == 0) {
            return
        }
        if (mediaAdapter.getPathList().isEmpty()) {
            submitDynamic()
            return
        }
        val localPathList = mediaAdapter.data.filter { !it.isAddBtn() && TextUtils.isEmpty(it.id) }
        val onlyServerList = mediaAdapter.data.filter { !it.isAddBtn() && !TextUtils.isEmpty(it.id) }
        val size = onlyServerList.size
        var fileIds = ""
        // Joins the server ids with commas, for example ids a, b and c become "a,b,c".
        onlyServerList.forEachIndexed { index, selectedMediaData ->
            fileIds = "$fileIds${selectedMediaData.id}${if (index < size - 1) "," else ""}"
        }
        if (localPathList.isNotEmpty()) {
            val newPathList = arrayListOf<String>()
            localPathList.forEach {
                val originPath = it.getPath()
                // A video given as a content URI is copied to a file named by a random UUID, and
                // that file's path is uploaded instead of the URI.
                if (it.mediaType == PictureMimeType.ofVideo() && PictureMimeType.isContent(originPath)) {
                    val outPath = FileUtils.copyUriToFile(this.titleBar.context, Uri.parse(originPath), UUID.randomUUID().toString())
                    newPathList.add(outPath)
                } else {
                    newPathList.add(originPath)
                }

            }
            // If plateCode is null, both the upload and the publish are skipped.
            plateCode?.let {
                viewModel.uploadFile(newPathList, it).observe(this) { fileRes ->
                    when (fileRes) {
                        Resource2.Idle -> {}
                        Resource2.Loading -> showLoading()
                        is Resource2.Failure -> {
                            fileRes.showError()
                            dismissLoading()
                        }

                        is Resource2.Success -> {
                            val newIdBuilder = StringBuilder()
                            newIdBuilder.append(fileIds)

                            // A comma goes before every id except the first of an empty builder.
                            // For example, "a,b" plus uploads x and y gives "a,b,x,y", and no
                            // existing ids give "x,y".
                            fileRes.data.list.forEachIndexed { index, uploadFileResponse ->
                                if (index > 0 || newIdBuilder.isNotEmpty()) newIdBuilder.append(",")
                                newIdBuilder.append(uploadFileResponse.id)
                            }
                            submitDynamic(newIdBuilder.toString())
                        }

                    }
                }
            }

        } else {
            submitDynamic(fileIds)
        }
    }

    /**
     * 弹窗事件
     */

    private fun onChooseMediaClick(view: View) {
        // Connects the buttons by id; both chooser layouts must contain all four ids, or the !!
        // operators throw.
        view.findViewById<Button>(R.id.btn_take)!!.setOnClickListener {
            /**
             * 拍照
             */
            onTakeClick()
        }
        view.findViewById<Button>(R.id.line_two)!!.setOnClickListener {
            onImageClick()
        }

        view.findViewById<Button>(R.id.line_three)!!.setOnClickListener {
            onVideoClick()
        }

        view.findViewById<View>(R.id.btnCancel)!!.setOnClickListener {
            onCancelClick()
        }
    }

    private fun onCancelClick() {
        selectMediaDialog.dismiss()
    }

    private fun onVideoClick() {
        // At most one video with no preselection, so the result replaces the list with only that
        // video.
        openGallery(PictureMimeType.ofVideo(), 1, arrayListOf())
        selectMediaDialog.dismiss()
    }

    private fun onImageClick() {
        // Preselects the current local media, so the returned selection is the complete new set of
        // up to nine images.
        openGallery(PictureMimeType.ofImage(), 9, mediaAdapter.getLocalMediaList())
        selectMediaDialog.dismiss()
    }

    private fun onTakeClick() {
        // The photo is inserted before the add slot by the 909 branch of onActivityResult.
        openCamera()
        selectMediaDialog.dismiss()
    }
}
