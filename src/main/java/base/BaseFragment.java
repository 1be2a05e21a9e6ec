/*
 * Base fragment that ties EventBus registration to the fragment's create and destroy callbacks;
 * the other overrides only call through to the superclass. A subclass opts in by overriding
 * useEventBus, and registration then happens once in onCreate, after super.onCreate.
 */
package base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Root Fragment of the app's fragments: an RxFragment (so requests can be bound to its lifecycle)
 * that registers with EventBus between onCreate and onDestroy when {@link #useEventBus()} says so.
 */
public abstract class BaseFragment extends RxFragment {

    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check stops a second registration of the same instance from throwing.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters whenever the fragment is registered, whatever useEventBus returns now, and
        // does so before super.onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
