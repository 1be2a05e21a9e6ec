package floatwindow;

import android.content.Context;
import android.view.View;

import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.IFloatWindow;

/**
 * The floating mini player window (one at a time), built on FloatWindow: with(context) sets it
 * up and show() puts it on screen, replacing a window shown before. A player going into the window
 * takes over the sound, so release() on the handle stops the list audio / read-aloud.
 */
public final class AudioControl {

    private static final Handle HANDLE = new Handle();

    private AudioControl() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static Handle get() {
        return HANDLE;
    }

    public static Handle getInstance() {
        return HANDLE;
    }

    public static boolean isShowing() {
        IFloatWindow window = FloatWindow.get();
        return window != null && window.isShowing();
    }

    public static boolean isFloatShowing() {
        return isShowing();
    }

    /** Removes the window. */
    public static void release() {
        FloatWindow.destroy();
    }

    /** The window that is set up (if any). */
    public static final class Handle {
        public void show() {
            IFloatWindow window = FloatWindow.get();
            if (window != null) {
                window.show();
            }
        }

        /** Hides the window; it can be shown again. */
        public void dismiss() {
            IFloatWindow window = FloatWindow.get();
            if (window != null) {
                window.hide();
            }
        }

        /** Stops the list audio / read-aloud so the window's player has the sound. */
        public void release() {
            audio.AudioControl.stop();
        }
    }

    public static final class Builder {
        private final Context context;
        private View view;
        private int width = -2;
        private int height = -2;
        private int x;
        private int y;
        private int moveType;
        private boolean desktopShow;

        private Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /** Width of the window (the player's horizontal extent from its anchor). */
        public Builder setOffsetX(int width) {
            return setWidth(width);
        }

        /** Height of the window. */
        public Builder setOffsetY(int height) {
            return setHeight(height);
        }

        public Builder setX(float x) {
            this.x = (int) x;
            return this;
        }

        public Builder setY(float y) {
            this.y = (int) y;
            return this;
        }

        /** The window is placed by x / y from the top left; a gravity needs no more. */
        public Builder setGravity(int gravity) {
            return this;
        }

        /** 0 fixed, 2 and above: the user can drag it. */
        public Builder setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public Builder setDraggable(boolean draggable) {
            return setMoveType(draggable ? 2 : 0);
        }

        /** Snapping to an edge needs dragging, so a snap mode makes the window draggable. */
        public Builder setSnapMode(int snapMode) {
            return setMoveType(snapMode >= 2 ? snapMode : moveType);
        }

        public Builder setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        /** Sets the window up, replacing one set up before. */
        public void build() {
            FloatWindow.destroy();
            FloatWindow.with(context).setView(view).setWidth(width).setHeight(height)
                .setX(x).setY(y).setMoveType(moveType).setDesktopShow(desktopShow).build();
        }

        public void show() {
            build();
            get().show();
        }
    }
}
