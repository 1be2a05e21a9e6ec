// Stand-in for update-app (com.qianwen:update-app 3.5.x, app fork with a version-check call), not served by any registry: only the members the app calls.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;

import app.bean.UpdateInfo;

/**
 * Checks the update URL through the app's HttpManager; when a newer version exists it asks the
 * user in a dialog (no cancel button for a forced update) and downloads the package with the
 * HttpManager, then hands the file to the system installer.
 */
public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    /**
     * Stored but never read in this stub; in the library it sets the colour of the update dialog.
     */
    private final int themeColor;
    private final boolean hideDialogOnDownloading;
    private final IUpdateDialogFragmentListener dialogListener;

    private UpdateAppManager(Builder b) {
        activity = b.activity;
        httpManager = b.httpManager;
        updateUrl = b.updateUrl;
        themeColor = b.themeColor;
        hideDialogOnDownloading = b.hideDialogOnDownloading;
        dialogListener = b.dialogListener;
    }

    public void checkNewApp(final UpdateCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onBefore();
        if (activity == null || httpManager == null || TextUtils.isEmpty(updateUrl)) {
            callback.onAfter();
            callback.noNewApp("update url or http manager missing");
            return;
        }
        httpManager.checkVersion(updateUrl, new HttpManager.CheckVersionCallback() {
            @Override
            public void onSuccess(UpdateInfo info) {
                callback.onAfter();
                if (info != null && info.isUpdate()) {
                    UpdateAppBean bean = new UpdateAppBean()
                            .setUpdate(true)
                            .setConstraint(info.isForceUpdate())
                            .setNewVersion(info.getVersion())
                            .setUpdateTitle(info.getTitle())
                            .setUpdateLog(info.getContent())
                            .setApkFileUrl(info.getDownUrl());
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("no new version");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        });
    }

    public void showDialogFragment(final UpdateAppBean bean) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A plain AlertDialog here, unlike the library's UpdateDialogFragment, which also shows
        // the download progress inside the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(bean.getUpdateTitle()) ? "发现新版本 " + bean.getNewVersion() : bean.getUpdateTitle())
                .setMessage(bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("立即更新", (d, w) -> download(bean));
        if (!bean.isConstraint()) {
            builder.setNegativeButton("以后再说", (d, w) -> {
                if (dialogListener != null) {
                    dialogListener.onUpdateNotifyDialogCancel(bean);
                }
            });
        }
        builder.show();
    }

    private void download(UpdateAppBean bean) {
        String url = bean.getApkFileUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        String fileName = "update_" + (bean.getNewVersion() == null ? "" : bean.getNewVersion()) + ".apk";
        // Downloads straight through the HttpManager with no progress shown, since onProgress is
        // empty; the library runs the download in its own service with a notification.
        httpManager.download(url, dir.getAbsolutePath(), fileName, new HttpManager.FileCallback() {
            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onResponse(File file) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, "安装包已下载：" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(activity, "下载失败：" + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBefore() {
                // Here the flag only suppresses this toast; in the library it hides the dialog
                // while the download runs.
                if (!hideDialogOnDownloading) {
                    Toast.makeText(activity, "开始下载", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private int themeColor;
        private boolean hideDialogOnDownloading;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder hideDialogOnDownloading() {
            this.hideDialogOnDownloading = true;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
