// Stand-in for the scanner screen of the app's zxing scan module (com.dravator.zxing.ScanStyleAActivity), which is
// not in the first commit and needs a camera decoder that is not here. It decodes a picture given in the
// "SCAN_IMAGE_PATH" extra with the launcher's decoder; with no picture it closes without a result, as when the user
// cancels the scan.
package com.dravator.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import scan.ScanDecodeCallback;
import scan.ScanLauncher;

public class ScanStyleAActivity extends Activity {

    public static final String SCAN_IMAGE_PATH = "SCAN_IMAGE_PATH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(SCAN_IMAGE_PATH);
        ScanDecodeCallback decoder = ScanLauncher.getDecodeCallback();
        String result = path != null && decoder != null ? decoder.callback(path) : null;
        if (result != null) {
            setResult(RESULT_OK, new Intent().putExtra(ScanLauncher.SCAN_RESULT, result));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
