/*
 * Shows an action popup for one MediaBean at the bottom of the host Activity, with publish,
 * submit, delete and cancel buttons, and dims the Activity window while it is open. The
 * constructor wires every button to onClick and dims the window immediately. It then decides
 * whether the publish button is visible from the current user's media list. Publish, submit and
 * delete taps are forwarded to the StatusListener without closing the popup. Cancel closes it, and
 * each dismissal path restores full window opacity.
 */
package app.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.RuleBean;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

import app.widget.DisplayUtils;

import user.UserManager;

public class StatusPopupWindow extends PopupWindow implements View.OnClickListener {
    public Activity activity;
    public TextView publicButton;
    public TextView submitButton;
    public TextView deleteButton;
    public TextView cancelButton;
    public MediaBean media;

    public StatusListener listener;

    public StatusPopupWindow(Activity activity, MediaBean media) {
        this.activity = activity;
        this.media = media;
        setFocusable(true);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_short_status, null);
        publicButton = view.findViewById(R.id.status_public);
        submitButton = view.findViewById(R.id.status_submit);
        deleteButton = view.findViewById(R.id.status_delete);
        cancelButton = view.findViewById(R.id.status_cancel);

        publicButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        setContentView(view);
        // Screen width minus 30dp, the same sizing as the delete popup.
        int width = (int) DisplayUtils.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 30);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setWindowAlpha(activity, 0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });

        // UserManager must already hold user info, since getUserInfo is dereferenced directly.
        List<MediaIdListBean> mediaIdList = UserManager.getInstance().getUserInfo().getMediaList();
        // With a null or empty media list the constructor stops here and the publish button keeps
        // the visibility set in the layout; the buttons and the dimming are already set up by this
        // point.
        if (mediaIdList == null || mediaIdList.size() <= 0) {
            return;
        }

        // the publish button is only shown when the media's examine rule is off
        for (int i = 0; i < mediaIdList.size(); i++) {
            // media must be non-null whenever the list has entries. The search walks the user's
            // media by mediaId, then services with code PAIPAI, then rules with code
            // paipaiExamine. A rule value of 0 shows the button and any other value hides it.
            MediaIdListBean mediaIdListBean = mediaIdList.get(i);
            if (TextUtils.equals(media.getMediaId(), mediaIdListBean.getMediaId())) {
                List<MediaServiceBean> serviceList = mediaIdListBean.getServiceList();
                // getServiceList and getRule are iterated without null checks, so a matching media
                // entry must carry both lists.
                for (int j = 0; j < serviceList.size(); j++) {
                    MediaServiceBean mediaServiceBean = serviceList.get(j);
                    if (TextUtils.equals(mediaServiceBean.getCode(), "PAIPAI")) {
                        List<RuleBean> ruleBeanList = mediaServiceBean.getRule();
                        for (int k = 0; k < ruleBeanList.size(); k++) {
                            RuleBean ruleBean = ruleBeanList.get(k);
                            if (TextUtils.equals(ruleBean.getCode(), "paipaiExamine")) {
                                publicButton.setVisibility(ruleBean.getValue() == 0 ? View.VISIBLE : View.GONE);
                                // This break leaves only the rule loop; the service and media
                                // loops keep going, so a later matching rule overwrites the
                                // visibility set by an earlier one.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    public void setWindowAlpha(Activity activity, float value) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = value;
        activity.getWindow().setAttributes(params);
    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    public interface StatusListener {
        void onPublicClick();

        void onSubmitClick();

        void onDeleteClick();
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, ScreenUtils.dip2px(activity, 15));
    }

    public void dismiss() {
        setWindowAlpha(activity, 1f);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Each action button only notifies the listener, and does nothing if none is set.
        if (v.getId() == R.id.status_public) {
            if (listener != null) {
                listener.onPublicClick();
            }
        } else if (v.getId() == R.id.status_submit) {
            if (listener != null) {
                listener.onSubmitClick();
            }
        } else if (v.getId() == R.id.status_delete) {
            if (listener != null) {
                listener.onDeleteClick();
            }
        } else if (v.getId() == R.id.status_cancel) {
            dismiss();
            setWindowAlpha(activity, 1f);
        }
    }
}
