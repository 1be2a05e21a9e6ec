/*
 * Builds a comment's styled text: the author prefix in its own colour, the time appended at 0.8
 * size in another colour, and an optional tappable action word at the end. build assembles the
 * spans, makeLayout measures a candidate with the view's own paint at textWidth, and setCloseText
 * trims the text until the collapsed form fits MAX_LINES. The fields are read when the text is
 * built, so setHeadContentLength, setTime and setTextWidth must come before setCloseText or
 * setExpandText. The listener is read only when a tap happens.
 */
package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Comment text with the author prefix ("name：", its length set by setHeadContentLength) and the
 * comment time after the text. Collapsed (setCloseText) it shows at most three lines of the
 * width given by setTextWidth and ends with "展开" when cut; expanded (setExpandText) it shows all
 * of it and ends with "收起". Tapping those words calls the ContentListener.
 */
public class ShrinkTimerTextView extends AppCompatTextView {

    public static final int MAX_LINES = 3;
    private static final String EXPAND = "展开";
    private static final String SHRINK = "收起";
    private static final String ELLIPSIS = "…";

    public interface ContentListener {
        void onShrinkClick();

        void onExpandClick();
    }

    /**
     * Count of leading characters that make up the author prefix; they get the prefix colour, and
     * setCloseText never trims below this length.
     */
    private int headContentLength;
    private String time;
    private int textWidth;
    private ContentListener contentListener;

    public ShrinkTimerTextView(Context context) {
        this(context, null);
    }

    public ShrinkTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a link movement method the ClickableSpan on the action word would not receive
        // taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setHeadContentLength(int headContentLength) {
        this.headContentLength = headContentLength;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
    }

    public void setContentListener(ContentListener contentListener) {
        this.contentListener = contentListener;
    }

    /** Shows the whole text, then the time and "收起". */
    public void setExpandText(String text) {
        setText(build(text, SHRINK, false));
    }

    /** Shows at most three lines; a longer text is cut and ends with "展开". */
    public void setCloseText(String text) {
        CharSequence plain = build(text, null, false);
        // With textWidth 0 or a null text nothing is measured, so the full text is shown uncut
        // even if it is longer than three lines.
        if (textWidth > 0 && text != null) {
            Layout layout = makeLayout(plain);
            if (layout.getLineCount() > MAX_LINES) {
                // Character offset where the third line ends in the uncut text, which includes the
                // appended time.
                int end = layout.getLineEnd(MAX_LINES - 1);
                // room for the ellipsis, the time and the word at the end of the last line
                int cut = Math.max(headContentLength, end - (ELLIPSIS.length() + EXPAND.length() + 2
                        + (time == null ? 0 : time.length() + 2)));
                // Example: end 60 and a 5-character time give cut = 60 − (1 + 2 + 2 + 5 + 2) = 48,
                // never below headContentLength. Because end can fall inside the appended time,
                // min keeps the substring within the text.
                String shortText = text.substring(0, Math.min(cut, text.length()));
                CharSequence shrunk = build(shortText + ELLIPSIS, EXPAND, true);
                // The estimate can still overflow with wide characters, so each pass drops one
                // character until the layout fits. The loop stops at the prefix length, and
                // whatever is left is shown even if it still spans more than three lines.
                while (shortText.length() > headContentLength && makeLayout(shrunk).getLineCount() > MAX_LINES) {
                    shortText = shortText.substring(0, shortText.length() - 1);
                    shrunk = build(shortText + ELLIPSIS, EXPAND, true);
                }
                setText(shrunk);
                return;
            }
        }
        setText(plain);
    }

    /**
     * Uses the view's paint, line spacing and font padding so the line count matches what the
     * TextView draws, but at textWidth instead of the view's measured width.
     */
    private Layout makeLayout(CharSequence text) {
        TextPaint paint = getPaint();
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, textWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    private CharSequence build(String text, String action, boolean expandAction) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text == null ? "" : text);
        // min keeps the span inside a text shorter than the prefix, including the empty text built
        // from null.
        int head = Math.min(headContentLength, sb.length());
        if (head > 0) {
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, head, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(time)) {
            int start = sb.length();
            sb.append("  ").append(time);
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new RelativeSizeSpan(0.8f), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (action != null) {
            // The clickable span starts after the two spaces, so only the word itself is tappable.
            // expandAction decides whether a tap calls onExpandClick or onShrinkClick.
            int start = sb.length();
            sb.append("  ").append(action);
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // A tap with no listener set does nothing.
                    if (contentListener == null) {
                        return;
                    }
                    if (expandAction) {
                        contentListener.onExpandClick();
                    } else {
                        contentListener.onShrinkClick();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#3C7BD9"));
                    ds.setUnderlineText(false);
                }
            }, start + 2, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }
}
