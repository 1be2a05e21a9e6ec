/*
 * Uploads one file with the SDK's resumable upload, keeping a record directory so that an
 * interrupted transfer can go on later. Config merging, endpoint choice and client lookup follow
 * the same steps as the single-request uploader. upload() also works out the record path once and
 * caches it per instance, then submits a ResumableUploadRequest with progress and completion
 * callbacks. pause() cancels the running task, and uploaded parts are kept on cancel.
 */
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
 * Upload through asyncResumableUpload() with a record directory. Listener order matches
 * OssPutUploader: onStart(), submission, then onSubmitted(); onSuccess() on success, onFailure() on
 * failure.
 */
public class OssResumableUploader implements mm.Uploader<OssUploadInfo> {

    /**
     * Starts and ends with a separator, so it is appended straight to a directory path: "D"
     * becomes "D/oss_record/".
     */
    public static final String RECORD_DIR = "/oss_record/";

    public Context context;
    public mm.UploadProgressListener progressListener;
    public mm.UploadResultListener resultListener;

    public com.alibaba.sdk.android.oss.OSS ossClient;
    public com.alibaba.sdk.android.oss.internal.OSSAsyncTask uploadTask;
    public OssConfig defaultConfig;
    public OssConfig config;
    /**
     * Empty until the first upload that gets past the key and url checks. After that it is reused
     * for every later upload on this instance.
     */
    public String recordPath;

    public OssResumableUploader(Context context) {
        this(context, null);
    }

    public OssResumableUploader(Context context, OssConfig config) {
        this.context = context;
        // A null config means the holder's current config, which may also be null.
        applyConfig(config);
    }

