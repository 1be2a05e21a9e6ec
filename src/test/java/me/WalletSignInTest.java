package me;

import static org.junit.Assert.assertTrue;
import static start.Screens.nextStarted;

import android.content.Intent;
import android.net.Uri;
import app.config.HostConfig;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.activity.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.LocalServer;
import start.AppUnderTest;

/** J-ui-10: a hogeapp /webpage_hogeapp link hands its sign info to the wallet and opens the page the wallet answers. */
@RunWith(RobolectricTestRunner.class)
public class WalletSignInTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(0);
        HostConfig.setServer(server.baseUrl());
        // The O2O client pages have their own host (else every page of the one local server would count as one).
        HostConfig.setHost("client", server.baseUrl() + "client.example/");
        AppUnderTest.online();
        AppUnderTest.routesFromThisApplication();
        AppUnderTest.logicServiceBound();
    }

    @After
    public void stopServer() {
        HostConfig.setHost("client", null);
        HostConfig.setServer(null);
        server.stop();
    }

    @Test
    public void walletLinkOpensTheWalletsPage() throws Exception {
        String link = "hogeapp://" + RuntimeEnvironment.getApplication().getPackageName() + "/webpage_hogeapp?signInfo=wsi-7f3a91";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setData(Uri.parse(link));
        Robolectric.buildActivity(MainActivity.class, open).setup();
        Intent page = nextStarted();
        WebBean web = page.getParcelableExtra("web_bean");
        assertTrue(String.valueOf(page), web != null && web.getUrl().endsWith("/h5/page/wallet-coupons"));
    }
}
