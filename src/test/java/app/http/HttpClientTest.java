/*
 * Runs the app's HttpClient against one local server that all tests of the class share, started
 * once and stopped after the last test. An extra interceptor records each request after signing,
 * so the tests can compare its signature with SignatureHasher.hash over the sorted parameter
 * values joined together. The tests cover a GET query, form and JSON POST bodies, a body that
 * already carries a signature, the header that skips signing, and ApiService's splash call with a
 * full URL.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.ApiService;
import app.config.HostConfig;
import app.download.SignatureHasher;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LocalServer;

/** The app's HTTP client against the local server: request signing and the BaseUrlName swap. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(0);
        HostConfig.setServer(server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        HostConfig.setServer(null);
        server.stop();
    }

    /** An HttpClient whose extra interceptor records the request as it leaves the signing step. */
    private static HttpClient recordingClient(AtomicReference<Request> sent) {
        HttpClient client = new HttpClient();
        // The reference is overwritten on every call, so after each execute it holds that call's
        // request; the request goes on unchanged.
        client.addInterceptor2(chain -> {
            sent.set(chain.request());
            return chain.proceed(chain.request());
        });
        return client;
    }

    private static String bodyText(Request request) throws Exception {
        Buffer buffer = new Buffer();
        // Serialises the body into an Okio buffer; used only on POST requests, since a GET has no
        // body.
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void getQueryIsSignedOverSortedValuesAndApiSignIsDropped() throws Exception {
        AtomicReference<Request> sent = new AtomicReference<>();
        HttpClient client = recordingClient(sent);
        Request request = new Request.Builder()
                .url(ApiConstants.PORTAL_BASE_URL + "contentapi/api/content/getContentList?channelCode=index&pageNum=2&apiSign=k")
                .build();
        try (Response response = client.client.newCall(request).execute()) {
            assertEquals(200, response.code());
            assertEquals(2, new JSONObject(response.body().string()).getInt("pageNum"));
        }
        // The apiSign parameter is removed from the query that is sent.
        assertNull(sent.get().url().queryParameter("apiSign"));
        // Values sorted: "2" < "index" < "k"; the apiSign value still counts.
        assertEquals(SignatureHasher.hash("2indexk"), sent.get().url().queryParameter("signature"));
    }

    @Test
    public void postBodiesAreSignedUnlessSignedAlreadyOrFiltered() throws Exception {
        AtomicReference<Request> sent = new AtomicReference<>();
        HttpClient client = recordingClient(sent);
        String url = ApiConstants.PORTAL_BASE_URL + "memberapi/api/member/isRegister";

        // Worked example: the values "13800000001" and "a" sort with the digit first, so the hash
        // input is "13800000001a"; apiSign leaves the body and signature is appended.
        FormBody form = new FormBody.Builder().add("phone", "13800000001").add("apiSign", "a").build();
        client.client.newCall(new Request.Builder().url(url).post(form).build()).execute().close();
        assertEquals("phone=13800000001&signature=" + SignatureHasher.hash("13800000001a"), bodyText(sent.get()));

        // A body that already has a signature is sent as built.
        FormBody signed = new FormBody.Builder().add("phone", "1").add("signature", "given").build();
        client.client.newCall(new Request.Builder().url(url).post(signed).build()).execute().close();
        assertEquals("phone=1&signature=given", bodyText(sent.get()));

        // The JSON values "2", "1" and "z" sort to "1", "2", "z", so the hash input is "12z";
        // apiSign is removed from the object.
        RequestBody json = RequestBody.create("{\"b\":\"2\",\"a\":\"1\",\"apiSign\":\"z\"}",
                MediaType.get("application/json; charset=utf-8"));
        client.client.newCall(new Request.Builder().url(url).post(json).build()).execute().close();
        JSONObject sentJson = new JSONObject(bodyText(sent.get()));
        assertTrue(!sentJson.has("apiSign"));
        assertEquals(SignatureHasher.hash("12z"), sentJson.getString("signature"));

        // The same form sent with the filter header keeps apiSign and gets no signature.
        client.client.newCall(new Request.Builder().url(url).post(form)
                .header(SignatureInterceptor.FILTER_SIGNATURE_HEADER, "1").build()).execute().close();
        assertEquals("phone=13800000001&apiSign=a", bodyText(sent.get()));
    }

    @Test
    public void baseUrlNameHeaderReplacesThePortalBase() throws Exception {
        // A fresh client without the recording interceptor builds the Retrofit service.
        ApiService api = new HttpClient().createService(ApiService.class);
        String splashJson = server.baseUrl() + "ads.example/json/advert/splash.advertjson";
        retrofit2.Response<SplashADResult> response = api.fetchSplashAd(splashJson).execute();
        // The request keeps the full URL it was given, with no portal base in front of it.
        assertEquals(splashJson, response.raw().request().url().toString());
        // At least one picture or video shows that the body was parsed into SplashADResult.
        assertTrue(response.body().getPicList().size() + response.body().getVideoList().size() > 0);
    }
}
