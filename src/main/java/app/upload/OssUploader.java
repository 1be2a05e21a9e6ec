/*
 * Uploads a local file to Alibaba Cloud OSS, using STS credentials from an OSSConfigBean.
 * setConfig must store a bean before upload is called. upload then builds or reuses a client
 * through getClient on an io thread and hands it to UploadTask, which starts an asynchronous
 * put-object request. Progress, success and failure reach the OnUploadListener through
 * ProgressCallback and ResultCallback, tagged with the caller's id. client, clientBean and config
 * live on the instance returned by getInstance, so every caller of that instance shares them.
 */
package app.upload;

import android.content.Context;

import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.wrapper.OnUploadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * OSS文件上传
 */
public class OssUploader {

    public static OssUploader instance;


    public static OssUploader getInstance() {
        if (instance == null) {
            synchronized (OssUploader.class) {
                instance = new OssUploader();
            }
        }
        return instance;
    }

    public OSS client;

    /**
     * Bean the cached client was built from, compared by reference.
     */
    private OSSConfigBean clientBean;


    public OSSConfigBean config;

    /**
     * The client is built from the given bean and reused while the same bean is passed. A new bean,
     * e.g. carrying fresh credentials or another endpoint, rebuilds the client.
     */
    public final OSS getClient(Context context, OSSConfigBean bean) {
        // The comparison is by identity: an equal but separate bean rebuilds the client, while
        // changes made to the same bean object are not picked up.
        if (client == null || clientBean != bean) {
            OSSStsTokenCredentialProvider stsCredentialsProvider = new OSSStsTokenCredentialProvider(bean.getAccessKeyId(),
                    bean.getAccessKeySecret(), bean.getSecurityToken());
            ClientConfiguration configuration = new ClientConfiguration();
            // 15-second connect and socket timeouts, up to 9 concurrent requests and 2 retries on
            // error.
            configuration.setConnectionTimeout(15 * 1000);
            configuration.setSocketTimeout(15 * 1000);
            configuration.setMaxConcurrentRequest(9);
            configuration.setMaxErrorRetry(2);
            client = new OSSClient(context, bean.getEndPoint(), stsCredentialsProvider, configuration);
            clientBean = bean;
        }
        return client;
    }

    public OssUploader setConfig(OSSConfigBean config) {
        this.config = config;
        return this;
    }


    /**
     * Without a config, onConfigFailure is called and nothing starts.
     */
    public void upload(Context context, final int id, final String path, final String localPath, final OnUploadListener listener) {
        if (config == null) {
            if (listener != null) listener.onConfigFailure();
            return;
        }
        /**
         * 主线程切换到子线程
         */
        Observable.just(context).map(new Function<Context, OSS>() {
            @Override
            public OSS apply(final Context context) {
                // subscribeOn(Schedulers.io()) applies to the whole chain above it, so the client
                // is built and the request started off the calling thread.
                return getClient(context, config);
            }
        }).map(new UploadTask(this, path, localPath, listener, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        // Reached only for exceptions thrown inside the chain, such as while
                        // building the client or the request; failures of the asynchronous upload
                        // arrive at ResultCallback.
                        if (listener != null) listener.onFailure(id);
                    }
                });
    }


    /**
     * 上传任务-oss
     */
    private class UploadTask implements Function<OSS, String> {

        private String path;

        private String localPath;

        private int id;

        private OnUploadListener listener;

        private OssUploader uploader;

        public UploadTask(OssUploader uploader, String path, String localPath, OnUploadListener listener, int id) {
            this.uploader = uploader;
            this.path = path;
            this.localPath = localPath;
            this.listener = listener;
            this.id = id;
        }

        @Override
        public String apply(OSS client) {
            // The bucket is read from uploader.config when this step runs, not when upload was
            // called.
            final PutObjectRequest putObjectRequest = new PutObjectRequest(uploader.config.getBucketName(), path, localPath);
            // 3.设置上传参数，包括进度，错误信息的回调。由于请求是异步的，回调处理需要注意在主线程还是子线程
            putObjectRequest.setCRC64(OSSRequest.CRC64Config.YES);
            putObjectRequest.setProgressCallback(new ProgressCallback(this));
            // 4. 调用异步上传接口
            client.asyncPutObject(putObjectRequest, new ResultCallback(this));
            // Returns as soon as the request is queued; the returned value does not mean the
            // upload succeeded.
            return localPath;
        }

        private class ProgressCallback implements OSSProgressCallback<PutObjectRequest> {

            private UploadTask task;

            public ProgressCallback(UploadTask task) {
                this.task = task;
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (task.listener == null) return;
                // Byte counts are passed through as the SDK reports them, tagged with the caller's
                // id.
                task.listener.onProgress(task.id, currentSize, totalSize);
            }
        }


        private class ResultCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

            private UploadTask task;

            public ResultCallback(UploadTask task) {
                this.task = task;
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Both exception kinds may be present; either is printed, and the listener
                // receives only the id.
                if (serviceException != null) serviceException.printStackTrace();
                if (clientException != null) clientException.printStackTrace();
                if (task.listener == null) return;
                task.listener.onFailure(task.id);
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (task.listener == null) return;
                // The object key, not a full URL, is passed as the access URL, with localPath as
                // the second argument.
                String accessUrl = request.getObjectKey();
                task.listener.onSuccess(task.id, task.localPath, accessUrl);
            }
        }

    }


}
