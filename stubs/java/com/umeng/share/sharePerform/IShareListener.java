// Stand-in for the Umeng share board wrapper com.umeng.share.sharePerform.IShareListener (not served here): share result callbacks.
package com.umeng.share.sharePerform;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface IShareListener {
    void onStart(SHARE_MEDIA media);

    void onSuccess(SHARE_MEDIA media);

    void onError(SHARE_MEDIA media, Throwable throwable);

    void onCancel(SHARE_MEDIA media);
}
