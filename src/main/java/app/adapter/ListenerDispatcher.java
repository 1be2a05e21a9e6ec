/*
 * Provides static praise and share hooks that take a listener and a video position but have empty
 * bodies.
 */
package app.adapter;

public final class ListenerDispatcher {

    public static void notifyItemPraised(ShortVideoAdapter.VideoActionListener listener, int videoPosition) {
        // 默认空实现
    }

    public static void notifyItemShared(ShortVideoAdapter.VideoActionListener listener, int videoPosition) {
        // 默认空实现
    }
}
