/*
 * Exercises the background logic service through its binder, as a presenter client would: it
 * registers reply listeners under presenter names, sends a bundle naming a logic class and its
 * parameters, and waits for the parsed response. For the length of each test, a local HTTP server
 * is set as the app's server, so the logic's request reaches it.
 */
package com.dravator.basic.common.http.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import app.config.HostConfig;
import com.dravator.basic.common.OnReplayAidlInterface;
import com.dravator.basic.common.SendRequestAidlInterface;
import com.dravator.basic.dao.logic.main.RequestChannelInfoLogic;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.LocalServer;

/** The background logic service runs the LogicRequest a presenter names by class, and replies to that presenter. */
@RunWith(RobolectricTestRunner.class)
public class ALogicServiceTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // Points the app's requests at this server, which must happen before the service runs any
        // logic.
        server = LocalServer.start(0);
        HostConfig.setServer(server.baseUrl());
    }

    @After
    public void stopServer() {
        // The server setting is cleared as well as the server stopped, so later tests do not reach
        // a stopped server through an old base URL.
        HostConfig.setServer(null);
        server.stop();
    }

    /**
     * Tries up to 200 rounds of a 50 ms poll, about 10 seconds plus looper time. Before each poll
     * it idles the main looper, so work the service queued there can run. It returns the first
     * reply or fails.
     */
    private static Bundle awaitReply(BlockingQueue<Bundle> replies) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Bundle reply = replies.poll(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (reply != null) {
                return reply;
            }
        }
        throw new AssertionError("no reply");
    }

    @Test
    public void runsTheNamedLogicAndRepliesToItsPresenter() throws Exception {
        // Robolectric creates the service and binds it in-process. asInterface wraps the local
        // binder, so the test calls the same interface a client would.
        ALogicService service = Robolectric.buildService(ALogicService.class).create().get();
        SendRequestAidlInterface binder = SendRequestAidlInterface.Stub.asInterface(service.onBind(new Intent()));
        BlockingQueue<Bundle> mine = new ArrayBlockingQueue<>(4);
        BlockingQueue<Bundle> other = new ArrayBlockingQueue<>(4);
        binder.registerListener(new OnReplayAidlInterface.Stub() {
            @Override
            public void handleReplay(int id, Bundle values) {
                // Every reply to presenter A must carry id 130, and both requests name presenter
                // A.
                assertEquals(130, id);
                mine.add(values);
            }
        }, "presenterA");
        // A second listener under another name catches any reply that is sent somewhere other than
        // the named presenter.
        binder.registerListener(new OnReplayAidlInterface.Stub() {
            @Override
            public void handleReplay(int id, Bundle values) {
                other.add(values);
            }
        }, "presenterB");

        // Each pair is a channel id and the status its reply must carry: 200 for the known channel
        // and 404 for the unknown one, so the found and the missing case go through the same path.
        for (String[] channel : new String[][] {{"ch-index", "200"}, {"no-such-channel", "404"}}) {
            ChannelInfoParams params = new ChannelInfoParams();
            params.setId(channel[0]);
            Bundle request = new Bundle();
            // The service finds the logic by this class name and reads the caller under the
            // presenter key and the parameters under the param key. The reply comes back under the
            // ret key.
            request.putString("request_logic", RequestChannelInfoLogic.class.getName());
            request.putString("presenter", "presenterA");
            request.putParcelable("logic_param_key", params);
            binder.sendRequest(request);

            ChannelInfoResponse reply = awaitReply(mine).getParcelable("ret");
            assertNotNull(reply);
            assertEquals(Integer.parseInt(channel[1]), reply.getStatus());
            if (reply.getStatus() == 200) {
                assertEquals("首页 Home", reply.getName());
            }
        }
        // Nothing may reach presenter B, since every request named presenter A.
        assertEquals(0, other.size());
    }
}
