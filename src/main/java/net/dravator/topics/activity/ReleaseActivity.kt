/*
 * Screen for composing a forum post, either new or editing an existing PostData passed in the
 * intent. Title, description, forum (plateCode), topic, location text and a media grid drive
 * submission. The grid's adapter holds the chosen media plus an optional trailing add-button item,
 * rebuilt from picker and camera results in onActivityResult. Submitting validates the fields,
 * then uploadMediaAndSubmit uploads only media without a server id, merges the new ids with the
 * kept ones into a comma-separated string and calls submitPost, which publishes and finishes with
 * RESULT_OK. The canSubmit flag and the progress dialog are shared by these steps, and
 * hideProgress resets them on failure.
 */
package net.dravator.topics.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.api3.Resource2
import app.base.launchActivityForResult
import app.widget.DisplayUtils
import app.download.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.dravator.basic.common.widget.CommonDialogFragment
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.SelectedMediaData
import com.dravator.meltazo.locationPoint.LocationPointEntity
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import meltazo.picker.LocationPicker
import net.dravator.topics.R
import net.dravator.topics.databinding.TopicActivityReleaseBinding
import org.jetbrains.anko.intentFor
import dialog.BbsSelectDialog
import dialog.TopicSelectDialog
import user.UserManager
import topic.adapter.MediaFilesAdapter
import topics.viewmodel.CreateDynamicsViewModel
import dialog.LoadingDialogUtils
import app.download.FileUtils
import decoration.SpaceItemDecoration
import app.ui.AppRouter
import java.util.UUID

@Route(path = "/topics/ReleaseActivity")
class ReleaseActivity : BaseTitleActivity<TopicActivityReleaseBinding>() {
    /**
     * Topic id passed by the caller, copied into the mutable topicId in initWidget so a later
     * topic selection can replace it.
     */
    private val topicIdExtra: String? by lazy {
        intent.getStringExtra("TOPIC_ID")
    }

    /**
     * Current topic and forum ids that submitPost sends; plateCode must be non-empty before a
     * topic can be picked or the post submitted.
     */
    var topicId: String? = null
    var plateCode: String? = null
    private val topicName: String? by lazy {
        intent.getStringExtra("TOPIC_NAME")
    }
    /**
     * When a forum name is supplied, the forum row shows it and its click does nothing, so the
     * forum cannot be changed on this screen.
     */
    private val bbsName: String? by lazy {
        intent.getStringExtra("TOPIC_BBS_NAME")
    }
    /**
     * Post being edited; when present, initData fills the form from it and its id is passed to
     * publishPost.
     */
    private val editPost: PostData? by lazy {
        intent.getParcelableExtra("EDIT_POST_DATA")
    }

