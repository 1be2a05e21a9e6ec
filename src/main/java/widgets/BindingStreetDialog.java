/*
 * Shows a full-screen dialog with two choices, street or department, that cannot be cancelled.
 * Each choice launches BindingStreetActivity for a result with request code 1, passing the id and
 * that option's template code, and then dismisses. The template given to the constructor decides
 * which option is drawn in the theme color: "TCOM018" highlights street, "TCOM019" highlights
 * department, and any other value leaves both as the layout draws them. Both click handlers cast
 * the context to Activity, so the dialog must be built with an activity.
 */
package widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;

import app.widget.DisplayUtils;

import app.ui.AppRouter;
import app.ui.StatusBarUtils;

import app.download.ColorParser;

/**
 * 功能：绑定街道或部门时提示选择选项。
 */
public class BindingStreetDialog extends Dialog {

  public Context context;

  public BindingStreetDialog(@NonNull Context context, String template, String id) {
    this(context, R.style.user_default_dialog, template, id);
    // The context field is set only by this constructor; building through the themed constructor
    // leaves it null.
    this.context = context;
  }

  public BindingStreetDialog(@NonNull Context context, int themeResId, String template,
      String id) {
    super(context, themeResId);
    // Back presses and outside touches do not close the dialog, so only cancel or picking an
    // option closes it.
    setCancelable(false);

    Window window = getWindow();
    window.setContentView(R.layout.layout_dialog_binding_street);
    StatusBarUtils.applyImmersive(window);
    // Zero padding together with MATCH_PARENT on both sides lets the window cover the whole
    // screen.
    window.getDecorView().setPadding(0, 0, 0, 0);

    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
    window.setAttributes(lp);
    window.findViewById(R.id.tv_cancel)
        .setOnClickListener(this::onCancelClick);
    TextView streetTextView = window
        .findViewById(R.id.tv_street);
    TextView deptTextView = window
        .findViewById(R.id.tv_dept);
    int color = AppThemeInstance.getInstance().getThemeBaseColor();
    // For example, template "TCOM019" turns the department text white on a theme-colored shape
    // with a 25dp radius, and leaves the street text unchanged.
    if (TextUtils.equals(template, "TCOM018")) {
      streetTextView.setTextColor(Color.WHITE);
      streetTextView.setBackground(ColorParser.getRoundDrawable(Color.TRANSPARENT, color, color,
          (int) DisplayUtils.dp2px(context, 25.0F)));
    } else if (TextUtils.equals(template, "TCOM019")) {
      deptTextView.setTextColor(Color.WHITE);
      deptTextView.setBackground(ColorParser.getRoundDrawable(Color.TRANSPARENT, color, color,
          (int) DisplayUtils.dp2px(context, 25.0F)));
    }

    streetTextView.setOnClickListener(v -> onStreetClick(id, context, v));
    deptTextView.setOnClickListener(v -> onDeptClick(id, context, v));
  }

  private void onCancelClick(View v) {
    dismiss();
  }

  private void onStreetClick(String id, Context context, View v) {
    Bundle bundle = new Bundle();
    bundle.putString("KEY_ID", id);
    // The template put in the bundle is the one for the chosen option, not the one passed to the
    // constructor.
    bundle.putString("KEY_TEMPLATE", "TCOM018");
    bundle.putString("KEY_TITLE", context.getString(R.string.select_street));
    // If the context is not an Activity, this cast throws ClassCastException.
    AppRouter.startActivityForResult((Activity) context,
        "/me/activity/BindingStreetActivity", bundle, 1);
    // The dialog closes right after the launch; the result goes back to the activity.
    dismiss();
  }

  private void onDeptClick(String id, Context context, View v) {
    Bundle bundle = new Bundle();
    bundle.putString("KEY_ID", id);
    bundle.putString("KEY_TITLE", context.getString(R.string.select_dept));
    bundle.putString("KEY_TEMPLATE", "TCOM019");
    AppRouter.startActivityForResult((Activity) context,
        "/me/activity/BindingStreetActivity", bundle, 1);
    dismiss();
  }

  @Override
  public void show() {
    super.show();
  }
}
