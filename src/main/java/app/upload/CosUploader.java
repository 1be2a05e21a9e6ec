/*
 * Uploads a local file to Tencent Cloud COS, using temporary credentials carried in an
 * OSSConfigBean. upload2 builds a new service, transfer config and TransferManager on each call,
 * then starts an asynchronous upload. It reports back to the OnUploadListener: success passes the
 * object's access URL, and failure passes id 0. CredentialProvider gives the SDK the bean's key
 * id, secret and token whenever the SDK asks for new credentials. getInstance creates one shared
 * instance on first use, but upload2 keeps no state on it.
 */
package app.upload;

import android.content.Context;
import android.util.Log;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.wrapper.OnUploadListener;

/**
 * 腾讯云cos 文件上传
 */
public class CosUploader {
    public static CosUploader instance;


    public static CosUploader getInstance() {
        if (instance == null) {
            synchronized (CosUploader.class) {
                instance = new CosUploader();
            }
        }
        return instance;
    }

    /**
     * Each fetch reuses the same bean values and stamps a new window of 2 × 3600 × 1000 =
     * 7,200,000 ms (two hours) starting now. The bean itself is never refreshed, so the SDK's
     * notion of expiry comes only from this local stamp.
     */
    public class CredentialProvider extends BasicLifecycleCredentialProvider {
        public OSSConfigBean config;
        public CredentialProvider(OSSConfigBean config) {
            this.config = config;
        }
        @Override
        public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            String secretId = config.getAccessKeyId(); // 临时密钥 secretId
            String secretKey = config.getAccessKeySecret();// 临时密钥 secretKey
            String token = config.getSecurityToken();  //临时密钥 token
            long expiredTime = System.currentTimeMillis() + 2 * 3600 * 1000;  //过期时间，单位毫秒
            // 返回一个包含临时密钥的 SessionQCloudCredentials 对象
            return new SessionQCloudCredentials(secretId, secretKey, token, System.currentTimeMillis(), expiredTime);
        }
    }

    /**
     * Needs a non-null config. Its endpoint is used as the region, path becomes the object key and
     * localPath is the source file. Files up to 2 MB go up in a single request, and larger ones in
     * parts of at most 1 MB; e.g. a 5 MB file becomes 5 parts.
     */
    public void upload2(Context context, OSSConfigBean config, String path, String localPath, final OnUploadListener uploadListener){
        //步骤 1: 创建 CosXmlServiceConfig 对象，设置所在园区并打开日志
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(config.getEndPoint())
                .setDebuggable(true) //	显示日志开关
                .builder();

        //步骤 2：初始化 client 实例，实现 CosXmlService 对象，你可以使用该实例进行相应资源操作
        CosXmlService service = new CosXmlService(context.getApplicationContext(),
                serviceConfig,
                new CredentialProvider(config));

        //步骤 3：设置优化策略
        TransferConfig transferConfig = new TransferConfig.Builder()
                .setSliceSizeForCopy(5*1024*1024) //设置分块复制时，允许的分块的最大值，单位为byte
                .setDivisionForUpload(2 * 1024 * 1024)  // 设置普通上传分块阈值，小于等于该数值使用普通上传，否则使用分块上传
                .setDividsionForCopy(5 * 1024 * 1024) // 设置分块复制对象的文件大小的阈值，小于该值使用单个分块复制，大于等于该值使用分块复制
                .setSliceSizeForUpload(1024 * 1024) // 设置分块上传时，每个分块的最大值，单位为 byte
                .build();
        //步骤 4：利用 high level 实现上传
        TransferManager transferManager = new TransferManager(service, transferConfig);

        // 设置bucket名称和文件路径
        String bucket = config.getBucketName();
        // The caller's path is used unchanged as the object key.
        String cosPath = path;       //在 COS 上路径

        //高级接口会返回一个异步结果TransferTask，可以通过 TransferTask 设置相应的回调
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(
                bucket, cosPath, localPath, null);
        //设置进度显示
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
                // Percent is truncated; e.g. 512 of 2048 bytes logs 25.
                Log.d("TEST", String.format("progress = %d%%", (int) (progress * 1.0F / max * 100.0F)));
            }
        });
        //设置返回结果回调
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The result is cast to the upload task's own result type to reach accessUrl.
                COSXMLUploadTask.COSXMLUploadTaskResult uploadResult =
                        (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                Log.d("TEST","Success: " + uploadResult.printResult());
                if(uploadListener != null){
                    String objectUrl = uploadResult.accessUrl;
                    // The access URL is passed as both the second and the third argument, and the
                    // id is 0 because upload2 takes no id.
                    uploadListener.onSuccess(0, objectUrl, objectUrl);
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception,
                               CosXmlServiceException serviceException) {
                // When there is no client exception, the service exception's message is logged.
                Log.d("TEST","Failed: " + (exception == null ? serviceException.getMessage() : exception.toString()));
                if(uploadListener != null){
                    uploadListener.onFailure(0);
                }
            }
        });
    }

}
