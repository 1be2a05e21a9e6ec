/*
 * Embeds uni mini programs through the DCUniMPSDK. The SDK is initialized lazily. Opening a
 * program first checks login, and for three app ids also a bound phone and an O2O token. The
 * program is then launched with a configuration carrying site and user data, and the returned
 * handle is recorded in openedMiniPrograms. Messages a running program sends back arrive at
 * handleEvent, which dispatches by event name to closing, location lookup, native navigation,
 * phone binding, share-channel listing, opening another program, video cover extraction and
 * sharing. The context field is replaced on every open and is the context used by all later event
 * handling, location requests and navigation.
 */
package app.uni;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.Address;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.location.LocationManager2;
import com.dravator.basic.core.uni.UniLocationActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.UniNewsDetailBean;
import com.dravator.basic.dao.model.others.UniOpenOtherBean;
import com.dravator.basic.dao.model.others.UniShareBean;
import com.dravator.basic.dao.model.others.UniVideoCoverBean;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.uni.AppSplashViewProvider;
import com.dravator.uni.UniMPActivityD;
import com.dravator.uni.UniMPActivityThree;
import com.dravator.uni.UniMPActivityZero;

import app.advert.NewsParser;
import app.config.AppConstants;
import app.download.AppIdProvider;
import app.download.ToastUtils2;
import app.http2.JsonUtils;
import navigation.AppNavigator;
import app.ui.AppRouter;
import app.ui.ShareDialogManager;
import user.UserManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.sdk.MenuActionSheetItem;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Function;
import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UniManager {

    /**
     * Lazily created singleton; volatile pairs with the double null check in getInstance so
     * another thread never sees a half-built instance.
     */
    public static volatile UniManager instance;
    /**
     * JS callback of the most recent getLocation request, set by requestLocation and read by
     * sendLocation; a newer request replaces an older pending one, and it is not cleared after
     * use.
     */
    public DCUniMPJSCallback callback;

    public final static String openFailedMessage = "打开小程序失败";
    /**
     * Map from app id to the handle returned by openUniMP; it is created only in initSdk, so it
     * stays null until the SDK has been initialized through this class, which is why every reader
     * checks for null.
     */
    public HashMap<String, IUniMP> openedMiniPrograms;

    /**
     * Set by openMiniProgramInternal before initSdk runs, since SDK initialization, launching and
     * all later navigation read this field rather than a parameter.
     */
    public Context context;
    /**
     * Ids compared by the O2O token check in openMiniProgramInternal and by getSplashClass;
     * uniAppIdZero, like any id not listed there, opens without the token step.
     */
    public final static String uniAppIdZero = "__UNI__0164575";
    public final static String uniAppIdOne = "__UNI__1AB2D1F";
    public final static String uniAppIdTwo = "__UNI__A80BEAB";
    public final static String uniAppIdThree = "__UNI__7BC1D14";
    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the check
     * inside the lock stops two racing threads from both constructing an instance.
     */
    public static UniManager getInstance() {
        if (instance == null) {
            synchronized (UniManager.class) {
                if (instance  == null) {
                    instance = new UniManager();
                }
            }
        }
        return instance;
    }

    /**
     * Calling this again replaces openedMiniPrograms with an empty map, so handles recorded
     * earlier can no longer be closed through this class.
     */
    public void initSdk() {
        openedMiniPrograms = new HashMap<>(4);
        // The SDK menu gets a single action sheet item.
        MenuActionSheetItem item = new MenuActionSheetItem("关于", "gy");
        List<MenuActionSheetItem> sheetItems = new ArrayList<>();
        sheetItems.add(item);
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(false)
                .setMenuDefFontSize("16px")
                .setMenuDefFontColor("#ff00ff")
                .setMenuDefFontWeight("normal")
                .setMenuActionSheetItems(sheetItems)
                .setEnableBackground(false)
                .build();
        // Initialization must come before the close and event callbacks are set below, and it uses
        // the context field, so that field must already be assigned.
        DCUniMPSDK.getInstance().initialize(context, config);

        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(new IUniMPOnCloseCallBack() {
            @Override
            public void onClose(String uniMPId) {
                Log.e("UniManager","onClose:"+uniMPId);
            }
        });

        // Every event a mini program sends is routed to handleEvent with the callback the program
        // can be answered through.
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack((appId, event, data, invokeCallback) -> {
            handleEvent(appId, event, data, invokeCallback);
        });
        // On low system memory, every recorded mini program is closed and forgotten via closeAll;
        // the other two callbacks do nothing.
        context.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
            }
            @Override
            public void onConfigurationChanged(@NonNull Configuration newConfig) {
            }
            @Override
            public void onLowMemory() {
                //系统内存不足时，关闭所有小程序释放资源供其他应用使用。
                closeAll();
            }
        });

    }

    public boolean isSdkInitialized() {
        return DCUniMPSDK.getInstance().isInitialize();
    }

    /**
     * The convenience overloads all end in openMiniProgramInternal, passing null for the values
     * they do not take.
     */
    public void openMiniProgram(Context context, String appId) {
        openMiniProgramWithPath(context, appId, null);
    }

    public void openMiniProgramWithPath(Context context, String appId, String pathRedirect) {
        openMiniProgramWithShare(context, appId, pathRedirect, null);
    }

    public void openMiniProgramWithShare(Context context, String appId, String pathRedirect, String openId) {
        openMiniProgramInternal(context, appId, pathRedirect, openId, null);
    }

    public void openMiniProgramWithExtra(Context context, String appId, String extra) {
        openMiniProgramInternal(context, appId, null, null, extra);
    }

    /**
     * Flow: store context, initialize the SDK if needed, require login, then either fetch an O2O
     * token asynchronously and launch in its callback, or launch at once. When the user is not
     * logged in, only the login screen opens; the program is not opened afterwards.
     */
    public void openMiniProgramInternal(Context context, String appId, String pathRedirect, String openId, String extra) {
        this.context = context;
        if (!DCUniMPSDK.getInstance().isInitialize()) {
            initSdk();
        }
        if (!UserManager.getInstance().isLogin()){//当未登录时弹登录框
            AppRouter.openLogin(this.context);
            return;
        }

        // 这些小程序需要先获取 O2O token 再打开
        if (TextUtils.equals(appId, uniAppIdTwo) || TextUtils.equals(appId, uniAppIdThree)
                || TextUtils.equals(appId, uniAppIdOne)) {
            // Phone binding is required only for the three token ids; without it, the bind screen
            // opens and nothing is launched.
            if (!UserManager.getInstance().isBindPhone()){//当未绑定手机号时弹绑定手机号
                AppRouter.openBindPhone();
                return;
            }
            // The launch happens later inside this callback; an empty or null utoken shows the
            // failure toast and nothing opens.
            AppNavigator.requestO2oToken(new O2OBaseParams(), new AppNavigator.O2oTokenCallback() {
                @Override
                public void onResult(O2oTokenResponse o2oTokenResponse) {
                    if (TextUtils.isEmpty(o2oTokenResponse.getUtoken())) {
                        ToastUtils2.showError(openFailedMessage);
                    } else {
                        launchUniMP(appId, AppThemeInstance.getInstance().getAppTheme().getSiteId(),
                                UserManager.getInstance().getUserId(), AppThemeInstance.getInstance().getAppTheme().getApiSign(),
                                o2oTokenResponse.getUtoken(), o2oTokenResponse.getLesseeCode(), o2oTokenResponse.getLesseeId(),
                                pathRedirect, openId, extra);
                    }
                }
            });
        } else {
            // Without the token step, utoken, lesseeCode and lesseeId are passed as null.
            launchUniMP(appId, AppThemeInstance.getInstance().getAppTheme().getSiteId(),
                    UserManager.getInstance().getUserId(), AppThemeInstance.getInstance().getAppTheme().getApiSign(),
                    null, null, null,
                    pathRedirect, openId, extra);

        }

    }

    /**
     * Builds the SDK open configuration from the arguments and the current user, opens the program
     * with the context field, and records its handle, replacing any earlier handle for the same
     * id. Any exception, such as a JSON error, a null user info or a failed open, is caught and
     * shown as the failure toast.
     */
    public void launchUniMP(String appId, String sid, String uid, String appSign, String utoken, String lesseeCode
            , String lesseeId, String redirectPath, String openId, String extra) {
        try {
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            configuration.extraData.put("sid", sid);
            configuration.extraData.put("uid", uid);
            configuration.extraData.put("appSign", appSign);
            configuration.extraData.put("utoken", utoken);
            configuration.extraData.put("lesseeCode", lesseeCode);
            configuration.extraData.put("lesseeId", lesseeId);
            configuration.extraData.put("code", "https://portal.example/");
            configuration.extraData.put("fontPath", "file:///android_asset/");
            // User details travel as a nested JSON object under the userInfo key.
            JSONObject userInfo = new JSONObject();
            UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
            userInfo.put("nickName", userInfoBean.getUsernameAudited());
            userInfo.put("avatar", userInfoBean.getHeadimgAudited());
            userInfo.put("phone", userInfoBean.getPhone());
            userInfo.put("userId", userInfoBean.getId());
            configuration.extraData.put("userInfo", userInfo);
            configuration.extraData.put("o2oBaseUrl", "");
            // These optional keys are added only when non-empty, so null and "" both leave the key
            // absent.
            if (!TextUtils.isEmpty(openId)) {
                configuration.extraData.put("pid", openId);//分享人ID
            }
            if (!TextUtils.isEmpty(extra)) {
                configuration.extraData.put("adCode", extra);
            }
            // With no redirect path, the configuration keeps its default.
            if (!TextUtils.isEmpty(redirectPath)) {
                configuration.redirectPath = redirectPath;
            }
            // Unknown ids get a null splash class.
            configuration.splashClass = getSplashClass(appId);
            IUniMP uniMPActivity = DCUniMPSDK.getInstance().openUniMP(context, appId, configuration);
            openedMiniPrograms.put(appId, uniMPActivity);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showError(openFailedMessage);
        }
    }

    // 各小程序对应的启动页
    public final Class<?> getSplashClass(String appId) {
        // Switching on a null String throws NullPointerException; from launchUniMP that lands in
        // its catch block and shows the failure toast.
        switch (appId) {
            case uniAppIdZero:
                return UniMPActivityZero.class;
            case uniAppIdOne:
                return UniMPActivityD.class;
            case uniAppIdTwo:
                return UniMPActivityThree.class;
            case uniAppIdThree:
                return AppSplashViewProvider.class;
        }
        return null;
    }

    /**
     * Dispatches by event name; unknown names are ignored. Only getLocation, bindPhone,
     * shareChannels and videoCover answer through the callback, and getLocation does so later,
     * from sendLocation. Payloads are parsed from data.toString().
     */
    private void handleEvent(String appId, String event, Object data, DCUniMPJSCallback callback) {
        switch (event) {
            case "close":
                closeMiniProgram(appId);
                break;
            case "getLocation":
                requestLocation(callback);
                break;
            case "jumpNativePage":
                // jumpType 0 opens a news item with audio from the raw JSON, 3 opens a channel,
                // and 1001 opens a link; any other type does nothing.
                UniNewsDetailBean jumpBean = JsonUtils.fromJson(data.toString(), UniNewsDetailBean.class);
                if (jumpBean == null) {
                    return;
                }
                if (jumpBean.getJumpType() == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        openNewsAudio(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (jumpBean.getJumpType() == 3) {
                    AppRouter.openChannelById(context, jumpBean.getChannelId());
                }else if (jumpBean.getJumpType() == 1001){
                    String url = jumpBean.getLinkUrl();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    // The link goes to the web page route only when interceptUrl reports it was not
                    // handled.
                    if (!AppNavigator.interceptUrl(context, url, null, null)) {

                        // The fallback web route receives the link wrapped in a WebBean and asks
                        // the page to read its HTML title.
                        ARouter.getInstance().build("/main/url")
                                .withParcelable("web_bean", new WebBean(4, "", url))
                                .withBoolean("getHtmlTitle", true)
                                .withTransition(com.dravator.basic.core.R.anim.activity_open,
                                        com.dravator.basic.core.R.anim.activity_un_anim).navigation();
                    }
                }

                break;
            case "bindPhone":
                // The reply carries bindPhoneStatus 1 or 0 plus the phone, and is sent before the
                // bind screen opens; if building the JSON fails, no reply is sent, but the bind
                // screen still opens for an unbound user.
                boolean isBind = UserManager.getInstance().isBindPhone();
                JSONObject bindInfo = new JSONObject();
                try {
                    bindInfo.put("bindPhoneStatus", isBind ? 1 : 0);
                    bindInfo.put("phone", UserManager.getInstance().getUserInfo().getPhone());
                    callback.invoke(bindInfo);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                if (!isBind) {
                    ARouter.getInstance().build("/me/bindPhone")
                            .navigation();
                }
                break;
            case "shareChannels":
                // Channel codes match the share types handled under "share": 4 QQ, 5 QZONE, 3
                // SINA, 1 and 2 WeChat. For example, with QQ and WeChat ids configured but no
                // Weibo key, the reply is channels [4, 5, 1, 2].
                List<Object> shares = new ArrayList<>();
                boolean isQQ = !TextUtils.isEmpty(AppIdProvider.getValue("QQ_APPID"));
                boolean isWeChat = !TextUtils.isEmpty(AppIdProvider.getValue("WECHAT_APPID"));
                boolean isSina = !TextUtils.isEmpty(AppIdProvider.getValue("WEIBO_APPKEY"));
                if (isQQ) {
                    shares.add(4);
                    shares.add(5);
                }
                if (isSina) {
                    shares.add(3);
                }
                if (isWeChat) {
                    shares.add(1);
                    shares.add(2);
                }
                JSONObject shareChannels = new JSONObject();
                try {
                    shareChannels.put("channels", new JSONArray(shares));
                    callback.invoke(shareChannels);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                break;
            case "openMiniWgt":
                UniOpenOtherBean openOtherBean = JsonUtils.fromJson(data.toString(), UniOpenOtherBean.class);
                if (openOtherBean != null) {
                    // Goes through the normal open path with the stored context, so login, phone
                    // and token checks apply to the target program too.
                    openMiniProgramWithPath(context, openOtherBean.getAppId(), openOtherBean.getPath());
                }
                break;
            case "videoCover":
                UniVideoCoverBean videoCoverBean = JsonUtils.fromJson(data.toString(), UniVideoCoverBean.class);
                if (videoCoverBean != null) {
                    // The returned path is "" when the thumbnail or file write fails, and the
                    // reply is still sent with that empty path.
                    String outPutFile = saveVideoCover(videoCoverBean.getPath(), 2);
                    JSONObject videoCover = new JSONObject();
                    try {
                        videoCover.put("path", outPutFile);
                        callback.invoke(videoCover);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
                break;
            case "share":
                UniShareBean shareBean = JsonUtils.fromJson(data.toString(), UniShareBean.class);
                if (shareBean != null) {
                    // Type 6 copies the link and shows a toast, leaving share_media null, so it
                    // returns below without sharing, as does any type not listed.
                    SHARE_MEDIA share_media = null;
                    if (shareBean.getType() == 1) {
                        share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                    } else if (shareBean.getType() == 10) {
                        share_media = SHARE_MEDIA.WEIXIN_FAVORITE;
                    } else if (shareBean.getType() == 2) {
                        share_media = SHARE_MEDIA.WEIXIN;
                    } else if (shareBean.getType() == 3) {
                        share_media = SHARE_MEDIA.SINA;
                    } else if (shareBean.getType() == 4) {
                        share_media = SHARE_MEDIA.QQ;
                    } else if (shareBean.getType() == 5) {
                        share_media = SHARE_MEDIA.QZONE;
                    }else  if (shareBean.getType() == 6){
                        ClipboardUtils.copyText(shareBean.getLinkUrl());
                        ToastUtils2.show(context.getString(com.dravator.basic.core.R.string.copied));
                    }
                    if (share_media == null) {
                        return;
                    }
                    // The share dialog needs an Activity; with any other context, nothing is
                    // shown.
                    if (context instanceof Activity) {
                        ShareDialogManager.getInstance().shareWebLink((Activity) context, ShareInfo.getShareInfo(shareBean), share_media);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存视频第一帧为封面
     *
     * @param localPath 视频文件路径
     * @param type 封面尺寸
     * @return 返回封面文件路径
     */
    public static String saveVideoCover(String localPath, int type) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(localPath.replace("file://", ""), type);
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG at quality 60, buffered in memory before being written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            // Every cover goes to the same file name, so each call overwrites the previous cover,
            // and a path returned earlier then points at the newest image.
            String temp = AppConstants.FILE_ROOT_PATH + File.separator + "videoCover_temp.jpg";
            File saveFile = new File(temp);
            try {
                if (saveFile.exists()) {
                    saveFile.delete();
                }
                try (FileOutputStream out = new FileOutputStream(saveFile)) {
                    InputStream is = new ByteArrayInputStream(baos.toByteArray());
                    // Copies the in-memory JPEG into the file in chunks of up to 100 KB;
                    // try-with-resources closes the file stream even on failure.
                    byte[] b = new byte[100 * 1024];
                    int len;
                    while ((len = is.read(b)) != -1) {
                        out.write(b, 0, len);
                    }
                    out.flush();
                }
                return saveFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                // Any IO failure and a null thumbnail both give "", never null.
                return "";
            }
        }
        return "";
    }

    /**
     * 关闭某一个小程序
     * @param appId
     */
    public void closeMiniProgram(String appId) {
        // Asks the SDK to close the program but keeps its map entry; closeAll removes entries
        // itself via removeOpened.
        if (openedMiniPrograms != null && openedMiniPrograms.containsKey(appId)) {
            IUniMP iUniMP = openedMiniPrograms.get(appId);
            if (iUniMP != null) {
                iUniMP.closeUniMP();
            }
        }
    }

    /**
     * 关闭所有小程序
     */
    public void closeAll() {
        if (openedMiniPrograms != null && !openedMiniPrograms.isEmpty()) {
            // Iterates a copy of the key set, because removeOpened changes the map during the
            // loop, which would otherwise throw ConcurrentModificationException.
            for (String item : new ArrayList<>(openedMiniPrograms.keySet())) {
                closeMiniProgram(item);
                removeOpened(item);
            }
        }
    }

    /**
     * 移除某一个小程序的记录
     * @param appId
     */
    public void removeOpened(String appId) {
        if (openedMiniPrograms != null) {
            openedMiniPrograms.remove(appId);
        }
    }

    //未跳转，返回定位结果
    public void requestLocation(DCUniMPJSCallback callback) {
        // Stored so the result can be sent back when LocationManager2 reports asynchronously.
        this.callback = callback;
        LocationManager2.getInstance().startLocation(context, new LocationManager2.LocationCallback() {
            @Override
            public void onServiceDisabled(Context context, @NonNull LocationManager2.LocationCallback callback) {
                // Both failure paths open UniLocationActivity with a flag telling it why, and send
                // no reply to the mini program; the context used is the field, not the callback
                // parameter.
                Intent intent = new Intent(getContext(UniManager.this), UniLocationActivity.class);
                intent.putExtra("KEY_NO_SERVICE", true);
                getContext(UniManager.this).startActivity(intent);
            }

            @Override
            public void onPermissionDenied() {
                Intent intent = new Intent(getContext(UniManager.this), UniLocationActivity.class);
                intent.putExtra("KEY_NO_PERMISSION", true);
                getContext(UniManager.this).startActivity(intent);
            }

            @Override
            public void onLocationResult(@Nullable Address address) {
                // A null address reaches sendLocation, which then sends nothing.
                sendLocation(address);
            }
        });
    }

    public final void openNewsAudio(JSONObject data) {
        // Parsing runs on an io thread and the page opens on the main thread; errors end the
        // stream silently, so a bad payload opens nothing.
        Observable.just(data).map(new Function<JSONObject, NewsItemBean>() {
            @Override
            public NewsItemBean apply(@NonNull JSONObject o) throws Exception {
                return NewsParser.parseNewsItem(o);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsItemBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NewsItemBean newsItemBean) {
                        AudioBean audioBean = new AudioBean();
                        // Marks the audio as coming from a source with fromType 2 and ties it to
                        // the parsed item's channel.
                        audioBean.setFromType(2);
                        audioBean.setChannelId(newsItemBean.getChannelId());
                        AppRouter.openNewsItemWithAudio(getContext(UniManager.this), newsItemBean, audioBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //将定位结果回传给小程序
    public void sendLocation(@Nullable Address address) {
        // No reply is sent without both an address and a pending callback.
        if (address == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        JSONObject location = new JSONObject();
        try {
            location.put("lat", address.getLatitude());
            location.put("lon", address.getLongitude());
            // The address text comes from LocationManager2's own state, not from the Address
            // argument.
            location.put("address", LocationManager2.getInstance().getAddress());
            callback.invoke(location);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public DCUniMPJSCallback getCallback() {
        return callback;
    }

    /**
     * Static accessor used by the anonymous classes above to read the current context field at the
     * moment they run.
     */
    public static Context getContext(UniManager uniManager) {
        return uniManager.context;
    }
}
