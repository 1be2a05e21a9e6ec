package com.dravator.basic.me.activity.jxlogin;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the third-party (JX) authorisation that follows a phone binding when the caller
 * asked for it (IS_JX_AUTH). The JX sign-in SDK is not available here, so the screen hands the
 * result straight back to the caller.
 */
public class JxAuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }
}
