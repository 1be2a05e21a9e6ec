package app.oss;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.dravator.xinhuasdk.ossUpload.oss.OssResult;
import com.dravator.xinhuasdk.ossUpload.oss.OssUploadInfo;

import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;

import java.io.File;

/**
 * Upload through s0() with a record directory. Listener order matches OssPutUploader: b(),
 * submission, then a(); c() on success, d() on failure.
 */
public class OssResumableUploader implements mm.d_2<OssUploadInfo> {

    /**
     * Appended to a directory path; the slashes on both sides keep it a subdirectory whose path
     * ends in a separator.
     */
    public static final String RECORD_DIR = "/oss_record/";

    public Context context;
    public mm.b_2 progressListener;
    public mm.c_2 resultListener;

    public com.alibaba.sdk.android.oss.OSS ossClient;
    public com.alibaba.sdk.android.oss.internal.OSSAsyncTask uploadTask;
    public OssConfig defaultConfig;
    public OssConfig config;
    public String recordPath;

    public OssResumableUploader(Context context) {
        this(context, null);
    }

    public OssResumableUploader(Context context, OssConfig config) {
        this.context = context;
        applyConfig(config);
    }

    @Override
    public void b(mm.b_2 progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void c(mm.c_2 resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Does nothing before the first upload, or when c() or d() of the task returns true.
     */
    @Override
    public void pause() {
        if (this.uploadTask == null || this.uploadTask.isCanceled() || this.uploadTask.isCompleted())
            return;
        this.uploadTask.cancel();
    }

    /**
     * Same merge as in OssPutUploader. Empty fields of the given config are filled in place from
     * the holder's current config, and a null argument means that config itself is used.
     */
    public void applyConfig(OssConfig config) {
        this.config = config;
        this.defaultConfig = OssConfigHolder.getCurrentConfig();
        if (this.config == null) {
            this.config = this.defaultConfig;
        }
        if (this.config == null) {
            return;
        }
        if (this.defaultConfig != null && TextUtils.isEmpty(this.config.getAccessId())) {
            this.config.setAccessId(this.defaultConfig.getAccessId());
        }
        if (this.defaultConfig != null && TextUtils.isEmpty(this.config.getAccessKey())) {
            this.config.setAccessKey(this.defaultConfig.getAccessKey());
        }
        if (this.defaultConfig != null && TextUtils.isEmpty(this.config.getEndpoint())) {
            this.config.setEndpoint(this.defaultConfig.getEndpoint());
        }
        if (this.defaultConfig != null && this.config.getPathMapper() == null) {
            this.config.setPathMapper(this.defaultConfig.getPathMapper());
        }
        if (this.defaultConfig != null && this.config.getKeyMapper() == null) {
            this.config.setKeyMapper(this.defaultConfig.getKeyMapper());
        }
        if (this.defaultConfig != null && this.config.getUrlMapper() == null) {
            this.config.setUrlMapper(this.defaultConfig.getUrlMapper());
        }
        if (this.defaultConfig != null && TextUtils.isEmpty(this.config.getAuthServerUrl())) {
            this.config.setAuthServerUrl(this.defaultConfig.getAuthServerUrl());
        }
        if (this.defaultConfig != null && this.config.getTokenDecoder() == null) {
            this.config.setTokenDecoder(this.defaultConfig.getTokenDecoder());
        }
        if (this.defaultConfig != null && this.config.getRequestParams() == null) {
            this.config.setRequestParams(this.defaultConfig.getRequestParams());
        }
    }

    /**
     * Same early return as in OssPutUploader: ossClient keeps its earlier value, null on first
     * use. An empty endpoint is left for the cache builder to reject.
     */
    public void buildClient(OssUploadInfo info) {
        if (this.context == null || this.config == null || TextUtils.isEmpty(this.config.getAuthServerUrl()) && (TextUtils.isEmpty(this.config.getAccessId()) || TextUtils.isEmpty(this.config.getAccessKey()))) {
            return;
        }
        String endpoint;
        if (info == null || TextUtils.isEmpty(info.e()) || this.config.getPathMapper() == null) {
            endpoint = this.config.getEndpoint();
        } else {
            endpoint = this.config.getPathMapper().map(info.e());
            if (TextUtils.isEmpty(endpoint)) {
                endpoint = this.config.getEndpoint();
            }
        }
        // Written back, so later calls on this config fall back to the mapped endpoint.
        this.config.setEndpoint(endpoint);
        this.ossClient = OssClientCache.newBuilder(this.context)
                .setAccessId(this.config.getAccessId())
                .setAccessKey(this.config.getAccessKey())
                .setEndpoint(this.config.getEndpoint())
                .setAuthServerUrl(this.config.getAuthServerUrl())
                .setTokenDecoder(this.config.getTokenDecoder())
                .setRequestParams(this.config.getRequestParams())
                .build();
    }

    @Override
    public void a(final OssUploadInfo info) {
        buildClient(info);
        // Ends the call silently, with no listener callback.
        if (this.ossClient == null || info == null || TextUtils.isEmpty(info.c()))
            return;
        /*由本地文件路径映射得到*/
        String key = this.config != null && this.config.getKeyMapper() != null ? this.config.getKeyMapper().map(info.c()) : null;
        /*由本地文件路径映射得到*/
        String url = this.config != null && this.config.getUrlMapper() != null ? this.config.getUrlMapper().map(info.c()) : null;
        // A null key or url means no upload and no callback.
        if (key != null && url != null) {
            // Resolved once per uploader and reused on later calls.
            if (TextUtils.isEmpty(recordPath)) {
                // From API 29, the app-specific Documents directory is used. getExternalFilesDir
                // can return null. Then d() reports failure without e() or i() values, and nothing
                // is uploaded.
                if (Build.VERSION.SDK_INT >= 29) {
                    File dir = this.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                    if (dir == null) {
                        if (this.resultListener != null) {
                            OssResult result = new OssResult();
                            result.q(info.b());
                            result.j(info.f());
                            result.k(info.e());
                            result.l(this.config.getAccessId());
                            result.m(this.config.getAccessKey());
                            result.o(this.config.getEndpoint());
                            this.resultListener.d(result);
                        }
                        return;
                    }
                    recordPath = dir.getPath() + RECORD_DIR;
                } else {
                    // Below API 29, the public Documents directory is used.
                    recordPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + RECORD_DIR;
                }
            }
            tm.j_2.p(recordPath);
            String filePath = info.c();
            final String uploadEndpoint = this.config.getEndpoint();
            ResumableUploadRequest uploadRequest;
            if (ContentUriUtils.isContentUri(filePath)) {
                uploadRequest = new ResumableUploadRequest(key, url, ContentUriUtils.parseContentUri(filePath), recordPath);
            } else {
                uploadRequest = new ResumableUploadRequest(key, url, filePath, recordPath);
            }
            uploadRequest.setDeleteUploadOnCancelling(false);
            if (this.resultListener != null) {
                this.resultListener.b();
            }
            uploadRequest.setProgressCallback(new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<ResumableUploadRequest>() {
                int lastProgress = 0;

                @Override
                public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                    if (OssResumableUploader.this.progressListener != null) {
                        /*进度每增加 10% 或达到 80% 后才回调*/
                        final int progress = (int) (currentSize / (float) totalSize * 100.0);
                        // Example starting from 0: 5 is skipped, 10 and 20 are reported, 25 is
                        // not. From 80 on every change is reported, including a lower value such
                        // as 85 after 90. A zero total behaves as in OssPutUploader.
                        if (progress != this.lastProgress && (progress >= this.lastProgress + 10 || progress >= 80)) {
                            OssResumableUploader.this.progressListener.a(progress);
                            this.lastProgress = progress;
                        }
                    }
                }
            });
            this.uploadTask = this.ossClient.asyncResumableUpload(uploadRequest, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
                @Override
                public void onFailure(ResumableUploadRequest request, com.alibaba.sdk.android.oss.ClientException exception, com.alibaba.sdk.android.oss.ServiceException failure) {
                    if (OssResumableUploader.this.resultListener != null && request != null) {
                        OssResult result = new OssResult();
                        result.q(info.b());
                        result.j(info.f());
                        result.k(info.e());
                        result.l(OssResumableUploader.this.config.getAccessId());
                        result.m(OssResumableUploader.this.config.getAccessKey());
                        result.o(OssResumableUploader.this.config.getEndpoint());
                        result.n(request.getBucketName());
                        result.p(request.getObjectKey());
                        OssResumableUploader.this.resultListener.d(result);
                    }
                }

                @Override
                public void onSuccess(ResumableUploadRequest request, ResumableUploadResult future) {
                    if (OssResumableUploader.this.resultListener != null && request != null) {
                        // Mapped endpoint, e() and i() joined by File.separator, "/" on Android.
                        String url = uploadEndpoint + File.separator + request.getBucketName() + File.separator + request.getObjectKey();
                        info.h(url);
                        OssResult result = new OssResult();
                        result.q(info.b());
                        result.j(info.f());
                        result.k(info.e());
                        result.l(OssResumableUploader.this.config.getAccessId());
                        result.m(OssResumableUploader.this.config.getAccessKey());
                        result.o(uploadEndpoint);
                        result.n(request.getBucketName());
                        result.p(request.getObjectKey());
                        OssResumableUploader.this.resultListener.c(result);
                    }
                }
            });
            // a() follows submission, and b() preceded it.
            if (this.resultListener != null) {
                this.resultListener.a();
            }
        }
    }
}
