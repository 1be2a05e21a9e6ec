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

/** The web page screen hosts the web fragment, which loads the page it was given from the local server. */
@RunWith(RobolectricTestRunner.class)
public class UrlActivityTest {

    @Test
    public void webFragmentLoadsTheServersPage() throws Exception {
        LocalServer server = LocalServer.start(0);
        HostConfig.setServer(server.baseUrl());
        AppUnderTest.online();
        try {
            String page = server.baseUrl() + "h5.example/h5/content/n01";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlActivity.class)
                    .putExtra(UrlActivity.KEY_WEB_BEAN, new WebBean(UrlActivity.TYPE_WEB_PAGE, "News", page));
            UrlActivity activity = Robolectric.buildActivity(UrlActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            UrlFragment fragment = (UrlFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_url_container);
            WebView web = (WebView) fragment.webView.getView();
            assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(page));
        } finally {
            HostConfig.setServer(null);
            server.stop();
        }
    }
}
