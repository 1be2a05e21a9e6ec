/*
 * Extends Material's BottomSheetDialog so it opens fully expanded and closes instead of resting
 * collapsed. Peek height, window height and dim amount are stored in fields and applied in
 * onCreate. After that, their setters apply changes at once, because ready is true. findBehavior
 * looks up the design_bottom_sheet view's BottomSheetBehavior once and caches it. The shared
 * callback dismisses on HIDDEN and turns COLLAPSED into HIDDEN.
 */
package app.player;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravator.basic.common.R;

public class ExpandableBottomSheetDialog extends BottomSheetDialog {

    /**
     * Cached by findBehavior; stays null until the sheet view can be found.
     */
    public BottomSheetBehavior behavior;
    /**
     * Defaults to 0f, so unless setDimAmount runs first, onCreate sets the window dim to 0 and the
     * background is not dimmed.
     */
    public float dimAmount;
    /**
     * Becomes true in onCreate; before that the setters only store their values.
     */
    public boolean ready;
    /**
     * Values of 0 or less leave the window layout as it is.
     */
    public int height;
    /**
     * Values of 0 or less leave the behavior's peek height as it is.
     */
    public int peekHeight;
    /**
     * Captured in every constructor; the peek-height constructor gets it through this(context).
     */
    public Window window;

    public final BottomSheetBehavior.BottomSheetCallback behaviorCallback =
            new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // Ignores intermediate drag states so a drag in progress is not
                        // interrupted.
                        return;
                    } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        // Moving to HIDDEN comes back through this callback as STATE_HIDDEN, so a
                        // drag down to the peek height ends in dismiss().
                        final BottomSheetBehavior<View> behavior =
                                BottomSheetBehavior.<View>from(bottomSheet);

                        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                }
            };

    public ExpandableBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.Theme_Dialog_BottomSheet);

        window = getWindow();
    }

    /**
     * Chains to the single-context constructor, so it uses Theme_Dialog_BottomSheet.
     */
    public ExpandableBottomSheetDialog(@NonNull Context context, int peekHeight, int height) {
        this(context);
        this.peekHeight = peekHeight;
        this.height = height;
    }

    public ExpandableBottomSheetDialog(@NonNull Context context,
                                       @StyleRes int theme) {
        super(context, theme);

        window = getWindow();
    }

    public ExpandableBottomSheetDialog(@NonNull Context context,
                                       boolean cancelable,
                                       DialogInterface.OnCancelListener cancelListener) {

        super(context, cancelable, cancelListener);

        window = getWindow();
    }

    public void onCancelableChanged(boolean cancel) {

    }

    /**
     * Returns null while the sheet view is not in the window. Nothing is cached in that case, so
     * later calls look again.
     */
    public final BottomSheetBehavior findBehavior() {
        if (behavior != null) {
            return behavior;
        }

        final View bottomSheet = window.findViewById(com.dravator.basic.core.R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return null;
        }

        behavior = BottomSheetBehavior.from(bottomSheet);
        return behavior;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ready is set before the apply calls so that setters called after this apply at once.
        // Peek height goes first, then window height, dim amount and the callback.
        ready = true;
        applyPeekHeight();
        applyWindowHeight();
        applyDimAmount();
        bindBehaviorCallback();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Forces the expanded state on each start, so the sheet opens fully rather than at its
        // peek height.
        if (findBehavior() != null) {
            findBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public final void applyDimAmount() {
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = dimAmount;
        window.setAttributes(attributes);
    }

    public void setDimAmount(float amount) {
        dimAmount = amount;
        if (ready) {
            applyDimAmount();
        }
    }

    public final void bindBehaviorCallback() {
        if (findBehavior() != null) {
            behavior.setBottomSheetCallback(behaviorCallback);
        }
    }

    public final void applyWindowHeight() {
        if (height <= 0) {
            return;
        }

        // Example: setHeight(800) after onCreate makes the window full width and 800 pixels tall,
        // pinned to the bottom.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        window.setGravity(Gravity.BOTTOM);
    }

    public void setHeight(int height) {
        this.height = height;
        if (ready) {
            applyWindowHeight();
        }
    }

    public final void applyPeekHeight() {
        if (peekHeight <= 0) {
            return;
        }

        if (findBehavior() != null) {
            behavior.setPeekHeight(peekHeight);
        }
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        if (ready) {
            applyPeekHeight();
        }
    }
}
