/*
 * Builds a full-screen, non-cancelable dialog that invites the user into the elder edition.
 * Tapping the image dismisses the dialog and navigates to the elder main activity with a fade-out
 * transition. The close button only dismisses. The window is fully built in the constructor, and
 * show() writes false under a preference key so the flag records that the dialog was shown.
 */
package app.home.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dravator.basic.main.R;

import app.advert.ThemedIconLoader;

import router.NavigationCallbackImpl;

import com.alibaba.android.arouter.launcher.ARouter;

import app.download.SpUtils;

import app.ui.StatusBarUtils;

/**
 * 引导进入长辈版的弹窗
 */
public class ElderGuildDialog extends Dialog {

    /**
     * Only the one-argument constructor sets this field; show() passes it to the preference write.
     */
    public Context context;

    public ElderGuildDialog(@NonNull Context context) {
        this(context, R.style.user_default_dialog);
        this.context = context;
    }

    public ElderGuildDialog(@NonNull Context context, int themeResId) {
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
        // The image comes from a themed icon resource name, not a URL, although the layout is the
        // same one BindingGuildDialog uses.
        ThemedIconLoader.setIconResourceName(app_icon, "icon_sj_older_version.png");
        app_icon.setOnClickListener(v -> onConfirmClick(context,v));

        ImageView ivClose = dialogWindow.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> onCloseClick(v));
    }

    private void onConfirmClick(Context context, View view) {
        // The dialog is dismissed before the route starts, so it closes even if navigation does
        // not complete.
        dismiss();
        ARouter.getInstance().build("/main/ElderEditionMainActivity")
                .withTransition(0, R.anim.fade_out)
                .navigation(context,new NavigationCallbackImpl(context));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        SpUtils.putBoolean(context,
                "KEY_SHOW_ELDER_GUILD_DIALOG", false);
    }
}
