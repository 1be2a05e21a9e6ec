/*
 * Registers an account by phone in two server steps. checkPhone validates the inputs and asks
 * whether the phone is already registered. handlePhoneRegisterResult either reports the number
 * taken or sends phone, SMS code and password to register, and handleRegister closes the screen.
 * sendCode requests the SMS and locks its button behind a one-minute countdown, reusing one timer
 * that onDestroy cancels.
 */
package com.dravator.basic.me.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.presenter.user.RegisterByPhonePresenter;
import com.dravator.basic.dao.wrapper.user.RegisterByPhoneWrapper;
import com.dravator.basic.me.R;

import app.download.ToastUtils2;
import app.download.CountFormatUtils;

/**
 * Sign-up with a phone number ("/me/RegisterByPhoneActivity"): an SMS code is sent to the phone;
 * on "register" the phone is first checked (phoneRegister: isReg 1 = it already has an account),
 * then the account is created with phone, code and password (register). Success closes the screen
 * so the member can log in.
 */
@Route(path = "/me/RegisterByPhoneActivity")
public class RegisterByPhoneActivity extends BaseActivity<RegisterByPhonePresenter> implements RegisterByPhoneWrapper.View {

    public ImageButton leftBtn;
    public TextView titleTv;
    public EditText etPhone;
    public EditText etCode;
    public EditText etPassword;
    public TextView tvSendCode;
    public Button btnRegister;
    public CountDownTimer sendCodeTimer;

    @Override
    public int getContentView() {
        return R.layout.activity_register_by_phone;
    }

    @Override
    public void initView() {
        leftBtn = findViewById(R.id.left_btn);
        titleTv = findViewById(R.id.title_tv);
        etPhone = findViewById(R.id.et_register_phone);
        etCode = findViewById(R.id.et_register_code);
        etPassword = findViewById(R.id.et_register_password);
        tvSendCode = findViewById(R.id.tv_register_send_code);
        btnRegister = findViewById(R.id.btn_register);

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_register_title);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.mipmap.icon_me_close_left);
        leftBtn.setOnClickListener(v -> finish());
        tvSendCode.setOnClickListener(v -> sendCode());
        btnRegister.setOnClickListener(v -> checkPhone());
    }

    /**
     * Every step reads the phone through this helper, so the send, check and register requests all
     * use the same trimmed value.
     */
    private String phone() {
        return CountFormatUtils.getTrimmedText(etPhone);
    }

    public void sendCode() {
        String phone = phone();
        // A missing presenter also shows the invalid-phone toast and sends nothing.
        if (!CountFormatUtils.isPhoneNumber(phone) || mPresenter == null) {
            ToastUtils2.show(getString(R.string.me_login_input_right_phone));
            return;
        }
        SendCodeParams params = new SendCodeParams();
        params.getMap().put("phone", phone);
        mPresenter.sendCode(params);
        // Disabled as soon as the request is sent, before any reply. Only the timer's onFinish
        // re-enables it; handleError does not touch it.
        tvSendCode.setEnabled(false);
        // The timer is created on the first send and restarted on later sends.
        if (sendCodeTimer == null) {
            sendCodeTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left. For example, 59,500 ms remaining displays 59.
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

    public void checkPhone() {
        String phone = phone();
        if (!CountFormatUtils.isPhoneNumber(phone)) {
            ToastUtils2.show(getString(R.string.me_login_input_right_phone));
            return;
        }
        // The code is trimmed but the password is not, so spaces in the password are kept and a
        // password of only spaces passes this check.
        if (TextUtils.isEmpty(etCode.getText().toString().trim())
                || TextUtils.isEmpty(etPassword.getText().toString())) {
            ToastUtils2.show(getString(R.string.me_register_fill_all));
            return;
        }
        if (mPresenter == null) {
            return;
        }
        // Stays disabled across both requests. It is turned back on when the phone is taken, when
        // registration succeeds, or in handleError.
        btnRegister.setEnabled(false);
        PhoneRegisterParams params = new PhoneRegisterParams();
        params.getMap().put("phone", phone);
        mPresenter.phoneRegister(params);
    }

    @Override
    public void setPresenter(RegisterByPhoneWrapper.Presenter presenter) {
        mPresenter = (RegisterByPhonePresenter) presenter;
    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {
        ToastUtils2.show(getString(R.string.me_login_code_sent));
    }

    @Override
    public void handlePhoneRegisterResult(PhoneRegisterResult result) {
        // Only isReg 1 stops the flow; any other value goes on to registration.
        if (result.getIsReg() == 1) {
            btnRegister.setEnabled(true);
            ToastUtils2.show(getString(R.string.me_register_phone_taken));
            return;
        }
        RegisterParams params = new RegisterParams();
        // Fields are read again when this reply arrives, so edits made while waiting are what get
        // sent.
        params.getMap().put("phone", phone());
        params.getMap().put("nonce", etCode.getText().toString().trim());
        params.getMap().put("password", etPassword.getText().toString());
        mPresenter.register(params);
    }

    @Override
    public void handleRegister(RegisterResult result) {
        // Re-enabled although the screen is about to close.
        btnRegister.setEnabled(true);
        ToastUtils2.show(getString(R.string.me_register_success));
        finish();
    }

    @Override
    public void handleError(boolean success, String tag, int code, String message) {
        btnRegister.setEnabled(true);
        ToastUtils2.show(message);
    }

    @Override
    protected void onDestroy() {
        // Cancelled so no tick or finish callback updates the button after the activity is
        // destroyed.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
        super.onDestroy();
    }
}
