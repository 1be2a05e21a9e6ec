package me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.idle;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.widget.TextView;
import app.ui.AppRouter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.FeedBackActivity;
import com.dravator.basic.me.activity.FeedBackListActivity;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import emptyload.EmptyLoadView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import start.ServerTest;
import user.UserManager;

/** The Me jobs' refusals and failed requests: the screen says why and stays usable. */
@RunWith(RobolectricTestRunner.class)
public class MeErrorPathsTest extends ServerTest {

    /** J-me-03: a wrong password is refused with the server's reason; no one is logged in, the result is a failure. */
    @Test
    public void wrongPasswordIsRefused() throws Exception {
        ARouter.getInstance().build("/me/loginByPhone").navigation();
        LoginByPhoneActivity login = start(nextStarted());
        login.setPasswordMode(true);
        login.etUserPhone.setText("13800000001");
        login.etUserCode.setText("wrong-pass");
        login.btnLogin.performClick();
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(LoginByPhoneActivity.RESULT_LOGIN_FAILED, shadowOf(login).getResultCode());
        assertTrue(login.btnLogin.isEnabled());
    }

    private FeedBackActivity openFeedbackForm() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        AppRouter.openPageIfLoggedIn("/me/FeedBackActivity");
        return start(nextStarted());
    }

    /** J-me-16: an empty feedback is refused before anything is sent. */
    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        FeedBackActivity form = openFeedbackForm();
        ((TextView) form.findViewById(R.id.et_feedback_content)).setText("   ");
        form.findViewById(R.id.btn_feedback_submit).performClick();
        idle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** J-me-16: when the feedback cannot be sent the form says so, keeps the text and lets the reader retry. */
    @Test
    public void unsentFeedbackKeepsTheForm() throws Exception {
        FeedBackActivity form = openFeedbackForm();
        server.stop();
        ((TextView) form.findViewById(R.id.et_feedback_content)).setText("Night mode please.");
        form.findViewById(R.id.btn_feedback_submit).performClick();
        waitFor(() -> "提交失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertTrue(form.findViewById(R.id.btn_feedback_submit).isEnabled());
    }

    /** J-me-14: a list that cannot load ends its spinner and shows the empty state. */
    @Test
    public void feedbackListThatCannotLoadShowsEmpty() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        server.stop();
        ARouter.getInstance().build("/me/FeedBackListActivity").navigation();
        FeedBackListActivity list = start(nextStarted());
        waitFor(() -> list.emptyLoadView().getCurrentState() == EmptyLoadView.STATE_NO_DATA);
    }
}
