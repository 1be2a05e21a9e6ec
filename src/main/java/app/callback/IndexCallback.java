package app.callback;

/**
 * Single-method listener; index is the page about to be entered.
 */
public interface IndexCallback {
    /** 切换页面
     * @param index 将要进入的页面索引
     * */
    void onIndexChanged(int index);
}
