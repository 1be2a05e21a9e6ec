/*
 * Starts a local server before each test, points the app's host setting at it, builds an
 * AdvertManager and waits until its advert response has arrived. The tests then check that two
 * list adverts on one station alternate while an expired one never shows, and that a pop-up
 * appears only on its own channel. Each test gets its own server and manager, and teardown clears
 * the host setting before stopping the server.
 */
package app.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.config.HostConfig;
import app.download.AppContext;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.LocalServer;

/** The advert manager loads the advert file from the server and applies its validity, priority and rotation rules. */
@RunWith(RobolectricTestRunner.class)
public class AdvertManagerTest {

    private LocalServer server;
    private AdvertManager adverts;

    @Before
    public void loadAdverts() throws Exception {
        // Port 0 lets the server take any free port, and baseUrl() carries that port to the host
        // setting.
        server = LocalServer.start(0);
        HostConfig.setServer(server.baseUrl());
        AppContext.init(RuntimeEnvironment.getApplication());
        adverts = new AdvertManager();
        adverts.requestAdvertVersion();
        // Polls at most 200 times 25 ms, about 5 seconds, idling the main looper each time so that
        // callbacks posted there can run. It stops as soon as advertResponse is set; on a timeout
        // the tests run on and fail in their assertions.
        for (int i = 0; i < 200 && adverts.advertResponse == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void stopServer() {
        HostConfig.setServer(null);
        server.stop();
    }

    /**
     * Asserts one advert at position 2 and returns its id; each call asks the manager afresh,
     * which is what moves the rotation.
     */
    private String listAdvertOn(String channelId) {
        List<NewsItemBean> items = adverts.getContentListAdverts(channelId);
        assertEquals(1, items.size());
        assertEquals(2, items.get(0).getPosition());
        return items.get(0).getAdvertBean().getId();
    }

    @Test
    public void sameStationAdvertsRotateAndExpiredOnesNeverShow() {
        // ad-05 and ad-06 share station 3 of ch-yaowen; ad-07 there has expired.
        assertEquals("ad-05", listAdvertOn("ch-yaowen"));
        assertEquals("ad-06", listAdvertOn("ch-yaowen"));
        // The third call is back at ad-05: the two adverts alternate, and ad-07 never comes.
        assertEquals("ad-05", listAdvertOn("ch-yaowen"));
        // An unknown channel gives null, not an empty list.
        assertNull(adverts.getContentListAdverts("no-such-channel"));
    }

    @Test
    public void popUpShowsOnlyOnItsChannel() {
        assertEquals("ad-03", adverts.getPopUpAd("ch-yaowen").getAdvertBean().getId());
        assertNull(adverts.getPopUpAd("ch-bendi"));
    }
}
