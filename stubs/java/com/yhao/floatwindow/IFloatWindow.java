// Stand-in for FloatWindow com.yhao.floatwindow.IFloatWindow (com.github.yhaolpz:FloatWindow, not served here).
package com.yhao.floatwindow;

public abstract class IFloatWindow {
    public abstract void show();

    public abstract void hide();

    public abstract boolean isShowing();

    abstract void dismiss();
}
