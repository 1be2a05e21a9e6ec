/*
 * Drives the splash screen's privacy popup on a first start. Robolectric builds the activity
 * against a local server and the test taps the popup's buttons. Disagreeing finishes the screen.
 * Agreeing hides the popup, stores a flag keyed by the version name and starts the next screen.
 */
package com.dravator.basic.main.guide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.config.HostConfig;
import app.download.AppContext;
import app.download.SpUtils;
import com.dravator.basic.main.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.LocalServer;

/** The privacy gate on the first start of a version: disagreeing leaves, agreeing is stored and the start goes on. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(0);
        HostConfig.setServer(server.baseUrl());
    }

    @After
    public void stopServer() {
        HostConfig.setServer(null);
        server.stop();
    }

    /**
     * Idles the main looper so work posted during setup, such as showing the popup, runs before
     * the check.
     */
    private static SplashActivity firstStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.privacyPopup.isShowing());
        return splash;
    }

    @Test
    public void disagreeingFinishesAndAgreeingIsRememberedForThisVersion() {
        SplashActivity splash = firstStart();
        splash.privacyPopup.findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());

        // A second fresh start shows the popup again, since disagreeing stored no agreement.
        splash = firstStart();
        splash.privacyPopup.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(splash.privacyPopup.isShowing());
        // The key is the fixed prefix plus the version name, so version 2.1 reads
        // FIRST_INSTALL_PRIVACY2.1 and another version name reads a different key.
        assertTrue(SpUtils.getBoolean(splash, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(splash)));
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
