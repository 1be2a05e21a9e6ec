/*
 * Returns a stable device identifier in the form of a UUID string with its hyphens removed. A
 * value already stored in LocalDataCache is reused. Otherwise one is derived from the Android ID,
 * then from the telephony device ID when READ_PHONE_STATE is granted, then chosen at random, and
 * it is stored before being returned. Any exception yields an empty string.
 */
package app.advert;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.base.BaseApplication;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import app.download.AppContext;
import app.repository.LocalDataCache;

public class DeviceIdUtils {

    public static String getDeviceId2() {
        try {
            LocalDataCache instance = new LocalDataCache(AppContext.getContext());
            String appId = instance.getAppId();
            if (TextUtils.isEmpty(appId)) {
                String androidId = Settings.Secure.getString(BaseApplication.instance().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                if (!TextUtils.isEmpty(androidId)) {
                    // nameUUIDFromBytes is deterministic, so the same Android ID always yields the
                    // same identifier, even after the cache is cleared.
                    appId = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
                } else {
                    boolean b = ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
                    if (b) {
                        TelephonyManager tm = ((TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE));
                        String tmDevice = tm.getDeviceId();
                        if (!TextUtils.isEmpty(tmDevice)) {
                            appId = UUID.nameUUIDFromBytes(tmDevice.getBytes(StandardCharsets.UTF_8)).toString();
                        }
                    }
                }
                if (TextUtils.isEmpty(appId)) {
                    // The random fallback stays stable only as long as the stored value survives.
                    appId = UUID.randomUUID().toString();
                }
                // Stored with hyphens; both return paths strip them, so callers always see the
                // same form.
                instance.saveAppId(appId);
                return appId.replace("-", "");
            }
            return appId.replace("-", "");
        } catch (Exception  e) {
            e.printStackTrace();
            return "";
        }
    }

}
