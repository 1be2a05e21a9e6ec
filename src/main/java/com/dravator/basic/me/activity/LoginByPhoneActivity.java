/*
 * Logs a user in by phone number with either an SMS code or a password, through LoginPresenter,
 * and reports the outcome as the activity result. initView reads the BIND_PHONE extra, wires the
 * buttons and creates the presenter. sendCode and login check the input and call the presenter,
 * whose replies arrive in handleSendCodeResult, handleLoginResult or handleError. The login button
 * is disabled from a login request until its reply. The remaining view callbacks are empty.
 */
package com.dravator.basic.me.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.group.GroupLoginBean;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.LoginPresenter;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;
import com.dravator.basic.me.R;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.download.CountFormatUtils;
import app.download.ToastUtils2;
import user.UserManager;

/**
 * The login screen that AppRouter's login postcard, the login gates (LoginNavigator) and
 * BindingGuildDialog open. Logs in with phone and SMS code (sign in or register), or with phone and
 * password; on success stores the user, posts LoginSuccessEvent and returns RESULT_OK. A failed
 * login leaves -2 as the result (LoginNavigator's failure code) until a later success; closing
 * without trying returns RESULT_CANCELED.
 * Extras: "BIND_PHONE" (after logging in, a user without a phone goes on to /me/bindPhone).
 */
@Route(path = "/me/loginByPhone")
public class LoginByPhoneActivity extends BaseActivity<LoginPresenter> implements LoginWrapper.View {
    /**
     * The value -2 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so a caller can tell a
     * failed attempt from a plain close.
     */
    public static final int RESULT_LOGIN_FAILED = -2;

    public TextView tvTitle;
    public EditText etUserPhone;
    public EditText etUserCode;
    public TextView tvSendCode;
    public Button btnLogin;
    public TextView tvSwitchMode;
    public View rightBtn;
    /**
     * passwordMode decides what etUserCode holds and which presenter call login makes.
     */
    public boolean passwordMode;
    public boolean bindPhone;
    /**
     * The timer is created on the first send and reused afterwards. onDestroy cancels it so that
     * no tick touches the views after the screen is gone.
     */
    public CountDownTimer sendCodeTimer;

    @Override
    public int getContentView() {
        return R.layout.me_activity_login_by_phone;
    }

    @Override
    public void initView() {
        bindPhone = getIntent().getBooleanExtra("BIND_PHONE", false);
        tvTitle = findViewById(R.id.tv_title);
        etUserPhone = findViewById(R.id.et_user_phone);
        etUserCode = findViewById(R.id.et_user_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        btnLogin = findViewById(R.id.btn_login);
        tvSwitchMode = findViewById(R.id.tv_switch_mode);
        rightBtn = findViewById(R.id.right_btn);
        rightBtn.setOnClickListener(v -> finish());
        tvSendCode.setOnClickListener(v -> sendCode());
        btnLogin.setOnClickListener(v -> login());
        tvSwitchMode.setOnClickListener(v -> setPasswordMode(!passwordMode));
        // Nothing is stored from this call; presenter and mPresenter are assigned only in
        // setPresenter.
        new LoginPresenter(this, this);
        // Starts in code mode, so the code hint, numeric input and visible send button are applied
        // once before any tap.
        setPasswordMode(false);
    }

    public void setPasswordMode(boolean password) {
        passwordMode = password;
        // Switching modes clears the field, so a code typed in one mode is never submitted as a
        // password, or the other way round.
        etUserCode.setText("");
        etUserCode.setHint(password ? R.string.me_login_hint_password : R.string.me_login_hint_code);
        etUserCode.setInputType(password
                ? android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
                : android.text.InputType.TYPE_CLASS_NUMBER);
        // Password mode only hides the send-code button; a countdown already started keeps
        // running.
        tvSendCode.setVisibility(password ? View.GONE : View.VISIBLE);
        tvSwitchMode.setText(password ? R.string.me_login_by_code : R.string.me_login_by_password);
    }

    public void sendCode() {
        String phone = CountFormatUtils.getTrimmedText(etUserPhone);
        if (!CountFormatUtils.isPhoneNumber(phone)) {
            ToastUtils2.show(getString(R.string.me_login_input_right_phone));
            return;
        }
        SendCodeParams params = new SendCodeParams();
        params.getMap().put("phone", phone);
        // The button is disabled as soon as the request is handed off, not when it succeeds. A
        // failed send therefore still waits out the full countdown before another try.
        presenter.sendCode(params);
        tvSendCode.setEnabled(false);
        if (sendCodeTimer == null) {
            // Sixty seconds with one-second ticks. With 42,700 ms left the label shows 42, because
            // the division truncates. onFinish restores the label and enables the button again.
            sendCodeTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvSendCode.setText(getString(R.string.me_login_resend_in, millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    tvSendCode.setEnabled(true);
                    tvSendCode.setText(R.string.me_login_send_code);
                }
            };
        }
        sendCodeTimer.start();
    }

    public void login() {
        String phone = CountFormatUtils.getTrimmedText(etUserPhone);
        // secret holds the SMS code or the password, depending on passwordMode. Both are trimmed,
        // so leading or trailing spaces in a password are dropped.
        String secret = CountFormatUtils.getTrimmedText(etUserCode);
        if (!CountFormatUtils.isPhoneNumber(phone)) {
            ToastUtils2.show(getString(R.string.me_login_input_right_phone));
            return;
        }
        if (TextUtils.isEmpty(secret)) {
            ToastUtils2.show(getString(passwordMode ? R.string.me_login_hint_password : R.string.me_login_hint_code));
            return;
        }
        btnLogin.setEnabled(false);
        if (passwordMode) {
            LoginParams params = new LoginParams();
            params.getMap().put("phone", phone);
            params.getMap().put("password", secret);
            presenter.loginByPhone(params);
        } else {
            LoginByCodeParams params = new LoginByCodeParams();
            params.getMap().put("phone", phone);
            // In code mode the SMS code is sent under the key nonce, while password mode uses
            // password; both modes send the phone under phone.
            params.getMap().put("nonce", secret);
            presenter.loginByCode(params);
        }
    }

    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        // The typed presenter field and the base class's mPresenter are set to the same instance.
        this.presenter = (LoginPresenter) presenter;
        this.mPresenter = this.presenter;
    }

