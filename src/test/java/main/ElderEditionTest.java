/*
 * Checks the splash's routing for a reader whose stored elder-edition flag is on: the splash is
 * expected to start the elder main screen, and its enter button is expected to start the standard
 * main screen and turn that flag off.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static start.Screens.nextStarted;
import static start.Screens.start;

import android.content.Intent;
import app.download.AppContext;
import app.download.SpUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ElderEditionMainActivity;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J-main-15: a user who chose the elder edition starts in it, and its "enter" button leaves it for the standard main screen. */
@RunWith(RobolectricTestRunner.class)
public class ElderEditionTest extends MainScreenTest {

    @Test
    public void elderUserStartsInTheElderEditionAndCanLeaveIt() throws Exception {
        // The first-install keys end in the version name, so they are stored for the version this
        // build reports.
        String version = AppContext.getVersionName(from);
        SpUtils.putBoolean(from, "FIRST_INSTALL_PRIVACY" + version, true);
        SpUtils.putBoolean(from, "FIRST_INSTALL" + version, true);
        SpUtils.putBoolean(from, "KEY_AGING_VERSION", true);
        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent elderIntent = nextStarted();
        assertEquals(ElderEditionMainActivity.class.getName(), elderIntent.getComponent().getClassName());
        ElderEditionMainActivity elder = start(elderIntent);
        elder.findViewById(R.id.bt_enter).performClick();

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The read defaults to true, so the assertion passes only if the flag was written as
        // false, not if it is merely absent.
        assertFalse(SpUtils.getBoolean(from, "KEY_AGING_VERSION", true));
    }
}
