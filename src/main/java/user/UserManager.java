package user;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.dao.model.response.user.UserInfoBean;

import app.cache.DiskCache;
import app.download.AppContext;

/**
 * The signed-in user's session. The user is kept as JSON in the same disk cache entry that
 * LocalDataCache reads and writes ("UserInfo_verUp1" under the "xy_cache" directory), so both
 * always see the same user. Logged in means a stored user with a non-empty id.
 */
public class UserManager {

    public static final String USER_INFO_KEY = "UserInfo_verUp1";

    private static volatile UserManager instance;

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    private DiskCache cache() {
        Context context = AppContext.getContext();
        return DiskCache.get(context.getExternalFilesDir("xy_cache"));
    }

    private UserInfoBean storedUser() {
        try {
            return cache().getObject(USER_INFO_KEY, UserInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * An empty user, for callers that read fields without a session.
     */
    public static UserInfoBean emptyUserInfo() {
        return new UserInfoBean();
    }

    /**
     * The stored user, or an empty one when nobody is logged in (never null).
     */
    public UserInfoBean getUserInfo() {
        UserInfoBean user = storedUser();
        return user == null ? emptyUserInfo() : user;
    }

    /**
     * Stores the user; null logs out.
     */
    public void saveUserInfo(UserInfoBean user) {
        if (user == null) {
            cache().remove(USER_INFO_KEY);
        } else {
            cache().putObject(USER_INFO_KEY, user);
        }
    }

    public void setUserInfo(UserInfoBean user) {
        saveUserInfo(user);
    }

    public boolean isLogin() {
        UserInfoBean user = storedUser();
        return user != null && !TextUtils.isEmpty(user.getId());
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /**
     * The user's id, "" when nobody is logged in.
     */
    /**
     * Whether the signed-in user follows the media: a follow of it is stored in the local follow
     * table. Nobody signed in follows nothing.
     */
    public boolean isFollowed(String mediaId) {
        if (!isLogin() || TextUtils.isEmpty(mediaId)) {
            return false;
        }
        return com.dravator.basic.dao.db.AppDataBase.getInstance(AppContext.getContext())
            .mediaFollowDao().findByMediaId(mediaId) != null;
    }

    /**
     * Whether the stored session still holds a usable user id: a user with an id whose login
     * ticket, when it carries an expiry, has not expired.
     */
    public boolean isUserIdValid() {
        UserInfoBean user = storedUser();
        if (user == null || TextUtils.isEmpty(user.getId())) {
            return false;
        }
        com.dravator.basic.dao.model.response.user.TokenInfoBean token = user.getTokenInfo();
        return token == null || token.getTicketExpMillis() <= 0
                || token.getTicketExpMillis() > System.currentTimeMillis();
    }

    public String getUserId() {
        UserInfoBean user = storedUser();
        return user == null || user.getId() == null ? "" : user.getId();
    }

    public String getPhone() {
        UserInfoBean user = storedUser();
        return user == null || user.getPhone() == null ? "" : user.getPhone();
    }

    public boolean isBindPhone() {
        return !TextUtils.isEmpty(getPhone());
    }

    /**
     * Whether the user has passed verification, which here is binding a phone number (the
     * verification route opens the phone binding screen).
     */
    public boolean isVerified() {
        return isBindPhone();
    }

    public boolean isCurrentUser(String userId) {
        return isLogin() && TextUtils.equals(getUserId(), userId);
    }

    /** Whether the media account is the signed-in user's own (its media or one it may act for). */
    public boolean isOwnMedia(String mediaId) {
        if (!isLogin() || TextUtils.isEmpty(mediaId)) {
            return false;
        }
        UserInfoBean user = getUserInfo();
        if (TextUtils.equals(user.getMediaId(), mediaId)) {
            return true;
        }
        if (user.getMediaList() != null) {
            for (com.dravator.basic.dao.model.response.user.MediaIdListBean media : user.getMediaList()) {
                if (media != null && TextUtils.equals(media.mediaId, mediaId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The media account id of the logged-in user, "" when there is none. */
    public String getMediaId() {
        UserInfoBean user = storedUser();
        return user == null || user.getMediaId() == null ? "" : user.getMediaId();
    }

    /** The media account code of the logged-in user, "" when the user has no certified media. */
    public String getMediaCode() {
        UserInfoBean user = storedUser();
        return user == null || user.getMediaCode() == null ? "" : user.getMediaCode();
    }

    /**
     * Brings the session up to date with the store. Every getter here reads the stored user
     * afresh, so no copy is held that could be stale.
     */
    public void refresh() {
    }

    /**
     * Makes the media account the user acts for the given one, on the stored session (nothing
     * happens when nobody is logged in).
     */
    public void updateMediaId(String mediaId) {
        UserInfoBean user = storedUser();
        if (user == null || TextUtils.isEmpty(user.getId())) {
            return;
        }
        if (!TextUtils.equals(user.getMediaId(), mediaId)) {
            user.setMediaId(mediaId);
            saveUserInfo(user);
        }
    }

    /**
     * Points are earned only by a signed-in user: every point event is booked to the user's id.
     */
    public boolean isIntegralEnabled() {
        return isLogin();
    }
}
