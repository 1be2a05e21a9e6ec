/*
 * Runs a single form screen for composing and submitting a question. The screen has picker-backed
 * fields (accepting unit, type, field, county, user type), free-text fields, and a grid of picked
 * images or a single video. Each watched view's TextLimitWatcher records in fieldFilled whether
 * that view holds text, and validateForm reads those flags in a fixed order. Submitting uploads
 * the attachments one at a time through QuestionSubmitViewModel, collects the results in
 * uploadedFiles, and only then sends PriraLorAddQuestionParam. Location lookup starts in initData
 * and fills defaultAddress, which the address box offers when it is empty.
 */
package net.dravator.priralor.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.location.Address
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import adapter.FeatureFlags
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.location.LocationManager2
import com.dravator.basic.common.location.LocationManager2.LocationCallback
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.params.priralor.PriraLorAddQuestionParam
import com.dravator.basic.dao.model.response.priralor.PriraLorDeptData
import com.dravator.basic.dao.model.response.priralor.PriraLorQuestionTypeData
import com.dravator.basic.dao.model.response.priralor.PriraLorUploadFileData
import com.dravator.basic.dao.model.response.priralor.PriraLorValueData
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.dravator.luck.picture.lib.entity.LocalMedia
import com.dravator.luck.picture.lib.tools.FileSizeUtil
import com.dravator.luck.picture.lib.tools.PictureFileUtils
import com.dravator.politics.gy.R
import com.dravator.politics.gy.databinding.PriralorActivityQuestionSubmitBinding
import dialog.LoadingDialogHolder
import dialog.LocationDialogHolder
import dialog.PermissionDialogHolder
import dialog.UploadProgressDialog
import app.base.launchActivityForResult
import org.jetbrains.anko.intentFor
import app.request.Result
import click.setSingleClickListener
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import user.UserManager
import app.widget.DisplayUtils
import app.download.ToastUtils2
import app.priralor.QuestionSubmitViewModel
import java.util.HashMap
import java.util.regex.Pattern

@Route(path = "/priralor/activity/PriraLorQuestionSubmitActivity")
class PriraLorQuestionSubmitActivity : BaseTitleActivity<PriralorActivityQuestionSubmitBinding>() {
    /**
     * Tracks whether etAddress currently has focus, so a click on an already focused box can still
     * insert defaultAddress even though no new focus-change event fires.
     */
    private var addressFocused: Boolean = false
    /**
     * Becomes true when requestLocation starts and false only after a non-null Address arrives;
     * onResume retries checkLocation while it is still true.
     */
    private var locating: Boolean = false
    /**
     * Makes the first permission denial trigger a runtime request, and any later denial show the
     * settings dialog instead.
     */
    private var permissionRequested: Boolean = false

    /**
     * Created lazily by showLoading and reused afterwards; hideLoading only hides it, and
     * onDestroy dismisses it.
     */
    private var loadingDialog: UploadProgressDialog? = null
    private var tipDialog: PermissionDialogHolder? = null
    private var permissionDialog: PermissionDialogHolder? = null

    /**
     * Assigned in initAttachRecycler, which initWidget calls before refreshAttachList, the first
     * code that reads it.
     */
    private lateinit var attachAdapter: FeatureFlags

    /**
     * Stays false until the LocationDialogHolder callback runs, so checkLocation shows that dialog
     * before any location request.
     */
    private var locationReady: Boolean = false

    val viewModel: QuestionSubmitViewModel by viewModels()

    /**
     * Holds the province, city, district and street string built by fillLocation; empty until a
     * location has been read.
     */
    private var defaultAddress: String = ""
    /**
     * Lets onResume skip the location retry on the first resume, because initData has already
     * started checkLocation.
     */
    private var firstResume = true
    /**
     * After each refreshAttachList this list ends with one blank LocalMedia appended for the
     * adapter, so its real entries are all but the last.
     */
    private var selectedMedia: MutableList<LocalMedia> = mutableListOf()
    /**
     * Uses ofAll for no attachment, ofImage for images only, and ofVideo once any picked item's
     * pictureType starts with "video"; onSubmitClick branches on it.
     */
    private var mediaType: Int = PictureMimeType.ofAll()

    /**
     * Maps each field key below to whether its view holds text. Missing keys count as not filled,
     * and resetForm clears the whole map.
     */
    private val fieldFilled: HashMap<String, Boolean> = HashMap(10)
    /**
     * These keys are the tags handed to the TextLimitWatcher instances in bindTextWatchers and
     * checked by validateForm.
     */
    private val fieldDept = "unit"
    private val fieldType = "type"
    private val fieldRealm = "field"
    private val fieldCounty = "county"
    private val fieldUserType = "user"
    private val fieldTitle = "title"
    private val fieldContent = "content"
    private val fieldAddress = "address"
    private val fieldName = "name"
    private val fieldIdCard = "identity"

