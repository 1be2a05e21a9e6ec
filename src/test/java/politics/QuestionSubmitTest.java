package politics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.idle;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.ui.AppRouter;
import com.dravator.module_politics.R;
import net.dravator.priralor.ui.activity.PriraLorQuestionSubmitActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/** J-politics-04: a 问政 question filled in on the form reaches the server and lists under "my 问政". */
@RunWith(RobolectricTestRunner.class)
public class QuestionSubmitTest extends PoliticsScreens {

    /** Taps a choice field of the form and picks the named value on the list screen it opens. */
    private static void choose(Activity form, int field, String value) throws Exception {
        form.findViewById(field).performClick();
        Intent pick = nextStarted();
        Activity list = start(pick);
        tapRow(shows(list.getWindow().getDecorView(), value));
        shadowOf(form).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** Signs in, opens the form by its channel alias and fills every field, the name as given. */
    private static PriraLorQuestionSubmitActivity filledForm(String name) throws Exception {
        signIn("13800000001", "demo1234");
        AppRouter.openChannelByAlias(RuntimeEnvironment.getApplication(), "qmppublish");
        PriraLorQuestionSubmitActivity form = start(nextStarted());
        View root = form.getWindow().getDecorView();
        // The form fetches the department tree as it opens and hides the picker when that fetch answers: a reader's
        // tap comes after it.
        waitFor(() -> ((ViewGroup) root.findViewById(R.id.pickerView)).getChildCount() > 0);
        // The department comes from the server's tree: a department, then its sub-department.
        form.findViewById(R.id.tvAcceptUnit).performClick();
        tapRow(shows(root.findViewById(R.id.pickerView), "Transit Office"));
        tapRow(shows(root.findViewById(R.id.pickerView), "Bus Lines"));
        choose(form, R.id.tvMessageType, "Complaint");
        choose(form, R.id.tvMessageField, "Transport");
        choose(form, R.id.tvDistrictCounty, "Nanming");
        choose(form, R.id.tvUserType, "Resident");
        ((TextView) form.findViewById(R.id.etTitle)).setText("Baoshan Road pothole");
        ((TextView) form.findViewById(R.id.etContent)).setText("A deep pothole in the right lane.");
        ((TextView) form.findViewById(R.id.etAddress)).setText("Baoshan Road 30");
        ((TextView) form.findViewById(R.id.etName)).setText(name);
        ((TextView) form.findViewById(R.id.etIdentityNumber)).setText("520102199001011234");
        return form;
    }

    @Test
    public void submittedQuestionListsUnderMine() throws Exception {
        PriraLorQuestionSubmitActivity form = filledForm("林小明");
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(form::isFinishing);

        AppRouter.openChannelByAlias(RuntimeEnvironment.getApplication(), "qmpmy");
        View mine = start(nextStarted()).getWindow().getDecorView();
        shows(mine, "Baoshan Road pothole");
        // The sub-department picked in the tree is the one the question went to.
        shows(mine, "Bus Lines");
    }

    /** The name must be 2 to 10 Chinese characters: another name is refused with the rule and the form stays. */
    @Test
    public void nameOutsideTheRuleIsRefused() throws Exception {
        PriraLorQuestionSubmitActivity form = filledForm("Lin");
        form.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals("姓名只能用汉字,长度2-10位", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** The title takes 20 characters: a 21st typed at the end is refused with the limit and taken back out. */
    @Test
    public void titleStopsAtTwentyCharacters() throws Exception {
        signIn("13800000001", "demo1234");
        AppRouter.openChannelByAlias(RuntimeEnvironment.getApplication(), "qmppublish");
        PriraLorQuestionSubmitActivity form = start(nextStarted());
        EditText title = form.findViewById(R.id.etTitle);
        title.setText("Baoshan Road pothole");
        title.setSelection(title.length());
        title.getText().insert(title.getSelectionStart(), "s");
        idle();
        assertEquals("超出20字字数限制", ShadowToast.getTextOfLatestToast());
        assertEquals("Baoshan Road pothole", title.getText().toString());
    }

    /** A field left empty is named and nothing is sent: here the title, cleared after the rest is filled. */
    @Test
    public void emptyTitleIsNamed() throws Exception {
        PriraLorQuestionSubmitActivity form = filledForm("林小明");
        ((TextView) form.findViewById(R.id.etTitle)).setText("");
        form.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** A submission that cannot reach the server (it is down) closes the upload dialog; the form stays to retry. */
    @Test
    public void failedSubmissionKeepsTheForm() throws Exception {
        PriraLorQuestionSubmitActivity form = filledForm("林小明");
        server.stop();
        form.findViewById(R.id.btnSubmit).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());
    }

    /** GPS turned off while the form waits for its location: the form's request leaves the location service. */
    @Test
    public void locationTurnedOffWhileTheFormWaitsEndsItsRequest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager location = shadowOf(app.getSystemService(LocationManager.class));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        signIn("13800000001", "demo1234");
        AppRouter.openChannelByAlias(app, "qmppublish");
        start(nextStarted());
        // The form first says why it asks for the location.
        shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了").performClick();
        assertEquals(1, location.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        idle();
        assertTrue(location.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }
}
