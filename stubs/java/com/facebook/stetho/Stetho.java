// Stand-in for com.facebook.stetho.Stetho (stetho 1.6.0, not served here): the debug bridge is not started.
package com.facebook.stetho;

import android.content.Context;

public class Stetho {

    public static void initializeWithDefaults(Context context) {
    }
}
