/*
 * Shows the logged-in member's phone, name and avatar from UserManager, and lets them change the
 * name or log out. Button clicks go to the presenter, which answers through one of the handle
 * methods. The save and logout buttons are disabled while their request is pending; handleError
 * re-enables both. Success handlers write the change into the stored user and post EventBus events
 * so other screens can refresh.
 */
package com.dravator.basic.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.ModifyUserInfoPresenter;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;
import com.dravator.basic.me.R;

import org.greenrobot.eventbus.EventBus;

import app.download.ImageLoader;
import app.download.ToastUtils2;
import user.UserManager;

/**
 * The member's own details ("/me/ModifyInfoActivity", opened from the "Me" tab): avatar, phone and
 * user name; the name can be changed (ModifyUserInfoPresenter.modifyUserInfo) and the member can log
 * out (requestLoginOut), which clears the stored session.
 */
@Route(path = "/me/ModifyInfoActivity")
public class ModifyInfoActivity extends BaseActivity<ModifyUserInfoPresenter> implements ModifyUserInfoWrapper.View {

    public ImageButton leftBtn;
    public TextView titleTv;
    public ImageView ivAvatar;
    public TextView tvPhone;
    public EditText etUsername;
    public Button btnSave;
    public Button btnLogout;

    @Override
    public int getContentView() {
        return R.layout.activity_modify_info;
    }

    @Override
    public void initView() {
        leftBtn = findViewById(R.id.left_btn);
        titleTv = findViewById(R.id.title_tv);
        ivAvatar = findViewById(R.id.iv_modify_avatar);
        tvPhone = findViewById(R.id.tv_modify_phone);
        etUsername = findViewById(R.id.et_modify_username);
        btnSave = findViewById(R.id.btn_modify_save);
        btnLogout = findViewById(R.id.btn_modify_logout);

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.ck_person_info);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.mipmap.icon_me_close_left);
        leftBtn.setOnClickListener(v -> finish());
        btnSave.setOnClickListener(v -> saveUsername());
        // The button is disabled before the request so repeated taps send nothing more. Only
        // handleError re-enables it, because a successful logout closes the screen.
        btnLogout.setOnClickListener(v -> {
            if (mPresenter != null) {
                btnLogout.setEnabled(false);
                mPresenter.requestLoginOut();
            }
        });
        showUser();
    }

    /**
     * Needs a stored user, since its fields are read without a null check. It is also called after
     * an avatar upload to redraw from the stored copy.
     */
    private void showUser() {
        UserInfoBean user = UserManager.getInstance().getUserInfo();
        tvPhone.setText(user.getPhone());
        etUsername.setText(user.getUsername());
        // An empty avatar URL sets the default image directly. Otherwise the image is loaded
        // circle-cropped, with the default as both placeholder and error image.
        if (TextUtils.isEmpty(user.getHeadimg())) {
            ivAvatar.setImageResource(R.drawable.ic_user_default);
        } else {
            ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, this, ivAvatar, user.getHeadimg(),
                    R.drawable.ic_user_default, R.drawable.ic_user_default);
        }
    }

    private void saveUsername() {
        // The text is trimmed, so a name of only spaces counts as empty and is rejected.
        String name = etUsername.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils2.show(getString(R.string.me_modify_name_empty));
            return;
        }
        if (mPresenter == null) {
            return;
        }
        ModifyUserInfoParams params = new ModifyUserInfoParams();
        params.setUsername(name);
        // Disabled to prevent duplicate saves. handleModifyUserInfoResult or handleError turns it
        // back on.
        btnSave.setEnabled(false);
        mPresenter.modifyUserInfo(params);
    }

    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {
        mPresenter = (ModifyUserInfoPresenter) presenter;
    }

    @Override
    public void handleModifyUserInfoResult(CommonResponse result, ModifyUserInfoParams params) {
        btnSave.setEnabled(true);
        // The new name comes from the request params, not from the response. The stored user is
        // updated only when both the name and the user id are non-empty, but the toast and the
        // event are sent in every case.
        UserInfoBean user = UserManager.getInstance().getUserInfo();
        if (params != null && !TextUtils.isEmpty(params.getUsername()) && !TextUtils.isEmpty(user.getId())) {
            user.username = params.getUsername();
            UserManager.getInstance().saveUserInfo(user);
        }
        ToastUtils2.show(getString(R.string.me_modify_success));
        EventBus.getDefault().post(new ModifyUserInfoEvent());
    }

    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult result) {
        // The upload result is not read here; the screen is redrawn from whatever UserManager now
        // holds.
        showUser();
        EventBus.getDefault().post(new ModifyUserInfoEvent());
    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {
        // A toast appears only when the server sent a non-empty message.
        if (result != null && !TextUtils.isEmpty(result.msg)) {
            ToastUtils2.show(result.msg);
        }
    }

    @Override
    public void handleLoginOutResult(CommonResponse result) {
        // The user is cleared before the events are posted, so any subscriber that reads
        // UserManager on these events finds no user.
        UserManager.getInstance().setUserInfo(null);
        EventBus.getDefault().post(new LoginSuccessEvent());
        EventBus.getDefault().post(new ModifyUserInfoEvent());
        finish();
    }

    @Override
    public void handleError(boolean success, String tag, int code, String message) {
        // Both buttons are re-enabled whichever request failed, so either action can be retried.
        btnSave.setEnabled(true);
        btnLogout.setEnabled(true);
        ToastUtils2.show(message);
    }
}
