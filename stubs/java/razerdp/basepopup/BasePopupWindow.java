// Stand-in for BasePopup razerdp.basepopup.BasePopupWindow (io.github.razerdp:BasePopup 2.x API, not served here):
// wraps android.widget.PopupWindow. Without an anchor the popup covers the window with a coloured mask and places the
// content by its gravity; with an anchor it drops down from the anchor (no mask).
package razerdp.basepopup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    private final Context context;
    private View contentView;
    private final int width;
    private final int height;
    private final FrameLayout mask;
    private final Proxy popupWindow;
    private int popupGravity = Gravity.CENTER;
    private int backgroundColor = Color.parseColor("#8f000000");
    private boolean dismissWhenTouchOutside = true;
    private boolean backPressEnable = true;
    private boolean fullScreen;
    private OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this(context, WRAP_CONTENT, WRAP_CONTENT);
    }

    @SuppressLint("ClickableViewAccessibility")
    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
        mask = new FrameLayout(context);
        popupWindow = new Proxy();
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(() -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        // Touches outside the popup window (anchored popups) or on the mask outside the content.
        popupWindow.setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                if (dismissWhenTouchOutside) {
                    dismiss();
                }
                return true;
            }
            return false;
        });
        mask.setOnTouchListener((v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_UP || contentView == null) {
                return true;
            }
            Rect bounds = new Rect();
            contentView.getHitRect(bounds);
            if (!bounds.contains((int) event.getX(), (int) event.getY()) && dismissWhenTouchOutside) {
                dismiss();
            }
            return true;
        });
        contentView = onCreateContentView();
    }

    /** The popup's content, usually createPopupById(layout). */
    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if (contentView != null && id != 0) {
            return (T) contentView.findViewById(id);
        }
        return null;
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        this.popupGravity = popupGravity;
        return this;
    }

    /** Colour of the mask behind the content (default #8f000000). */
    public BasePopupWindow setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean dismissWhenTouchOutside) {
        this.dismissWhenTouchOutside = dismissWhenTouchOutside;
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
        return this;
    }

    public BasePopupWindow setPopupFadeEnable(boolean isPopupFadeAnimate) {
        popupWindow.setAnimationStyle(isPopupFadeAnimate ? android.R.style.Animation_Dialog : 0);
        return this;
    }

    /** Lets the popup cover the status bar too. */
    public BasePopupWindow setPopupWindowFullScreen(boolean isFullScreen) {
        this.fullScreen = isFullScreen;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void showPopupWindow() {
        if (isShowing() || contentView == null) {
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        detachContent();
        mask.setBackgroundColor(backgroundColor);
        mask.addView(contentView, new FrameLayout.LayoutParams(width, height, popupGravity));
        popupWindow.setContentView(mask);
        popupWindow.setWidth(MATCH_PARENT);
        popupWindow.setHeight(MATCH_PARENT);
        popupWindow.setClippingEnabled(!fullScreen);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    public void showPopupWindow(View anchorView) {
        if (anchorView == null) {
            showPopupWindow();
            return;
        }
        if (isShowing() || contentView == null) {
            return;
        }
        detachContent();
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.setClippingEnabled(true);
        // Only the horizontal part of the popup gravity reaches showAsDropDown, so a vertical
        // gravity has no effect on an anchored popup in this stub, unlike BasePopup, which places
        // an anchored popup above the anchor for Gravity.TOP.
        popupWindow.showAsDropDown(anchorView, 0, 0, popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    public void dismiss() {
        popupWindow.dismissNow();
    }

    private void detachContent() {
        mask.removeAllViews();
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
        public boolean onBeforeDismiss() {
            return true;
        }
    }

    /** Outside touches are handled by BasePopupWindow itself, so any other dismiss() comes from the back key. */
    private final class Proxy extends PopupWindow {
        private boolean dismissing;

        Proxy() {
            super(context);
        }

        void dismissNow() {
            if (onDismissListener != null && isShowing() && !onDismissListener.onBeforeDismiss()) {
                return;
            }
            dismissing = true;
            try {
                super.dismiss();
            } finally {
                dismissing = false;
            }
        }

        @Override
        public void dismiss() {
            if (dismissing) {
                super.dismiss();
            } else if (backPressEnable) {
                dismissNow();
            }
        }
    }
}
