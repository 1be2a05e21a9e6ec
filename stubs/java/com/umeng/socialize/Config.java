// Stand-in for Umeng U-Share com.umeng.socialize.Config (share-core, not served here): the WeChat mini-program version type.
package com.umeng.socialize;

public class Config {
    /** 0 release, 1 test, 2 preview. */
    public static int miniType = 0;

    public static void setMini() {
        miniType = 0;
    }

    public static void setMiniTest() {
        miniType = 1;
    }

    public static void setMiniPreView() {
        miniType = 2;
    }
}
