package subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.idle;
import static start.Screens.nextStarted;
import static start.Screens.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.certification.fragment.McCompanyFragment;
import com.dravator.modle_media_certification.R;
import com.google.gson.Gson;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import me.MeScreens;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import start.ServerTest;

/**
 * J-subscribe-04 / 05: the media certification forms offer the server's areas, send the SMS code, take the
 * applicant's pictures (the logo uploaded to the server), check the applicant's phone with the server and hand the
 * application on to the service-permission step
 * (/mc/activity/AuthPermissionListActivity); then the rules they refuse by. The permission step is not in this
 * build, so the test routes it to a plain activity to read what the form hands on; the route is taken out again
 * after each test (ARouter's tables live for the whole JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaCertificationTest extends ServerTest {

    private static final String NEXT_STEP = "/mc/activity/AuthPermissionListActivity";

    @SuppressWarnings("unchecked")
    private static Map<String, RouteMeta> routes() throws ReflectiveOperationException {
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        field.setAccessible(true);
        return (Map<String, RouteMeta>) field.get(null);
    }

    @Before
    public void routeTheNextStep() throws Exception {
        routes().put(NEXT_STEP, RouteMeta.build(RouteType.ACTIVITY, Activity.class, NEXT_STEP.toLowerCase(), "mc", null, -1, Integer.MIN_VALUE));
    }

    @After
    public void dropTheNextStep() throws Exception {
        routes().remove(NEXT_STEP);
    }

    private static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /** A new government application (the caller passes the official letter's id), filled in by its applicant. */
    private static View governmentForm(String phone, String password, String idCard, String missiveId) throws Exception {
        MeScreens.signIn(phone, password);
        Bundle extras = new Bundle();
        extras.putString("missive_id", missiveId);
        View form = MeScreens.showPage("/mc/activity/McGovernmentFragment", extras);
        type(form, R.id.et_media_name, "Harbour District Office");
        type(form, R.id.et_company_name, "Harbour District Government");
        type(form, R.id.et_real_name, "Amy River");
        type(form, R.id.et_id_card, idCard);
        type(form, R.id.et_phone_code, "123456");
        return form;
    }

    private static ApplyMediaParams handedOn() throws InterruptedException {
        Intent next = nextStarted();
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        return next.getParcelableExtra("ApplyMediaParams");
    }

    @Test
    public void governmentApplicationGoesOnWithTheChosenArea() throws Exception {
        View form = governmentForm("13800000002", "river2024", "440304198506120078", "ms-7");
        // The area picker offers the server's areas, one level after another.
        View location = form.findViewById(R.id.tv_location_choose);
        waitFor(() -> {
            location.performClick();
            return ShadowAlertDialog.getLatestAlertDialog();
        });
        for (String level : new String[]{"East Province", "Harbour City", "Old Town"}) {
            assertEquals(level, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0).toString());
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            idle();
        }
        assertEquals("East Province\t\tHarbour City\t\tOld Town", ((TextView) location).getText().toString());
        // The SMS code goes to the applicant's phone; the button counts down the minute before another.
        TextView sendCode = form.findViewById(R.id.tv_obtain_phone_code);
        sendCode.performClick();
        waitFor(() -> "60s".contentEquals(sendCode.getText()) && !sendCode.isEnabled());
        View apply = form.findViewById(R.id.tv_btn);
        assertTrue(apply.isEnabled());
        apply.performClick();

        ApplyMediaParams params = handedOn();
        assertEquals(3, params.getMediaType());
        assertEquals("ms-7", params.getMissiveId());
        assertEquals("13800000002", params.getMediaPhone());
        assertEquals("Old Town", params.getCountry());
    }

    /**
     * A picture chosen in the system picker the form opens; the form's host hands the pick on to the form, as the
     * picker's caller.
     */
    private static File pick(McCompanyFragment form, int button, int requestCode, String name) throws Exception {
        form.requireView().findViewById(button).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, nextStarted().getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        form.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        return picture;
    }

    /** A new company application (no record passed), filled in by its applicant but for the pictures. */
    private static McCompanyFragment newCompanyForm() throws Exception {
        MeScreens.signIn("13800000002", "river2024");
        View form = MeScreens.showPage("/mc/activity/McCompanyFragment", new Bundle());
        type(form, R.id.et_media_name, "Harbour Bakery");
        type(form, R.id.et_company_name, "Harbour Bakery Ltd");
        type(form, R.id.et_credit_code, "91440300MA5G0000X1");
        type(form, R.id.et_real_name, "Amy River");
        type(form, R.id.et_id_card, "440304198506120078");
        type(form, R.id.et_phone_code, "123456");
        assertFalse(form.findViewById(R.id.tv_btn).isEnabled());
        return (McCompanyFragment) ((FragmentActivity) form.findViewById(R.id.tv_btn).getContext()).getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void newCompanyApplicationGoesOnWithItsLicenceAndUploadedLogo() throws Exception {
        McCompanyFragment page = newCompanyForm();
        View apply = page.requireView().findViewById(R.id.tv_btn);
        File licence = pick(page, R.id.tv_company_photo, page.requestCodePhoto, "licence.png");
        assertTrue(page.requireView().findViewById(R.id.iv_company_photo).isShown());
        pick(page, R.id.iv_media_head, page.requestCodeMediaIcon, "logo.png");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(apply.isEnabled());
        apply.performClick();

        ApplyMediaParams params = handedOn();
        assertEquals(1, params.getMediaType());
        assertEquals(licence.getPath(), params.getFiles().get(0));
        assertTrue(params.getMediaIconUrl().startsWith(server.baseUrl() + "img/media-icon-"));
        assertEquals("13800000002", params.getMediaPhone());
    }

    /** A logo the server does not take leaves the application without one: it cannot be sent. */
    @Test
    public void logoTheServerDoesNotTakeKeepsTheApplicationBack() throws Exception {
        McCompanyFragment page = newCompanyForm();
        View apply = page.requireView().findViewById(R.id.tv_btn);
        pick(page, R.id.tv_company_photo, page.requestCodePhoto, "licence.png");
        assertTrue(apply.isEnabled());
        server.stop();
        pick(page, R.id.iv_media_head, page.requestCodeMediaIcon, "logo.png");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(apply.isEnabled());
    }

    /** A licence photo picked and then deleted leaves the application without one: it cannot be sent. */
    @Test
    public void deletedLicenceKeepsTheApplicationBack() throws Exception {
        McCompanyFragment page = newCompanyForm();
        View apply = page.requireView().findViewById(R.id.tv_btn);
        pick(page, R.id.tv_company_photo, page.requestCodePhoto, "licence.png");
        pick(page, R.id.iv_media_head, page.requestCodeMediaIcon, "logo.png");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(apply.isEnabled());
        page.requireView().findViewById(R.id.iv_company_delete).performClick();
        assertFalse(apply.isEnabled());
    }

    @Test
    public void companyResubmissionKeepsTheRecordOnFile() throws Exception {
        MeScreens.signIn("13800000002", "river2024");
        MediaDetailBean record = new Gson().fromJson("{\"id\":\"mp-9\",\"name\":\"Harbour Bakery\",\"logo\":\"" + server.baseUrl()
                + "img/mp-9.png\",\"orgName\":\"Harbour Bakery Ltd\",\"realName\":\"Amy River\",\"idNumber\":\"440304198506120078\","
                + "\"code\":\"91440300MA5G0000X1\",\"phone\":\"13800000002\",\"identityFile1\":\"" + server.baseUrl()
                + "img/licence-9.png\",\"groups\":[],\"serviceList\":[]}", MediaDetailBean.class);
        Bundle extras = new Bundle();
        extras.putInt("authenticate_status", 2);
        extras.putParcelable("authenticate_response", record);
        View form = MeScreens.showPage("/mc/activity/McCompanyFragment", extras);
        assertEquals("Harbour Bakery Ltd", ((TextView) form.findViewById(R.id.tv_company_name)).getText().toString());
        type(form, R.id.et_phone_code, "123456");
        View apply = form.findViewById(R.id.tv_btn);
        assertTrue(apply.isEnabled());
        apply.performClick();

        ApplyMediaParams params = handedOn();
        assertEquals(1, params.getMediaType());
        assertEquals("mp-9", params.getMediaId());
        assertEquals("Harbour Bakery Ltd", params.getOrganizationName());
        assertEquals("13800000002", params.getMediaPhone());
    }

    /** The server knows the phone as a media account's already: the form says so and goes no further. */
    @Test
    public void phoneWithAMediaAccountIsRefused() throws Exception {
        View form = governmentForm("13800000001", "demo1234", "440304198506120078", "ms-7");
        form.findViewById(R.id.tv_btn).performClick();
        waitFor(() -> "该手机号已认证".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** An ID number whose check digit is wrong is refused after the phone check. */
    @Test
    public void wrongIdNumberIsRefused() throws Exception {
        View form = governmentForm("13800000002", "river2024", "440304198506120079", "ms-7");
        form.findViewById(R.id.tv_btn).performClick();
        waitFor(() -> "请输入18位有效身份证号".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A government account is applied for with an official letter (its id comes from the caller): without it the form is not sent. */
    @Test
    public void governmentFormWithoutTheLetterCannotBeSent() throws Exception {
        View form = governmentForm("13800000002", "river2024", "440304198506120078", null);
        assertFalse(form.findViewById(R.id.tv_btn).isEnabled());
    }
}
