/*
 * Holds an empty static hook that takes a news view and the home data from the presenter, and does
 * nothing with them.
 */
package ralberex;

import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;

public final class MainNewsFragmentViewBinder {
    public static void showNewsItems(MainNewsFragmentWrapper.View view, MainNewsFragmentPresenter.SjHomeData data) {
    }
}
