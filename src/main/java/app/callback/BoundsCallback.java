/*
 * Callback that reports a new height and scroll offset alongside the previous pair.
 */
package app.callback;

public interface BoundsCallback {
    /**返回滚动状态*/
    void onBoundsChanged(long height,long scrollY,long oldH,long oldSY);
}
