package com.dravator.client.callback;

/**
 * Asked by the share sheet for the poster of an O2O client page: the page makes the poster
 * image itself.
 */
public interface O2OPostImageCallback {

    void getPostImage();
}
