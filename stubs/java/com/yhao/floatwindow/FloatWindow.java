// Stand-in for FloatWindow com.yhao.floatwindow.FloatWindow (com.github.yhaolpz:FloatWindow, not served here): puts a
// view in its own window through the WindowManager (an overlay window, which needs the "draw over other apps" permission).
package com.yhao.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import java.util.HashMap;
import java.util.Map;

public class FloatWindow {
    /**
     * Every window goes under this one tag, so a second build before destroy throws; the library
     * gives each window its own tag through setTag and get(tag).
     */
    private static final String DEFAULT_TAG = "default_float_window_tag";
    private static final Map<String, IFloatWindow> windows = new HashMap<>();

    private FloatWindow() {
    }

    public static IFloatWindow get() {
        return windows.get(DEFAULT_TAG);
    }

    public static B with(Context applicationContext) {
        return new B(applicationContext);
    }

    public static void destroy() {
        IFloatWindow window = windows.remove(DEFAULT_TAG);
        if (window != null) {
            window.dismiss();
        }
    }

    public static class B {
        final Context context;
        View view;
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        int x;
        int y;
        int moveType;
        /**
         * Stored but never read here, so the window stays up when the app goes to the background;
         * in the library, false hides it there.
         */
        boolean desktopShow;

        private B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setWidth(int width) {
            this.width = width;
            return this;
        }

        public B setHeight(int height) {
            this.height = height;
            return this;
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        public B setY(int y) {
            this.y = y;
            return this;
        }

        /** 0 fixed, 1 inactive, 2 and above: the user can drag the window. */
        public B setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public B setDesktopShow(boolean show) {
            this.desktopShow = show;
            return this;
        }

        public void build() {
            if (windows.containsKey(DEFAULT_TAG)) {
                throw new IllegalArgumentException("FloatWindow of this tag has been added, Please set a new tag for the new FloatWindow");
            }
            if (view == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            windows.put(DEFAULT_TAG, new Impl(this));
        }
    }

    private static final class Impl extends IFloatWindow {
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params;
        private final View view;
        private boolean added;

        @SuppressLint("ClickableViewAccessibility")
        Impl(B b) {
            view = b.view;
            windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
            params = new WindowManager.LayoutParams(b.width, b.height,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.RGBA_8888);
            params.gravity = Gravity.START | Gravity.TOP;
            params.x = b.x;
            params.y = b.y;
            // Every move type from 2 up is a plain free drag here; the library's slide and back
            // types also move the window to an edge or back after release.
            if (b.moveType >= 2) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    private float lastX;
                    private float lastY;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                lastX = event.getRawX();
                                lastY = event.getRawY();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                params.x += (int) (event.getRawX() - lastX);
                                params.y += (int) (event.getRawY() - lastY);
                                lastX = event.getRawX();
                                lastY = event.getRawY();
                                if (added) {
                                    windowManager.updateViewLayout(view, params);
                                }
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
            }
        }

        @Override
        public void show() {
            if (!added) {
                // Throws (BadTokenException / SecurityException) when the overlay permission is missing; then nothing shows.
                try {
                    windowManager.addView(view, params);
                    added = true;
                } catch (RuntimeException e) {
                    added = false;
                }
            }
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void hide() {
            view.setVisibility(View.INVISIBLE);
        }

        @Override
        public boolean isShowing() {
            return added && view.getVisibility() == View.VISIBLE;
        }

        @Override
        void dismiss() {
            if (added) {
                windowManager.removeViewImmediate(view);
                added = false;
            }
        }
    }
}
