/*
 * Holds shared constants for the HTTP layer: map keys for request, upload and download state,
 * result field names and codes, and fixed service addresses. Of the classes shown, only HttpClient
 * reads from here, using PORTAL_BASE_URL both as the Retrofit base URL and as the prefix that a
 * BaseUrlName header swaps out. The two non-final strings are process-wide mutable state that any
 * caller can overwrite.
 */
package app.http;

/**
 * @ClassName: ApiConstants
 * @Description: Api地址
 */
public class ApiConstants {
    /**
     * Non-final and static, so a write is seen by every reader in the process; nothing here
     * synchronizes access.
     */
    public static String extraValue = "";
    public static String reservedText = "";

    /**
     * The keys below are plain string names, so they only connect a producer and a consumer that
     * use the same constant.
     */
    public static final String REQUEST_LOGIC_KEY = "request_logic";

    /**
     * 请求结果部分
     */
    public static final String RET_KEY = "ret";
    public static final String ERROR_KEY = "error";
    /**
     * The result codes are named only by their numeric value, so code that compares against them
     * depends on the number itself.
     */
    public static final int RESULT_CODE_129 = 129;
    public static final int RESULT_CODE_130 = 130;
    public static final int RESULT_CODE_131 = 131;
    public static final int RESULT_CODE_132 = 132;
    public static final int RESULT_CODE_133 = 133;
    public static final int RESULT_CODE_134 = 134;
    public static final int RESULT_CODE_135 = 135;

    /**
     * 上传请求部分
     */
    public static final String UPLOAD_CURRENT_SIZE_KEY = "upload_currentSize";
    public static final String UPLOAD_OBJECT_KEY_KEY = "upload_objectKey";
    public static final String UPLOAD_TOTAL_SIZE_KEY = "upload_totalSize";
    public static final String UPLOAD_RESULT_KEY = "upload_result";

    /**
     * 下载请求结果
     */
    public static final String CURRENT_SIZE_KEY = "currentSize";
    /**
     * Download result keys come in two forms, the bare names here and the download_-prefixed set
     * below, so a reader must look up the same form the writer used.
     */
    public static final String OBJECT_KEY_KEY = "objectKey";
    public static final String TOTAL_SIZE_KEY = "totalSize";
    public static final String DOWNLOAD_RESULT_KEY = "download_result";

    public static final String DOWNLOAD_CURRENT_SIZE_KEY = "download_currentSize";
    public static final String DOWNLOAD_OBJECT_KEY_KEY = "download_objectKey";
    public static final String DOWNLOAD_TOTAL_SIZE_KEY = "download_totalSize";
    public static final String DOWNLOAD_NAME_KEY = "download_name";
    public static final String DOWNLOAD_URL_KEY = "download_url";
    public static final String DOWNLOAD_FILE_PATH_KEY = "download_file_path";

    public static final String IS_CANCEL_REQUEST_KEY = "is_cancel_request";
    public static final String PRESENTER_KEY = "presenter";

    /**
     * Addresses containing %s are templates to fill with String.format; used unformatted, they
     * keep the literal placeholder in the path.
     */
    public static final String CHANNEL_VERSION_URL = "https://portal.example/json/channel/%s/channelversion.channeljson";
    public static final String CHANNEL_URL = "https://portal.example/json/channel/%s.channeljson";
    public static final String NOTICE_DATA_URL = "https://portal.example/json/notice/data.json";
    public static final String FANS_RANK_URL = "https://portal.example/ugc/mp/json/fans/rank/";
    public static final String STYLE_CARD_URL = "https://portal.example/json/styleCard/%s.styleCardjson";
    public static final String CAROUSEL_URL = "https://portal.example/json/carousel/%s.carouseljson";
    public static final String CHANNEL_LIST_URL = "https://portal.example/json/channel/%s/list.json";
    /**
     * Must keep its trailing slash, because Retrofit rejects a base URL without one and HttpClient
     * replaces this exact string when a request carries a BaseUrlName header.
     */
    public static final String PORTAL_BASE_URL = "https://portal.example/";
    public static final String RY_API_URL = "https://service-one.example/";
    public static final String MEDIA_CLOUD_OSS_URL = "https://storage.example/";
    public static final String MEDIA_CLOUD_TEST_OSS_URL = "https://storage-test.example/";
    public static final String ACTIVITY_TEST_URL = "http://events.staging.example/";
    public static final String AUTO_LOGIN_URL = "https://portal.example/shopapi/api/ryPlatform/autoLogin";
    public static final String MK_API_URL = "https://service-two.example/";
    public static final String SIGN_API_URL = "https://service-three.example/";
    public static final String PRESENT_PRESET_1_URL = "https://portal.example/json/reward/present/preset/1/present.json";
    public static final String PRESENT_PRESET_2_URL = "https://portal.example/json/reward/present/preset/2/present.json";
    public static final String RANK_LIST_PAGE_URL = "https://www.portal.example/statics/h5-all-media/index.html#/pages/rankList/rankList";

    public static final String RESERVED_STRING_1 = "";
    public static final String RESERVED_STRING_2 = "";
    public static final String RESERVED_STRING_3 = "";
    public static final String RESERVED_STRING_4 = "";
    public static final String RESERVED_STRING_5 = "";
    public static final String RESERVED_STRING_6 = "";
    public static final String RESERVED_STRING_7 = "";
}
