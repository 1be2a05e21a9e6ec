/*
 * A web view client that serves versioned css and js files from a local cache. At construction it
 * scans the cache directory into cachedPaths. shouldInterceptRequest checks any request whose last
 * query part starts with "vcache" against those paths and answers from the file when the cached
 * version is at least the requested one. Otherwise it deletes the stale file and starts a
 * background download. cacheUrl derives temporary and cache file paths under the two cache roots,
 * and downloadFile writes the body to the temporary file, then copies it into the cache directory.
 */
package app.base;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.RequiresApi;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import app.download.Logger2;
import app.ui.WebTemplateCache;

public class CacheWebViewClient extends WebViewClient {
    //缓存的文件路径，并且包含版本号
    public List<String> cachedPaths = new ArrayList<>();

    public CacheWebViewClient() {
        super();
        collectCacheFiles(WebTemplateCache.getWebStyleCacheDir());
    }

    /**
     * desc : 下载文件，先写入临时目录，再复制到缓存目录
     */
    public final void downloadFile(String url, final String fileName, final String dir, final String subDir) {
        // Empty URLs are ignored. Otherwise the request runs asynchronously on OkHttp's threads,
        // so this method returns before the file exists.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Request.Builder requestBuilder = new Request.Builder().url(url);
        Request request = requestBuilder.build();
        Call call = new OkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                File tempFileMk = new File(dir + File.separator + fileName);
                if (tempFileMk.exists()) {
                    tempFileMk.delete();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink sink = null;
                try {
                    // A non-success response is closed and dropped before any file is created.
                    if (!response.isSuccessful()) {
                        response.close();
                        return;
                    }

                    File tempFileMk = new File(dir + File.separator + fileName);
                    // Both branches end with an empty temporary file whose parent directories
                    // exist; an old file of the same name is deleted first.
                    if (!tempFileMk.exists()) {
                        File file = tempFileMk.getParentFile();
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        tempFileMk.createNewFile();
                    } else {
                        //删除该文件
                        tempFileMk.delete();
                        File file = tempFileMk.getParentFile();
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        tempFileMk.createNewFile();
                    }

                    sink = Okio.buffer(Okio.sink(tempFileMk));
                    sink.writeAll(response.body().source());
                    sink.close();
                    // Copies the finished temporary file to cacheDir/subDir/fileName, the layout
                    // that collectCacheFiles scans, then deletes the temporary copy.
                    if (tempFileMk.exists()) {
                        FileInputStream fileInputStream = new FileInputStream(tempFileMk);
                        File file = new File(WebTemplateCache.getWebStyleCacheDir() + File.separator + subDir
                                + File.separator + tempFileMk.getName());
                        if (!file.exists()) {
                            File file1 = file.getParentFile();
                            if (!file1.exists()) {
                                file1.mkdirs();
                            }
                            file.createNewFile();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        int len = 0;
                        // Copies in 1 KB chunks until read returns -1 at end of file.
                        byte[] buffer = new byte[1024];
                        while ((len = fileInputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, len);
                        }

                        fileOutputStream.close();
                        fileInputStream.close();
                        tempFileMk.delete();
                    }

                } catch (Exception e) {
                    // Any error while writing or copying removes the temporary file.
                    e.printStackTrace();
                    File tempFileMk = new File(dir + File.separator + fileName);
                    if (tempFileMk.exists()) {
                        tempFileMk.delete();
                    }
                } finally {
                    // On the normal path the sink was already closed above.
                    if (sink != null) {
                        sink.close();
                    }
                }
            }
        });
    }


    /**
     * desc : 找出所有的缓存文件
     *
     * @param dirPath 缓存目录
     */
    public void collectCacheFiles(String dirPath) {
        // Recurses into subdirectories and records each file by absolute path. A missing root is
        // created so later downloads have a place to go, and a root that is a plain file is
        // recorded itself.
        File rootFile = new File(dirPath);
        if (rootFile.exists()) {
            if (rootFile.isDirectory()) {
                File[] files = rootFile.listFiles();
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].isDirectory()) {
                            collectCacheFiles(files[i].getPath());
                        } else {
                            cachedPaths.add(files[i].getAbsolutePath());
                        }
                    }
                }
            } else {
                cachedPaths.add(rootFile.getAbsolutePath());
            }
        } else {
            rootFile.mkdirs();
        }
    }

    /**
     * desc : 缓存该地址
     */
    public final void cacheUrl(String url, String path, String shouldUrl) {
        // The cache subdirectory is the request path up to its last slash: "/static/css/a.css"
        // gives "/static/css". An empty path gives the cache root.
        String subFile = "";
        if (!TextUtils.isEmpty(path)) {
            subFile = path;
            if (path.contains("/")) {
                subFile = path.substring(0, path.lastIndexOf("/"));
            }
        }
        // The file name is the last segment of the url with "?" replaced by "@", so the version
        // survives in the name: "a.css?vcache=3" becomes "a.css@vcache=3". shouldInterceptRequest
        // reads the version back after the last "@".
        String tempFileName = shouldUrl.substring(shouldUrl.lastIndexOf("/") + 1);
        if (!TextUtils.isEmpty(tempFileName)) {
            if (tempFileName.contains("?")) {
                tempFileName = tempFileName.replace("?", "@");
            }
        }
        // subFile keeps its leading slash, so it is appended to the temporary root without an
        // added separator.
        String localStoreFilePath = WebTemplateCache.getWebStyleTempDir() + subFile;
        File tempTarget = new File(localStoreFilePath + File.separator + tempFileName);
        File cacheTarget = new File(WebTemplateCache.getWebStyleCacheDir() + File.separator + subFile
                + File.separator + tempFileName);
        // Both targets must resolve inside their roots after canonicalisation. A path whose ".."
        // segments climb out of either root stops the download.
        if (!isInsideDir(WebTemplateCache.getWebStyleTempDir(), tempTarget)
                || !isInsideDir(WebTemplateCache.getWebStyleCacheDir(), cacheTarget)) {
            return;
        }
        downloadFile(url, tempFileName, localStoreFilePath, subFile);
    }

    private static boolean isInsideDir(String baseDir, File target) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String path = target.getCanonicalPath();
            // Appending the separator keeps a sibling such as "/cache2" from passing as inside
            // "/cache". An IOException while resolving counts as outside.
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private static int compareVersion(String a, String b) {
        // Both arguments look like "vcache=N", and the text after the first "=" is compared. When
        // both sides are digits they compare as whole numbers, so 10 against 9 gives a positive
        // result; otherwise the full strings compare as text.
        String numberA = a.substring(a.indexOf('=') + 1);
        String numberB = b.substring(b.indexOf('=') + 1);
        if (numberA.matches("\\d+") && numberB.matches("\\d+")) {
            return new BigInteger(numberA).compareTo(new BigInteger(numberB));
        }
        return a.compareTo(b);
    }


    @Override
    public void onReceivedError(WebView webView, int i, String s, String s2) {
        super.onReceivedError(webView, i, s, s2);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Allows mixed content in this view's settings, then cancels the load that hit the
        // certificate error.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        sslErrorHandler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Logger2.log("uuuuuuu", "shouldInterceptRequest=>" + url);
        if (TextUtils.isEmpty(url)) {
            Logger2.log("uuuuuuu", "输出网络-下=>" + url);
            return super.shouldInterceptRequest(view, url);
        }
        // Only urls whose last query part starts with "vcache" take part in caching; all others go
        // straight to the network.
        if (url.contains("?")) {
            String suffixUrl = url.substring(url.lastIndexOf("?") + 1);
            if (!TextUtils.isEmpty(suffixUrl)) {
                if (suffixUrl.startsWith("vcache")) {
                    String suffixPath;
                    if (url.contains("http://") || url.contains("https://")) {
                        //去除 http://或https://
                        suffixPath = url.replace("http://", "").replace("https://", "");
                    } else {
                        suffixPath = url;
                    }
                    if (suffixPath.contains("/")) {
                        //截取资源文件路径
                        String path = suffixPath.substring(suffixPath.indexOf("/"), suffixPath.lastIndexOf("?"));
                        boolean matching = false;
                        //搜索已缓存的文件，只看第一个匹配项
                        for (int j = 0; j < cachedPaths.size(); j++) {
                            String tempFile = cachedPaths.get(j);
                            // This is a substring test, so the first cached file whose absolute
                            // path contains the request path is taken.
                            if (tempFile.contains(path)) {
                                //文件匹配
                                final int verStartIndex = tempFile.lastIndexOf("@") + 1;
                                // A cached name without "@" carries no version. It still counts as
                                // a match, so the request goes to the network and no new download
                                // starts.
                                if (verStartIndex > 0) {
                                    String version = tempFile.substring(verStartIndex);
                                    if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(suffixUrl)) {
                                        // Whole-number versions compare as numbers, so
                                        // "vcache=10" is newer than "vcache=9"; other versions
                                        // compare as text. An equal version,
                                        // e.g. "vcache=3" against "vcache=3", is served from the
                                        // cache.
                                        if (compareVersion(suffixUrl, version) <= 0) {
                                            /**
                                             * desc : 目前只处理js,css
                                             */
                                            try {
                                                // Paths ending in "js" get the JavaScript type;
                                                // every other matched file is served as css, read as
                                                // UTF-8.
                                                String mime = "text/css";
                                                if (path.endsWith("js")) {
                                                    mime = "application/x-javascript";
                                                }
                                                File cacheFile = new File(tempFile);
                                                if (cacheFile.exists()) {
                                                    return new WebResourceResponse(mime, "UTF-8", new FileInputStream(cacheFile));
                                                }
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Reached when the cached file is missing or could not
                                            // be opened, so the request falls back to the network.
                                            return super.shouldInterceptRequest(view, url);
                                        } else {
                                            // The requested version is newer than the cached one,
                                            // for example vcache=4 against a cached vcache=3. The
                                            // old file is deleted and the new one is downloaded in
                                            // the background, while this request still goes to the
                                            // network.
                                            File deletFile = new File(tempFile);
                                            if (deletFile.exists()) {
                                                deletFile.delete();
                                            }

                                            cacheUrl(url, path, suffixPath);
                                        }
                                    }
                                }
                                matching = true;
                                break;
                            }
                        }

                        // No cached file contains this path, so the file is downloaded for later
                        // requests.
                        if (!matching) {
                            cacheUrl(url, path, suffixPath);
                        }
                    }
                }
            }
        }
        Logger2.log("uuuuuuu", "输出网络-下=>" + url);
        return super.shouldInterceptRequest(view, url);
    }

}
