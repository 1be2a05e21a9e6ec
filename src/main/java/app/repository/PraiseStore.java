package app.repository;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

/**
 * Local praise state per content id (1 = praised by this user, 0 = not), kept in its own
 * SharedPreferences file so list and detail pages agree after a restart. News articles and media
 * (微头条 / short video) contents are kept apart because their ids come from different tables.
 */
public class PraiseStore {
    public static final String NEWS_KEY = "news";
    public static final String MEDIA_KEY = "media";

    /** Same stores addressed by content type: TYPE_ARTICLE = NEWS_KEY, TYPE_VIDEO = MEDIA_KEY. */
    public static final int TYPE_ARTICLE = 0;
    public static final int TYPE_VIDEO = 1;

    private static final String SP_NAME = "praise_store";

    private static volatile PraiseStore instance;

    public static PraiseStore getInstance() {
        if (instance == null) {
            synchronized (PraiseStore.class) {
                if (instance == null) {
                    instance = new PraiseStore();
                }
            }
        }
        return instance;
    }

    private PraiseStore() {
    }

    private static String keyOf(int type) {
        return type == TYPE_VIDEO ? MEDIA_KEY : NEWS_KEY;
    }

    private static String spKey(String key, String id) {
        return key + "_" + id;
    }

    public int getState(String key, String id) {
        if (TextUtils.isEmpty(id)) {
            return 0;
        }
        return SPUtils.getInstance(SP_NAME).getInt(spKey(key, id), 0);
    }

    public int getPraiseState(int type, String id) {
        return getState(keyOf(type), id);
    }

    public int getPraiseState(String key, String id) {
        return getState(key, id);
    }

    public void setState(String key, String id, int state) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (state == 1) {
            SPUtils.getInstance(SP_NAME).put(spKey(key, id), 1);
        } else {
            SPUtils.getInstance(SP_NAME).remove(spKey(key, id));
        }
    }

    public void setPraiseState(int type, String id, int state) {
        setState(keyOf(type), id, state);
    }
}
