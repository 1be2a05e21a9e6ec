/*
 * Collects a company's media certification form and passes the gathered values as ApplyMediaParams
 * to the permission-list page. initData attaches the text watchers, fills the form from an
 * optional MediaDetailBean in the arguments, and loads the province/city/county tree from a
 * SharedPreferences cache or from the presenter. Edits, photo changes and avatar uploads all rerun
 * updateSubmitButton, which enables the confirm button only when the required values are present.
 * Pressing the button calls submitApply directly when the authenticate status is 1. Otherwise it
 * first asks the presenter whether the phone is registered, and handleCheckRegister continues on
 * status "2" or "3". Presenter results return through the handle* callbacks, which update the same
 * fields the form uses.
 */
package com.dravator.certification.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.subscribe.MediaCheckRegisterLogic;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMediaIconUrlLogic;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.AreaBean;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.subscribe.CollectMediaInfoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.CollectMediaInfoWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.modle_media_certification.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import app.download.ImageLoader;
import app.download.CodeCountDownTimer;
import app.download.ColorParser;
import app.download.SpUtils;
import app.download.CountFormatUtils;
import app.download.ToastUtils2;

import app.ui.AppRouter;

import dialog.LoadingDialogUtils;

import user.UserManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import widget.TextWatcherAdapter;

import com.google.gson.Gson;

/**
 * <p>描述：媒体认证企业号填写认证信息</p>
 */
@Route(path = "/mc/activity/McCompanyFragment")
public class McCompanyFragment extends BasePresenterFragment<CollectMediaInfoPresenter> implements TextWatcherAdapter.OnTextChangedListener, CollectMediaInfoWrapper.View {

    /**
     * onTextChanged shows the limit toast for the media name and the company name only when the
     * length equals this value exactly, for example on typing the 50th character.
     */
    public final int nameMaxLength = 50;
    /**
     * Denominator of the summary counter, so 120 typed characters show as "120/500".
     */
    public final int summaryMaxLength = 500;
    /**
     * onActivityResult uses these codes to route results: 10001 uploads the picked image as the
     * avatar, 10002 makes it the certificate photo, and 10004 marks the group picker's result.
     */
    public final int requestCodeMediaIcon = 10001;
    public final int requestCodePhoto = 10002;
    public final int requestCodeAuthGroup = 10004;

    // 用户信息
    public UserInfoBean userInfo;
    // 媒体名称
    @BindView(R.id.et_media_name)
    public EditText et_media_name;
    // 媒体分类
    @BindView(R.id.tv_classify_choose)
    public TextView tv_classify_choose;
    // 归属地
    @BindView(R.id.tv_location_choose)
    public TextView tv_location_choose;
    // 上传头像
    @BindView(R.id.iv_media_head)
    public ImageView iv_media_head;
    // 媒体简介
    @BindView(R.id.tv_media_summary)
    public TextView tv_media_summary;
    /**
     * onTextChanged mirrors its length into tv_media_summary; for an existing application it is
     * filled with the formatted stored description.
     */
    @BindView(R.id.et_media_summary)
    public EditText et_media_summary;
    // 姓名
    @BindView(R.id.et_real_name)
    public EditText et_real_name;
    /**
     * Shown instead of et_real_name when the existing application already has a real name;
     * submitApply then sends the stored value rather than any typed text.
     */
    @BindView(R.id.tv_real_name)
    public TextView tv_real_name;
    // 身份证
    @BindView(R.id.et_id_card)
    public EditText et_id_card;
    /**
     * Replaces et_id_card when an ID number is stored, and in that case submitApply skips ID
     * validation.
     */
    @BindView(R.id.tv_id_card)
    public TextView tv_id_card;
    // 上传证件照
    @BindView(R.id.iv_company_delete)
    public ImageView iv_company_delete;
    /**
     * Preview of photoPath; tapping it opens the photo detail page with that path, which may be
     * local or remote.
     */
    @BindView(R.id.iv_company_photo)
    public ImageView iv_company_photo;
    // 联系方式
    @BindView(R.id.tv_phone_num)
    public TextView tv_phone_num;
    /**
     * Read only for a fresh application; when a detail is loaded it is hidden, and the stored
     * phone is used for the auth code and the submission.
     */
    @BindView(R.id.et_phone_num)
    public EditText et_phone_num;
    /**
     * updateSubmitButton needs 4 to 6 characters here for an existing application, and any
     * non-empty text for a fresh one.
     */
    @BindView(R.id.et_phone_code)
    public EditText et_phone_code;
    /**
     * Tapping it requests a code; after a successful request, CodeCountDownTimer counts down on
     * this label.
     */
    @BindView(R.id.tv_obtain_phone_code)
    public TextView tvSendAuthCode;

