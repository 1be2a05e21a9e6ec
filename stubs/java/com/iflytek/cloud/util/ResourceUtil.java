// Stand-in for iFlytek MSC com.iflytek.cloud.util.ResourceUtil (vendor SDK, not served here).
package com.iflytek.cloud.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

public class ResourceUtil {
    public enum RESOURCE_TYPE {
        assets,
        path
    }

    /**
     * Resource path in the engine's "fo|file|offset|length" form: an uncompressed asset is addressed inside the APK,
     * a file path is passed as is. Null when the asset cannot be opened.
     */
    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        if (type == RESOURCE_TYPE.path) {
            return "fo|" + path;
        }
        if (type == RESOURCE_TYPE.assets) {
            try (AssetFileDescriptor fd = context.getAssets().openFd(path)) {
                return "fo|" + context.getPackageResourcePath() + "|" + fd.getStartOffset() + "|" + fd.getLength();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
