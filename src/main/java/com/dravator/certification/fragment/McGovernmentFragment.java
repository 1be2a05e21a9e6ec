/*
 * Runs a media-certification application form whose submission is routed on as media type 3,
 * working either as a new application or as an edit of existing media details passed in the
 * fragment arguments. initData attaches the text watchers, fills the form from the arguments and
 * gets the area tree through the presenter; handleGetArea turns that tree into three parallel name
 * lists for the area picker. Each watched field edit, and each icon change, re-runs
 * updateSubmitButton, which enables the submit button only when the required inputs are present.
 * Submitting either goes straight to applyMedia or first asks the presenter to check the phone,
 * and handleCheckRegister continues to applyMedia. The presenter answers through the handle*
 * callbacks, and handleError dispatches failures by the class name of the logic that failed.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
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
import com.dravator.modle_media_certification.R2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.download.ImageLoader;
import app.download.CodeCountDownTimer;
import app.download.ColorParser;
import app.download.SpUtils;
import app.download.CountFormatUtils;
import app.download.ToastUtils2;

import app.ui.AppRouter;

import user.UserManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import widget.TextWatcherAdapter;

import dialog.LoadingDialogUtils;

/**
 * Form fragment that acts as its own text-change listener and as the presenter's view; the
 * presenter is set through setPresenter and every network call goes through it.
 */
