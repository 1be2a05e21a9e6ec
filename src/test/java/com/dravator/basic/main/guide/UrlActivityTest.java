package com.dravator.basic.main.guide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import app.config.HostConfig;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.UrlFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.LocalServer;
import start.AppUnderTest;

/**
 * The web page screen hosts the web fragment, which loads the page it was given from the local server and shows the
 * title the page sends.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlActivityTest {

    @Test
    public void webFragmentLoadsTheServersPage() throws Exception {
        LocalServer server = LocalServer.start(0);
        HostConfig.setServer(server.baseUrl());
        AppUnderTest.online();
        try {
            String page = server.baseUrl() + "h5.example/h5/content/n01";
            // As AppRouter.openUrl opens a page: no title of its own, the page's title wanted.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlActivity.class)
                    .putExtra(UrlActivity.KEY_WEB_BEAN, new WebBean(UrlActivity.TYPE_WEB_PAGE, "", page))
                    .putExtra(UrlActivity.KEY_HTML_TITLE, true);
            UrlActivity activity = Robolectric.buildActivity(UrlActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            UrlFragment fragment = (UrlFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_url_container);
            WebView web = (WebView) fragment.webView.getView();
            assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(page));
            // The title the page sends shows in the title bar (J-main-12).
            shadowOf(web).getWebChromeClient().onReceivedTitle(web, "City app adds offline maps");
            assertTrue(fragment.titleTv.isShown() && "City app adds offline maps".contentEquals(fragment.titleTv.getText()));
        } finally {
            HostConfig.setServer(null);
            server.stop();
        }
    }
}
