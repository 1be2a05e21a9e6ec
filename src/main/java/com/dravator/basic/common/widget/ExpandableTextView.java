package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows at most {@link #COLLAPSED_LINES} lines and opens to its full length on a tap (a second tap folds it
 * again). Used for the live room's description.
 */
public class ExpandableTextView extends AppCompatTextView {

    public static final int COLLAPSED_LINES = 2;

    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            // Folded text that is cut off opens; otherwise the tap goes to the view click listener, if any.
            if (!expanded && isTruncated()) {
                setExpanded(true);
            } else if (viewClickListener != null) {
                viewClickListener.onClick(v);
            } else {
                setExpanded(!expanded);
            }
        });
    }

    private OnClickListener viewClickListener;

    /** Receives the taps that do not open folded text (community post rows open the post). */
    public void setViewClickListener(OnClickListener listener) {
        viewClickListener = listener;
    }

    /** Folds the text back to {@link #COLLAPSED_LINES} lines (list rows are recycled). */
    public void collapse() {
        setExpanded(false);
    }

    /** Same as {@link #collapse()}: a rebound row starts folded. */
    public void reset() {
        collapse();
    }

    private boolean isTruncated() {
        android.text.Layout layout = getLayout();
        if (layout == null || layout.getLineCount() == 0) {
            return false;
        }
        return layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
