/*
 * Holds shared string keys, status codes and integer type and request codes as interface
 * constants, readable by any class without an instance.
 */
package app.constants;

/**
 * @Describe 跨模块公有静态常量管理类
 */
public interface ConstantKeys {
    /**
     * 标题
     */
    String TITLE_KEY = "title";
    /**
     * 信息件编号
     */
    String MISSIVE_ID_KEY = "missive_id";
    /**
     * 认证类型
     */
    String AUTHENTICATE_TYPE_KEY = "authenticate_type";
    /**
     * 实名认证状态
     */
    String AUTHENTICATE_STATUS_KEY = "authenticate_status";
    /**
     * 实名认证H5回调
     */
    String AUTHENTICATE_RESPONSE_KEY = "authenticate_response";

    /**
     * 等待
     */
    String STATUS_ZERO = "0";

    /**
     * 成功
     */
    String STATUS_ONE = "1";
    /**
     * 失败
     */
    String STATUS_TWO = "2";

    /**
     * NONE is -1, below the 1-to-3 TYPE range, so it cannot be confused with a real type value.
     */
    int NONE = -1;
    int TYPE_TWO = 2;
    int TYPE_ONE = 1;
    int TYPE_THREE = 3;
    /**
     * request code
     */
    int REQUEST_CODE = 1000;

    /**
     * Tag strings, kept distinct from one another by their differing text.
     */
    String FINISH_TAG = "finishTag";
    String AUTH_TAG = "Auth_tag";
    String READ_TAG = "read_TAG";

    String SP_AREA_LIST = "sp_area_list";
}