@Route(path = "/mc/activity/McGovernmentFragment")
public class McGovernmentFragment extends BasePresenterFragment<CollectMediaInfoPresenter> implements TextWatcherAdapter.OnTextChangedListener, CollectMediaInfoWrapper.View {
    /**
     * The bundle may carry "missive_id", "authenticate_status" and "authenticate_response"; these
     * are read in initData and fillMediaDetail.
     */
    public static McGovernmentFragment getInstance(Bundle bundle) {
        McGovernmentFragment fragment = new McGovernmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @BindView(R2.id.tv_btn)
    public TextView tv_btn;//申请
    @BindView(R2.id.ll_company)
    public LinearLayout ll_company;//单位信息
    @BindView(R2.id.rl_company_card)
    public RelativeLayout rl_company_card;//公司信息
    @BindView(R2.id.iv_company_photo)
    public ImageView iv_company_photo;
    @BindView(R2.id.iv_company_delete)
    public ImageView iv_company_delete;//营业执照删除按钮
    @BindView(R2.id.iv_media_head)
    public ImageView iv_media_head;//我的媒体头像
    @BindView(R2.id.ll_missive)
    public LinearLayout ll_missive;//正式公函
    @BindView(R2.id.et_media_name)
    public EditText et_media_name;//媒体名称
    @BindView(R2.id.et_media_summary)
    public EditText et_media_summary;
    @BindView(R2.id.tv_media_summary)
    public TextView tv_media_summary;
    @BindView(R2.id.et_company_name)
    public EditText et_company_name;//单位名称
    @BindView(R2.id.tv_company_name)
    public TextView tv_company_name;
    @BindView(R2.id.tv_real_name)
    public TextView tv_real_name;
    @BindView(R2.id.et_real_name)
    public EditText et_real_name;
    @BindView(R2.id.tv_phone_num)
    public TextView tv_phone_num;
    @BindView(R2.id.et_phone_num)
    public EditText et_phone_num;
    @BindView(R2.id.et_office_email)
    public EditText et_office_email;
    @BindView(R2.id.et_landline_num)
    public EditText et_landline_num;

    @BindView(R2.id.et_phone_code)
    public EditText et_phone_code;
    @BindView(R2.id.tv_obtain_phone_code)
    public TextView tvSendAuthCode;

    @BindView(R2.id.ll_1)
    public LinearLayout ll_1;//媒体类别 公司拍照  地址
    @BindView(R2.id.tv_classify_choose)
    public TextView tv_classify_choose;//媒体类别 选择
    @BindView(R2.id.tv_location_choose)
    public TextView tv_location_choose;//地址选择
    @BindView(R2.id.tv_prompt)
    public TextView tv_prompt;//头部提示信息

    @BindView(R2.id.tv_id_card)
    public TextView tv_id_card;//身份证  文本(已有身份证号时显示 输入框隐藏)
    @BindView(R2.id.et_id_card)
    public EditText et_id_card;//身份证输入框 (已有身份证号时隐藏)


    /**
     * Created lazily on the first successful code request, then restarted on each later success;
     * it is cancelled in onDestroy.
     */
    public CodeCountDownTimer authCodeTimer;
    /**
     * Null means a new application; non-null switches the form, the button rules and applyMedia to
     * edit mode.
     */
    public MediaDetailBean mediaDetail;
    /**
     * A value of 1 lets the submit button skip the phone-registration check.
     */
    public int authenticateStatus;//认证状态
    /**
     * Only used to show a toast when a name reaches exactly this length; nothing here trims longer
     * input.
     */
    public final int nameMaxLength = 50;
    public final int summaryMaxLength = 500;
    /**
     * Request codes shared by the picture selector and group screen launches and matched again in
     * onActivityResult.
     */
    public final int requestCodeMediaIcon = 10001;
    public final int requestCodeCompanyPhoto = 10002;
    public final int requestCodeGroups = 10004;
    /**
     * Parallel lists filled by buildAreaOptions: provinceNames[i] matches cityNames[i], and
     * cityNames[i][j] matches countyNames[i][j], which is the shape the three-column picker
     * indexes into.
     */
    public ArrayList<String> provinceNames = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList<>();

    /**
     * Required for the submit button in both modes; it starts from the user's or the media's
     * avatar and is replaced by an upload result, or cleared to "" when an upload fails.
     */
    public String mediaIconUrl;
    /**
     * Comma-joined ids of selectedGroups, rebuilt by updateGroupsText and sent with the
     * application.
     */
    public String groupIds;
    public UserInfoBean userInfo;
    public String missiveId;//公函id
    /**
     * Stays null until handleGetArea runs, and the location click is ignored until then.
     */
    public AreaListBean areaList;

    /**
     * Holds the current group selection; it is passed to the group screen so earlier choices show
     * there, and replaced wholesale when that screen returns.
     */
    public ArrayList<MediaInfoGroupsBean> selectedGroups = new ArrayList<>();
    public String province;
    public String city;
    /**
     * Holds the third picker level (county); it is sent as the country field.
     */
    public String country;

    /**
     * Starts empty and, in edit mode, collects each service code followed by a comma, so codes A
     * and B give "A,B,".
     */
    public String serviceAuthority="";


    @OnClick({R2.id.tv_classify_choose, R2.id.tv_location_choose,
            R2.id.tv_company_photo, R2.id.tv_btn,
            R2.id.iv_company_delete,R2.id.tv_obtain_phone_code,R2.id.iv_media_head})
    public void onClick(View view) {
        // Branches on view ids, so any click binding added to the annotation also needs a branch
        // here.
        int id = view.getId();
        if (id == R.id.tv_classify_choose) {
            // The result comes back in onActivityResult under requestCodeGroups.
            ARouter.getInstance().build("/mc/activity/AuthGroupActivity").withParcelableArrayList("auth_group_result", selectedGroups).navigation(activity, requestCodeGroups);
        } else if (id == R.id.tv_location_choose) {//地址区域选择
            // The area list arrives asynchronously, and the picker would have nothing to show
            // before it does.
            if (areaList == null) return;
            showAreaPicker();
        } else if (id == R.id.tv_company_photo) {//营业执照
            presenter.openPictureSelector(activity, requestCodeCompanyPhoto);
        } else if (id == R.id.tv_btn) {//申请
            // Status 1 submits directly; any other status first asks the server whether the phone
            // is already registered, and handleCheckRegister decides whether to continue.
            if (authenticateStatus == 1) {
                applyMedia();
            } else {
                MediaCheckRegisterParams mediaCheckRegister = new MediaCheckRegisterParams();
                mediaCheckRegister.setPhone(CountFormatUtils.getText(et_phone_num));
                presenter.checkHasRegister(mediaCheckRegister);
            }
        } else if (R.id.tv_obtain_phone_code == id) {//获取验证码
            // A new applicant types the phone and must pass the mobile-format check before a code
            // is sent; in edit mode the code goes to the phone stored on the media details, whose
            // input field is hidden.
            if (mediaDetail == null) {
                if (CountFormatUtils.isMobile(CountFormatUtils.getText(et_phone_num))) {
                    sendAuthCode(CountFormatUtils.getText(et_phone_num));
                } else {
                    ToastUtils2.show(R.string.string_input_right_phone);
                }
            } else {
                sendAuthCode(mediaDetail.getPhone());
            }
        } else if (id == R.id.iv_media_head) {//修改媒体公众号头像
            presenter.openPictureSelector(activity, requestCodeMediaIcon);
        }
    }

    @Override
    public void initData() {
        // Injects any route arguments before the user profile and form state are read.
        ARouter.getInstance().inject(this);
        userInfo = UserManager.getInstance().getUserInfo();

        // Watchers are attached before fillMediaDetail, so the setText calls there also re-run
        // updateSubmitButton.
        initTextWatchers();
        if (getArguments() != null) {
            missiveId = getArguments().getString("missive_id");
            fillMediaDetail();
        }
        // The cached string is never parsed here: options are built only if areaList already holds
        // areas. Otherwise null is written to the cache key and the list is fetched again, and
        // handleGetArea then stores the fresh copy.
        if (!TextUtils.isEmpty(SpUtils.getString(activity, "sp_area_list"))) {
            if (areaList != null && areaList.getAreas() != null && !areaList.getAreas().isEmpty()) {
                buildAreaOptions();
            } else {
                SpUtils.putString(activity, "sp_area_list", null);
                presenter.getArea();
            }
        } else {
            presenter.getArea();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mc_detail;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent, for example from a cancelled screen, ends handling before either branch.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == requestCodeGroups && resultCode == Activity.RESULT_OK) {
            selectedGroups.clear();
            // The group screen returns the full selection, so the old list is cleared rather than
            // merged.
            selectedGroups.addAll(data.getParcelableArrayListExtra("auth_group_result"));
            updateGroupsText();
        } else {
            // Every other result is read as a picture selection; only the first item is used, and
            // only when it is an image.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.isEmpty()) {
                return;
            }
            if (selectList.get(0).getMimeType() == PictureMimeType.ofImage()) {
                LocalMedia localMedia = selectList.get(0);
                if (requestCodeMediaIcon == requestCode) {
                    // The loading dialog opened here is closed by handleUploadMediaIcon on success
                    // or by handleError on failure.
                    LoadingDialogUtils.show(activity, getString(R.string.mc_pic_uploading));
                    UploadMissiveParams uploadMissiveParams = new UploadMissiveParams();
                    // The compressed file path is uploaded, not the original file.
                    uploadMissiveParams.setFile(new File(localMedia.getCompressPath()));
                    presenter.requestUploadMediaIcon(uploadMissiveParams);
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, View view) {
        if (et_media_name == view) {
            // The toast fires only when the length is exactly the limit, e.g. when the 50th
            // character is typed, not on every further edit.
            if (s.length() == nameMaxLength) {
                ToastUtils2.show(getString(R.string.mc_media_name_limit_prompt, nameMaxLength));
            }
            updateSubmitButton();
        } else if (et_media_summary == view) {
            // Summary edits only update the counter, for example 120 characters show "120/500";
            // the summary is not one of the button's requirements.
            tv_media_summary.setText(s.length() + "" + "/" + summaryMaxLength);
        } else if (et_company_name == view) {

            if (s.length() == nameMaxLength) {
                ToastUtils2.show(getString(R.string.mc_company_name_limit_prompt, nameMaxLength));
            }
            updateSubmitButton();
        } else if (et_id_card == view) {
            updateSubmitButton();

        } else if (et_real_name == view || et_phone_num == view ||et_phone_code==view) {
            updateSubmitButton();
        }
    }


    public final void fillMediaDetail() {
        // Called only when arguments exist, and reads them again without a null check.
        authenticateStatus = getArguments().getInt("authenticate_status");
        mediaDetail = getArguments().getParcelable("authenticate_response");
        if (mediaDetail == null) {//新用户申请
            // A new applicant starts with the account's avatar and phone number as defaults.
            mediaIconUrl = userInfo.getHeadimg();
            loadMediaIcon();
            et_phone_num.setText(userInfo.getPhone());
        } else {
            mediaIconUrl = mediaDetail.getLogo();
            loadMediaIcon();
            // Builds serviceAuthority by appending; it is only ever extended here, never reset.
            if (!mediaDetail.getServiceList().isEmpty()) {
                for (int i = 0; i < mediaDetail.getServiceList().size(); i++) {
                    MediaServiceBean serviceBean = mediaDetail.getServiceList().get(i);
                    serviceAuthority = serviceAuthority+serviceBean.getCode()+",";

                }
            }
            // Pre-selects the groups already on the media so they are sent back unless the user
            // changes them.
            selectedGroups.addAll(mediaDetail.getGroups());
            updateGroupsText();

            // The whole location is copied only when a province exists; otherwise province, city
            // and country stay null.
            if (!TextUtils.isEmpty(mediaDetail.getProvince())) {
                province = mediaDetail.getProvince();
                city = mediaDetail.getCity();
                country = mediaDetail.getCounty();
                updateLocationText();
            }
            if (!TextUtils.isEmpty(mediaDetail.getDescription())) {
                et_media_summary.setText(CountFormatUtils.formatText(mediaDetail.getDescription()));
            }
            if (!TextUtils.isEmpty(mediaDetail.getTelephone())) {
                et_landline_num.setText(mediaDetail.getTelephone());
            }
            if (!TextUtils.isEmpty(mediaDetail.getEmail())) {
                et_office_email.setText(mediaDetail.getEmail());
            }
            // A value already held by the server is shown read-only: the TextView appears and the
            // input is hidden. updateSubmitButton treats the server value as satisfying that
            // requirement, and applyMedia sends it in place of the hidden input.
            if (!TextUtils.isEmpty(mediaDetail.getRealName())) {
                tv_real_name.setText(mediaDetail.getRealName());
                tv_real_name.setVisibility(View.VISIBLE);
                et_real_name.setVisibility(View.GONE);
            }
            tv_phone_num.setText(mediaDetail.getPhone());
            tv_phone_num.setVisibility(View.VISIBLE);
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
            et_media_name.setText(mediaDetail.getName());
            // In edit mode the phone is fixed to mediaDetail's phone, so the editable phone field
            // is hidden.
            et_phone_num.setVisibility(View.GONE);
        }

    }

    public final void initTextWatchers() {
        // Hides the category, formal-letter, company-card and prompt sections and shows the
        // organization block for this form.
        ll_1.setVisibility(View.GONE);
        ll_missive.setVisibility(View.GONE);
        rl_company_card.setVisibility(View.GONE);
        tv_prompt.setVisibility(View.GONE);
        ll_company.setVisibility(View.VISIBLE);
        // Each adapter passes its own EditText along, so onTextChanged can tell the sources apart
        // by identity.
        et_media_name.addTextChangedListener(new TextWatcherAdapter(et_media_name, this));
        et_company_name.addTextChangedListener(new TextWatcherAdapter(et_company_name, this));
        et_media_summary.addTextChangedListener(new TextWatcherAdapter(et_media_summary, this));
        et_real_name.addTextChangedListener(new TextWatcherAdapter(et_real_name, this));
        et_phone_code.addTextChangedListener(new TextWatcherAdapter(et_phone_code, this));
        et_id_card.addTextChangedListener(new TextWatcherAdapter(et_id_card, this));
        et_phone_num.addTextChangedListener(new TextWatcherAdapter(et_phone_num, this));

    }

    public final void loadMediaIcon() {
        // The icon URL is a button requirement, so every icon change re-evaluates the button.
        updateSubmitButton();
        ImageLoader.loadImage(3, activity, iv_media_head, mediaIconUrl, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
    }

    public final void updateSubmitButton() {
        // Edit-mode rules disable the button when the icon URL is empty, when real name,
        // organization name or ID number is missing from both the input and the stored details,
        // when the media name is empty, or when the code length is outside 4 to 6; for example
        // "12345" passes and "1234567" fails.
        if (mediaDetail != null
                && (TextUtils.isEmpty(mediaIconUrl)
                || (TextUtils.isEmpty(et_real_name.getText()) && TextUtils.isEmpty(mediaDetail.getRealName()))
                || (TextUtils.isEmpty(et_company_name.getText()) && TextUtils.isEmpty(mediaDetail.getOrgName()))
                || (TextUtils.isEmpty(et_id_card.getText()) && TextUtils.isEmpty(mediaDetail.getIdNumber()))
                || (CountFormatUtils.getText(et_phone_code).length()>6 || CountFormatUtils.getText(et_phone_code).length()<4)
                || TextUtils.isEmpty(et_media_name.getText()))) {
            tv_btn.setEnabled(false);
            ((GradientDrawable) tv_btn.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));

        } else if (mediaDetail == null
                && (TextUtils.isEmpty(mediaIconUrl) || TextUtils.isEmpty(CountFormatUtils.getText(et_media_name)) ||
                TextUtils.isEmpty(CountFormatUtils.getText(et_company_name)) ||
                TextUtils.isEmpty(CountFormatUtils.getText(et_phone_code))||
                (CountFormatUtils.getText(et_phone_code).length()>6 || CountFormatUtils.getText(et_phone_code).length()<4)
                || TextUtils.isEmpty(missiveId) || TextUtils.isEmpty(CountFormatUtils.getText(et_id_card)) || !CountFormatUtils.isMobile(CountFormatUtils.getText(et_phone_num)))) {

            tv_btn.setEnabled(false);
            ((GradientDrawable) tv_btn.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
        } else {//可以申请
            // The enabled colour comes from the app theme's login-button style, while the disabled
            // colour is a fixed resource.
            tv_btn.setEnabled(true);
            ((GradientDrawable) tv_btn.getBackground()).setColor(ColorParser.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
        }
    }

    public final void buildAreaOptions() {
        List<AreaBean> areas = areaList.getAreas();
        ArrayList<String> options1Items = new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

        // For each province, index i of all three lists describes the same province.
        for (int i = 0; i < areas.size(); i++) {//遍历省份
            options1Items.add(areas.get(i).getName());
            ArrayList<String> options2Item = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Item = new ArrayList<>();

            // A province with no cities gets one empty city holding one empty county, so the
            // picker still has valid indices 0 and 0 in the lower columns.
            if (areas.get(i).getChildAreaList() == null || areas.get(i).getChildAreaList().size() == 0) {
                options2Item.add("");
                ArrayList<String> options3ItemTemp = new ArrayList<>();
                options3ItemTemp.add("");
                options3Item.add(options3ItemTemp);
            }
            // Example: a province with cities X (counties a, b) and Y (county c) gives
            // cityNames[i] = [X, Y] and countyNames[i] = [[a, b], [c]].
            for (int c = 0; areas.get(i).getChildAreaList() != null && c < areas.get(i).getChildAreaList().size(); c++) {//遍历市
                String cityName = areas.get(i).getChildAreaList().get(c).getName();
                options2Item.add(cityName);
                ArrayList<String> options3ItemTemp = new ArrayList<>();
                for (int d = 0; d < areas.get(i).getChildAreaList().get(c).getChildAreaList().size(); d++) {
                    options3ItemTemp.add(areas.get(i).getChildAreaList().get(c).getChildAreaList().get(d).getName());
                }
                options3Item.add(options3ItemTemp);
            }
            options2Items.add(options2Item);
            options3Items.add(options3Item);
        }

        // Results are appended to the field lists, which the picker reads by index.
        provinceNames.addAll(options1Items);
        cityNames.addAll(options2Items);
        countyNames.addAll(options3Items);
    }


    public final void applyMedia() {
        ApplyMediaParams applyMediaParams = new ApplyMediaParams();
        applyMediaParams.setMediaIconUrl(mediaIconUrl);
        applyMediaParams.setMediaName(CountFormatUtils.getText(et_media_name));
        // The account's username stands in when it has no real name.
        applyMediaParams.setProposerName(TextUtils.isEmpty(userInfo.getRealname()) ? userInfo.getUsername() : userInfo.getRealname());
        applyMediaParams.setProposerPhone(userInfo.getPhone());
        applyMediaParams.setProposerId(userInfo.getId());

        // Landline and email are optional: each is checked only when filled, and a bad value shows
        // a toast and stops the submission.
        if (!TextUtils.isEmpty(CountFormatUtils.getText(et_landline_num)) && !CountFormatUtils.checkPhone("1", CountFormatUtils.getText(et_landline_num))) {
            ToastUtils2.show(getString(R.string.mc_input_right_call));
            return;
        }
        if (!TextUtils.isEmpty(CountFormatUtils.getText(et_office_email))) {
            if (!CountFormatUtils.isEmail(CountFormatUtils.getText(et_office_email))) {
                ToastUtils2.show(getString(R.string.check_email_prompt));
                return;
            }
        }
        applyMediaParams.setOrganizationPhone(CountFormatUtils.getText(et_landline_num));
        applyMediaParams.setOrganizationEmail(CountFormatUtils.getText(et_office_email));
        applyMediaParams.setInputCode(CountFormatUtils.getText(et_phone_code));
        applyMediaParams.setGroupId(groupIds);
        applyMediaParams.setProvince(province);
        applyMediaParams.setCity(city);
        applyMediaParams.setCountry(country);
        applyMediaParams.setIntroduction(CountFormatUtils.getText(et_media_summary));
        // New applications take every identity field from the inputs, and the ID number must pass
        // the ID-card check before anything is sent.
        if (mediaDetail == null) {//新用户申请
            if (!CountFormatUtils.isIdCard(et_id_card.getText())) {
                ToastUtils2.show(getString(R.string.input_right_id_card, 18));
                return;
            }
            applyMediaParams.setOrganizationName(CountFormatUtils.getText(et_company_name));
            applyMediaParams.setRealName(CountFormatUtils.getText(et_real_name));
            applyMediaParams.setIdcard(CountFormatUtils.getText(et_id_card));
            applyMediaParams.setMediaPhone(CountFormatUtils.getText(et_phone_num));
            applyMediaParams.setMissiveId(missiveId);
        } else {//已有媒体信息 进入修改


            // In edit mode each identity field prefers the stored value and falls back to the
            // input that was shown because the stored value was empty.
            applyMediaParams.setOrganizationName(TextUtils.isEmpty(mediaDetail.getOrgName()) ? CountFormatUtils.getText(et_company_name) : mediaDetail.getOrgName());
            applyMediaParams.setRealName(TextUtils.isEmpty(mediaDetail.getRealName()) ? CountFormatUtils.getText(et_real_name) : mediaDetail.getRealName());
            if (TextUtils.isEmpty(mediaDetail.getIdNumber())) {
                if (!CountFormatUtils.isIdCard(et_id_card.getText())) {
                    ToastUtils2.show(getString(R.string.input_right_id_card, 18));
                    return;
                }
                applyMediaParams.setIdcard(CountFormatUtils.getText(et_id_card));
            }else {
                applyMediaParams.setIdcard(mediaDetail.getIdNumber());
            }
            applyMediaParams.setMediaPhone(mediaDetail.getPhone());
            applyMediaParams.setMediaId(mediaDetail.getId());
            applyMediaParams.setServiceAuthority(serviceAuthority);
            applyMediaParams.setMissiveId(missiveId);
        }
        // The operator phone always equals the media phone chosen in whichever branch ran above.
        applyMediaParams.setOperatorPhone(applyMediaParams.getMediaPhone());
        applyMediaParams.setMediaType(3);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ApplyMediaParams", applyMediaParams);
        // Nothing is sent from here; the finished parameters are handed under "ApplyMediaParams"
        // to the permission-list page.
        AppRouter.openPageWithBundle("/mc/activity/AuthPermissionListActivity", bundle);
    }

    public final void updateGroupsText() {
        // Joins ids with "," and names with "、", then trims the final separator: groups (4, "A")
        // and (7, "B") give groupIds "4,7" and the label "A、B". An empty selection resets both to
        // "".
        if (!selectedGroups.isEmpty()) {
            StringBuilder numberGroupId = new StringBuilder();
            StringBuilder groupName = new StringBuilder();

            for (int i = 0; i < selectedGroups.size(); i++) {
                MediaInfoGroupsBean mediaInfoGroupsBean = selectedGroups.get(i);
                numberGroupId.append(mediaInfoGroupsBean.getId()).append(",");
                groupName.append(mediaInfoGroupsBean.getName()).append("、");
            }
            groupIds = numberGroupId.substring(0, numberGroupId.length() - 1);
            tv_classify_choose.setText(groupName.substring(0, groupName.length() - 1));
        } else {
            groupIds = "";
            tv_classify_choose.setText("");
        }

    }

    public final void updateLocationText() {
        // Separates the three levels with two tab characters each.
        tv_location_choose.setText(String.format("%s%s%s%s%s", province, "\t\t", city, "\t\t", country));
    }

    public final void showAreaPicker() {
        // A new picker is built on every click, and its selection callback goes to
        // onOptionsSelected.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this.activity, (options1, options2, options3, v) -> onOptionsSelected(options1, options2, options3, v)).setTitleText("")
                .setDividerColor(getResources().getColor(R.color.common_line))
                .setTextColorCenter(ContextCompat.getColor(this.activity, R.color.color_tit_22_dd))
                .setContentTextSize(20)
                .setBgColor(ContextCompat.getColor(this.activity, R.color.color_bg_ff_313136))
                .setSubmitColor(getResources().getColor(R.color.color_tit_22_dd))
                .setCancelColor(getResources().getColor(R.color.color_tit_22_dd))
                .setLayoutRes(R.layout.layout_pickerview_options, McGovernmentFragment::bindPickerView)
                .build();
        // The three lists must keep the parallel shape built in buildAreaOptions for the picker's
        // indices to line up.
        pvOptions.setPicker(provinceNames, cityNames, countyNames);
        pvOptions.show();
    }

    public static void bindPickerView(View v) {

    }

    private void onOptionsSelected(int options1, int options2, int options3, View v) {
        // Each level falls back to "" when its list is empty, so a province without cities yields
        // its name plus two empty strings.
        province = provinceNames.size() > 0 ? provinceNames.get(options1) : "";
        city = (cityNames.size() > 0 && cityNames.get(options1).size() > 0) ? cityNames.get(options1).get(options2) : "";
        country = (cityNames.size() > 0 && countyNames.get(options1).size() > 0 && countyNames.get(options1).get(options2).size() > 0) ? countyNames.get(options1).get(options2).get(options3) : "";
        updateLocationText();
    }

    public final void sendAuthCode(String phone) {
        // Success arrives in handleSendAuthCode, which starts the countdown; failure arrives in
        // handleError under the send-code tag.
        MediaSendAuthCodeParams params = new MediaSendAuthCodeParams();
        params.setPhone(phone);
        presenter.requestSendAuthCode(params);
    }

    @Override
    public void handleUploadMediaIcon(String url) {
        // Keeps the server URL rather than the local file, so it is what applyMedia later submits.
        this.mediaIconUrl = url;
        loadMediaIcon();
        LoadingDialogUtils.dismiss();
    }

    @Override
    public void handleError(boolean forbidden, String tag, int code, String message) {
        // The tag is the class name of the logic that failed, so each branch matches one request
        // type; other tags are ignored.
        if (TextUtils.equals(UploadMediaIconUrlLogic.class.getName(), tag)) {
            LoadingDialogUtils.dismiss();
            ToastUtils2.show(message);
            // Clearing the URL shows the placeholder and disables the button until a new upload
            // succeeds.
            mediaIconUrl = "";
            loadMediaIcon();
        } else if (TextUtils.equals(MediaCheckRegisterLogic.class.getName(), tag)) {
            ToastUtils2.show(message);
        } else if (TextUtils.equals(MediaSendAuthCodeLogic.class.getName(), tag)) {
            ToastUtils2.show(message);
            // Calls the timer's onFinish so the send-code control is reset right away instead of
            // staying in countdown.
            if (authCodeTimer != null)
                authCodeTimer.onFinish();
        }
    }

    @Override
    public void setPresenter(CollectMediaInfoWrapper.Presenter presenter) {
        // The cast assumes the concrete presenter type; any other Presenter implementation would
        // throw ClassCastException.
        this.presenter = (CollectMediaInfoPresenter) presenter;
    }

    @Override
    public void handleCheckRegister(CheckRegisterResponse result) {
        //手机号状态 0审核中  1已认证
        if (TextUtils.equals(result.getPhoneStatus(), "3") || TextUtils.equals(result.getPhoneStatus(), "2")) {
            applyMedia();
        } else if (TextUtils.equals(result.getPhoneStatus(), "0")) {
            ToastUtils2.show(getString(R.string.mc_phone_applying));
        } else if (TextUtils.equals(result.getPhoneStatus(), "1")) {
            ToastUtils2.show(getString(R.string.mc_phone_has_registe));
        }
    }

    @Override
    public void handleGetArea(AreaListBean areaListBean) {
        this.areaList = areaListBean;
        // The fetched list is cached only when the key is empty, but the options are rebuilt on
        // every call.
        if (TextUtils.isEmpty(SpUtils.getString(activity, "sp_area_list"))) {
            SpUtils.putString(activity, "sp_area_list", new Gson().toJson(areaListBean));
        }
        buildAreaOptions();
    }

    @Override
    public void handleSendAuthCode(CommonResponse commonResponse) {
        if (authCodeTimer == null) {
            // Counts down 60 seconds in 1-second ticks on the send-code TextView and restores the
            // given text when it finishes.
            authCodeTimer = new CodeCountDownTimer(activity, tvSendAuthCode, 60 * 1000, 1000, getString(R.string.mc_obtain_phone_code), R.color.color_f54d42);
        }
        authCodeTimer.start();
        // The toast shows the server's own response message.
        ToastUtils2.show(commonResponse._response);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from ticking on a view that no longer exists.
        if (authCodeTimer != null)
            authCodeTimer.cancel();

    }
}
