package app.download;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Third-party keys (WECHAT_APPID, QQ_APPID, UMENG_CHANNEL ...) read from the manifest's
 * meta-data; an empty string when a key is not declared.
 */
public class AppIdProvider {

    public static String getMetaData(String key) {
        Context context = AppContext.getContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getValue(String key) {
        return getMetaData(key);
    }

    public static String getAppId(String key) {
        return getMetaData(key);
    }
}
