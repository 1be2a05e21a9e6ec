/*
 * Screen where the user enters a phone number and a verification code, then either binds that
 * number (bindPhone false) or replaces the current one (bindPhone true). The send-code link calls
 * sendCode, which asks the presenter for a code and starts a countdown on the link. The presenter
 * answers through the handle* callbacks of BindOrModifyPhoneWrapper.View. afterTextChanged enables
 * the submit button only when both inputs look complete. In bind mode a tap first runs
 * checkNeedMerge and only handleIsNeedMergeResult reaches submitPhone, while change mode submits
 * at once; a bind success and every modify result post an EventBus event and close the screen.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.BindPhoneEvent;
import com.dravator.basic.dao.model.events.ModifyPhoneEvent;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.params.user.ChangePhoneParams;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.BindOrModifyPhonePresenter;
import com.dravator.basic.dao.wrapper.user.BindOrModifyPhoneWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.activity.jxlogin.JxAuthActivity;

import app.advert.AppFlags;
import app.download.ColorParser;
import app.download.CountFormatUtils;
import app.download.ClickUtils;
import app.download.CodeCountDownTimer;
import app.download.ToastUtils2;
import com.alibaba.android.arouter.launcher.ARouter;
import dialog.CommonDialog;
import user.UserManager;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/bindPhone")
public class BindOrModifyPhoneActivity extends BaseActivity<BindOrModifyPhonePresenter> implements
        BindOrModifyPhoneWrapper.View, TextWatcher {
    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;
    @BindView(R2.id.et_user_phone)
    public ClearableEditText etUserPhone;
    @BindView(R2.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R2.id.et_user_code)
    public ClearableEditText etUserCode;
    @BindView(R2.id.btn_regist)
    public Button btnRegist;
    @BindView(R2.id.tv_passport)
    public TextView tv_passport;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.ll_phone)
    public LinearLayout llPhone;
    /**
     * Created on the first accepted code request and reused afterwards; cancelled in onDestroy so
     * it stops updating tvSendCode once the screen is gone.
     */
    public CodeCountDownTimer sendCodeTimer;
    public CommonDialog confirmDialog;
    /**
     * Read from the BIND_PHONE extra; false selects the bind title and flow, true the change title
     * and flow, as initView, submitPhone and onViewClicked test it.
     */
    public boolean bindPhone;
    /**
     * Read from the IS_JX_AUTH extra; when true a successful bind continues to JxAuthActivity
     * instead of just closing.
     */
    public boolean jxAuth;

    /**
     * Confirm target of the already-registered dialog; the view argument is not read, so the
     * dialog passes null.
     */
    private void onConfirmBindPhone(View view) {
        submitPhone();
    }

    /**
     * Only BIND_PHONE is put, so IS_JX_AUTH falls back to false in initView and screens opened
     * this way never hand off to JxAuthActivity.
     */
    public static void startAction(Context context, boolean bindPhone) {
        Intent intent = new Intent(context, BindOrModifyPhoneActivity.class);
        intent.putExtra("BIND_PHONE", bindPhone);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        showCloseButton();
        bindPhone = getIntent().getBooleanExtra("BIND_PHONE", false);
        jxAuth = getIntent().getBooleanExtra("IS_JX_AUTH", false);
        // The button starts disabled with the unselected colour; afterTextChanged later switches
        // state and colour together.
        btnRegist.setEnabled(false);
        ((GradientDrawable) btnRegist.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
        btnRegist.setText(R.string.me_binding);
        if (!bindPhone) {
            tvTitle.setText(R.string.me_binding_phone);
        } else {
            tvTitle.setText(R.string.me_chang_phone);
        }
        if (AppFlags.isPassportEnabled()) {
            tv_passport.setVisibility(View.VISIBLE);
        }
        etUserPhone.addTextChangedListener(this);
        etUserCode.addTextChangedListener(this);
    }

    /**
     * Builds the request from the trimmed code (as nonce) and the trimmed phone. bindPhone false
     * sends BindPhoneParams to presenter.bindPhone, true sends ChangePhoneParams to
     * presenter.modifyPhone; the answers arrive in handleBindPhoneResult and
     * handleModifyPhoneResult.
     */
    public final void submitPhone() {
        //绑定手机
        if (!bindPhone) {
            BindPhoneParams params = new BindPhoneParams();
            params.setNonce(etUserCode.getText().toString().trim());
            params.setPhone(etUserPhone.getText().toString().trim());
            presenter.bindPhone(params);
        } else {
            //更换手机
            ChangePhoneParams params = new ChangePhoneParams();
            params.setNonce(etUserCode.getText().toString().trim());
            params.setPhone(etUserPhone.getText().toString().trim());
            presenter.modifyPhone(params);
        }

    }

    public final void showCloseButton() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
    }


    /**
     * Bind-mode pre-check: sends the trimmed phone to presenter.isNeedMerge, whose answer arrives
     * in handleIsNeedMergeResult and decides whether submitPhone runs.
     */
    public final void checkNeedMerge(){
        IsNeedMergeParams params = new IsNeedMergeParams();
        params.setPhone(CountFormatUtils.getTrimmedText(etUserPhone));
        presenter.isNeedMerge(params);
    }

    public static void onCancelClick(View v, String content) {
    }

    @Override
    public void setPresenter(BindOrModifyPhoneWrapper.Presenter presenter) {
        this.presenter = (BindOrModifyPhonePresenter) presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both inputs share this watcher, so an edit in either field re-checks both.
        String phone = CountFormatUtils.getTrimmedText(etUserPhone);
        String userCode = CountFormatUtils.getTrimmedText(etUserCode);
        // Enabled only for exactly 11 phone characters plus a non-empty code; for example
        // "1381234567" (10 characters) with code "1234" keeps the button disabled and greyed.
        if (phone.length() != 11 || userCode == null || userCode.length() < 1) {
            btnRegist.setEnabled(false);
            ((GradientDrawable) btnRegist.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
        } else {
            // The enabled colour comes from the app theme's personal login-button colour string,
            // parsed by ColorParser.
            btnRegist.setEnabled(true);
            ((GradientDrawable) btnRegist.getBackground()).setColor(ColorParser.parse(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
        }
    }

    @Override
    public void handleBindPhoneResult(BindPhoneResult serverResult) {
        // Success needs status 200 and user info; anything else shows the server message and
        // leaves the screen open for another try.
        if (serverResult.status == 200 && serverResult.getUserInfo() != null) {
            // Stores the trimmed phone on the returned user info and copies the result's us value
            // onto it before saving it through UserManager.
            serverResult.getUserInfo().setPhone(CountFormatUtils.getTrimmedText(etUserPhone));
            UserInfoBean userInfoBean = serverResult.getUserInfo();
            userInfoBean.setUs(serverResult.getUs());
            UserManager.getInstance().saveUserInfo(userInfoBean);
            ToastUtils2.show(serverResult.msg);
            // Posted before the screen closes or hands off, carrying the trimmed phone.
            EventBus.getDefault().post(new BindPhoneEvent(CountFormatUtils.getTrimmedText(etUserPhone)));
            if(jxAuth){
                jumpToJxAuth();
            }else{
                finish();
            }
        } else {
            ToastUtils2.show(serverResult.msg);
        }
    }

    @Override
    public void handleModifyPhoneResult(CommonResponse result) {
        // No status check is made here: the server message is shown, ModifyPhoneEvent is posted
        // with the typed number, and the screen closes for whatever result arrives.
        ToastUtils2.show(result.msg);
        EventBus.getDefault().post(new ModifyPhoneEvent(CountFormatUtils.getTrimmedText(etUserPhone)));
        finish();
    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {
        // Shows a fixed success text; the response content is not read.
        ToastUtils2.show(getString(R.string.string_code_send_success));
    }

    @Override
    public void handleError(boolean isLocal, String moudle, int errorType, String errorMsg) {
        ToastUtils2.show(errorMsg);
    }

    @Override
    public void onDestroy() {
        // Drawables inflated from one resource can share state, so setting the colour back to
        // unselected keeps the enabled colour from lingering on other views using this background.
        if (btnRegist != null) {
            ((GradientDrawable) btnRegist.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
        }
        super.onDestroy();
        // Cancelling stops the timer from updating tvSendCode after the activity is destroyed.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
    }

    /**
     * The annotation takes R2 ids because R ids in a library module are not compile-time
     * constants; the body compares against R ids at runtime.
     */
    @OnClick({R2.id.right_btn, R2.id.tv_send_code, R2.id.btn_regist})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.right_btn) {
            finish();
        } else if (viewId == R.id.tv_send_code) {
            // The raw text is validated; an invalid number shows a toast and requests nothing.
            if (!CountFormatUtils.isPhoneNumber(etUserPhone.getText())) {
                ToastUtils2.show(getString(R.string.me_input_right_phone));
                return;
            }
            sendCode(CountFormatUtils.getTrimmedText(etUserPhone));
        } else if (viewId == R.id.btn_regist) {
            // Bind mode goes through the merge check first; change mode submits straight away.
            if(!bindPhone){
                checkNeedMerge();
            }else{
                submitPhone();
            }
        }
    }

    /**
     * A fast repeat tap returns before any request or timer start. The timer is built once with a
     * 60 000 ms span and 1 000 ms step, then restarted on each accepted request.
     */
    public final void sendCode(String phone) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        SendCodeParams params = new SendCodeParams();
        params.setPhone(phone);
        presenter.sendCode(params);
        if (sendCodeTimer == null) {
            sendCodeTimer = new CodeCountDownTimer(this, tvSendCode, 60 * 1000, 1000);
        }
        sendCodeTimer.start();
    }


    @Override
    public void handleIsNeedMergeResult(IsNeedMergeResult result) {
        // Only status 200 is acted on: isReg 0 submits immediately, isReg 1 shows a notice instead
        // of submitting.
        if(result.status == 200) {
            if(result.getIsReg() == 0){
                submitPhone();
            }else{
                if(result.getIsReg() == 1) {
                    // When AppFlags.isChannelTOrU() is true, a fixed toast replaces the dialog and
                    // nothing is submitted.
                    if (AppFlags.isChannelTOrU()) {
                        ToastUtils2.show("该号码已注册过，可用此号码登录");
                    } else {
                        CommonDialog.AlertDialogBuilder builder = new CommonDialog.AlertDialogBuilder(this);
                        // The regex masks the middle four of eleven digits, so 13812345678 becomes
                        // 138****5678 before it is inserted into the me_phone_binded_msg template.
                        String format = String.format(getResources().getString(R.string.me_phone_binded_msg), etUserPhone.getText().toString().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                        // Only onConfirm is overridden, so confirming is the one path from this
                        // dialog to submitPhone.
                        confirmDialog = builder.setMessage(format)
                                .setConfirmText("是").setCancelText("否")
                                .setListener(new CommonDialog.CommonDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        onConfirmBindPhone(null);
                                    }
                                }).create();
                        confirmDialog.setCancelable(true);
                        confirmDialog.show();
                    }
                }
            }
        }

    }

    /**
     * Forwards every extra of this screen's intent, including BIND_PHONE and IS_JX_AUTH, to
     * JxAuthActivity and closes this screen. It is called only when IS_JX_AUTH was read as true,
     * so getExtras() is non-null here.
     */
    public final void jumpToJxAuth() {
        Intent intent = new Intent(this, JxAuthActivity.class);
        intent.putExtras(this.getIntent().getExtras());
        startActivity(intent);
        this.finish();
    }
}
