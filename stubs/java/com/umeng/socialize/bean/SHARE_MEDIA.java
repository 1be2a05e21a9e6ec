// Stand-in for Umeng U-Share com.umeng.socialize.bean.SHARE_MEDIA (share-core, not served here): the platforms the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA,
    QZONE,
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE,
    MORE
}
