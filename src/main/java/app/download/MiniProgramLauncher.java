package app.download;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens a WeChat mini program (its original id, e.g. "gh_..."; path optional) through the
 * WeChat app, registered with the app's WECHAT_APPID.
 */
public class MiniProgramLauncher {

    /**
     * False when WeChat is not installed or refused the request.
     */
    public static boolean launch(Context context, String miniProgramId, String path) {
        if (TextUtils.isEmpty(miniProgramId)) {
            return false;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppIdProvider.getAppId("WECHAT_APPID"));
        if (!api.isWXAppInstalled()) {
            ToastUtils2.show(com.dravator.basic.common.R.string.wechat_not_installed);
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return api.sendReq(req);
    }

    public static boolean openMiniProgram(Context context, String miniProgramId, String path) {
        return launch(context, miniProgramId, path);
    }
}