    /**
     * Cached department data for pickerView; fetched once and reused while non-empty.
     */
    private val deptList: MutableList<PriraLorDeptData> = mutableListOf()
    /**
     * Set by setDeptPickerData and sent as eventDeptCode. validateForm checks the unit's text, not
     * this code.
     */
    private var eventDeptCode: String = ""

    /**
     * Each selector list caches server data, and the matching code holds the code of the item last
     * chosen from it; resetForm clears the codes but keeps the lists.
     */
    private val countyList: MutableList<PriraLorValueData> = mutableListOf()
    private var cityCode: String = ""
    private val realmList: MutableList<PriraLorValueData> = mutableListOf()
    private var realmCode: String = ""
    private val typeList: MutableList<PriraLorValueData> = mutableListOf()
    private var typeCode: String = ""
    private val userTypeList: MutableList<PriraLorValueData> = mutableListOf()
    private var userType: String = ""

    /**
     * Filled by the upload callbacks and passed by reference as attachList. onSubmitClick clears
     * it before each attempt, so a failed partial upload does not carry over.
     */
    private val uploadedFiles: MutableList<PriraLorUploadFileData> = mutableListOf()

    /**
     * Wires every click and focus listener before bindTextWatchers and initAttachRecycler.
     * refreshAttachList must come after initAttachRecycler because it uses attachAdapter.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        viewBinding.tvTopTips.setTextWithDrawable(
            getString(R.string.priralor_message_top_tips),
            ContextCompat.getDrawable(this, R.drawable.priralor_ic_message_top_tips) ?: GradientDrawable()
        )
        // Each picker click passes true so the selector opens after any needed fetch; the numbers
        // 1, 2 and 4 select the type, field and user-type lists in openValueSelector.
        viewBinding.tvAcceptUnit.setSingleClickListener { showDeptPicker(true) }
        viewBinding.tvMessageType.setSingleClickListener { loadQuestionTypes(1, true) }
        viewBinding.tvMessageField.setSingleClickListener { loadQuestionTypes(2, true) }
        viewBinding.tvDistrictCounty.setSingleClickListener { loadCounties(true) }
        viewBinding.tvUserType.setSingleClickListener { loadQuestionTypes(4, true) }
        // Tapping the blank area around the department picker closes it without choosing.
        viewBinding.rlBlank.setSingleClickListener {
            viewBinding.rlPickerViewContainer.visibility = View.GONE
        }
        viewBinding.btnSubmit.setSingleClickListener { onSubmitClick() }
        viewBinding.btnRefill.setSingleClickListener { resetForm() }
        // Repeats the focus-change fill for taps on an already focused, empty box, provided a
        // default address exists.
        viewBinding.etAddress.setSingleClickListener {
            if (addressFocused
                && TextUtils.isEmpty(viewBinding.etAddress.text.toString().trim())
                && !TextUtils.isEmpty(defaultAddress)
            ) {
                viewBinding.etAddress.setText(defaultAddress)
                viewBinding.etAddress.setSelection(defaultAddress.length)
            }
        }
        viewBinding.etAddress.setOnFocusChangeListener { view, hasFocus ->
            onAddressFocusChange(viewBinding, view, hasFocus)
        }
        viewBinding.ivAddressDelete.setSingleClickListener { viewBinding.etAddress.setText("") }
        // Fills the phone number from UserManager. It is display-only here and is read back into
        // cellPhone on submit.
        viewBinding.tvPhone.text = UserManager.getInstance().getPhone()
        initTitleBar()
        bindTextWatchers()
        initAttachRecycler()
        refreshAttachList()
    }

    /**
     * Inserts defaultAddress only on gaining focus when the trimmed text is empty, and puts the
     * cursor at its end; losing focus just updates addressFocused.
     */
    private fun onAddressFocusChange(
        binding: PriralorActivityQuestionSubmitBinding,
        view: View,
        hasFocus: Boolean,
    ) {
        addressFocused = hasFocus
        if (hasFocus
            && TextUtils.isEmpty(binding.etAddress.text.toString().trim())
            && !TextUtils.isEmpty(defaultAddress)
        ) {
            binding.etAddress.setText(defaultAddress)
            binding.etAddress.setSelection(defaultAddress.length)
        }
    }