    // === 以下是企业号多的字段 ===
    @BindView(R.id.ll_company)
    public LinearLayout ll_company;

    /**
     * For a fresh application this must be non-empty before the button is enabled.
     */
    @BindView(R.id.et_company_name)
    public EditText et_company_name;
    /**
     * submitApply sends this value as both the media code and the organization code.
     */
    @BindView(R.id.et_credit_code)
    public EditText et_credit_code;
    /**
     * Optional; submitApply validates it only when it is non-empty.
     */
    @BindView(R.id.et_landline_num)
    public EditText et_landline_num;
    /**
     * Optional; submitApply validates its format only when it is non-empty.
     */
    @BindView(R.id.et_office_email)
    public EditText et_office_email;


    /**
     * Replaces et_company_name when the existing application stores an organization name.
     */
    @BindView(R.id.tv_company_name)
    public TextView tv_company_name;
    /**
     * Replaces et_credit_code when the existing application stores a code.
     */
    @BindView(R.id.tv_credit_code)
    public TextView tv_credit_code;

    // === 以上是企业号多的字段 ===

    // 已选分类
    public String groupIds;
    // 省
    public String province;
    // 市
    public String city;
    // 区
    public String county;
    // 确认按钮
    @BindView(R.id.tv_btn)
    public TextView tv_btn;

    /**
     * Area tree, either parsed from the cached JSON or delivered by handleGetArea; while it is
     * null, the location picker does not open.
     */
    public AreaListBean areaList;
    /**
     * Existing application taken from the arguments; null means a fresh application, and this
     * decides which branch updateSubmitButton and submitApply take.
     */
    public MediaDetailBean mediaDetail;
    /**
     * Avatar URL. It starts as the user's head image or the application's logo, is replaced by the
     * uploaded URL, and becomes "" after an upload failure, which disables the button.
     */
    public String mediaIconUrl;//头像
    /**
     * Certificate photo: a compressed local path from the picker; for an existing application, the
     * remote URL until Glide's download swaps in the cached file path; or "" after deletion.
     */
    public String photoPath;
    /**
     * Created on the first successful code request and reused after that; onDestroy cancels it.
     */
    public CodeCountDownTimer countDownTimer;
    /**
     * Service codes of the existing application, each followed by a comma, so codes A and B give
     * "A,B,"; it stays "" for a fresh application.
     */
    public String serviceAuthority = "";

    /**
     * Read from the arguments; Bundle.getInt returns 0 when the key is absent, and only 1 lets the
     * confirm button skip the registration check.
     */
    public int authenticateStatus;

