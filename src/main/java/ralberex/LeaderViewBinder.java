/*
 * Holds an empty static hook that takes a leader view and a page number.
 */
package ralberex;

import com.dravator.basic.dao.wrapper.main.LeaderWrapper;

public final class LeaderViewBinder {
    public static void showLeaderPage(LeaderWrapper.View view, int page) {
    }
}
