/*
 * Builds a full-screen, non-cancelable dialog that shows a remote image and routes the user when
 * it is tapped. A logged-in user goes to the profile edit page, and anyone else goes to phone
 * login with a result request code. The constructor that takes a theme sets up the whole window,
 * so all views exist before show(). Calling show() also writes false under a preference key, so
 * the flag records that the dialog has appeared.
 */
package app.home.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.download.ImageLoader;

import com.dravator.basic.main.R;

import user.UserManager;

import app.download.SpUtils;

import app.ui.AppRouter;
import app.ui.StatusBarUtils;

public class BindingGuildDialog extends Dialog {

    /**
     * The login page is opened with this request code, so the host activity's result handler must
     * check for the same value.
     */
    public static final int LOGIN_REQUEST_CODE = 57;
    /**
     * Only the Activity constructor sets this field, and show() uses it as the context for the
     * preference write.
     */
    public Activity activity;

    public BindingGuildDialog(@NonNull Activity context, String imgUrl) {
        this(context, R.style.user_default_dialog, imgUrl);
        this.activity = context;
    }

    public BindingGuildDialog(@NonNull Context context, int themeResId, String imgUrl) {
        super(context, themeResId);

        setCancelable(false);

        Window dialogWindow = getWindow();
        dialogWindow.setContentView(R.layout.layout_dialog_older_entrance);
        StatusBarUtils.setImmersive(dialogWindow);

        dialogWindow.setWindowAnimations(R.style.dialog_anim);
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        ImageView app_icon = dialogWindow.findViewById(R.id.iv_img);
        ImageLoader.with(context)
                .load(imgUrl)
                .into(app_icon);
        // The lambda captures the constructor's context, which is later used both to open the page
        // and to launch login.
        app_icon.setOnClickListener(v -> onConfirmClick(context,v));

        ImageView ivClose = dialogWindow.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> onCloseClick(v));
    }

    private void onConfirmClick(Context context, View view) {
        if (UserManager.getInstance().isLogin()){
            // 去编辑用户信息页面
            AppRouter.openPage("/me/ModifyInfoActivity");
        } else {
            // The cast means the dialog must have been created with an Activity context for the
            // login branch to work.
            AppRouter.startActivityForResult((Activity) context, "/me/loginByPhone", null, LOGIN_REQUEST_CODE);
        }
        // The dialog is dismissed after routing in both branches, so each tap on the image ends
        // the dialog.
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // The flag is written after super.show(), on every call.
        SpUtils.putBoolean(activity,
                "KEY_SHOW_BINDING_STREET_GUILD_DIALOG", false);
    }
}