    public McCompanyFragment() {
        // Required empty public constructor
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        // Must be set before loadMediaDetail, which reads the head image and phone for a fresh
        // application; submitApply later reads the proposer fields from it.
        userInfo = UserManager.getInstance().getUserInfo();
        // Watchers are attached before loadMediaDetail fills the fields, so its setText calls also
        // run onTextChanged and refresh the button and the summary counter.
        bindTextWatchers();
        loadMediaDetail();
        // A cached JSON copy of the area tree is reused; without one, the tree is fetched and
        // handleGetArea stores it.
        if (!TextUtils.isEmpty(SpUtils.getString(activity, "sp_area_list"))) {
            areaList = new Gson().fromJson(SpUtils.getString(activity, "sp_area_list"), AreaListBean.class);

            // A cache that parses to no areas counts as absent and is cleared, because
            // handleGetArea writes the fresh copy only when the cache is empty.
            if (areaList != null && areaList.getAreas() != null && !areaList.getAreas().isEmpty()) {
                buildAreaLists();
            } else {
                //缓存数据为空，所以清空即可，方便下次缓存
                SpUtils.putString(activity, "sp_area_list", null);
                presenter.getArea();
            }
        } else {
            presenter.getArea();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mc_detail;//企业认证
    }

    @OnClick({R.id.tv_classify_choose, R.id.tv_location_choose, R.id.tv_company_photo, R.id.tv_btn, R.id.iv_company_delete, R.id.iv_media_head, R.id.iv_company_photo, R.id.tv_obtain_phone_code})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_classify_choose) {
            // The current selection is passed so the group page starts from it; the result comes
            // back to onActivityResult under requestCodeAuthGroup.
            ARouter.getInstance().build("/mc/activity/AuthGroupActivity")
                    .withParcelableArrayList("auth_group_result", selectedGroups)
                    .navigation(activity, requestCodeAuthGroup);
        } else if (id == R.id.tv_location_choose) {
            // The picker's lists are built from areaList, so taps before the area data arrives are
            // ignored.
            if (areaList == null) {
                return;
            }
            showAreaPicker();
        } else if (id == R.id.tv_company_photo) {
            // The picked image comes back under requestCodePhoto and becomes the certificate
            // photo.
            presenter.openPictureSelector(activity, requestCodePhoto);
        } else if (id == R.id.tv_btn) {

            // Status 1 goes straight to submitApply. Any other status, including the default 0,
            // first checks the typed phone with the server, and handleCheckRegister decides
            // whether to continue.
            if (authenticateStatus != 1) {
                MediaCheckRegisterParams params = new MediaCheckRegisterParams();
                params.setPhone(CountFormatUtils.getText(et_phone_num));
                presenter.checkHasRegister(params);
            } else {
                submitApply();
            }
        } else if (id == R.id.iv_company_delete) {
            // An empty photoPath fails the photo check in updateSubmitButton, which runs at once
            // below.
            photoPath = "";
            // Hiding both views returns the form to the no-photo state, matching the empty
            // photoPath.
            iv_company_delete.setVisibility(View.GONE);
            iv_company_photo.setVisibility(View.GONE);
            updateSubmitButton();
        } else if (R.id.tv_obtain_phone_code == id) {
            // A fresh application needs a typed number that passes isPhoneNumber; an existing one
            // always uses the stored phone without checking it.
            if (mediaDetail == null) {
                if (CountFormatUtils.isPhoneNumber(CountFormatUtils.getText(et_phone_num))) {
                    requestAuthCode(CountFormatUtils.getText(et_phone_num));
                } else {
                    ToastUtils2.show(R.string.string_input_right_phone);
                }
            } else {
                requestAuthCode(mediaDetail.getPhone());
            }
        } else if (id == R.id.iv_media_head) {

            // The picked image returns under requestCodeMediaIcon and is uploaded before it
            // becomes the avatar.
            presenter.openPictureSelector(activity, requestCodeMediaIcon);
        } else if (R.id.iv_company_photo == id) {
            ARouter.getInstance().build("/news/photoDetail").withString("picString", photoPath).withInt("photo_index", 0).navigation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the label after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no Intent, such as a cancelled picker, are ignored.
        if (data == null) {
            return;
        }
        // A group result replaces the whole previous selection, and groupIds and the label are
        // rebuilt from it.
        if (requestCode == requestCodeAuthGroup && resultCode == Activity.RESULT_OK) {
            selectedGroups.clear();
            selectedGroups.addAll(data.getParcelableArrayListExtra("auth_group_result"));
            updateGroupsDisplay();
        } else {
            // Any other result is read as picker output; only the first item is used, and only
            // when it is an image.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.isEmpty()) {
                return;
            }
            if (selectList.get(0).getMimeType() == PictureMimeType.ofImage()) {
                LocalMedia localMedia = selectList.get(0);
                if (requestCodePhoto == requestCode) {
                    // The compressed copy is both previewed and later submitted through photoPath.
                    photoPath = localMedia.getCompressPath();
                    ImageLoader.loadWithPlaceholder(0, activity, iv_company_photo, photoPath, R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
                    iv_company_delete.setVisibility(View.VISIBLE);
                    iv_company_photo.setVisibility(View.VISIBLE);

                    updateSubmitButton();
                } else if (requestCodeMediaIcon == requestCode) {
                    // The loading dialog stays open until handleUploadMediaIcon or the upload
                    // branch of handleError dismisses it.
                    LoadingDialogUtils.show(activity, getString(R.string.mc_pic_uploading));

                    UploadMissiveParams params = new UploadMissiveParams();
                    params.setFile(new File(localMedia.getCompressPath()));
                    presenter.requestUploadMediaIcon(params);
                }
            }
        }
    }

