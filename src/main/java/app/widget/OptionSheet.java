/*
 * Shows a list of text options as a full-width dialog pinned to the bottom of the screen, one row
 * of fixed height per option. The Builder collects the activity, the options in order, the two
 * cancel flags and the two listeners; build() passes itself to the private constructor, which
 * applies those settings to the dialog and creates all the rows at once. Tapping a row first
 * dismisses the sheet, then reports the sheet, the tapped view and the row's index to the click
 * listener, if one was set.
 */
package app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet listing options, one row each; tapping a row reports its position (in the order
 * the options were added) and closes the sheet.
 */
public class OptionSheet extends Dialog {

    /**
     * The position is the option's index in addOption order, starting at 0, and the call comes
     * after the sheet has been dismissed.
     */
    public interface OnOptionClickListener {
        void onOptionClick(OptionSheet sheet, View view, int position);
    }

    public static class Option {
        private final String text;

        public Option(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    private final List<Option> options;
    private final OnOptionClickListener listener;

    /**
     * The constructor takes the Builder's list itself, not a copy, but rows are made only here, so
     * options added to the Builder after build() get no row.
     */
    private OptionSheet(Builder builder) {
        super(builder.activity);
        this.options = builder.options;
        this.listener = builder.listener;
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.cancelListener != null) {
            setOnCancelListener(builder.cancelListener);
        }
        // This must come before setContentView, because Android rejects a window feature requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createContent(builder.activity));
        // The transparent background leaves only the white root visible. Bottom gravity with
        // MATCH_PARENT width and WRAP_CONTENT height makes the sheet span the screen and grow with
        // its rows: three options make it three row heights tall.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View createContent(Activity activity) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // All rows share this one height, and the int cast drops any fraction of the converted
        // value.
        int height = (int) DisplayUtils.dpToPx(activity, 50);
        for (int i = 0; i < options.size(); i++) {
            // The index is copied into a final local so each row's listener keeps its own value:
            // the third row reports 2.
            final int position = i;
            TextView row = new TextView(activity);
            row.setText(options.get(i).getText());
            row.setGravity(Gravity.CENTER);
            row.setTextColor(0xFF333333);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap only closes the sheet. Dismissing is not
                    // cancelling, so the cancel listener never runs for a row tap.
                    dismiss();
                    if (listener != null) {
                        listener.onOptionClick(OptionSheet.this, v, position);
                    }
                }
            });
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        return root;
    }

    public void showSheet() {
        show();
    }

    /**
     * By default the sheet can be closed with back and by a touch outside, has no listeners and no
     * options; with no options it shows no rows.
     */
    public static class Builder {
        private final Activity activity;
        private final List<Option> options = new ArrayList<>();
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private OnOptionClickListener listener;
        private DialogInterface.OnCancelListener cancelListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder addOption(Option option) {
            options.add(option);
            return this;
        }

        public Builder setOnOptionClickListener(OnOptionClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public OptionSheet build() {
            return new OptionSheet(this);
        }
    }
}
