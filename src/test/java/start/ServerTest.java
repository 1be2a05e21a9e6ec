package start;

import app.config.HostConfig;
import app.download.ClickUtils;
import butterknife.internal.DebouncingOnClickListener;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import server.LocalServer;
import user.UserManager;

/** A test of the app against the local server, started in-process and pointed at by every host the app names. */
public abstract class ServerTest {

    protected LocalServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife lets one click through, then waits for a main-thread message to take clicks again; a test that
        // ends before that message runs would leave every later test's clicks ignored. A new process starts open.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // The app's own click guard remembers the last tap in a static field (wall-clock time), as long as the process.
        Field lastTap = ClickUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
        server = LocalServer.start(0);
        HostConfig.setServer(server.baseUrl());
        AppUnderTest.online();
        AppUnderTest.routesFromThisApplication();
        AppUnderTest.logicServiceBound();
        // A new install starts signed out, whatever an earlier test left stored.
        UserManager.getInstance().saveUserInfo(null);
    }

    @After
    public void stopServer() {
        HostConfig.setServer(null);
        server.stop();
    }
}
