/*
 * Holds an empty static hook that takes a CqljPolicyWrapper presenter.
 */
package ralberex;

import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;

public final class CqljPolicyPresenterBinder {
    public static void attachPresenter(CqljPolicyWrapper.Presenter presenter) {
    }
}
