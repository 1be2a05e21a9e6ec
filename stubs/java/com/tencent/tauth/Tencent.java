// Stand-in for the QQ open SDK com.tencent.tauth.Tencent (qqopensdk, not served here); QQ sign-in/share cannot run here.
package com.tencent.tauth;

public class Tencent {
    private static boolean permissionGranted;

    /** Records that the user agreed to the privacy terms, which the SDK requires before it collects device data. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
