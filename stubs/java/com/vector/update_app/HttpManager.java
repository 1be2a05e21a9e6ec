// Stand-in for update-app (com.qianwen:update-app 3.5.x, app fork with a version-check call), not served by any registry: only the members the app calls.
package com.vector.update_app;

import java.io.File;

import app.bean.UpdateInfo;

/**
 * Network side of the update check, implemented by the app: checkVersion checks the version behind a URL,
 * download fetches the new package.
 */
public interface HttpManager {

    void download(String url, String path, String fileName, FileCallback callBack);

    void checkVersion(String url, CheckVersionCallback callBack);

    interface FileCallback {
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);

        void onBefore();
    }

    /**
     * Result of the version check.
     */
    interface CheckVersionCallback {
        void onSuccess(UpdateInfo info);

        void onError(String error);
    }
}
