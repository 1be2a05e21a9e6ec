package plugin;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Entry to the GyQmp 问政 module. The vendor SDK, and with it its licence check, is not part of this build: init
 * keeps the context, and the licence is never granted, so PriraLorLicenseEvent (which the SDK posted once its licence
 * was accepted) is not posted and the pages that wait for it stay at their start. Do not post it from here or from
 * tests: a licence check stays in force. The signed-in user's id serves as the module token.
 */
public class GyQmpManager {
    private static final GyQmpManager INSTANCE = new GyQmpManager();

    private Context context;
    private Function0<Unit> loginListener;
    private Function1<String, Unit> messageListener;

    public static GyQmpManager getInstance() {
        return INSTANCE;
    }

    public void setTestServer(boolean testServer) {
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
    }

    public void setUserInfo(Context context, String userName, String userAvatar, String uid, String phoneNum) {
        GyQmpConfig.getInstance().setToken(uid);
    }

    public void logout() {
        GyQmpConfig.getInstance().setToken("");
    }
}
