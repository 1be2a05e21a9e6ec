package com.dravator.basic.core.widget.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.text.CenteredImageSpan;

/**
 * TextView whose text can start with an inline icon (a tag, a live mark, a service icon), centred
 * on the first line and followed by a space.
 */
public class SpannableTextView extends AppCompatTextView {

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The icon at its intrinsic size, or as tall as the text when it has none. */
    public void setTextWithIcon(CharSequence text, Drawable icon) {
        int width = icon.getIntrinsicWidth();
        int height = icon.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            height = (int) getTextSize();
            width = height;
        }
        setTextWithIconSize(text, icon, width, height);
    }

    /** The icon drawn width x height px before the text. */
    public void setTextWithIconSize(CharSequence text, Drawable icon, int width, int height) {
        icon.setBounds(0, 0, width, height);
        SpannableStringBuilder builder = new SpannableStringBuilder("  ");
        builder.setSpan(new CenteredImageSpan(icon, CenteredImageSpan.ALIGN_CENTER), 0, 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (text != null) {
            builder.append(text);
        }
        setText(builder);
    }

    public void setTextAndIcon(CharSequence text, Drawable icon, int width, int height) {
        setTextWithIconSize(text, icon, width, height);
    }
}
