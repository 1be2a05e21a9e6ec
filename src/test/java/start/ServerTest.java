package start;

import app.config.HostConfig;
import org.junit.After;
import org.junit.Before;
import server.LocalServer;

/** A test of the app against the local server, started in-process and pointed at by every host the app names. */
public abstract class ServerTest {

    protected LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(0);
        HostConfig.setServer(server.baseUrl());
        AppUnderTest.online();
        AppUnderTest.routesFromThisApplication();
        AppUnderTest.logicServiceBound();
    }

    @After
    public void stopServer() {
        HostConfig.setServer(null);
        server.stop();
    }
}
