package app.download;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The countdown on a "send code" button: disabled and showing the seconds left while it runs,
 * then enabled again with its finish text (and colour).
 */
public class CodeCountDownTimer extends CountDownTimer {

    private final Activity activity;
    private final TextView textView;
    private final String finishText;
    private final int finishColorRes;

    /**
     * Finishes with the text the view showed at construction, in its current colour.
     */
    public CodeCountDownTimer(Activity activity, TextView textView, long millisInFuture, long countDownInterval) {
        this(activity, textView, millisInFuture, countDownInterval, String.valueOf(textView.getText()), 0);
    }

    public CodeCountDownTimer(Activity activity, TextView textView, long millisInFuture, long countDownInterval,
                              String finishText, int finishColorRes) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
        this.finishText = finishText;
        this.finishColorRes = finishColorRes;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(finishText);
        if (finishColorRes != 0) {
            textView.setTextColor(ContextCompat.getColor(activity, finishColorRes));
        }
    }
}
