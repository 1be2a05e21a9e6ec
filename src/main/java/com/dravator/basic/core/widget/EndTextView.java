package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description text of a topic header that folds to a few lines with an "open" suffix at the end.
 * A tap unfolds it (followed by the close suffix, when there is one) and folds it again.
 */
public class EndTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";

    private CharSequence originalText;
    private CharSequence openSuffix = "";
    private CharSequence closeSuffix = "";
    private int openSuffixColor = Color.BLUE;
    private int initWidth;
    private int foldedLines = 3;
    private boolean expanded;

    public EndTextView(Context context) {
        this(context, null);
    }

    public EndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (originalText != null && isFoldable()) {
                expanded = !expanded;
                render();
            }
        });
    }

    /** The width the text is measured against before the view is laid out. */
    public void initWidth(int width) {
        this.initWidth = width;
    }

    public void setOpenSuffix(String openSuffix) {
        this.openSuffix = openSuffix == null ? "" : openSuffix;
    }

    public void setCloseSuffix(String closeSuffix) {
        this.closeSuffix = closeSuffix == null ? "" : closeSuffix;
    }

    public void setOpenSuffixColor(int color) {
        this.openSuffixColor = color;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.foldedLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setOriginalText(CharSequence text) {
        this.originalText = text;
        this.expanded = false;
        render();
    }

    private int textWidth() {
        int width = getWidth() > 0 ? getWidth() : initWidth;
        return Math.max(0, width - getPaddingLeft() - getPaddingRight());
    }

    private Layout measure(CharSequence text) {
        return new StaticLayout(text, getPaint(), textWidth(), Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private boolean isFoldable() {
        return textWidth() > 0 && measure(originalText).getLineCount() > foldedLines;
    }

    private CharSequence colored(CharSequence suffix) {
        SpannableStringBuilder span = new SpannableStringBuilder(suffix);
        span.setSpan(new ForegroundColorSpan(openSuffixColor), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private void render() {
        if (originalText == null) {
            setText(null);
            return;
        }
        if (!isFoldable()) {
            super.setMaxLines(Integer.MAX_VALUE);
            setText(originalText);
            return;
        }
        if (expanded) {
            super.setMaxLines(Integer.MAX_VALUE);
            SpannableStringBuilder text = new SpannableStringBuilder(originalText);
            if (!TextUtils.isEmpty(closeSuffix)) {
                text.append(colored(closeSuffix));
            }
            setText(text);
            return;
        }
        // Cut the text at the end of the last folded line, then shorten it until the ellipsis and
        // the open suffix fit in the folded lines.
        Layout layout = measure(originalText);
        int end = layout.getLineEnd(foldedLines - 1);
        SpannableStringBuilder folded;
        do {
            folded = new SpannableStringBuilder(originalText.subSequence(0, Math.max(0, end)));
            folded.append(ELLIPSIS).append(colored(openSuffix));
            end--;
        } while (end > 0 && measure(folded).getLineCount() > foldedLines);
        super.setMaxLines(foldedLines);
        setText(folded);
    }
}
