/*
 * Reports the outcome of a follow or unfollow request as a toast; follow and delete each pass
 * their own success and failure texts to report.
 */
package media;

import android.app.Activity;
import android.text.TextUtils;

import com.dravator.basic.common.base.CommonResponse;

import app.download.ToastUtils2;

/**
 * Tells the user how a follow or unfollow of a media account went.
 */
public final class MediaHandler {

    private MediaHandler() {
    }

    public static void follow(Activity activity, CommonResponse response) {
        report(activity, response, "关注成功", "关注失败");
    }

    public static void delete(Activity activity, CommonResponse response) {
        report(activity, response, "已取消关注", "取消关注失败");
    }

    private static void report(Activity activity, CommonResponse response, String success, String failure) {
        // No toast once the activity is null or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (response != null && response.isSuccess()) {
            ToastUtils2.show(success);
        } else {
            // A null or failed response shows the server's msg when present, else the failure
            // text.
            ToastUtils2.show(response != null && !TextUtils.isEmpty(response.msg) ? response.msg : failure);
        }
    }
}
