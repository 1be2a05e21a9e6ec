package app.span;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Replaces the marked characters (the gift ★ of a chat message) with the gift's icon, loaded from
 * its URL and drawn at the text's line height. Until the icon has loaded (or when it fails) the
 * original characters are drawn.
 */
public class ClickableTextSpan extends ReplacementSpan {

    private final TextView textView;
    private Bitmap icon;

    public ClickableTextSpan(String iconUrl, TextView textView) {
        this.textView = textView;
        if (!TextUtils.isEmpty(iconUrl) && textView != null) {
            Glide.with(textView.getContext()).asBitmap().load(iconUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    icon = resource;
                    // The span's width changes with the icon, so the text is laid out again.
                    ClickableTextSpan.this.textView.setText(ClickableTextSpan.this.textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    icon = null;
                }
            });
        }
    }

    private int iconSize(Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        return fm.descent - fm.ascent;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        if (icon == null) {
            return Math.round(paint.measureText(text, start, end));
        }
        return iconSize(paint);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        if (icon == null) {
            canvas.drawText(text, start, end, x, y, paint);
            return;
        }
        int size = iconSize(paint);
        float iconTop = y + paint.getFontMetricsInt().ascent;
        canvas.drawBitmap(icon, null, new RectF(x, iconTop, x + size, iconTop + size), paint);
    }
}
