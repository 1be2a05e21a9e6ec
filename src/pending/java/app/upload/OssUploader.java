package app.upload;

import android.content.Context;

import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.wrapper.OnUploadListener;

import gr.b0_2;

import or.o_2;

import a1.h_2;

import e1.f1_2;
import e1.s1_2;
import e1.t1_2;

import x0.d_2;
import x0.f_2;

import y0.a_2;
import y0.b_2;

/**
 * OSS文件上传
 */
public class OssUploader {

    public static OssUploader instance;


    /**
     * One shared instance, created on the first call.
     */
    public static OssUploader getInstance() {
        if (instance == null) {
            synchronized (OssUploader.class) {
                instance = new OssUploader();
            }
        }
        return instance;
    }

    public x0.c_2 client;


    public OSSConfigBean config;

    /**
     * The client is built once from the first bean and then reused. Later beans, including fresh
     * credentials, are not applied while client is non-null.
     */
    public final x0.c_2 getClient(Context context, OSSConfigBean bean) {
        if (client == null) {
            h_2 stsCredentialsProvider = new h_2(bean.getAccessKeyId(),
                    bean.getAccessKeySecret(), bean.getSecurityToken());
            x0.a_2 configuration = new x0.a_2();
            configuration.q(15 * 1000);
            configuration.B(15 * 1000);
            configuration.v(9);
            configuration.w(2);
            client = new d_2(context, bean.getEndPoint(), stsCredentialsProvider, configuration);
        }
        return client;
    }

    public OssUploader setConfig(OSSConfigBean config) {
        this.config = config;
        return this;
    }


    /**
     * Without a config, only onConfigFailure is reported and nothing is uploaded.
     */
    public void upload(Context context, final int id, final String path, final String localPath, OnUploadListener listener) {
        if (config == null) {
            if (listener != null) listener.onConfigFailure();
            return;
        }
        /**
         * 主线程切换到子线程
         */
        b0_2.l3(context).z3(new o_2<Context, x0.c_2>() {
            @Override
            public x0.c_2 apply(final Context context) {
                // The client built in this step is what UploadTask receives in the next.
                return getClient(context, config);
            }
        }).z3(new UploadTask(this, path, localPath, listener, id))
                .I5(ot.b_2.d())
                .a4(jr.a_2.c())
                .C5();
    }


    /**
     * 上传任务-oss
     */
    private class UploadTask implements o_2<x0.c_2, String> {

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
        public String apply(x0.c_2 client) {
            final s1_2 putObjectRequest = new s1_2(uploader.config.getBucketName(), path, localPath);
            // 3.设置上传参数，包括进度，错误信息的回调。由于请求是异步的，回调处理需要注意在主线程还是子线程
            putObjectRequest.c(f1_2.a_2.YES);
            putObjectRequest.t(new ProgressCallback(this));
            // 4. 调用异步上传接口
            client.k0(putObjectRequest, new ResultCallback(this));
            // Returns once the upload has been started. Completion and failure arrive only through
            // the callbacks, and the chain yields localPath, not a URL.
            return localPath;
        }

        private class ProgressCallback implements b_2<s1_2> {

            private UploadTask task;

            public ProgressCallback(UploadTask task) {
                this.task = task;
            }

            @Override
            public void a(s1_2 request, long currentSize, long totalSize) {
                // A null listener turns progress reports into no-ops.
                if (task.listener == null) return;
                task.listener.onProgress(task.id, currentSize, totalSize);
            }
        }


        private class ResultCallback implements a_2<s1_2, t1_2> {

            private UploadTask task;

            public ResultCallback(UploadTask task) {
                this.task = task;
            }

            @Override
            public void a(s1_2 request, x0.b_2 clientException, f_2 serviceException) {
                serviceException.printStackTrace();
                clientException.printStackTrace();
                if (task.listener == null) return;
                task.listener.onFailure(task.id);
            }

            @Override
            public void b(s1_2 request, t1_2 result) {
                if (task.listener == null) return;
                // The URL reported comes from the request. localPath is passed back so the caller
                // can match the result to its file.
                String accessUrl = request.i();
                task.listener.onSuccess(task.id, task.localPath, accessUrl);
            }
        }

    }


}
