// Stand-in for the Umeng share board wrapper com.umeng.share.ShareManager (not served here): with no share SDK the
// content goes to the system share sheet (title, text and link as plain text); the listener hears onStart only.
package com.umeng.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.share.sharePerform.IShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareManager {

    private final Builder builder;

    private ShareManager(Builder builder) {
        this.builder = builder;
    }

    public void performShare() {
        Activity activity = builder.activity;
        if (activity == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(builder.content)) {
            text.append(builder.content);
        }
        if (!TextUtils.isEmpty(builder.url)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(builder.url);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, builder.title);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (builder.listener != null) {
            builder.listener.onStart(SHARE_MEDIA.MORE);
        }
        try {
            activity.startActivity(Intent.createChooser(send, builder.title));
        } catch (ActivityNotFoundException e) {
            if (builder.listener != null) {
                builder.listener.onError(SHARE_MEDIA.MORE, e);
            }
        }
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String content;
        private String image;
        private String url;
        private IShareListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder shareData(String title, String content, String image, String url) {
            this.title = title;
            this.content = content;
            this.image = image;
            this.url = url;
            return this;
        }

        public Builder withShareBoard(boolean shareBoard) {
            return this;
        }

        public Builder withInstallCheck(boolean installCheck) {
            return this;
        }

        public Builder supportH5Action(boolean support) {
            return this;
        }

        public Builder shareBoardMode(int mode) {
            return this;
        }

        public Builder rowCount(int rowCount) {
            return this;
        }

        public Builder maxColumn(int maxColumn) {
            return this;
        }

        public Builder shareListener(IShareListener listener) {
            this.listener = listener;
            return this;
        }

        public ShareManager build() {
            return new ShareManager(this);
        }
    }
}
