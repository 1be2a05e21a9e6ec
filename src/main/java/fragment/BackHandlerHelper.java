/*
 * Offers a back press to the fragment tree before the activity handles it. In each FragmentManager
 * the fragments are tried from last to first; a fragment first passes the press down to its own
 * children, then to its BackPressListener. The search stops at the first true.
 */
package fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.fragment.BackPressListener;

/**
 * Gives the visible fragments of an activity the back press first, deepest child first.
 */
public final class BackHandlerHelper {

    private BackHandlerHelper() {
    }

    /**
     * @return true when a fragment used the press
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    public static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Walks backwards so the fragment added last gets the first chance; an empty manager
        // returns false.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (isFragmentBackHandled(fragments.get(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isFragmentBackHandled(Fragment fragment) {
        // Hidden fragments, and fragments whose user-visible hint is false, are skipped together
        // with all their children.
        return fragment != null
                && fragment.isVisible()
                && fragment.getUserVisibleHint()
                && (handleBackPress(fragment)
                || (fragment instanceof BackPressListener && ((BackPressListener) fragment).onBackPressed()));
    }
}
