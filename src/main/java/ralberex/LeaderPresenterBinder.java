/*
 * Holds an empty static hook that takes a LeaderWrapper presenter.
 */
package ralberex;

import com.dravator.basic.dao.wrapper.main.LeaderWrapper;

public final class LeaderPresenterBinder {
    public static void attachPresenter(LeaderWrapper.Presenter presenter) {
    }
}