    public final void bindTextWatchers() {
        // Shows the company-only block. Each watcher passes its own EditText to onTextChanged,
        // which uses it to tell the fields apart.
        ll_company.setVisibility(View.VISIBLE);
        TextWatcherAdapter tvNameWatcher = new TextWatcherAdapter(et_media_name, this);
        et_media_name.addTextChangedListener(tvNameWatcher);
        TextWatcherAdapter tvCompanyNameWatcher = new TextWatcherAdapter(et_company_name, this);
        et_company_name.addTextChangedListener(tvCompanyNameWatcher);
        TextWatcherAdapter tvCreditCodeWatcher = new TextWatcherAdapter(et_credit_code, this);
        et_credit_code.addTextChangedListener(tvCreditCodeWatcher);
        TextWatcherAdapter tvMediaSummaryWatcher = new TextWatcherAdapter(et_media_summary, this);
        et_media_summary.addTextChangedListener(tvMediaSummaryWatcher);

        TextWatcherAdapter tvRealNameWatcher = new TextWatcherAdapter(et_real_name, this);
        et_real_name.addTextChangedListener(tvRealNameWatcher);

        TextWatcherAdapter tvCodeWatcher = new TextWatcherAdapter(et_phone_code, this);
        et_phone_code.addTextChangedListener(tvCodeWatcher);
        TextWatcherAdapter tvIdCardWatcher = new TextWatcherAdapter(et_id_card, this);
        et_id_card.addTextChangedListener(tvIdCardWatcher);
        TextWatcherAdapter tvPhoneNumWatcher = new TextWatcherAdapter(et_phone_num, this);
        et_phone_num.addTextChangedListener(tvPhoneNumWatcher);

    }

    public final void loadMediaDetail() {
        // Without arguments nothing is prefilled: the status stays 0, there is no detail, and the
        // avatar is not loaded.
        if (getArguments() == null) {
            return;
        }

        authenticateStatus = getArguments().getInt("authenticate_status");

        mediaDetail = getArguments().getParcelable("authenticate_response");
        // Fresh application: the avatar and the phone come from the logged-in user.
        if (mediaDetail == null) {
            mediaIconUrl = userInfo.getHeadimg();
            loadMediaHead();
            et_phone_num.setText(userInfo.getPhone());
            return;
        }

        mediaIconUrl = mediaDetail.getLogo();
        loadMediaHead();

        if (!mediaDetail.getServiceList().isEmpty()) {
            for (int i = 0; i < mediaDetail.getServiceList().size(); i++) {
                MediaServiceBean bean = mediaDetail.getServiceList().get(i);
                serviceAuthority += bean.getCode() + ",";
            }
        }

        // Stored groups are prefilled, so groupIds and the group picker start from them.
        selectedGroups.addAll(mediaDetail.getGroups());
        updateGroupsDisplay();

        // Location is restored only when a province is stored.
        if (!TextUtils.isEmpty(mediaDetail.getProvince())) {
            province = mediaDetail.getProvince();
            city = mediaDetail.getCity();
            county = mediaDetail.getCounty();
            updateLocationDisplay();
        }
        if (!TextUtils.isEmpty(mediaDetail.getDescription())) {
            et_media_summary.setText(CountFormatUtils.formatText(mediaDetail.getDescription()));
        }
        if (!TextUtils.isEmpty(mediaDetail.getTelephone())) {
            et_landline_num.setText(mediaDetail.getTelephone());
        }
        if(!TextUtils.isEmpty(mediaDetail.getEmail())){
            et_office_email.setText(mediaDetail.getEmail());
        }

        // photoPath holds the remote URL at first, so the preview and updateSubmitButton see a
        // photo at once; the download below may replace it with a local path.
        photoPath = mediaDetail.getIdentityFile1();
        if (!TextUtils.isEmpty(photoPath)) {
            ImageLoader.loadImage(0, activity, iv_company_photo, photoPath);
            iv_company_photo.setVisibility(View.VISIBLE);
            iv_company_delete.setVisibility(View.VISIBLE);
            //请求下载，请求存储在本地的图片路径
            Glide.with(context)
                    .downloadOnly()
                    .load(photoPath)
                    .listener(new RequestListener<File>() {
                        // On failure photoPath keeps the URL; returning false leaves Glide's usual
                        // handling in place.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            // Replaces the URL with the path of the downloaded file, which
                            // submitApply then puts in the files list.
                            photoPath = resource.getPath();
                            return false;
                        }
                    })
                    .preload();
        }

