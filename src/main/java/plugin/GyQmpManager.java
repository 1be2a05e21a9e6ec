package plugin;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Entry to the GyQmp 问政 module. The vendor SDK, and with it its licence check, is not part of this build: init
 * keeps the context, and the licence is never granted, so PriraLorLicenseEvent (which the SDK posted once its licence
 * was accepted) is not posted and the pages that wait for it stay at their start. Do not post it from here or from
 * tests: a licence check stays in force. The user's details are kept here and their id serves as the module token.
 */
public class GyQmpManager {
    private static final GyQmpManager INSTANCE = new GyQmpManager();

    private Context context;
    private boolean initialized;
    private Function0<Unit> loginListener;
    private Function1<String, Unit> messageListener;
    private String userName;
    private String userAvatar;
    private String uid;
    private String phoneNum;

    public static GyQmpManager getInstance() {
        return INSTANCE;
    }

    public void setTestServer(boolean testServer) {
        GyQmpConfig.getInstance().setTestServer(testServer);
    }

    /** Called with a page path when the module asks the app to open one of its pages. */
    public void setMessageListener(Function1<String, Unit> messageListener) {
        this.messageListener = messageListener;
    }

    /** Called when the module needs a signed-in user. */
    public void setLoginListener(Function0<Unit> loginListener) {
        this.loginListener = loginListener;
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setUserInfo(Context context, String userName, String userAvatar, String uid, String phoneNum) {
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.uid = uid;
        this.phoneNum = phoneNum;
        GyQmpConfig.getInstance().setToken(uid);
    }

    public void logout() {
        userName = null;
        userAvatar = null;
        uid = null;
        phoneNum = null;
        GyQmpConfig.getInstance().setToken("");
    }

    /** Asks the app for a sign-in; false when no listener is set. */
    public boolean requestLogin() {
        if (loginListener == null) {
            return false;
        }
        loginListener.invoke();
        return true;
    }

    /** Hands a page path to the app; false when no listener is set. */
    public boolean openPage(String path) {
        if (messageListener == null) {
            return false;
        }
        messageListener.invoke(path);
        return true;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
