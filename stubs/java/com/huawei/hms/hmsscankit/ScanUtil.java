// Stand-in for Huawei HMS Scan Kit com.huawei.hms.hmsscankit.ScanUtil (com.huawei.hms:scan, not served here). The scan
// engine is not here: startScan opens nothing and reports so, decoding finds no code. compressBitmap really loads the image.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static final int SUCCESS = 0;
    /** Returned by startScan: the scanner cannot be started (no scan engine here). */
    public static final int ERROR_ABNORMAL_RESTRICTED = 1;

    private static final int MAX_SIDE = 1920;

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        return ERROR_ABNORMAL_RESTRICTED;
    }

    /** No code can be decoded without the scan engine: an empty result, as when the image holds no code. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        return new HmsScan[0];
    }

    /** Loads the image file scaled down by powers of two until its longer side is at most 1920 px; null if unreadable. */
    public static Bitmap compressBitmap(Context context, String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }
}
