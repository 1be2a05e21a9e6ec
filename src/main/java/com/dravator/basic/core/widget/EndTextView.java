package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description text of a topic header that folds to a few lines with an "open" suffix at the end.
 */
public class EndTextView extends AppCompatTextView {

    public EndTextView(Context context) {
        this(context, null);
    }

    public EndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
