/*
 * Static click and long-click hooks for the vertical player's holder; both bodies are empty.
 */
package app.player;

import android.view.View;

import com.dravator.basic.core.widget.media.XYVerticalPlayer;

public final class VerticalPlayerHooks {

    public static void handleClick(XYVerticalPlayer.ViewHolder vp, View view) {
    }

    public static void handleLongClick(XYVerticalPlayer.ViewHolder holder, View view) {
    }
}
