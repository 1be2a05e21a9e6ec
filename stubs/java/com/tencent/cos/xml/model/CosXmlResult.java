// Stand-in for Tencent COS XML SDK (com.qcloud.cos:cos-android), not served by any registry: only the members the app calls.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;

    public String printResult() {
        return httpCode + "|" + httpMessage + "|" + accessUrl;
    }
}
