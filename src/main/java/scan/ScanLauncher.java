package scan;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * Opens the QR scanner screen with its options (beep, scan interval, tip, picture decoder) and
 * reads the scanned text from the screen's result.
 */
public final class ScanLauncher {

    /** Intent extra holding the {@link Options} of the scanner screen. */
    public static final String KEY_CONFIG = "KEY_CONFIG";
    /** Result extra holding the scanned text. */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    /** Decoder of the scan in progress: a callback cannot travel in an Intent. */
    private static ScanDecodeCallback decodeCallback;

    private ScanLauncher() {
    }

    public static Options with(Activity activity) {
        return new Options(activity, null);
    }

    public static Options with(Fragment fragment) {
        return new Options(null, fragment);
    }

    public static Options from(Activity activity) {
        return with(activity);
    }

    public static String parseResult(Intent data) {
        return data == null ? null : data.getStringExtra(SCAN_RESULT);
    }

    public static String getScanResult(Intent data) {
        return parseResult(data);
    }

    /** The decoder set by the last {@link Options#start}, for the scanner screen. */
    public static ScanDecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public static class Options implements Serializable {

        private transient Activity activity;
        private transient Fragment fragment;
        private transient ScanDecodeCallback callback;

        private boolean beep;
        private int scanInterval;
        private String tip;

        Options(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        public Options options() {
            return this;
        }

        public Options enable(boolean beep) {
            this.beep = beep;
            return this;
        }

        public Options setSize(int scanInterval) {
            this.scanInterval = scanInterval;
            return this;
        }

        public Options setScanInterval(int scanInterval) {
            this.scanInterval = scanInterval;
            return this;
        }

        public Options setTip(String tip) {
            this.tip = tip;
            return this;
        }

        public Options setDecodeCallback(ScanDecodeCallback callback) {
            this.callback = callback;
            decodeCallback = callback;
            return this;
        }

        public boolean isBeep() {
            return beep;
        }

        public int getScanInterval() {
            return scanInterval;
        }

        public String getTip() {
            return tip;
        }

        /** Opens the scanner screen for a result delivered to onActivityResult(requestCode). */
        public void start(int requestCode, Class<? extends Activity> scanActivity) {
            decodeCallback = callback;
            if (fragment != null) {
                Intent intent = new Intent(fragment.requireContext(), scanActivity);
                intent.putExtra(KEY_CONFIG, this);
                fragment.startActivityForResult(intent, requestCode);
            } else if (activity != null) {
                Intent intent = new Intent(activity, scanActivity);
                intent.putExtra(KEY_CONFIG, this);
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
