package util;

import android.Manifest;
import android.content.Context;
import android.os.Build;

/**
 * The runtime permissions a page asks for, per platform version: from Android 13 (API 33) reading
 * pictures needs READ_MEDIA_IMAGES, from Android 10 (API 29) writing into the shared picture
 * collection needs no permission, below that external storage read and write are asked for.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** Reading and saving pictures. */
    public static String[] getStoragePermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES"};
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /** Saving an image a page shows (same as getStoragePermissions). */
    public static String[] getSaveImagePermissions(Context context) {
        return getStoragePermissions(context);
    }

    /** Writing a file into shared storage (same as getStoragePermissions). */
    public static String[] getWritePermissions(Context context) {
        return getStoragePermissions(context);
    }

    /** What a web page may ask for (file choosers with the camera, location): camera, location and pictures. */
    public static String[] getWebPermissions(Context context) {
        String[] storage = getStoragePermissions(context);
        String[] result = new String[storage.length + 3];
        result[0] = Manifest.permission.CAMERA;
        result[1] = Manifest.permission.ACCESS_FINE_LOCATION;
        result[2] = Manifest.permission.ACCESS_COARSE_LOCATION;
        System.arraycopy(storage, 0, result, 3, storage.length);
        return result;
    }

    /** Same as getWebPermissions. */
    public static String[] getWebViewPermissions(Context context) {
        return getWebPermissions(context);
    }
}
