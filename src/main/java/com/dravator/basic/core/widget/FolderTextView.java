/*
 * Switches a text view between three ellipsized lines and no line limit on each tap, and every
 * setText call resets it to the folded state first.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text folded to a few lines (ending in "…") that unfolds and folds again on a tap. New text
 * starts folded.
 */
public class FolderTextView extends AppCompatTextView {
    public static final int FOLD_LINES = 3;

    private boolean folded = true;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFold();
        setOnClickListener(v -> {
            folded = !folded;
            applyFold();
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Set before the text is stored, so each new text is shown folded whatever the previous
        // state was.
        folded = true;
        applyFold();
        super.setText(text, type);
    }

    private void applyFold() {
        if (folded) {
            setMaxLines(FOLD_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        } else {
            // Integer.MAX_VALUE lifts the line limit and clearing ellipsize shows the text in
            // full.
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        }
    }
}
