/*
 * Writes a temporary file and uploads it with OssUploadJob to the local server, which here serves
 * both the STS token endpoint and the object store. The listener's callbacks hand their outcome to
 * the test thread through a blocking queue. The test then reads the object back over HTTP from the
 * URL built from the endpoint and both mappers, and compares it byte for byte with the file.
 */
package app.oss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import com.dravator.xinhuasdk.ossUpload.oss.OssResult;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.LocalServer;

/** A file upload job puts the file into the object store with a token from the STS endpoint. */
@RunWith(RobolectricTestRunner.class)
public class OssUploadJobTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void putUploadStoresTheObjectAndReportsItsUrl() throws Exception {
        File file = File.createTempFile("upload", ".txt");
        // Chinese and ASCII text encoded as UTF-8, so the comparison also covers multi-byte
        // content.
        byte[] content = "一张图片的字节 / some bytes".getBytes("UTF-8");
        Files.write(file.toPath(), content);

        OssConfig config = new OssConfig();
        config.setEndpoint("http://127.0.0.1:" + server.port());
        config.setAuthServerUrl(server.baseUrl() + "oss/sts");
        // The key mapper returns "demo-media" for any path, and the URL mapper gives "uploads/"
        // plus the file name; together they make up the path checked at the end.
        config.setKeyMapper(path -> "demo-media");
        config.setUrlMapper(path -> "uploads/" + new File(path).getName());

        // Failure puts the string "failed" in the queue, so the class assertion below fails
        // instead of the test waiting on.
        BlockingQueue<Object> results = new ArrayBlockingQueue<>(2);
        OssUploadJob job = new OssUploadJob(RuntimeEnvironment.getApplication(), config, file.getPath());
        job.setPut(true).setResultListener(new mm.UploadResultListener() {
            @Override public void onSubmitted() { }
            @Override public void onStart() { }
            @Override public void onSuccess(OssResult result) { results.add(result); }
            @Override public void onFailure(OssResult result) { results.add("failed"); }
        });
        job.start();

        Object outcome = results.poll(30, TimeUnit.SECONDS);
        // A timeout gives null, which is compared as a null class against OssResult.
        assertEquals(OssResult.class, outcome == null ? null : outcome.getClass());
        String url = config.getEndpoint() + "/demo-media/uploads/" + file.getName();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(content, in.readAllBytes());
        }
    }
}