    private var progressDialog: Dialog? = null
    /**
     * Cleared at the start of uploadMediaAndSubmit and set again only by hideProgress, so repeated
     * taps are ignored while a request runs.
     */
    private var canSubmit = true

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A new post starts with only the add-button item (media type 0) in the grid.
        if (editPost == null) {
            mediaAdapter.setList(listOf(SelectedMediaData(0)))
        } else {
            editPost?.run {
                // Only the first entry of topicIdAndName becomes the preselected topic.
                topicIdAndName?.let {
                    if (it.isNotEmpty()) {
                        val topic = topicIdAndName?.get(0)
                        topic?.let {
                            this@ReleaseActivity.topicId = topic.topicId
                            viewBinding.tvTopic.text = getString(R.string.lj_topic_name_format, topic.topicName)
                        }
                    }
                }

                viewBinding.etTitle.setText(this.title)
                viewBinding.etDesc.setText(this.content)
                viewBinding.tvLocation.text = this.address
                var hasVideo = false
                val selectList = arrayListOf<SelectedMediaData>().apply {
                    files?.forEach {
                        // Remembers each server file id by its path, so reselecting the same file
                        // in the picker keeps its id and the file isn't uploaded again.
                        mediaIdMap[it.path!!] = it.id!!
                        // fileType 1 is taken as an image; any other value is treated as a video.
                        val shareMetaType = if (it.fileType == 1) {
                            PictureMimeType.ofImage()
                        } else {
                            PictureMimeType.ofVideo()
                        }
                        val media = LocalMedia().apply {
                            path = it.path
                            mimeType = if (it.fileType == 1) {
                                PictureMimeType.ofImage()
                            } else {
                                PictureMimeType.ofVideo()
                            }
                        }
                        val selectMediaData = SelectedMediaData(shareMetaType, media, it.id)
                        if (selectMediaData.mediaType == PictureMimeType.ofVideo()) {
                            hasVideo = true
                        }
                        add(selectMediaData)
                    }
                }
                mediaAdapter.setList(selectList)
                // The add button is appended only for images below the limit: 3 images give 4
                // items, while a video or 9 images leave no add button.
                if (!hasVideo && mediaAdapter.itemCount < MAX_SELECT_IMG_NUM) {
                    mediaAdapter.addData(SelectedMediaData(0))
                }
            }
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        plateCode = intent.getStringExtra("PLATE_CODE")

        titleBar.apply {
            isVisible = true
            setTitle(getString(R.string.release))
            setLeftButton(0, R.mipmap.ic_back_black) {
                showExitDialog()
            }
        }
        titleDivider.isVisible = false
        topicIdExtra?.let {
            this.topicId = it
        }
        topicName?.let {
            viewBinding.tvTopic.text = it
        }
        bbsName?.let {
            viewBinding.tvBbs.text = it
        }
        // Title edits restyle the submit button through updateSubmitButton.
        viewBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        viewBinding.etDesc.addTextChangedListener(DescTextWatcher(viewBinding, this))

        viewBinding.tvLocation.setOnClickListener {
            // 高德 key，为空时不打开选点页面
            val mapKey = ""
            if (mapKey.isEmpty()) {
                ToastUtils2.show("缺少高德key")
            } else {
                val builder = LocationPicker.from(this)
                builder.setColorRes(
                    if (AppThemeInstance.getInstance()
                            .isBlueTheme()
                    ) R.color.color_theme_blue else R.color.color_theme_red
                ).setTimeout(3000).setAutoLocate(true).build().start()
            }
        }

        viewBinding.tvTopic.setOnClickListener {
            // Topics are chosen within a forum, so a forum is required first; the dialog receives
            // the current topic and forum ids.
            if (plateCode.isNullOrEmpty()) {
                ToastUtils.showShort("请先选择论坛")
                return@setOnClickListener
            }
            DisplayUtils.hideSoftInput(this, viewBinding.etTitle)
            TopicSelectDialog().apply {
                this@ReleaseActivity.topicId?.let {
                    this@apply.setTopicId(it)
                }
                this@ReleaseActivity.plateCode?.let {
                    this@apply.setPlateCode(it)
                }
                setCallback(TopicSelectCallback(viewBinding, this@ReleaseActivity))
            }.showDialog(supportFragmentManager)
        }

        viewBinding.tvBbs.setOnClickListener {
            if (bbsName.isNullOrEmpty()) {
                DisplayUtils.hideSoftInput(this, viewBinding.etTitle)
                BbsSelectDialog().apply {
                    this@ReleaseActivity.plateCode?.let {
                        setAreaCode(it)
                    }
                    setCallback(BbsSelectCallback(viewBinding, this@ReleaseActivity))
                }.showDialog(supportFragmentManager)
            }
        }

        viewBinding.recyclerView.apply {
            adapter = mediaAdapter
            // Guards against stacking a second spacing decoration if this runs again on the same
            // RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpaceItemDecoration(DisplayUtils.dp2px(context, 9f).toInt(), 0))
            }
        }
        // Checks run in order: login, non-empty trimmed title, description, then chosen forum; the
        // failing field's hint text is shown as the message.
        viewBinding.tvSubmit.setOnClickListener {
            if (!UserManager.getInstance().isLogin()) {
                AppRouter.openLogin(activity)
                return@setOnClickListener
            }
            val title = viewBinding.etTitle.text.toString().trim()
            if (title.isEmpty()) {
                ToastUtils2.show(viewBinding.etTitle.hint.toString())
                return@setOnClickListener
            }
            val desc = viewBinding.etDesc.text.toString().trim()
            if (desc.isEmpty()) {
                ToastUtils2.show(viewBinding.etDesc.hint.toString())
                return@setOnClickListener
            }
            if (plateCode.isNullOrEmpty()) {
                ToastUtils2.show(viewBinding.tvBbs.hint.toString())
                return@setOnClickListener
            }
            // Drops taps while an upload or publish is still in progress.
            if (!canSubmit) {
                return@setOnClickListener
            }
            uploadMediaAndSubmit()
        }
        mediaAdapter.setList(listOf(SelectedMediaData(0)))
    }

    /**
     * Filled in initData from the edited post's files and read when picker results come back.
     */
    private val mediaIdMap = hashMapOf<String, String>()// 记录媒体文件的ID, key是媒体文件路径，value是对应文件的id

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                //1、选择图片
                188 -> {
                    // The picker returns the complete selection, which replaces the grid; an item
                    // gets its server id back through mediaIdMap when its path matches a file of
                    // the edited post.
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    val selectMediaDatas: MutableList<SelectedMediaData> = ArrayList()
                    var hasVideo = false
                    for (media in selectList) {
                        selectMediaDatas.add(SelectedMediaData(media.mimeType, media, mediaIdMap[media.path]))
                        hasVideo = media.mimeType == PictureMimeType.ofVideo()
                    }
                    // For example 4 images give 5 items with the add button, while 9 images or a
                    // video give none.
                    if (selectMediaDatas.size < MAX_SELECT_IMG_NUM && !hasVideo) {
                        selectMediaDatas.add(SelectedMediaData(0))
                    }
                    mediaAdapter.setList(selectMediaDatas)
                }
                //2、拍照
                909 -> {
                    val selectList2 = PictureSelector.obtainMultipleResult(data)
                    for (media in selectList2) {
                        // Each photo is inserted before the last item, taken as the add button.
                        // Past MAX_SELECT_IMG_NUM the item at index 9 is removed: 8 photos plus
                        // the button are 9 items, one more photo makes 10, and the trailing button
                        // is dropped.
                        val lastIndex = mediaAdapter.itemCount - 1
                        mediaAdapter.addData(lastIndex, SelectedMediaData(media.mimeType, media))
                        if (mediaAdapter.itemCount > MAX_SELECT_IMG_NUM) {
                            mediaAdapter.removeAt(MAX_SELECT_IMG_NUM)
                        }
                    }
                }
                //3、选择位置
                1123 -> {
                    // The location result is read from the "BUNDLE_RESULT_KEY" extra, and only its
                    // address is shown.
                    val locationEntity: LocationPointEntity? = data?.extras?.getParcelable("BUNDLE_RESULT_KEY")
                    locationEntity?.let {
                        viewBinding.tvLocation.text = it.address
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        showExitDialog()
    }

    private fun showExitDialog() {
        // Keeps the same fragment from being shown twice.
        if (!exitDialog.isVisible) {
            exitDialog.showDialog(supportFragmentManager)
        }
    }

    private fun showProgress() {
        // Creates a loading dialog only when none exists or the last one is hidden, since both the
        // upload and the publish emit Loading.
        progressDialog.let {
            if (it == null || !it.isShowing) {
                progressDialog =
                    LoadingDialogUtils.showLoadingDialog(
                        this,
                        "正在提交...",
                        false
                    ) {}
            }
        }
    }

    /**
     * Used on failure: closes the loading dialog and allows submitting again.
     */
    fun hideProgress() {
        progressDialog?.dismiss()
        viewBinding.tvSubmit.isEnabled = true
        canSubmit = true
    }

    companion object {
        const val MAX_SELECT_IMG_NUM = 9
        const val MAX_SELECT_VIDEO_NUM = 1
    }

    /**
     * Supplies uploadFile and publishPost as observable resources with Idle, Loading, Success and
     * Failure states.
     */
    val viewModel: CreateDynamicsViewModel by viewModels()

    /**
     * Grid adapter. Delete removes the item and restores the add button if none is left, tapping
     * the add button opens the chooser, and tapping media opens MediaPreviewActivity with all
     * paths and the tapped index.
     */
    private val mediaAdapter: MediaFilesAdapter = MediaFilesAdapter().apply {
        addChildClickViewIds(R.id.iv_del, R.id.iv_image)
        setOnItemChildClickListener { adapter, view, position ->
            adapter as MediaFilesAdapter
            // The path list is read before any removal, so the preview index matches the items as
            // shown.
            val pathList: List<String?> = adapter.getPathList()
            if (view.id == R.id.iv_del) {
                adapter.removeAt(position)
                val list = adapter.data
                // For example, deleting one of 9 images (no button) leaves 8 and appends the add
                // button again.
                if (list.none { it.isAddBtn() }) {
                    adapter.addData(SelectedMediaData(0))
                }
            } else {
                val selectedMediaData = adapter.getItem(position)
                if (selectedMediaData.isAddBtn()) {
                    showMediaChooser()
                } else {
                    launchActivityForResult(
                        intentFor<MediaPreviewActivity>(
                            "MEDIA_LIST" to pathList,
                            "MEDIA_TYPE" to selectedMediaData.mediaType,
                            "SELECT_INDEX" to position,
                            "SHOW_DEL_BTN" to true
                        ),
                        MediaPreviewResultCallback(this)
                    )
                }
            }
        }
    }

    /**
     * Built once and reused; the right button closes the screen without saving anything.
     */
    private val exitDialog: CommonDialogFragment by lazy {
        CommonDialogFragment.Builder().setLayoutId(R.layout.sc_dialog_layout_exit)
            .build { v ->
                v.findViewById<View>(R.id.tv_left)!!.setOnClickListener {
                    exitDialog.dismiss()
                }
                v.findViewById<View>(R.id.tv_right)!!.setOnClickListener {
                    finish()
                }
            }
    }

    /**
     * Recreated on each showMediaChooser call; the sheet buttons dismiss it, so it is assigned
     * before any of them can be tapped.
     */
    private lateinit var selectMediaDialog: CommonDialogFragment
    fun showMediaChooser() {
        // The image-only sheet is used when the first grid item is an image, otherwise the mixed
        // media sheet.
        selectMediaDialog = CommonDialogFragment.Builder().setLayoutId(
            if (mediaAdapter.data.isNotEmpty() && mediaAdapter.data[0].mediaType == PictureMimeType.ofImage()) {
                R.layout.sc_dialog_layout_choose_image
            } else {
                R.layout.sc_dialog_layout_choose_media
            }
        ).setOutsideCancelable(true).setGravity(Gravity.BOTTOM).setAnimStyle(R.style.ActionSheetDialogAnimation).setFullWidth(true)
            .build {
                bindSheetButtons(it)
            }
        selectMediaDialog.showDialog(supportFragmentManager)
    }

    private fun bindSheetButtons(v: View) {
        v.findViewById<Button>(R.id.btn_take)!!.setOnClickListener {
            openCamera2()
            selectMediaDialog.dismiss()
        }
        // The image gallery is seeded with the current local media, so its result under 188 is the
        // whole new selection.
        v.findViewById<Button>(R.id.line_two)!!.apply {
            setOnClickListener {
                openPictureSelector(
                    PictureMimeType.ofImage(),
                    MAX_SELECT_IMG_NUM,
                    mediaAdapter.getLocalMediaList()
                )
                selectMediaDialog.dismiss()
            }
        }
        // The video gallery starts empty and allows one item, so its result replaces everything in
        // the grid.
        v.findViewById<Button>(R.id.line_three)!!.apply {
            setOnClickListener {
                openPictureSelector(
                    PictureMimeType.ofVideo(),
                    MAX_SELECT_VIDEO_NUM,
                    arrayListOf()
                )
                selectMediaDialog.dismiss()
            }
        }

        v.findViewById<View>(R.id.btnCancel)!!.setOnClickListener {
            selectMediaDialog.dismiss()
        }
    }

    fun uploadMediaAndSubmit() {
        canSubmit = false
        // With no media paths the post is published without file ids.
        if (mediaAdapter.getPathList().isEmpty()) {
            submitPost()
        } else {
            // Splits media into items without a server id, which must be uploaded, and items
            // already uploaded, whose ids are kept; for example kept ids a and b give "a,b".
            val localMediaList = mediaAdapter.data.filter { !it.isAddBtn() && it.id.isNullOrEmpty() }
            val uploadedMediaList = mediaAdapter.data.filter { !it.isAddBtn() && !it.id.isNullOrEmpty() }
            var uploadedMediaIds = uploadedMediaList.joinToString(",") {
                it.id ?: ""
            }
            if (localMediaList.isEmpty()) {
                submitPost(uploadedMediaIds)
            } else {
                val pathList: ArrayList<String> = arrayListOf()
                localMediaList.forEach {
                    val path = it.getPath()
                    // Video content URIs are copied to a file named by a random UUID before
                    // upload; other paths are passed unchanged.
                    if (it.mediaType == PictureMimeType.ofVideo() && PictureMimeType.isContent(path)) {
                        pathList.add(FileUtils.copyUriToFile(context, Uri.parse(path), UUID.randomUUID().toString()))
                    } else {
                        pathList.add(path)
                    }
                }
                plateCode?.let {
                    viewModel.uploadFile(pathList, it).observe(this) { resource ->
                        when (resource) {
                            Resource2.Idle -> {}
                            Resource2.Loading -> {
                                showProgress()
                            }
                            is Resource2.Success -> {
                                val list = resource.data?.list
                                if (list != null && list.size > 0) {
                                    // The comma joins kept and new ids: "a,b" plus uploaded ids 7
                                    // and 8 gives "a,b,7,8"; with no kept ids it is just "7,8".
                                    if (uploadedMediaIds.isNotEmpty()) {
                                        uploadedMediaIds += ","
                                    }
                                    uploadedMediaIds += list.joinToString(",") { it.id.toString() }
                                }
                                // Publishing still runs when the upload returns no list, then with
                                // the kept ids only.
                                submitPost(uploadedMediaIds)
                            }
                            is Resource2.Failure -> {
                                resource.showError()
                                hideProgress()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Publishes with the edited post's id (null for a new post), the current forum and topic, and
     * the trimmed field texts; the location sent is the displayed address text.
     */
    fun submitPost(uploadedMediaIds: String = "") {
        viewModel.publishPost(
            editPost?.id,
            plateCode,
            topicId,
            viewBinding.etTitle.text.toString().trim(),
            viewBinding.etDesc.text.toString().trim(),
            viewBinding.tvLocation.text.toString().trim(),
            uploadedMediaIds
        ).observe(this) { resource ->
            when (resource) {
                Resource2.Idle -> {}
                Resource2.Loading -> {
                    showProgress()
                }
                is Resource2.Success -> {
                    // RESULT_OK tells the calling screen that the post was published.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is Resource2.Failure -> {
                    resource.showError()
                    hideProgress()
                }
            }
        }
    }

    /**
     * The gallery result arrives under request code 188, where it replaces the grid contents.
     */
    private fun openPictureSelector(mediaType: Int, maxNum: Int, selectList: List<LocalMedia>) {
        PictureSelector.create(this)
            .openGallery(mediaType)
            .maxSelectNum(maxNum)
            .imageSpanCount(4)
            .selectionMode(2)
            .previewImage(true)// 是否可预览图片 true or false
            .previewVideo(true)// 是否可预览视频 true or false
            .enablePreviewAudio(true)// 是否可播放音频 true or false
            .isCamera(true)
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .enableCrop(false)
            .compress(true)// 是否压缩 true or false
            .synOrAsy(true)// 设置相册Activity是否异步压缩
            .glideOverride(160, 160)// glide加载宽高
            .hideBottomControls(true)// 是否隐藏uCrop工具栏
            .isGif(false)// 是否显示gif图片
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .selectionMedia(
                selectList
            )// 传入已选图片 List<LocalMedia> list
            .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
            .minimumCompressSize(1000)// 小于该大小的图片不压缩
            .recordVideoSecond(120)//视频录制秒数
            .forResult(188)
    }

    /**
     * Camera photos come back under request code 909 and are inserted before the add button.
     */
    private fun openCamera2() {
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
            .compress(true)
            .forResult(909)
    }

    /**
     * Only restyles the button; the click handler still validates every field. For example, a
     * title of only spaces trims to empty and shows the disabled background.
     */
    fun updateSubmitButton() {
        val title = viewBinding.etTitle.text.toString().trim()
        val desc = viewBinding.etDesc.text.toString().trim()
        if (title.isNotEmpty() && desc.isNotEmpty()) {
            if (AppThemeInstance.getInstance().isBlueTheme()) {
                viewBinding.tvSubmit.setBackgroundResource(R.drawable.btn_blue)
            } else {
                viewBinding.tvSubmit.setBackgroundResource(R.drawable.btn_red)
            }
        } else {
            viewBinding.tvSubmit.setBackgroundResource(R.drawable.btn_disable)
        }
    }
}
