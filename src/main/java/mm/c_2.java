package mm;

import com.dravator.xinhuasdk.ossUpload.oss.OssResult;

/**
 * Upload result listener of the in-house upload SDK: b() before the request is submitted, a() once
 * it is submitted, c(result) on success, d(result) on failure.
 */
public interface c_2 {
    void a();

    void b();

    void c(OssResult result);

    void d(OssResult result);
}
