/*
 * Manages on-device storage for web templates and styles: fixed paths, recursive delete and
 * listing, and downloads. A download goes to a temporary directory first and is then copied into
 * the cache directory, so an existing cache file is replaced only after a complete, non-empty
 * download. Temporary files are removed on the failure paths and after a copy.
 */
package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import app.download.AppContext;

public class WebTemplateCache {
    public static final String TEMPLATE_FILE_NAME = "newsDetailTem.html";
    /**
     * These paths are built when the class initializes, so AppContext must already hold a context
     * at that point.
     */
    public static final String TEMPLATE_TEMP_DIR = appFilesDir() + "/webStyleFile/webTemplateTemporary";
    public static final String TEMPLATE_CACHE_DIR = appFilesDir() + "/webStyleFile/webTemplateCache";
    public static final String TEMPLATE_URL = "https://portal.example/html/content/" + TEMPLATE_FILE_NAME;
    public static final String HTML_TEMP_DIR = appFilesDir() + "/webStyleFile/webHtmlTemporary";
    public static final String HTML_CACHE_DIR = appFilesDir() + "/webStyleFile/webHtmlCache";
    public static final String WEB_STYLE_DIR = appFilesDir() + "/webStyleFile";

    private static String appFilesDir() {
        return AppContext.getContext().getFilesDir().getAbsolutePath();
    }

    /**
     * Only directories are deleted: each file inside is removed, then the directory itself. A
     * plain file passed in directly is left in place.
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                if ((fileOrDirectory.listFiles() != null) && (fileOrDirectory.listFiles().length > 0)) {
                    for (File child : fileOrDirectory.listFiles()) {
                        if (child.isFile()) {
                            child.delete();
                        } else if (child.isDirectory()) {
                            deleteRecursively(child);
                        }
                    }
                }
                fileOrDirectory.delete();
            }
        }
    }

    public static void downloadFile(final String url, final String fileName, final String tempDir, final String cacheDir) {
        // Same download with no completion callback.
        downloadFileWithCallback(url, fileName, tempDir, cacheDir, null);
    }

    public static void downloadFileWithCallback(final String url, final String fileName, final String tempDir, final String cacheDir, final DownloadCallback callback) {
        Request request = new Request.Builder().url(url).build();

        // A new client is created for each download. enqueue returns at once, and the callbacks
        // run on an OkHttp worker thread.
        OkHttpClient okHttpClient = new OkHttpClient();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The partial temporary file is removed and the callback is not called.
                e.printStackTrace();
                File temporaryFile = new File(tempDir + File.separator + fileName);
                if (temporaryFile.exists()) {
                    temporaryFile.delete();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink bufferedSink = null;
                FileInputStream fileInputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    // Non-2xx responses leave the cache untouched; the finally block still closes
                    // the response.
                    if (!response.isSuccessful()) {
                        return;
                    }
                    File temporaryFile = new File(tempDir + File.separator + fileName);
                    // A stale temporary file is removed and missing parent directories are created
                    // before writing.
                    if (temporaryFile.exists()) {
                        temporaryFile.delete();
                    }

                    if (!temporaryFile.exists()) {
                        File _dir = temporaryFile.getParentFile();
                        if (!_dir.exists()) {
                            _dir.mkdirs();
                        }
                        temporaryFile.createNewFile();
                    }

                    bufferedSink = Okio.buffer(Okio.sink(temporaryFile));
                    bufferedSink.writeAll(response.body().source()); // 写入
                    bufferedSink.close();

                    if (temporaryFile.exists()) {
                        fileInputStream = new FileInputStream(temporaryFile);
                        // A download that yields an empty file does not replace the cache; the
                        // temporary file is still deleted.
                        if (fileInputStream.available() > 0) {
                            // The cached copy keeps the temporary file's name, which is fileName.
                            File cacheFile = new File(cacheDir + File.separator + temporaryFile.getName());
                            if (cacheFile.exists()) {
                                cacheFile.delete();
                            }

                            if (!cacheFile.exists()) {
                                File _dir = cacheFile.getParentFile();
                                if (!_dir.exists()) {
                                    _dir.mkdirs();
                                }
                                cacheFile.createNewFile();
                            }

                            fileOutputStream = new FileOutputStream(cacheFile);
                            // Copies in 1 KB chunks.
                            byte[] header = new byte[1024];
                            int length;
                            while ((length = fileInputStream.read(header)) != -1) {
                                fileOutputStream.write(header, 0, length);
                            }
                            fileOutputStream.close();
                            if (callback != null) {
                                // onDone runs on the OkHttp worker thread, after the cache file is
                                // fully written.
                                callback.onDone();
                            }
                        }
                        fileInputStream.close();
                        temporaryFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure during writing or copying removes the temporary file; the cache
                    // file may already have been deleted or partly written.
                    File temporaryFile = new File(tempDir + File.separator + fileName);
                    if (temporaryFile.exists()) {
                        temporaryFile.delete();
                    }
                } finally {
                    // Closes the response and any streams that are still open. Streams closed on
                    // the normal path are closed again, which these stream types allow.
                    response.close();
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                }
            }
        });
    }

    /**
     * Adds the absolute path of every non-directory file under the folder, going into
     * subdirectories. A file path adds only itself. A missing path is created as a directory and
     * adds nothing.
     */
    public static void listFilesRecursively(String folderPath, List<String> filePaths) {
        File folder = new File(folderPath);
        if (folder.exists()) {
            if (folder.isDirectory()) {
                File[] files = folder.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].isDirectory()) {
                            String filePath = files[i].getPath();
                            listFilesRecursively(filePath, filePaths);
                        } else {
                            filePaths.add(files[i].getAbsolutePath());
                        }
                    }
                }
            } else {
                filePaths.add(folder.getAbsolutePath());
            }
        } else {
            folder.mkdirs();
        }
    }

    public interface DownloadCallback {
        void onDone();
    }

    /**
     * Cache-directory counterparts of the web style paths, resolved on each call.
     */
    public static String getWebStyleCacheDir() {
        return AppContext.getContext().getCacheDir().getAbsolutePath() + "/webStyleFile/webStyleCache";
    }

    public static String getWebStyleTempDir() {
        return AppContext.getContext().getCacheDir().getAbsolutePath() + "/webStyleFile/webStyleTemporary";
    }
}
