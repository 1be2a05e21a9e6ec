package me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.nextStarted;
import static start.Screens.shows;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.view.View;
import app.ui.AppRouter;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.me.activity.BindOrModifyPhoneActivity;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import start.ServerTest;
import user.UserManager;

/**
 * J-me-05: a signed-in reader whose account has no phone (as a third-party login leaves it) opens a Me page that
 * needs a phone, which opens the phone binding; the SMS code binds the number on the server and in the session.
 * A number another account holds asks before it merges; a wrong code is refused and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneBindingTest extends ServerTest {

    /** Amy River signed in without a phone opens the Me grid's feedback, which needs a phone: the binding opens. */
    private static BindOrModifyPhoneActivity bindingGate() throws Exception {
        MeScreens.signIn("13800000002", "river2024");
        UserInfoBean user = UserManager.getInstance().getUserInfo();
        user.setPhone("");
        UserManager.getInstance().saveUserInfo(user);
        AppRouter.openPageIfLoggedIn("/me/FeedBackActivity");
        return start(nextStarted());
    }

    /** Types the number, has the code sent and types what the server sent (or another code), then taps bind. */
    private void bind(BindOrModifyPhoneActivity screen, String phone, boolean rightCode) throws Exception {
        screen.etUserPhone.setText(phone);
        screen.tvSendCode.performClick();
        int code = Integer.parseInt(waitFor(() -> server.sentCode(phone)));
        screen.etUserCode.setText(String.format("%06d", rightCode ? code : 999999 - code));
        screen.btnRegist.performClick();
    }

    @Test
    public void phoneGateBindsTheReadersNewNumber() throws Exception {
        BindOrModifyPhoneActivity screen = bindingGate();
        bind(screen, "13900000009", true);
        waitFor(screen::isFinishing);
        assertEquals("13900000009", UserManager.getInstance().getPhone());
        HttpURLConnection info = (HttpURLConnection) new URL(server.baseUrl() + "memberapi/api/member/getInfo").openConnection();
        info.setRequestProperty("token", UserManager.getInstance().getUserInfo().getTokenInfo().getToken());
        try (InputStream in = info.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"phone\":\"13900000009\""));
        }
    }

    @Test
    public void numberOfAnotherAccountAsksBeforeItMerges() throws Exception {
        BindOrModifyPhoneActivity screen = bindingGate();
        bind(screen, "13800000001", true);
        waitFor(() -> screen.confirmDialog != null && screen.confirmDialog.isShowing());
        View dialog = screen.confirmDialog.getWindow().getDecorView();
        shows(dialog, "手机号138****0001已注册，是否绑定到当前账号？");
        shows(dialog, "是").performClick();
        waitFor(screen::isFinishing);
        assertEquals("13800000001", UserManager.getInstance().getPhone());
    }

    @Test
    public void wrongCodeIsRefusedAndTheScreenStays() throws Exception {
        BindOrModifyPhoneActivity screen = bindingGate();
        bind(screen, "13900000009", false);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertNotEquals("13900000009", UserManager.getInstance().getPhone());
    }
}
