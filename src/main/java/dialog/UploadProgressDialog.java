/*
 * A Dialog built in its constructor with both a spinner and an indeterminate horizontal bar above
 * a message; setMode shows exactly one of the two. It starts in mode 0, the spinner.
 * setLoadingText and startAnim may be called at any time, before or while the dialog is shown.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shown while files upload: a spinner (mode 0) or a horizontal bar (mode 1) over a message.
 */
public class UploadProgressDialog extends Dialog {
    private final TextView textView;
    private final ProgressBar spinner;
    private final ProgressBar bar;

    public UploadProgressDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20dp truncated to px; the bar is pad * 8 wide, so at density 3 pad is 60px and the bar
        // is 480px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, activity.getResources().getDisplayMetrics());
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        spinner = new ProgressBar(activity);
        // The horizontal style comes from the theme attribute. It is made indeterminate because
        // this class never sets a progress value.
        bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        bar.setIndeterminate(true);
        textView = new TextView(activity);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, pad / 2, 0, 0);
        box.addView(spinner);
        box.addView(bar, new LinearLayout.LayoutParams(pad * 8, LinearLayout.LayoutParams.WRAP_CONTENT));
        box.addView(textView);
        setContentView(box);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // The spinner shows until a caller switches the mode.
        setMode(0);
    }

    public void setLoadingText(String text) {
        textView.setText(text);
    }

    /** 0 spinner, 1 horizontal bar. */
    public void setMode(int mode) {
        // Any non-zero mode shows the bar; for example, mode 2 behaves like mode 1.
        spinner.setVisibility(mode == 0 ? ProgressBar.VISIBLE : ProgressBar.GONE);
        bar.setVisibility(mode == 0 ? ProgressBar.GONE : ProgressBar.VISIBLE);
    }

    /** Restarts the indeterminate animation of the visible indicator. */
    public void startAnim() {
        // Both indicators are reset, including the hidden one, so the one shown after a later
        // setMode is animating too.
        spinner.setIndeterminate(true);
        bar.setIndeterminate(true);
    }
}
