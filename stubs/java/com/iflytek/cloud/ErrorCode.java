// Stand-in for iFlytek MSC com.iflytek.cloud.ErrorCode (vendor SDK, not served here).
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int MSP_ERROR_NO_DATA = 10118;
    public static final int ERROR_NO_NETWORK = 20001;
    public static final int ERROR_PERMISSION_DENIED = 20016;
    public static final int ERROR_COMPONENT_NOT_INSTALLED = 21001;
}