        // Each stored value here swaps its EditText for a read-only TextView, and submitApply
        // sends the stored value for that field.
        if (!TextUtils.isEmpty(mediaDetail.getPhone())) {
            tv_phone_num.setText(mediaDetail.getPhone());
            tv_phone_num.setVisibility(View.VISIBLE);
            et_phone_num.setVisibility(View.GONE);
        }

        //带出身份证
        if (!TextUtils.isEmpty(mediaDetail.getIdNumber())) {
            tv_id_card.setText(mediaDetail.getIdNumber());
            tv_id_card.setVisibility(View.VISIBLE);
            et_id_card.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mediaDetail.getOrgName())) {
            tv_company_name.setText(mediaDetail.getOrgName());
            tv_company_name.setVisibility(View.VISIBLE);
            et_company_name.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mediaDetail.getRealName())) {
            tv_real_name.setText(mediaDetail.getRealName());
            tv_real_name.setVisibility(View.VISIBLE);
            et_real_name.setVisibility(View.GONE);
        }

        et_media_name.setText(mediaDetail.getName());
        // The phone input is hidden for every existing application, because the auth code and the
        // submission use mediaDetail.getPhone().
        et_phone_num.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mediaDetail.getCode())) {
            tv_credit_code.setText(mediaDetail.getCode());
            tv_credit_code.setVisibility(View.VISIBLE);
            et_credit_code.setVisibility(View.GONE);
        }

    }

    public final void loadMediaHead() {
        // Reruns the button check first, because mediaIconUrl is one of the required values, then
        // shows the avatar with a circle placeholder.
        updateSubmitButton();
        ImageLoader.loadWithPlaceholder(3, activity, iv_media_head, mediaIconUrl, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
    }

    /**
     * Three aligned levels for the picker: cityNames.get(i) lists the cities of
     * provinceNames.get(i), and countyNames.get(i).get(j) lists the counties of that city.
     */
    public ArrayList<String> provinceNames = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList<>();

    /**
     * Flattens areaList into the aligned lists; for example, province P with city C1 (counties X,
     * Y) and city C2 (none) gives "P", ["C1","C2"] and [["X","Y"],[]].
     */
    public final void buildAreaLists() {
        List<AreaBean> areas = areaList.getAreas();
        ArrayList<String> p = new ArrayList<>();
        ArrayList<ArrayList<String>> cs = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> cos = new ArrayList<>();
        for (int i = 0; i < areas.size(); i++) {
            p.add(areas.get(i).getName());
            ArrayList<String> c = new ArrayList<>();
            ArrayList<ArrayList<String>> co = new ArrayList<>();

            // A province without cities gets one "" city holding one "" county, so each picker
            // level still has index 0 and onAreaSelected resolves it to empty names.
            if (areas.get(i).getChildAreaList() == null || areas.get(i).getChildAreaList().size() == 0) {
                c.add("");
                ArrayList<String> o = new ArrayList<>();
                o.add("");
                co.add(o);
            }
            for (int j = 0; areas.get(i).getChildAreaList() != null && j < areas.get(i).getChildAreaList().size(); j++) {
                ArrayList<String> o = new ArrayList<>();
                c.add(areas.get(i).getChildAreaList().get(j).getName());
                for (int k = 0; k < areas.get(i).getChildAreaList().get(j).getChildAreaList().size(); k++) {
                    o.add(areas.get(i).getChildAreaList().get(j).getChildAreaList().get(k).getName());
                }
                co.add(o);
            }
            cs.add(c);
            cos.add(co);
        }
        // The new entries are appended to the existing lists.
        provinceNames.addAll(p);
        cityNames.addAll(cs);
        countyNames.addAll(cos);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The presenter's answer arrives in handleSendAuthCode on success or in handleError on
     * failure.
     */
    public final void requestAuthCode(String phoneNum) {
        MediaSendAuthCodeParams params = new MediaSendAuthCodeParams();
        params.setPhone(phoneNum);
        presenter.requestSendAuthCode(params);
    }

    /**
     * Returns early with a toast on an invalid ID card, landline or email; otherwise it opens
     * AuthPermissionListActivity with the filled params.
     */
    public final void submitApply() {

        ApplyMediaParams params = new ApplyMediaParams();
        // Existing application: the media id, services and stored phone are reused, and each
        // stored value takes precedence over the typed one.
        if (mediaDetail != null) {//已有认证信息时沿用原来的手机号
            params.setMediaId(mediaDetail.getId());
            params.setServiceAuthority(serviceAuthority);
            params.setMediaPhone(mediaDetail.getPhone());
            // The ID card is validated only when none is stored; the toast formats 18 into its
            // prompt.
            if (TextUtils.isEmpty(mediaDetail.getIdNumber())) {
                if (!CountFormatUtils.isIdCard(et_id_card.getText())) {
                    ToastUtils2.show(getString(R.string.input_right_id_card, 18));
                    return;
                }

                params.setIdcard(CountFormatUtils.getText(et_id_card));
            } else {
                params.setIdcard(mediaDetail.getIdNumber());
            }



            params.setOrganizationName(TextUtils.isEmpty(mediaDetail.getOrgName()) ? CountFormatUtils.getText(et_company_name) : mediaDetail.getOrgName());

            params.setRealName(TextUtils.isEmpty(mediaDetail.getRealName()) ? CountFormatUtils.getText(et_real_name) : mediaDetail.getRealName());
            params.setMediaCode(TextUtils.isEmpty(mediaDetail.getCode()) ? CountFormatUtils.getText(et_credit_code) : mediaDetail.getCode());

            // The list has exactly one entry, photoPath, which is still the remote URL if the
            // download has not finished.
            List<String> files = new ArrayList<>();
            files.add(photoPath);
            params.setFiles(files);

        } else {

            // Fresh application: every identity field comes from the inputs, after the ID card
            // check.
            if (!CountFormatUtils.isIdCard(et_id_card.getText())) {
                ToastUtils2.show(getString(R.string.input_right_id_card, 18));
                return;
            }

            List<String> files = new ArrayList<>();
            files.add(photoPath);
            params.setFiles(files);

            params.setOrganizationName(CountFormatUtils.getText(et_company_name));
            params.setMediaCode(CountFormatUtils.getText(et_credit_code));

            params.setRealName(CountFormatUtils.getText(et_real_name));
            params.setIdcard(CountFormatUtils.getText(et_id_card));
            params.setMediaPhone(CountFormatUtils.getText(et_phone_num));
        }
        // The operator phone and the organization code copy the values chosen above, so they
        // follow the same stored-or-typed rule.
        params.setOperatorPhone(params.getMediaPhone());
        params.setOrganizationCode(params.getMediaCode());
        params.setMediaIconUrl(mediaIconUrl);
        params.setMediaName(CountFormatUtils.getText(et_media_name));

        params.setInputCode(CountFormatUtils.getText(et_phone_code));

        // The proposer name falls back to the username when the user has no real name.
        params.setProposerName(TextUtils.isEmpty(userInfo.getRealname()) ? userInfo.getUsername() : userInfo.getRealname());
        params.setProposerPhone(userInfo.getPhone());
        params.setProposerId(userInfo.getId());

        // A failed check returns after the toast, discarding the params built so far without
        // navigating.
        if (!TextUtils.isEmpty(CountFormatUtils.getText(et_landline_num)) && !CountFormatUtils.isValidNumber("1", CountFormatUtils.getText(et_landline_num))) {
            ToastUtils2.show(getString(R.string.mc_input_right_call));
            return;
        }
        if (!TextUtils.isEmpty(CountFormatUtils.getText(et_office_email)) && !CountFormatUtils.isEmail(CountFormatUtils.getText(et_office_email))) {
            //请输入正确的邮箱
            ToastUtils2.show(getString(R.string.check_email_prompt));
            return;
        }
        params.setOrganizationPhone(CountFormatUtils.getText(et_landline_num));
        params.setOrganizationEmail(CountFormatUtils.getText(et_office_email));

        params.setIntroduction(CountFormatUtils.getText(et_media_summary));

        //所选分类
        params.setGroupId(groupIds);
        //归属地
        params.setProvince(province);
        params.setCity(city);
        params.setCountry(county);
        params.setMediaType(1);
        // The filled params travel as a Parcelable under "ApplyMediaParams" to the permission-list
        // page.
        Bundle bundle = new Bundle();
        bundle.putParcelable("ApplyMediaParams", params);
        AppRouter.openPageWithBundle("/mc/activity/AuthPermissionListActivity", bundle);
    }

    @Override
    public void onTextChanged(CharSequence s, View textView) {
        // The media and company names toast at exactly 50 characters and refresh the button. The
        // summary only updates its counter. The other watched fields only refresh the button.
        if (et_media_name == textView) {
            if (s.length() == nameMaxLength) {
                ToastUtils2.show(getString(R.string.mc_media_name_limit_prompt, nameMaxLength));
            }
            updateSubmitButton();
        } else if (et_media_summary == textView) {
            // For example, 120 characters show "120/500".
            tv_media_summary.setText(s.length() + "/" + summaryMaxLength);
        } else if (et_company_name == textView) {//当公司名称修改后，按钮的状态同步改变
            if (s.length() == nameMaxLength) {
                ToastUtils2.show(getString(R.string.mc_company_name_limit_prompt, nameMaxLength));
            }
            updateSubmitButton();
        } else if (et_credit_code == textView || et_real_name == textView || et_phone_num == textView || et_id_card == textView || et_phone_code == textView) {//当信用统一代码、用户名、用户身份证号码、用户联系电话修改后，按钮的状态同步改变

            updateSubmitButton();
        }
    }

    public final void updateSubmitButton() {

        // Existing application: a field counts as present if it is typed or stored, and the code
        // length must be 4 to 6, so "12345" passes and "123" fails.
        if (mediaDetail != null && (TextUtils.isEmpty(mediaIconUrl)
                || (TextUtils.isEmpty(et_real_name.getText()) && TextUtils.isEmpty(mediaDetail.getRealName()))
                || (TextUtils.isEmpty(et_company_name.getText()) && TextUtils.isEmpty(mediaDetail.getOrgName()))
                || (TextUtils.isEmpty(et_id_card.getText()) && TextUtils.isEmpty(mediaDetail.getIdNumber()))
                || (TextUtils.isEmpty(et_credit_code.getText()) && TextUtils.isEmpty(mediaDetail.getCode()))
                || CountFormatUtils.getText(et_phone_code).length() > 6
                || CountFormatUtils.getText(et_phone_code).length() < 4
                || TextUtils.isEmpty(photoPath)
                || TextUtils.isEmpty(et_media_name.getText())
        )) {
            tv_btn.setEnabled(false);
            ((GradientDrawable) tv_btn.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));//按钮背景色
        } else {
            // Fresh application: needs the avatar, media name, company name, credit code, a
            // non-empty code, a photo, an ID card and a phone that passes isPhoneNumber.
            if (mediaDetail == null && (TextUtils.isEmpty(mediaIconUrl) || TextUtils.isEmpty(et_media_name.getText())
                    || TextUtils.isEmpty(et_company_name.getText()) || TextUtils.isEmpty(et_credit_code.getText())
                    || TextUtils.isEmpty(et_phone_code.getText()) || TextUtils.isEmpty(photoPath)
                    || TextUtils.isEmpty(et_id_card.getText()) || !CountFormatUtils.isPhoneNumber(et_phone_num.getText()))) {
                tv_btn.setEnabled(false);
                ((GradientDrawable) tv_btn.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));//按钮背景色
            } else {
                // When enabled, the button takes the theme's login button colour; when disabled,
                // it takes login_btn_unselect.
                tv_btn.setEnabled(true);
                ((GradientDrawable) tv_btn.getBackground()).setColor(ColorParser.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
            }
        }

    }

    // 已选分类
    public ArrayList<MediaInfoGroupsBean> selectedGroups = new ArrayList<>();

    /**
     * Groups with ids 3 and 7 named A and B give groupIds "3,7" and the label "A、B"; substring
     * drops the trailing separator, and an empty selection gives "".
     */
    public final void updateGroupsDisplay() {
        if (!selectedGroups.isEmpty()) {
            StringBuilder idBuilder = new StringBuilder();
            StringBuilder nameBuilder = new StringBuilder();
            for (int i = 0; i < selectedGroups.size(); i++) {
                MediaInfoGroupsBean groupsBean = selectedGroups.get(i);
                idBuilder.append(groupsBean.getId()).append(",");
                nameBuilder.append(groupsBean.getName()).append("、");
            }
            groupIds = idBuilder.substring(0, idBuilder.length() - 1);
            tv_classify_choose.setText(nameBuilder.substring(0, nameBuilder.length() - 1));
        } else {
            groupIds = "";
            tv_classify_choose.setText("");
        }
    }

    public final void updateLocationDisplay() {
        // The three names are joined with two tab characters between each level.
        tv_location_choose.setText(String.format("%s%s%s%s%s", province, "\t\t", city, "\t\t", county));
    }

    /**
     * The indexes come from the picker, and each level falls back to "" when its list is empty.
     */
    private void onAreaSelected(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        province = provinceNames.size() > 0 ?
                provinceNames.get(options1) : "";
        city = cityNames.size() > 0
                && cityNames.get(options1).size() > 0 ?
                cityNames.get(options1).get(options2) : "";
        county = cityNames.size() > 0
                && countyNames.get(options1).size() > 0
                && countyNames.get(options1).get(options2).size() > 0 ?
                countyNames.get(options1).get(options2).get(options3) : "";

        updateLocationDisplay();
    }



    /**
     * A new picker is built on each tap from the three aligned lists, and the choice arrives in
     * onAreaSelected.
     */
    public final void showAreaPicker() {
        //返回的分别是三个级别的选中位置
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> onAreaSelected(options1, options2, options3, v))
                .setTitleText("")
                .setDividerColor(getResources().getColor(R.color.common_line))
                .setTextColorCenter(ContextCompat.getColor(activity, R.color.color_tit_22_dd))
                .setContentTextSize(20)
                .setBgColor(ContextCompat.getColor(activity, R.color.color_bg_ff_313136))
                .setSubmitColor(getResources().getColor(R.color.color_tit_22_dd))
                .setCancelColor(getResources().getColor(R.color.color_tit_22_dd))
                .setLayoutRes(R.layout.layout_pickerview_options, v -> {
                }).build();
        pvOptions.setPicker(provinceNames, cityNames, countyNames);
        pvOptions.show();
    }

    @Override
    public void setPresenter(CollectMediaInfoWrapper.Presenter presenter) {
        // The cast fails for any presenter that is not a CollectMediaInfoPresenter.
        this.presenter = (CollectMediaInfoPresenter) presenter;
    }

    @Override
    public void handleGetArea(AreaListBean areaBean) {
        // Keeps the tree, caches its JSON only when no cache exists yet, and then builds the
        // picker lists.
        this.areaList = areaBean;
        if (TextUtils.isEmpty(SpUtils.getString(activity, "sp_area_list"))) {
            SpUtils.putString(activity, "sp_area_list", new Gson().toJson(areaBean));
        }
        buildAreaLists();
    }

    @Override
    public void handleUploadMediaIcon(String url) {
        // The uploaded URL becomes the avatar, the button check reruns, and the upload dialog
        // closes.
        this.mediaIconUrl = url;
        loadMediaHead();
        LoadingDialogUtils.dismiss();
    }

    @Override
    public void handleCheckRegister(CheckRegisterResponse response) {
        // Phone status "2" or "3" continues to submitApply; "0" and "1" only show a toast; any
        // other value does nothing.
        if (TextUtils.equals(response.getPhoneStatus(), "3")
                || TextUtils.equals(response.getPhoneStatus(), "2")) {
            submitApply();
        } else if (TextUtils.equals(response.getPhoneStatus(), "0")) {
            ToastUtils2.show(getString(R.string.mc_phone_applying));
        } else if (TextUtils.equals(response.getPhoneStatus(), "1")) {
            ToastUtils2.show(getString(R.string.mc_phone_has_registe));
        }
    }

    @Override
    public void handleSendAuthCode(CommonResponse responseBody) {
        // 60000 ms in 1000 ms steps gives 60 one-second ticks on tvSendAuthCode.
        if (countDownTimer == null) {
            countDownTimer = new CodeCountDownTimer(activity, tvSendAuthCode, 60000L, 1000L, getString(R.string.mc_obtain_phone_code), R.color.color_f54d42);
        }

        countDownTimer.start();
        // Shows the server's message for the sent code.
        ToastUtils2.show(responseBody._response);
    }

    @Override
    public void handleError(boolean isRefresh, String tag, int statusCode, String error) {
        // An upload failure closes the dialog and clears mediaIconUrl, so loadMediaHead shows the
        // placeholder and disables the button.
        if (TextUtils.equals(UploadMediaIconUrlLogic.class.getName(), tag)) {
            LoadingDialogUtils.dismiss();
            ToastUtils2.show(error);
            mediaIconUrl = "";
            loadMediaHead();

        } else if (TextUtils.equals(MediaSendAuthCodeLogic.class.getName(), tag)
                || TextUtils.equals(MediaCheckRegisterLogic.class.getName(), tag)) {
            // Errors from sending the code or checking registration only show the server's
            // message.
            ToastUtils2.show(error);
        } else if (TextUtils.equals(MediaSendAuthCodeLogic.class.getName(), tag)) {
            ToastUtils2.show(error);
            if (countDownTimer != null) {
                countDownTimer.onFinish();
            }
        }
    }
}
