package app.oss;

import android.net.Uri;
import android.text.TextUtils;

public class ContentUriUtils {
    public static boolean isContentUri(String filePath) {
        return !TextUtils.isEmpty(filePath) && filePath.startsWith("content://");
    }

    public static Uri parseContentUri(String filePath) {
        if (!isContentUri(filePath))
            return null;
        return Uri.parse(filePath);
    }
}
