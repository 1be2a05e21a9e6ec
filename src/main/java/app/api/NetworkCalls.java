/*
 * Runs Retrofit calls synchronously and turns their outcomes into response objects instead of
 * throwing. downloadFile streams a successful body into a temporary file beside the target,
 * renames it into place and reports completion to the listener. executeCall creates a blank
 * instance of the requested type, then either swaps in the parsed body or fills in a status code
 * and a Chinese message on HTTP or I/O failure. executeAndIgnore runs a call and discards the
 * result. The download listener is stored on the HttpClient singleton, not on the call.
 */
package app.api;

import com.dravator.basic.dao.model.response.main.DownloadResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import com.dravator.basic.common.base.BaseResponse;
import app.download.Logger2;
import app.http.HttpClient;

/**
 * 具体的网络请求操作方法
 */
public class NetworkCalls {


    /**
     * 下载文件
     */
    public static DownloadResponse downloadFile(Call<ResponseBody> call, String path, HttpClient.DownloadProgressListener progressListener) {
        // Starts empty and is returned in every outcome, including after an IOException.
        DownloadResponse response = new DownloadResponse();
        try {
            // Set before execute() so the listener is already in place while the request runs.
            HttpClient.getInstance().setDownloadProgressListener(progressListener);
            // Blocks the calling thread until the response arrives.
            Response<ResponseBody> data = call.execute();
            // A non-2xx status records the code and reason phrase, and no file is touched.
            if (!data.isSuccessful()) {
                response._responseCode = data.code();
                response._response = data.message();
                response._success = false;
            } else {
                ResponseBody responseBody = data.body();
                File f = new File(path);
                // Removes an old target, or creates its missing parent directories, so the final
                // rename does not meet an existing file.
                prepareFile(f);
                // Created in the target's own directory. createTempFile needs a prefix of at least
                // three characters, so the target name must be that long.
                File destFile = File.createTempFile(f.getName(), ".tmp", f.getParentFile());
                // createTempFile has just created the file, so this deletes it. The
                // FileOutputStream below creates it again.
                prepareFile(destFile);
                byte[] buffer = new byte[1024];
                int readBytes = -1;
                try (InputStream in = responseBody.byteStream();
                     FileOutputStream out = new FileOutputStream(destFile)) {
                    // InputStream.read returns -1 at end of stream, which ends the loop.
                    while ((readBytes = in.read(buffer)) > 0) {
                        out.write(buffer, 0, readBytes);
                    }
                    out.flush();
                } catch (IOException e) {
                    // The streams are already closed when this runs. The partial file is deleted,
                    // and the rethrown exception reaches the outer catch (-500).
                    destFile.delete();
                    throw e;
                }
                // renameTo reports failure by returning false, so it is turned into an IOException
                // for the outer catch.
                if (!destFile.renameTo(f)) {
                    destFile.delete();
                    throw new IOException("Cannot move downloaded file to " + f.getPath());
                }
                if (progressListener != null) {
                    // Reports the final length as both values with the done flag set, for example
                    // (2048, 2048, true).
                    progressListener.onProgress(f.length(),f.length(),true);
                }
                response.statusOK();
            }
        } catch (IOException e) {
            // Any IOException from the request, the file setup, the copy or the rename ends here.
            // The message may be null.
            response._success = false;
            response._responseCode = -500;
            response._response = e.getMessage();
        }
        return response;
    }

    /**
     * 下载文件前准备残留删除
     */
    public static void prepareFile(File f) {
        // When f exists its parent exists too, so directories are created only in the else branch.
        // f must have a parent path, or getParentFile returns null.
        if (f.exists()) {
            f.delete();
        } else {
            File d = f.getParentFile();
            if (!d.exists()) {
                d.mkdirs();
            }
        }
    }

    /**
     * Returns the parsed body on success, or a blank clazz instance carrying failure details. It
     * returns null only when clazz cannot be instantiated, which requires an accessible no-arg
     * constructor.
     */
    public static <T extends BaseResponse> T executeCall(Class<T> clazz, Call<?> call) {
        T response = null;
        try {
            response = clazz.newInstance();
            Response<?> data = call.execute();
            if (!data.isSuccessful()) {
                // Reading errorBody() consumes it, so it is read only once, for the log.
                Logger2.log(data.errorBody().string());
                response._responseCode = data.code();
                // For example, 404 gives the "offline or deleted" text and 503 gives the generic
                // load-error text. _success keeps its default.
                if (response._responseCode >= 400 && response._responseCode < 500) {
                    response._response = "数据已下线或已删除";
                } else {
                    response._response = "数据加载异常";
                }
            } else {
                // A null body or a non-BaseResponse body keeps the blank instance, with no code
                // set.
                if (data.body() instanceof BaseResponse) {
                    // The cast is unchecked. A BaseResponse body of another subtype fails only at
                    // the caller's assignment to T.
                    response = (T) data.body();
                    response._responseCode = data.code();
                    response._success = true;
                } else {
                    Logger2.log("返回值未继承自BaseResponse");
                }
            }
        } catch (IOException | RuntimeException e) {
            Logger2.log(e.getMessage());
            if (response != null) {
                response._responseCode = 500;
                if (e instanceof UnknownHostException) {
                    response._response = "网络异常";
                } else if (e instanceof ConnectException) {
                    response._response = "网络异常";
                } else if (e instanceof SocketException) {
                    response._response = "服务异常";
                } else if (e instanceof SocketTimeoutException) {
                    response._response = "网络超时";
                } else {
                    response._response = "数据加载异常";
                }
            }
        } catch (IllegalAccessException | InstantiationException e) {
            // Reflection failures are only printed, and the method returns null.
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Error statuses are silently discarded. Only an IOException is caught, so runtime exceptions
     * reach the caller.
     */
    public static void executeAndIgnore(Call<?> call) {
        try {
            call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
