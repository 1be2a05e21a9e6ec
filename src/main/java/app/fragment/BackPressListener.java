/*
 * Callback a component implements to handle a back-key press, returning a boolean.
 */
package app.fragment;

/**
 * 处理按返回键事件
 */
public interface BackPressListener {
    boolean onBackPressed();
}
