package me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.me.activity.RegisterByPhoneActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import start.ServerTest;

/** J-me-04: a new phone registers with the SMS code and a password, and then logs in with them. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends ServerTest {

    /** The register screen with a phone filled in and the code it was sent. */
    private RegisterByPhoneActivity codeSentTo(String phone) throws Exception {
        ARouter.getInstance().build("/me/RegisterByPhoneActivity").navigation();
        RegisterByPhoneActivity form = start(nextStarted());
        form.etPhone.setText(phone);
        form.tvSendCode.performClick();
        form.etCode.setText(waitFor(() -> server.sentCode(phone)));
        form.etPassword.setText("new-pass-1");
        return form;
    }

    @Test
    public void newPhoneRegistersAndLogsIn() throws Exception {
        RegisterByPhoneActivity form = codeSentTo("13900000009");
        form.btnRegister.performClick();
        waitFor(() -> "注册成功，请登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        MeScreens.signIn("13900000009", "new-pass-1");
    }

    /** A phone that has an account is sent to log in instead; a wrong code is refused with the server's reason. */
    @Test
    public void takenPhoneOrWrongCodeIsRefused() throws Exception {
        RegisterByPhoneActivity form = codeSentTo("13800000001");
        form.btnRegister.performClick();
        waitFor(() -> "该号码已注册过，可用此号码登录".equals(ShadowToast.getTextOfLatestToast()));
        form = codeSentTo("13900000008");
        form.etCode.setText("wrong");
        form.btnRegister.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.btnRegister.isEnabled());
        assertFalse(form.isFinishing());
    }
}