    @Override
    public void handleError(boolean success, String tag, int code, String message) {
        // Every error re-enables the login button, even one that came from sending a code.
        btnLogin.setEnabled(true);
        ToastUtils2.show(TextUtils.isEmpty(message) ? getString(R.string.me_login_failed) : message);
        // Tags are matched by suffix. A tag ending in Logic sets the failure result, except one
        // ending in SendCodeLogic, so a failed code send leaves the result unchanged. A null tag
        // never sets it.
        if (tag != null && tag.endsWith("Logic") && !tag.endsWith("SendCodeLogic")) {
            setResult(RESULT_LOGIN_FAILED);
        }
    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {
        ToastUtils2.show(getString(R.string.me_login_code_sent));
    }

    @Override
    public void handleLoginResult(LoginResult result) {
        btnLogin.setEnabled(true);
        UserInfoBean user = null;
        // The user arrives as a JSON string inside the result. A missing string, or one that Gson
        // cannot parse, leaves user null.
        if (result != null && !TextUtils.isEmpty(result.getUser())) {
            try {
                user = new Gson().fromJson(result.getUser(), UserInfoBean.class);
            } catch (RuntimeException e) {
                user = null;
            }
        }
        // A reply with no parsable user, or a user without an id, is treated as a failed login and
        // gets the same -2 result as handleError.
        if (user == null || TextUtils.isEmpty(user.getId())) {
            ToastUtils2.show(getString(R.string.me_login_failed));
            setResult(RESULT_LOGIN_FAILED);
            return;
        }
        // The user is saved before LoginSuccessEvent is posted and before isBindPhone is checked
        // below.
        UserManager.getInstance().saveUserInfo(user);
        EventBus.getDefault().post(new LoginSuccessEvent(user.getId()));
        ToastUtils2.show(getString(R.string.me_login_success));
        setResult(Activity.RESULT_OK);
        if (bindPhone && !UserManager.getInstance().isBindPhone()) {
            Bundle bundle = new Bundle();
            // The bind-phone screen is opened with BIND_PHONE false. It opens before finish, with
            // RESULT_OK already set for this screen's caller.
            bundle.putBoolean("BIND_PHONE", false);
            ARouter.getInstance().build("/me/bindPhone").with(bundle).navigation(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter may not have been created. The timer exists only after a code was sent.
        if (presenter != null) {
            presenter.destroy();
        }
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
    }

    @Override
    public void handleThirdLoginResult(ThirdLoginResult result) {
    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult result) {
    }

    @Override
    public void handleQueryMyAccount(MyAccountResponse result) {
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse result) {
    }

    @Override
    public void handlePersonalIntegralHZ(BaseResponse3<AddIntegralHZResponse> baseResponse3) {
    }

    @Override
    public void handleO2oToken(O2oTokenResponse result) {
    }

    @Override
    public void handleO2oUserInfo(O2OObjResponse result) {
    }

    @Override
    public void handleSignInActivity(SignInActivityResponse result) {
    }

    @Override
    public void handleIsO2OAdmin(O2OIsAdminResponse result) {
    }

    @Override
    public void handleUserInfo(UserInfoBean result) {
    }

    @Override
    public void handlePunchTheClock(CanPunchTheClockResponse result) {
    }

    @Override
    public void handleEedsEnterList(List<MeItemBean> result) {
    }

    @Override
    public void handleGroupLogin(GroupLoginBean result) {
    }

    @Override
    public void handleDraftLib(UserDeptResult result) {
    }

    @Override
    public void handleUnAuditNum(NumResponse result) {
    }

    @Override
    public void handleFindByVerifyPhone(Boolean result) {
    }
}
