package mvp;

import android.content.Intent;

/**
 * View contract of the MVP list and web screens (BaseRecyclerFragment, VBaseRecyclerViewActivity ...).
 * Each screen overrides what it shows; the rest falls back to ViewHelper.
 */
public interface BaseView {

    default void showLoading() {
        ViewHelper.showLoading(this);
    }

    default void hideLoading() {
    }

    default void showMessage(String message) {
        ViewHelper.showMessage(this, message);
    }

    default void showToast(String message) {
        ViewHelper.showToast(this, message);
    }

    default void launchActivity(Intent intent) {
        ViewHelper.launchActivity(this, intent);
    }

    default void startIntent(Intent intent) {
        ViewHelper.startIntent(this, intent);
    }

    default void closeView() {
        ViewHelper.closeView(this);
    }

    /** Same as closeView. */
    default void close() {
        ViewHelper.close(this);
    }

    default void showContentView() {
        ViewHelper.showContentView(this);
    }

    default void noMoreData(boolean noMoreData) {
    }
}
