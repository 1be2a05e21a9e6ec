package app.upload;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;

import com.alibaba.sdk.android.oss.common.utils.OSSUtils;

public class ObjectUrlFactory {

    /**
     * The returned object's signContent ignores its content argument and always uses the three values given
     * here.
     */
    public static OSSCredentialProvider create(String bucketName, String endpoint, String objectKey){
        return new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign(bucketName, endpoint, objectKey);
            }
        };
    }

}
