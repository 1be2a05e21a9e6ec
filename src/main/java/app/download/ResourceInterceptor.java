/*
 * Answers web view resource requests for .js, .css, .woff, .woff2 and .ttf files over http or
 * https from files under the app cache directory, downloading each URL with OkHttp the first time
 * it is asked for. Cache files are named by the MD5 hex of the full URL, so different query
 * strings give separate entries. Any other URL, or a failed download, returns null and the web
 * view loads it itself.
 */
package app.download;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Serves the static files of web pages (scripts, style sheets, fonts) from a disk cache, fetching
 * each one once. Runs on the web view's loader thread.
 */
public class ResourceInterceptor {
    private static final String DIR = "web_res_cache";
    private static final ResourceInterceptor INSTANCE = new ResourceInterceptor();

    /**
     * Downloads run synchronously on the calling thread, so these limits bound the wait to connect
     * (10 s) and between reads (20 s).
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    private ResourceInterceptor() {
    }

    public static ResourceInterceptor getInstance() {
        return INSTANCE;
    }

    /**
     * An answer someone already made is kept; otherwise a cacheable URL is served from the cache
     * (fetched first when missing). Null lets the web view load the URL itself.
     */
    public WebResourceResponse intercept(Context context, WebResourceResponse response, String url) {
        // A response already made by another handler passes through unchanged; a missing context
        // or URL returns the incoming null.
        if (response != null || context == null || TextUtils.isEmpty(url)) {
            return response;
        }
        String mime = mimeType(url);
        if (mime == null) {
            return null;
        }
        File file = new File(new File(context.getCacheDir(), DIR), md5(url));
        // An existing file is served without any age check, so an entry stays until the cache
        // directory is cleared.
        if (!file.exists() && !download(url, file)) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            // Every type, fonts included, is declared with the UTF-8 charset; the open file stream
            // becomes the response body.
            return new WebResourceResponse(mime, "UTF-8", in);
        } catch (IOException e) {
            return null;
        }
    }

    private static String mimeType(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String path = uri.getPath();
        if (path == null || !("http".equals(scheme) || "https".equals(scheme))) {
            return null;
        }
        path = path.toLowerCase();
        if (path.endsWith(".js")) {
            return "application/javascript";
        }
        if (path.endsWith(".css")) {
            return "text/css";
        }
        if (path.endsWith(".woff")) {
            return "font/woff";
        }
        if (path.endsWith(".woff2")) {
            return "font/woff2";
        }
        if (path.endsWith(".ttf")) {
            return "font/ttf";
        }
        return null;
    }

    private boolean download(String url, File target) {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // Writes to a ".part" sibling and renames it only after the whole body is copied, so later
        // requests never find a partial file under the final name; a failed rename returns false.
        File part = new File(target.getPath() + ".part");
        try (Response res = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!res.isSuccessful() || res.body() == null) {
                return false;
            }
            try (InputStream in = res.body().byteStream(); FileOutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return part.renameTo(target);
        } catch (IOException | IllegalArgumentException e) {
            Logger2.log("ResourceInterceptor", "download " + url + ": " + e.getMessage());
            part.delete();
            return false;
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // Pads the unsigned value to 32 hex digits so digests with leading zero bytes keep the
            // full length; if hashing fails the string's hashCode names the file instead.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }
}