    @Override
    public void setProgressListener(mm.UploadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void setResultListener(mm.UploadResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Does nothing before the first upload, or when the task is cancelled or completed.
     */
    @Override
    public void pause() {
        // cancel() is called only on a task that is still running. The parts already sent survive
        // because of setDeleteUploadOnCancelling(false) in upload().
        if (this.uploadTask == null || this.uploadTask.isCanceled() || this.uploadTask.isCompleted())
            return;
        this.uploadTask.cancel();
    }

    /**
     * Copies into the given config only those fields that are empty or null there, taking them
     * from the holder's config. When the argument is null, both references point to the holder's
     * instance, so nothing changes. When both are null, config stays null and upload() does
     * nothing.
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

    public void buildClient(OssUploadInfo info) {
        // Parsed as: context null, or config null, or (no auth URL and (id or key empty)). A set
        // auth URL skips the check on id and key.
        if (this.context == null || this.config == null || TextUtils.isEmpty(this.config.getAuthServerUrl()) && (TextUtils.isEmpty(this.config.getAccessId()) || TextUtils.isEmpty(this.config.getAccessKey()))) {
            return;
        }
        String endpoint;
        // The endpoint comes from the path mapper only when info, its path key and the mapper are
        // all present and the mapped value is non-empty. Otherwise it is the config's current
        // endpoint.
        if (info == null || TextUtils.isEmpty(info.getPathKey()) || this.config.getPathMapper() == null) {
            endpoint = this.config.getEndpoint();
        } else {
            endpoint = this.config.getPathMapper().map(info.getPathKey());
            if (TextUtils.isEmpty(endpoint)) {
                endpoint = this.config.getEndpoint();
            }
        }
        // This change stays in the config. A later upload without a path key starts from this
        // value, and when config is the holder's instance, other uploaders see it too.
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
    public void upload(final OssUploadInfo info) {
        buildClient(info);
        // Returns silently with no callbacks. The client may be one left from a previous call.
        if (this.ossClient == null || info == null || TextUtils.isEmpty(info.getFilePath()))
            return;
        /*由本地文件路径映射得到*/
        String key = this.config != null && this.config.getKeyMapper() != null ? this.config.getKeyMapper().map(info.getFilePath()) : null;
        /*由本地文件路径映射得到*/
        String url = this.config != null && this.config.getUrlMapper() != null ? this.config.getUrlMapper().map(info.getFilePath()) : null;
        // Null from either mapper ends upload() without any callback. Empty strings still go
        // ahead.
        if (key != null && url != null) {
            // The record path is computed only once. If the Documents directory is missing, it
            // stays empty, so the next upload tries again.
            if (TextUtils.isEmpty(recordPath)) {
                // From API 29, the app-specific Documents directory is used. getExternalFilesDir
                // can return null. Then onFailure() reports failure without bucket or key, and nothing
                // is uploaded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    File dir = this.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                    if (dir == null) {
                        if (this.resultListener != null) {
                            OssResult result = new OssResult();
                            result.setUploadId(info.getUploadId());
                            result.setFileName(info.getFileName());
                            result.setPathKey(info.getPathKey());
                            result.setAccessId(this.config.getAccessId());
                            result.setAccessKey(this.config.getAccessKey());
                            result.setEndpoint(this.config.getEndpoint());
                            this.resultListener.onFailure(result);
                        }
                        return;
                    }
                    recordPath = dir.getPath() + RECORD_DIR;
                } else {
                    // Below API 29 the shared public Documents directory is used, and it is not
                    // checked for null.
                    recordPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + RECORD_DIR;
                }
            }
            tm.FileUtils.createOrExistsDir(recordPath);
            String filePath = info.getFilePath();
            final String uploadEndpoint = this.config.getEndpoint();
            ResumableUploadRequest uploadRequest;
            if (ContentUriUtils.isContentUri(filePath)) {
                uploadRequest = new ResumableUploadRequest(key, url, ContentUriUtils.parseContentUri(filePath), recordPath);
            } else {
                uploadRequest = new ResumableUploadRequest(key, url, filePath, recordPath);
            }
            // Keeps the upload's parts on cancellation, so pause() does not discard what was sent
            // and a later request with the same record directory can continue.
            uploadRequest.setDeleteUploadOnCancelling(false);
            if (this.resultListener != null) {
                this.resultListener.onStart();
            }
            uploadRequest.setProgressCallback(new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<ResumableUploadRequest>() {
                // Each upload() starts a fresh counter at 0.
                int lastProgress = 0;

                @Override
                public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                    if (OssResumableUploader.this.progressListener != null) {
                        /*进度每增加 10% 或达到 80% 后才回调*/
                        final int progress = (int) (currentSize / (float) totalSize * 100.0);
                        // From 0: 5 is skipped, 10 is reported, 15 is skipped, 20 is reported. At
                        // or above 80, any value that differs from the last reported one is
                        // reported, so 80, 81 and 82 each fire.
                        if (progress != this.lastProgress && (progress >= this.lastProgress + 10 || progress >= 80)) {
                            OssResumableUploader.this.progressListener.onProgress(progress);
                            this.lastProgress = progress;
                        }
                    }
                }
            });
            // Returns without waiting. The task is kept so that pause() can cancel it.
            this.uploadTask = this.ossClient.asyncResumableUpload(uploadRequest, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
                @Override
                public void onFailure(ResumableUploadRequest request, com.alibaba.sdk.android.oss.ClientException exception, com.alibaba.sdk.android.oss.ServiceException failure) {
                    // With no listener or a null request, failures go unreported.
                    if (OssResumableUploader.this.resultListener != null && request != null) {
                        OssResult result = new OssResult();
                        result.setUploadId(info.getUploadId());
                        result.setFileName(info.getFileName());
                        result.setPathKey(info.getPathKey());
                        result.setAccessId(OssResumableUploader.this.config.getAccessId());
                        result.setAccessKey(OssResumableUploader.this.config.getAccessKey());
                        // Read when the callback runs, so it shows the config's endpoint at that
                        // moment, not necessarily the one this request used.
                        result.setEndpoint(OssResumableUploader.this.config.getEndpoint());
                        result.setBucketName(request.getBucketName());
                        result.setObjectKey(request.getObjectKey());
                        OssResumableUploader.this.resultListener.onFailure(result);
                    }
                }

                @Override
                public void onSuccess(ResumableUploadRequest request, ResumableUploadResult future) {
                    if (OssResumableUploader.this.resultListener != null && request != null) {
                        // Mapped endpoint, bucket name and object key joined by File.separator, "/" on Android.
                        String url = uploadEndpoint + File.separator + request.getBucketName() + File.separator + request.getObjectKey();
                        // The info's url is updated only when a listener is set.
                        info.setUrl(url);
                        OssResult result = new OssResult();
                        result.setUploadId(info.getUploadId());
                        result.setFileName(info.getFileName());
                        result.setPathKey(info.getPathKey());
                        result.setAccessId(OssResumableUploader.this.config.getAccessId());
                        result.setAccessKey(OssResumableUploader.this.config.getAccessKey());
                        // Uses the endpoint captured before submission, which stays fixed even if
                        // buildClient() runs again.
                        result.setEndpoint(uploadEndpoint);
                        result.setBucketName(request.getBucketName());
                        result.setObjectKey(request.getObjectKey());
                        OssResumableUploader.this.resultListener.onSuccess(result);
                    }
                }
            });
            // onSubmitted() follows submission, and onStart() preceded it.
            if (this.resultListener != null) {
                this.resultListener.onSubmitted();
            }
        }
    }
}
