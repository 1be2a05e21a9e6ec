package mm;

import com.dravator.xinhuasdk.ossUpload.oss.OssResult;

/**
 * Upload result listener of the in-house upload SDK: onStart() before the request is submitted,
 * onSubmitted() once it is submitted, onSuccess(result) on success, onFailure(result) on failure.
 */
public interface UploadResultListener {
    void onSubmitted();

    void onStart();

    void onSuccess(OssResult result);

    void onFailure(OssResult result);
}
