package utils;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Files downloaded from a URL are kept in a cache folder under the last segment of the URL's path.
 */
public final class FileCacheUtils {

    private FileCacheUtils() {
    }

    /** The cache file name for a URL: the last path segment, without query or fragment. */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            int end = url.length();
            int query = url.indexOf('?');
            if (query >= 0) {
                end = query;
            }
            int fragment = url.indexOf('#');
            if (fragment >= 0 && fragment < end) {
                end = fragment;
            }
            name = url.substring(url.lastIndexOf('/', end - 1) + 1, end);
        }
        return name;
    }

    /** Whether the file for this URL is in the folder (a non-empty regular file). */
    public static boolean isCached(String url, String dir) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(dir)) {
            return false;
        }
        String name = getFileName(url);
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        File file = new File(dir, name);
        return file.isFile() && file.length() > 0;
    }
}
