/*
 * A ClickableSpan for links inside text. It passes taps to an optional click listener and, on
 * every draw, picks the blue or red theme colour from the app theme singleton and removes the
 * underline.
 */
package span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.dao.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

/**
 * A tappable link inside text: drawn in the app's theme colour without underline, a tap hands the
 * widget to the listener.
 */
public class ClickableLinkSpan extends ClickableSpan {

    private final Context context;
    private final View.OnClickListener listener;

    public ClickableLinkSpan(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null listener is allowed: the link is still drawn, but tapping it does nothing.
     */
    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The theme is read at each draw rather than stored, so a theme switch shows on the next
        // redraw of the text.
        ds.setColor(ContextCompat.getColor(context, AppThemeInstance.getInstance().isBlueTheme()
                ? R.color.color_theme_blue : R.color.color_theme_red));
        ds.setUnderlineText(false);
    }
}
