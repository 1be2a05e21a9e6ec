// Stand-in for Umeng U-Share com.umeng.socialize.media.UMWeb (share-core, not served here): a link card.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
