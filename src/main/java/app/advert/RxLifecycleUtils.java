/*
 * Builds RxLifecycle transformers that end a stream when the Activity or Fragment behind a view is
 * destroyed, plus one that also sets the threads. Most bind methods throw IllegalArgumentException
 * when their argument isn't a LifecycleProvider; bindViewWithFragment instead falls back to its
 * fragment and checks that. Activities end at ActivityEvent.DESTROY and Fragments at
 * FragmentEvent.DESTROY, while bindContext, bindView and bindTarget leave any other provider to
 * bindToLifecycle, which picks the end event from its current state.
 */
package app.advert;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dravator.basic.dao.wrapper.IBaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import mvp.BaseView;

/**
 * rxJava 生命周期回收相关工具类
 */
public class RxLifecycleUtils {

    /**
     * Binding goes through bindTarget, so a view that isn't a LifecycleProvider throws when the
     * transformer is applied.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final BaseView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> observable) {
                // The first subscribeOn puts upstream work on the io scheduler; the later
                // subscribeOn(mainThread) only moves the subscribe call, and so the doOnSubscribe
                // hook, to the main thread, and observeOn delivers items there.
                return observable.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Disposable disposable) {
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(new Action() {
                            @Override
                            public void run() {
                            }
                        })
                        .compose(RxLifecycleUtils.<T>bindTarget(view));
            }
        };
    }

    /**
     * A Context that is a provider but not an Activity is bound with bindToLifecycle.
     */
    public static <T> LifecycleTransformer<T> bindContext(Context context) {
        if (!(context instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        return context instanceof Activity ?
                ((LifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY)
                : ((LifecycleProvider) context).bindToLifecycle();
    }

    /**
     * RxAppCompatActivity is a LifecycleProvider, so this check throws only for a null activity.
     */
    public static <T> LifecycleTransformer<T> bindActivity(RxAppCompatActivity activity) {
        if (!(activity instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity");
        }
        return activity.bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * A provider that is neither an Activity nor a Fragment gets bindToLifecycle.
     */
    public static <T> LifecycleTransformer<T> bindView(IBaseView view) {
        if (!(view instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        if (view instanceof Activity) {
            return ((LifecycleProvider) view).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (view instanceof Fragment) {
            return ((LifecycleProvider) view).bindUntilEvent(FragmentEvent.DESTROY);
        }
        return ((LifecycleProvider) view).bindToLifecycle();
    }

    /**
     * A view that isn't a provider, or a provider that is neither Activity nor Fragment, falls
     * through to the fragment, which is bound until FragmentEvent.DESTROY.
     */
    public static <T> LifecycleTransformer<T> bindViewWithFragment(IBaseView view, Fragment fragment) {
        if (view instanceof LifecycleProvider) {
            if (view instanceof Activity) {
                return ((LifecycleProvider) view).bindUntilEvent(ActivityEvent.DESTROY);
            } else if (view instanceof Fragment) {
                return ((LifecycleProvider) view).bindUntilEvent(FragmentEvent.DESTROY);
            }
        }
        if (!(fragment instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        return ((LifecycleProvider) fragment).bindUntilEvent(FragmentEvent.DESTROY);
    }

    /**
     * Same rules as bindView, for a BaseView.
     */
    public static <T> LifecycleTransformer<T> bindTarget(BaseView view) {
        if (!(view instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        if (view instanceof Activity) {
            return ((LifecycleProvider) view).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (view instanceof Fragment) {
            return ((LifecycleProvider) view).bindUntilEvent(FragmentEvent.DESTROY);
        }
        return ((LifecycleProvider) view).bindToLifecycle();
    }

}
