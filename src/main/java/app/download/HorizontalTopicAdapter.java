package app.download;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Holds the app's WeChat API instance, created and registered by the main screen.
 */
public class HorizontalTopicAdapter {

    private static final HorizontalTopicAdapter INSTANCE = new HorizontalTopicAdapter();

    private IWXAPI wxApi;

    private HorizontalTopicAdapter() {
    }

    public static HorizontalTopicAdapter getInstance() {
        return INSTANCE;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }
}