    fun isNameValid(): Boolean {
        val regex = "^[\\u4e00-\\u9fa5]{2,10}$"
        val name = viewBinding.etName.text.toString().trim()
        return Pattern.matches(regex, name)
    }

    /**
     * Starts location and prefetches the department, county and question-type data with
     * show/select set to false, so no picker opens on launch.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        checkLocation()
        showDeptPicker(false)
        loadCounties(false)
        // The type argument 0 does not matter here, because openValueSelector returns at once when
        // toSelect is false.
        loadQuestionTypes(0, false)
    }

    /**
     * While countyList is empty, each call fetches the list and observes the LiveData; on success
     * it replaces the cache and opens the selector if toSelect. Once cached, the selector opens
     * directly.
     */
    fun loadCounties(toSelect: Boolean) {
        if (countyList.isEmpty()) {
            viewModel.getCountyList().observe(this@PriraLorQuestionSubmitActivity) { result ->
                if (result is Result.Success<*>) {
                    (result.data as List<PriraLorValueData>?)?.let {
                        countyList.clear()
                        countyList.addAll(it)
                        openValueSelector(3, toSelect = toSelect)
                    }
                }
            }
        } else {
            openValueSelector(3, toSelect = toSelect)
        }
    }

    /**
     * Works like loadCounties but feeds pickerView and shows or hides rlPickerViewContainer
     * according to show. A failed fetch leaves the container unchanged.
     */
    fun showDeptPicker(show: Boolean) {
        if (deptList.isEmpty()) {
            viewModel.getDeptTree().observe(this@PriraLorQuestionSubmitActivity) { result ->
                if (result is Result.Success<*>) {
                    (result.data as List<PriraLorDeptData>?)?.let {
                        deptList.clear()
                        deptList.addAll(it)
                        viewBinding.pickerView.setNetSourceData(deptList)
                        viewBinding.rlPickerViewContainer.visibility =
                            if (show) View.VISIBLE else View.GONE
                    }
                }
            }
        } else {
            viewBinding.pickerView.setNetSourceData(deptList)
            viewBinding.rlPickerViewContainer.visibility =
                if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * A single getQuestionType response fills realmList, typeList and userTypeList together; if
     * any one of the three is empty, all are fetched again.
     */
    fun loadQuestionTypes(type: Int, toSelect: Boolean) {
        if (realmList.isEmpty() || typeList.isEmpty() || userTypeList.isEmpty()) {
            viewModel.getQuestionType().observe(this@PriraLorQuestionSubmitActivity) { result ->
                if (result is Result.Success<*>) {
                    (result.data as PriraLorQuestionTypeData?)
                        ?.let {
                            realmList.clear()
                            realmList.addAll(it.realmList)

                            typeList.clear()
                            typeList.addAll(it.typeList)

                            userTypeList.clear()
                            userTypeList.addAll(it.userTypeList)
                            openValueSelector(type, toSelect = toSelect)
                        }
                }
            }
        } else {
            openValueSelector(type, toSelect = toSelect)
        }
    }

    /**
     * Maps selectType to a list and title: 1 is type, 2 is field, 3 is county, and any other value
     * is user type. It then starts PriraLorSelectValueActivity and stores the chosen code and
     * name.
     */
    fun openValueSelector(selectType: Int, toSelect: Boolean) {
        if (!toSelect) {
            return
        }
        // Captured once so the result callback indexes the same list object that was sent.
        val selectData: List<PriraLorValueData>
        val title = when (selectType) {
            1 -> {
                selectData = typeList
                getString(R.string.priralor_message_type)
            }

            2 -> {
                selectData = realmList
                getString(R.string.priralor_message_field)
            }

            3 -> {
                selectData = countyList
                getString(R.string.priralor_district_and_county)
            }

            else -> {
                selectData = userTypeList
                getString(R.string.priralor_user_type)
            }
        }
        // Passes the list as the KEY_LIST extra and the title as KEY_TITLE. Setting the name on
        // the TextView later also fires its watcher, which marks the field filled.
        val intent = intentFor<PriraLorSelectValueActivity>(
            "KEY_TITLE" to title,
            "KEY_LIST" to selectData,
        )
        launchActivityForResult(intent) { result ->
            val index = result.data?.getIntExtra("index", -1) ?: -1
            // A missing result intent or a missing "index" extra gives -1, so cancelling leaves
            // the previous choice untouched.
            if (index < 0) return@launchActivityForResult
            when (selectType) {
                1 -> {
                    // The index refers to selectData, the same list that was sent to
                    // PriraLorSelectValueActivity.
                    typeCode = selectData[index].code
                    viewBinding.tvMessageType.text = selectData[index].name
                }

                2 -> {
                    realmCode = selectData[index].code
                    viewBinding.tvMessageField.text = selectData[index].name
                }

                3 -> {
                    cityCode = selectData[index].code
                    viewBinding.tvDistrictCounty.text = selectData[index].name
                }

                else -> {
                    userType = selectData[index].code
                    viewBinding.tvUserType.text = selectData[index].name
                }
            }
        }
    }

    /**
     * Sets the unit's text, which makes unitWatcher set fieldFilled[fieldDept], stores the id as
     * eventDeptCode, and closes the picker.
     */
    fun setDeptPickerData(selectDeptName: String, selectDeptId: String) {
        viewBinding.tvAcceptUnit.text = selectDeptName
        eventDeptCode = selectDeptId
        viewBinding.rlPickerViewContainer.visibility = View.GONE
    }

    /**
     * Retries the location lookup on later resumes while a lookup is still pending, for example
     * after the user returns from another screen.
     */
    override fun onResume() {
        super.onResume()
        if (!firstResume && locating) {
            checkLocation()
        }
        firstResume = false
    }

    /**
     * Checks the flags in the order unit, type, field, county, user type, title, content, address,
     * name and ID card, and reports only the first missing one. showMessage also hides the loading
     * dialog.
     */
    fun validateForm(): Boolean {
        // The isEmpty test returns early before any lookup on a fresh or reset form; for every
        // key, a missing entry counts the same as false.
        if (fieldFilled.isEmpty() || fieldFilled[fieldDept] == null || !fieldFilled[fieldDept]!!) {
            showMessage("请选择受理单位")
            return false
        }
        if (fieldFilled[fieldType] == null || !fieldFilled[fieldType]!!) {
            showMessage("请选择留言类型")
            return false
        }
        if (fieldFilled[fieldRealm] == null || !fieldFilled[fieldRealm]!!) {
            showMessage("请选择留言领域")
            return false
        }
        if (fieldFilled[fieldCounty] == null || !fieldFilled[fieldCounty]!!) {
            showMessage("请选择所在区县")
            return false
        }
        if (fieldFilled[fieldUserType] == null || !fieldFilled[fieldUserType]!!) {
            showMessage("请选择用户类型")
            return false
        }
        if (fieldFilled[fieldTitle] == null || !fieldFilled[fieldTitle]!!) {
            showMessage("请输入标题")
            return false
        }
        if (fieldFilled[fieldContent] == null || !fieldFilled[fieldContent]!!) {
            showMessage("请输入内容")
            return false
        }
        if (fieldFilled[fieldAddress] == null || !fieldFilled[fieldAddress]!!) {
            showMessage("请选择地址")
            return false
        }
        if (fieldFilled[fieldName] == null || !fieldFilled[fieldName]!!) {
            showMessage("请输入真实姓名")
            return false
        }
        if (fieldFilled[fieldIdCard] == null || !fieldFilled[fieldIdCard]!!) {
            showMessage("请输入身份证号")
            return false
        }
        return true
    }

    /**
     * Controls only btnRefill: it is fully opaque and enabled when any field flag is true, and
     * dimmed to 0.4 and disabled otherwise.
     */
    fun updateSubmitState() {
        val btnRefill = viewBinding.btnRefill
        if (hasFilledField()) {
            btnRefill.alpha = 1.0f
            btnRefill.isEnabled = true
        } else {
            btnRefill.alpha = 0.4f
            btnRefill.isEnabled = false
        }
    }

    /**
     * Validation runs first, then the name pattern, then the loading dialog and uploads. A failed
     * check leaves uploadedFiles cleared but sends nothing.
     */
    fun onSubmitClick() {
        if (validateForm()) {
            uploadedFiles.clear()
            if (!isNameValid()) {
                ToastUtils2.show("姓名只能用汉字,长度2-10位")
                return
            }
            showLoading()
            // With no attachment it submits at once. For a video, the first adapter item's path is
            // uploaded. For images, every non-empty usefulPath is uploaded in order, and
            // submitQuestion runs after the last one.
            if (mediaType == PictureMimeType.ofAll()) {
                submitQuestion()
            } else if (mediaType == PictureMimeType.ofVideo()) {
                val path = attachAdapter.data[0].usefulPath
                uploadVideo(path)
            } else if (mediaType == PictureMimeType.ofImage()) {
                val images = mutableListOf<String>()
                attachAdapter.data.forEach {
                    if (!TextUtils.isEmpty(it.usefulPath))
                        images.add(it.usefulPath)
                }
                uploadImages(images, 0)
            }
        }
    }

    /**
     * Returns true as soon as any entry in fieldFilled is true; an empty map gives false.
     */
    fun hasFilledField(): Boolean {
        if (fieldFilled.isEmpty()) {
            return false
        } else {
            val filledItem = fieldFilled.entries.find {
                it.value
            }
            return filledItem != null
        }
    }

    /**
     * Every error and success message goes through here, so it also ends the loading dialog.
     */
    fun showMessage(message: String) {
        ToastUtils2.show(message)
        hideLoading()
    }

    /**
     * The dialog is cancelable neither by back nor by touch outside, so the user waits until a
     * result calls hideLoading.
     */
    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = UploadProgressDialog(this@PriraLorQuestionSubmitActivity).apply {
                setLoadingText("正在上传中")
                setMode(0)
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
        }
        if (loadingDialog != null) {
            loadingDialog!!.show()
            loadingDialog!!.startAnim()
        }
    }

    /**
     * Uses hide rather than dismiss so the same dialog can be shown again by showLoading.
     */
    fun hideLoading() {
        val dialog = loadingDialog
        if (dialog != null && dialog.isShowing) {
            dialog.hide()
        }
    }

    /**
     * Builds the request from the current views, the selected codes and uploadedFiles, and
     * observes the result. Success shows a message and finishes; Error shows its message or an
     * empty string.
     */
    fun submitQuestion() {
        val param = PriraLorAddQuestionParam()
        viewBinding.apply {
            param.apply {
                eventDeptCode = this@PriraLorQuestionSubmitActivity.eventDeptCode
                // Uses whatever latitude and longitude LocationManager2 holds at submit time,
                // whether or not a lookup has finished.
                latitude = LocationManager2.getInstance().getLatitude().toString()
                lontitude = LocationManager2.getInstance().getLongitude().toString()
                userCard = etIdentityNumber.text.toString().trim()
                address = etAddress.text.toString().trim()
                eventDesc = etContent.text.toString().trim()
                // Shares the list instance rather than a copy, so the param sees all uploads added
                // before this call.
                attachList = uploadedFiles
                humanName = etName.text.toString().trim()
                cellPhone = tvPhone.text.toString().trim()
                eventTitle = etTitle.text.toString().trim()
                eventTypeCode = this@PriraLorQuestionSubmitActivity.typeCode
                userType = this@PriraLorQuestionSubmitActivity.userType
                eventCityCode = this@PriraLorQuestionSubmitActivity.cityCode
                eventRealmCode = this@PriraLorQuestionSubmitActivity.realmCode
            }
        }
        viewModel.addQuestion(param).observe(this@PriraLorQuestionSubmitActivity) { result ->
            if (result is Result.Success<*>) {
                showMessage("留言成功")
                finish()
            } else if (result is Result.Error) {
                showMessage(result.message ?: "")
            }
        }
    }

    /**
     * Uploads the images one after another. Each success adds its result and recurses with index +
     * 1. For 3 paths, indices 0, 1 and 2 upload and index 3 calls submitQuestion; an empty list
     * submits at once.
     */
    fun uploadImages(files: List<String>, index: Int) {
        if (index >= files.size) {
            submitQuestion()
        } else {
            var path = files[index]
            // Content URIs are turned into a file path with PictureFileUtils.getPath before
            // upload; other paths are passed unchanged.
            if (PictureMimeType.isContent(path)) {
                path = PictureFileUtils.getPath(this@PriraLorQuestionSubmitActivity, Uri.parse(path))
            }
            viewModel.uploadPhoto(path).observe(this@PriraLorQuestionSubmitActivity) { result ->
                if (result is Result.Success<*>) {
                    (result.data as PriraLorUploadFileData?)?.let {
                        uploadedFiles.add(it)
                    }
                    uploadImages(files, index + 1)
                } else if (result is Result.Error) {
                    // An error stops the chain. Nothing is submitted, and the files uploaded so
                    // far stay in uploadedFiles until the next onSubmitClick clears them.
                    showMessage("图片上传失败，请重新尝试")
                }
            }
        }
    }

    /**
     * Converts a content URI the same way as uploadImages, uploads the video once, and submits on
     * success. A success with null data still submits without an attachment.
     */
    fun uploadVideo(file: String) {
        var path = file
        if (PictureMimeType.isContent(path)) {
            path = PictureFileUtils.getPath(this@PriraLorQuestionSubmitActivity, Uri.parse(path))
        }
        viewModel.uploadVideo(path).observe(this@PriraLorQuestionSubmitActivity) { result ->
            if (result is Result.Success<*>) {
                (result.data as PriraLorUploadFileData?)?.let {
                    uploadedFiles.add(it)
                }
                submitQuestion()
            } else if (result is Result.Error) {
                showMessage("视频上传失败，请重新尝试")
            }
        }
    }

    /**
     * Registers one watcher per tracked view. maxLength 0 means no limit and no counter, content
     * allows 1000 with a counter, and title allows 20 without one.
     */
    fun bindTextWatchers() {
        val contentWatcher = TextLimitWatcher(1000, viewBinding.etContent, viewBinding.tvContentCount, clearView = null, tag = fieldContent)
        viewBinding.etContent.addTextChangedListener(contentWatcher)

        // The address watcher also toggles ivAddressDelete, so the clear icon is visible only
        // while the box has text.
        val addressWatcher = TextLimitWatcher(0, viewBinding.etAddress, null, clearView = viewBinding.ivAddressDelete, tag = fieldAddress)
        viewBinding.etAddress.addTextChangedListener(addressWatcher)

        val unitWatcher = TextLimitWatcher(0, viewBinding.tvAcceptUnit, null, null, fieldDept)
        viewBinding.tvAcceptUnit.addTextChangedListener(unitWatcher)

        val typeWatcher = TextLimitWatcher(0, viewBinding.tvMessageType, null, null, fieldType)
        viewBinding.tvMessageType.addTextChangedListener(typeWatcher)

        val fieldWatcher = TextLimitWatcher(0, viewBinding.tvMessageField, null, null, fieldRealm)
        viewBinding.tvMessageField.addTextChangedListener(fieldWatcher)

        val districtCountyWatcher = TextLimitWatcher(0, viewBinding.tvDistrictCounty, null, null, fieldCounty)
        viewBinding.tvDistrictCounty.addTextChangedListener(districtCountyWatcher)

        val userTypeWatcher = TextLimitWatcher(0, viewBinding.tvUserType, null, null, fieldUserType)
        viewBinding.tvUserType.addTextChangedListener(userTypeWatcher)

        val titleWatcher = TextLimitWatcher(20, viewBinding.etTitle, null, null, fieldTitle)
        viewBinding.etTitle.addTextChangedListener(titleWatcher)

        val nameWatcher = TextLimitWatcher(0, viewBinding.etName, null, null, fieldName)
        viewBinding.etName.addTextChangedListener(nameWatcher)

        val idCardWatcher = TextLimitWatcher(0, viewBinding.etIdentityNumber, null, null, fieldIdCard)
        viewBinding.etIdentityNumber.addTextChangedListener(idCardWatcher)
    }

    /**
     * Hides the soft keyboard, using etTitle's window, after finishing.
     */
    override fun finish() {
        super.finish()
        KeyboardUtils.hideSoftInput(viewBinding.etTitle)
    }

    /**
     * Clears the attachments first, which re-adds the blank entry, and then empties every view.
     * Those setText calls fire the watchers, which write false flags before fieldFilled.clear()
     * empties the map. The cached picker lists are kept.
     */
    fun resetForm() {
        selectedMedia.clear()
        refreshAttachList()
        eventDeptCode = ""
        typeCode = ""
        realmCode = ""
        cityCode = ""
        userType = ""
        viewBinding.apply {
            tvAcceptUnit.text = ""
            tvMessageType.text = ""
            tvMessageField.text = ""
            tvDistrictCounty.text = ""
            tvUserType.text = ""
            etTitle.setText("")
            etContent.setText("")
            etName.setText("")
            etIdentityNumber.setText("")
            etAddress.setText("")
        }
        fieldFilled.clear()
    }

    /**
     * Works out mediaType from the current selection, refreshes the refill button, and configures
     * the adapter. It must run after selectedMedia changes, because it appends the blank
     * LocalMedia that the other code relies on.
     */
    fun refreshAttachList() {
        if (selectedMedia.isEmpty()) {
            mediaType = PictureMimeType.ofAll()
        } else {
            mediaType = PictureMimeType.ofImage()
            // The first item whose pictureType starts with "video" switches the whole selection to
            // video. A null pictureType is skipped and leaves the image type.
            for (media in selectedMedia) {
                if (media.pictureType != null) {
                    if (media.pictureType.startsWith("video")) {
                        mediaType = PictureMimeType.ofVideo()
                        break
                    }
                }
            }
        }
        updateSubmitState()
        clearFocusAll()
        attachAdapter.setMediaType(mediaType)
        attachAdapter.setSpanCount(
            if (mediaType != PictureMimeType.ofVideo()) 5 else 1,
        )
        // Appends one empty LocalMedia after the real items. onActivityResult removes it before
        // replacing the list, and attachListChanged treats a one-item list as empty.
        selectedMedia.add(LocalMedia())
        attachAdapter.setList(selectedMedia)
    }

    /**
     * Clears focus from four text fields; etAddress is not included.
     */
    fun clearFocusAll() {
        viewBinding.etContent.clearFocus()
        viewBinding.etIdentityNumber.clearFocus()
        viewBinding.etName.clearFocus()
        viewBinding.etTitle.clearFocus()
    }

    /**
     * Marks a lookup as pending and hands LocationManager2 a callback. That callback either
     * handles a permission denial or fills the address.
     */
    fun requestLocation() {
        locating = true
        val callback = object : LocationCallback {
            override fun onPermissionDenied() {
                // The first denial requests both location permissions through RxPermissions and
                // calls requestLocation again if they are granted. A later denial opens a dialog
                // with setting and cancel buttons, handled by PermissionDialogAction.
                if (permissionRequested) {
                    permissionDialog = PermissionDialogHolder(this@PriraLorQuestionSubmitActivity).apply {
                        this.setColors(
                            R.color.priralor_main_title_color,
                            R.color.priralor_main_title_color,
                            R.color.black,
                            R.color.theme_black,
                        )
                        setContent("", getString(R.string.priralor_submit_permissions),
                            getString(R.string.priralor_setting), getString(R.string.priralor_cancel))
                        setCanceledOnTouchOutside(false)
                        setCancelable(false)
                        setOnButtonClickListener(PermissionDialogAction(this@PriraLorQuestionSubmitActivity, this))
                        show()
                    }
                } else {
                    permissionRequested = true
                    val progress = LoadingDialogHolder(
                        this@PriraLorQuestionSubmitActivity,
                        getString(R.string.priralor_permission_location_tips))
                    progress.show()
                    // The result is observed on the main thread so the progress dialog can be
                    // dismissed and requestLocation restarted safely from the UI thread.
                    RxPermissions(this@PriraLorQuestionSubmitActivity)
                        .request(
                            *arrayOf(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { granted ->
                            progress.dismiss()
                            if (granted) {
                                requestLocation()
                            }
                        }
                }
            }

            // A null Address leaves locating true, so onResume retries checkLocation later.
            override fun onLocationSuccess(address: Address?) {
                if (address != null) {
                    fillLocation()
                    locating = false
                }
            }
        }
        LocationManager2.getInstance().startLocation(this@PriraLorQuestionSubmitActivity, callback)
    }

    /**
     * On the first call it shows LocationDialogHolder, about 40dp narrower than the screen. When
     * its lambda runs, locationReady becomes true and the recursive call goes straight to
     * requestLocation.
     */
    fun checkLocation() {
        if (locationReady) {
            requestLocation()
        } else {
            val dg = LocationDialogHolder(this@PriraLorQuestionSubmitActivity) {
                locationReady = true
                checkLocation()
            }.apply {
                // The dialog width is the screen width less SizeUtils.dp2px(40f).
                setWidth(
                    (DisplayUtils.getScreenWidth(this@PriraLorQuestionSubmitActivity)
                            - SizeUtils.dp2px(40f)).toInt()
                )
            }
            dg.show()
        }
    }

    /**
     * Reads the location parts from LocationManager2 only when a location exists and joins them
     * with no separators, for example province, city, district and street into one string.
     */
    fun fillLocation() {
        val location = LocationManager2.getInstance().getLocation()
        if (location != null) {
            val province = LocationManager2.getInstance().getProvince()
            val city = LocationManager2.getInstance().getCity()
            val district = LocationManager2.getInstance().getDistrict()
            val street = LocationManager2.getInstance().getStreet()
            val address = String.format("%s%s%s%s", province, city, district, street)
            defaultAddress = address
            // Overwrites the address box only when it is empty, so typed text is kept;
            // defaultAddress is still updated for later focus and click fills.
            if (TextUtils.isEmpty(viewBinding.etAddress.text.toString().trim())) {
                viewBinding.etAddress.setText(defaultAddress)
            }
        }
    }

    /**
     * Ignores cancelled results and null intents before looking at the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // picture selector result
            188 -> {
                val medias = PictureSelector.obtainMultipleResult(data)
                if (medias != null) {
                    for (media in medias) {
                        // An image whose size from getFileOrFilesSize(compressPath, 3) is 20.0 or
                        // more rejects the whole batch with a tip, leaving the current selection
                        // unchanged.
                        if (PictureMimeType.isHasImage(media.pictureType) &&
                            FileSizeUtil.getFileOrFilesSize(media.compressPath, 3)
                            >= 20.0
                        ) {
                            ToastUtils2.showTip(
                                getString(R.string.priralor_picture_limit_tips)
                            )
                            return
                        }
                    }
                    // Drops the blank trailing entry from the old list before replacing it with
                    // the picked items; refreshAttachList then appends a fresh blank entry.
                    selectedMedia.removeAt(selectedMedia.size - 1)
                    selectedMedia = medias
                    refreshAttachList()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Creates the adapter and hooks item removal to attachListChanged. The layout manager starts
     * with 3 columns and 4dp spacing, and refreshAttachList later calls the adapter's own
     * setSpanCount.
     */
    fun initAttachRecycler() {
        attachAdapter = FeatureFlags()
        attachAdapter.setOnItemRemovedListener { attachListChanged() }
        viewBinding.recyclerAttach.layoutManager = GridLayoutManager(this@PriraLorQuestionSubmitActivity, 3, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerAttach.addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(4f), false))
        viewBinding.recyclerAttach.adapter = attachAdapter
    }

    fun initTitleBar() {
        titleBar.setLeftButton(0, R.drawable.ic_left_back_black) { onBackClick() }
        titleBar.setTitle(R.string.priralor_reflect_issue)
        // Sets a back button and title, then hides the title bar layout.
        titleBarLayout.visibility = View.GONE
    }

    /**
     * A one-item list matches the state refreshAttachList produces for no selection, so mediaType
     * goes back to ofAll and the adapter is reconfigured. With more items the current type is
     * kept.
     */
    private fun attachListChanged() {
        clearFocusAll()
        val items = attachAdapter.data
        if (items.size == 1) {
            mediaType = PictureMimeType.ofAll()
            attachAdapter.setMediaType(mediaType)
            attachAdapter.setSpanCount(
                if (mediaType != PictureMimeType.ofVideo()) 5 else 1,
            )
        }
    }

    private fun onBackClick() {
        finish()
    }

    /**
     * Calls onBackClick after the default handling, so back press also goes through the finish
     * override that hides the keyboard.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onBackClick()
    }

    /**
     * Closes the permission dialogs when the screen leaves the foreground; onResume may show a new
     * one through checkLocation.
     */
    override fun onPause() {
        super.onPause()
        if (tipDialog != null && tipDialog!!.isShowing) {
            tipDialog!!.dismiss()
        }
        if (permissionDialog != null && permissionDialog!!.isShowing) {
            permissionDialog!!.dismiss()
        }
    }

    /**
     * Dismisses the loading dialog before the window goes away, so no dialog stays attached to the
     * destroyed activity.
     */
    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * As an inner class it writes the activity's fieldFilled and calls updateSubmitState after
     * every edit. Each instance serves one view, identified by its tag.
     */
    inner class TextLimitWatcher(
        private val maxLength: Int = 0,
        private val textView: TextView?,
        private val countView: TextView?,
        private val clearView: View?,
        private val tag: String,
    ) : TextWatcher {
        /**
         * Keeps the CharSequence seen by beforeTextChanged, and afterTextChanged reads its length
         * for the limit check.
         */
        private var previousText: CharSequence? = null
        private var selectionStart: Int = 0
        private var selectionEnd: Int = 0
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            previousText = s
        }

        /**
         * Updates the counter as "length/max", for example "12/1000" for content; views without a
         * countView are skipped.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (countView != null) {
                countView.text = "${s?.length}/$maxLength"
            }
        }

        /**
         * Applies the limit, toggles the clear icon, records whether the field holds text, and
         * refreshes the refill button, in that order.
         */
        override fun afterTextChanged(s: Editable?) {
            if (textView == null) return
            selectionStart = textView.selectionStart
            selectionEnd = textView.selectionEnd
            if (maxLength > 0) {
                // When the length read from previousText exceeds maxLength, it shows a tip and
                // deletes from selectionStart - 1 to selectionEnd; with the cursor at 21 in the
                // title, that removes the character at index 20.
                if (previousText!!.length > maxLength) {
                    ToastUtils2.showTip("超出" + maxLength + "字字数限制")
                    s?.delete(selectionStart - 1, selectionEnd)
                }
            }
            if (clearView != null) {
                val empty = s == null || TextUtils.isEmpty(s.toString())
                clearView.visibility = if (empty) View.INVISIBLE else View.VISIBLE
            }
            // Stores true only for non-empty text, so clearing a field with ivAddressDelete or
            // resetForm marks it unfilled again.
            if (!TextUtils.isEmpty(tag)) {
                fieldFilled[tag] = s != null && !TextUtils.isEmpty(s.toString())
            }
            updateSubmitState()
        }
    }
}
