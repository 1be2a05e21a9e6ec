package app.video;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.widget.media.XYVideoPlayer;

/**
 * Auto-play for a vertical list of videos: the video whose player lies in the play band of the
 * screen (between playTop and playBottom, in window coordinates) plays, and the list loads more
 * when it comes to rest near its end.
 */
public class VideoScrollHelper {

    /** GSY player states: never started, and failed. */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_ERROR = 7;
    /** The list loads more when it stops this close to its last row. */
    private static final int LOAD_MORE_THRESHOLD = 2;

    private final int playerViewId;
    private final int playTop;
    private final int playBottom;
    private int preloadFirst = -1;
    private int preloadEnd = -1;

    public VideoScrollHelper(int playerViewId, int playTop, int playBottom) {
        this.playerViewId = playerViewId;
        this.playTop = playTop;
        this.playBottom = playBottom;
    }

    /** The rows (adapter positions, end exclusive) now on screen, where a player may start. */
    public void preloadRange(int first, int end) {
        this.preloadFirst = first;
        this.preloadEnd = end;
    }

    private boolean inPreloadRange(int position) {
        return preloadFirst < 0 || (position >= preloadFirst && position < preloadEnd);
    }

    /** The player of the row at this adapter position, or null while the row is not laid out. */
    public XYVideoPlayer findPlayer(RecyclerView recyclerView, int position, int viewId) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        View row = lm == null ? null : lm.findViewByPosition(position);
        if (row == null) {
            return null;
        }
        View player = row.findViewById(viewId);
        return player instanceof XYVideoPlayer ? (XYVideoPlayer) player : null;
    }

    /** A failed player starts over from its normal state before it is played again. */
    public void preparePlayer(XYVideoPlayer player) {
        if (player != null && player.getCurrentPlayer().getCurrentState() == STATE_ERROR) {
            player.getCurrentPlayer().release();
        }
    }

    /** Starts the video of the row at this position unless it is already playing. */
    public void playAt(RecyclerView recyclerView, int position) {
        XYVideoPlayer player = findPlayer(recyclerView, position, playerViewId);
        if (player != null && !player.isInPlayingState()) {
            preparePlayer(player);
            player.startPlayLogic();
        }
    }

    /**
     * Plays the first visible row whose player lies wholly inside the play band, if it is not
     * playing yet and has not started (normal or failed state).
     */
    public void checkPlay(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) lm;
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        Rect rect = new Rect();
        for (int position = first; position <= last && position >= 0; position++) {
            if (!inPreloadRange(position)) {
                continue;
            }
            XYVideoPlayer player = findPlayer(recyclerView, position, playerViewId);
            if (player == null || !player.getGlobalVisibleRect(rect)) {
                continue;
            }
            int[] location = new int[2];
            player.getLocationOnScreen(location);
            int top = location[1];
            int bottom = top + player.getHeight();
            if (top >= playTop && bottom <= playBottom) {
                int state = player.getCurrentPlayer().getCurrentState();
                if (!player.isInPlayingState() && (state == STATE_NORMAL || state == STATE_ERROR)) {
                    preparePlayer(player);
                    player.startPlayLogic();
                }
                return;
            }
        }
    }

    /** True when the list came to rest with its last rows on screen. */
    public boolean shouldLoadMore(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return false;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager) || lm.getItemCount() == 0) {
            return false;
        }
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        return last >= lm.getItemCount() - LOAD_MORE_THRESHOLD;
    }
}
