/*
 * Uploads one file with a single asynchronous put through an OSS client. The constructor merges
 * the given config with OssConfigHolder's current one. Each upload() calls buildClient(), which
 * picks the endpoint, writes it back into the config and gets a client from OssClientCache. The
 * key and url mappers then turn the file path into the request's bucket name and object key. The
 * SDK callbacks turn progress into percentages and turn completion into an OssResult for the
 * listener. pause() has no effect.
 */
package app.oss;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.xinhuasdk.ossUpload.oss.OssResult;
import com.dravator.xinhuasdk.ossUpload.oss.OssUploadInfo;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

/**
 * Single-request upload. Result listener order: onStart() before submission, onSubmitted() after
 * the request is handed to the client; onSuccess() reports success, onFailure() failure.
 */
public class OssPutUploader implements mm.Uploader<OssUploadInfo> {
    public Context context;
    public mm.UploadProgressListener progressListener;
    public mm.UploadResultListener resultListener;
    /**
     * The holder's config as read at construction. When no config is passed, config below is this
     * same instance.
     */
    public OssConfig defaultConfig;
    public OssConfig config;
    public com.alibaba.sdk.android.oss.OSS ossClient;
    /**
     * Stored on every upload but read nowhere in this class.
     */
    public com.alibaba.sdk.android.oss.internal.OSSAsyncTask uploadTask;

    public OssPutUploader(Context context) {
        // Passing null makes applyConfig() fall back to the holder's current config.
        this(context, null);
    }

    public OssPutUploader(Context context, OssConfig config) {
        this.context = context;
        applyConfig(config);
    }

    @Override
    public void setResultListener(mm.UploadResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void setProgressListener(mm.UploadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Does nothing. A submitted put runs to completion or failure.
     */
    @Override
    public void pause() {
    }

    /**
     * Only empty strings and null references are filled from the default, so values already set on
     * the given config win. If both the argument and the holder's config are null, config stays
     * null, and upload() then returns without calling any listener. When the argument is null,
     * config and defaultConfig are the same object, so each fill-in copies a field onto itself.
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
     * Returns early, leaving ossClient as it was (null on first use), when context or config is
     * missing. It does the same when there is no auth server URL and the access id or key is
     * empty. An empty endpoint is not checked here; the cache builder then throws out of upload().
     */
    public void buildClient(OssUploadInfo info) {
        // && binds tighter than ||, so this reads: context null, or config null, or (no auth URL
        // and (empty id or empty key)). With an auth URL set, an empty id and key still pass.
        if (this.context == null || this.config == null || TextUtils.isEmpty(this.config.getAuthServerUrl()) && (TextUtils.isEmpty(this.config.getAccessId()) || TextUtils.isEmpty(this.config.getAccessKey()))) {
            return;
        }
        String endpoint;
        // Path mapper "m" maps path key "p". If m("p") is "h2", "h2" is used. If m("p") is null or
        // "", the config endpoint is used. Without a path key or mapper, the config endpoint is
        // used as it is.
        if (info == null || TextUtils.isEmpty(info.getPathKey()) || this.config.getPathMapper() == null) {
            endpoint = this.config.getEndpoint();
        } else {
            endpoint = this.config.getPathMapper().map(info.getPathKey());
            if (TextUtils.isEmpty(endpoint)) {
                endpoint = this.config.getEndpoint();
            }
        }
        // Writing the endpoint back means a later upload with no path key starts from the last
        // mapped endpoint. When config is the holder's instance, the current default changes too.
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
        // buildClient() may leave a client from an earlier upload in place, so a non-null client
        // here can belong to a previous endpoint. All three early exits return without calling any
        // listener.
        if (this.ossClient == null || info == null || TextUtils.isEmpty(info.getFilePath()))
            return;
        /*由本地文件路径映射得到*/
        String key = this.config != null && this.config.getKeyMapper() != null ? this.config.getKeyMapper().map(info.getFilePath()) : null;
        /*由本地文件路径映射得到*/
        String url = this.config != null && this.config.getUrlMapper() != null ? this.config.getUrlMapper().map(info.getFilePath()) : null;
        // Only a null mapper or a null mapped value stops the upload here. Empty strings go
        // through. A stop here is silent.
        if (key != null && url != null) {
            String filePath = info.getFilePath();
            final String uploadEndpoint = this.config.getEndpoint();
            PutObjectRequest uploadRequest;
            if (ContentUriUtils.isContentUri(filePath)) {
                // PutObjectRequest takes the bucket name first and then the object key. So key
                // becomes the bucket and url the object key, and the callbacks read them back
                // through getBucketName() and getObjectKey().
                uploadRequest = new PutObjectRequest(key, url, ContentUriUtils.parseContentUri(filePath));
            } else {
                uploadRequest = new PutObjectRequest(key, url, filePath);
            }
            if (this.resultListener != null) {
                this.resultListener.onStart();
            }
            uploadRequest.setProgressCallback(new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<PutObjectRequest>() {
                // Belongs to this one request's callback, so every upload() starts again from 0.
                int lastProgress = 0;

                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    if (OssPutUploader.this.progressListener != null) {
                        /*仅在进度增加时回调*/
                        final int progress = (int) (currentSize / (float) totalSize * 100.0);
                        if (progress != this.lastProgress && progress > this.lastProgress) {
                            OssPutUploader.this.progressListener.onProgress(progress);
                            this.lastProgress = progress;
                        }
                    }
                }
            });
            // Returns right away. Completion arrives later through the callbacks below.
            this.uploadTask = this.ossClient.asyncPutObject(uploadRequest, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onFailure(PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException exception, com.alibaba.sdk.android.oss.ServiceException failure) {
                    // Nothing is reported when no listener is set or the SDK passes a null
                    // request.
                    if (OssPutUploader.this.resultListener != null && request != null) {
                        OssResult result = new OssResult();
                        result.setUploadId(info.getUploadId());
                        result.setFileName(info.getFileName());
                        result.setPathKey(info.getPathKey());
                        result.setAccessId(OssPutUploader.this.config.getAccessId());
                        result.setAccessKey(OssPutUploader.this.config.getAccessKey());
                        // This reads the config's endpoint when the callback runs. If this
                        // uploader ran buildClient() again meanwhile, it can differ from the
                        // endpoint used for the request. onSuccess() uses the value captured
                        // before submission instead.
                        result.setEndpoint(OssPutUploader.this.config.getEndpoint());
                        result.setBucketName(request.getBucketName());
                        result.setObjectKey(request.getObjectKey());
                        OssPutUploader.this.resultListener.onFailure(result);
                    }
                }

                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult future) {
                    if (OssPutUploader.this.resultListener != null && request != null) {
                        // Mapped endpoint, bucket name and object key joined by File.separator,
                        // which is "/" on Android; endpoint "h", bucket "b", key "k" give "h/b/k".
                        String url = uploadEndpoint + File.separator + request.getBucketName() + File.separator + request.getObjectKey();
                        // The info's url is set only when a listener is present.
                        info.setUrl(url);
                        OssResult result = new OssResult();
                        result.setUploadId(info.getUploadId());
                        result.setFileName(info.getFileName());
                        result.setPathKey(info.getPathKey());
                        result.setAccessId(OssPutUploader.this.config.getAccessId());
                        result.setAccessKey(OssPutUploader.this.config.getAccessKey());
                        result.setEndpoint(uploadEndpoint);
                        result.setBucketName(request.getBucketName());
                        result.setObjectKey(request.getObjectKey());
                        OssPutUploader.this.resultListener.onSuccess(result);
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
