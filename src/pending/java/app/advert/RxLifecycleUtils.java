package app.advert;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dravator.basic.dao.wrapper.IBaseView;

import gr.Observable;
import gr.ObservableTransformer;

import lr.Disposable;

import or.Action;
import or.Consumer;

import ot.Schedulers;

import jr.AndroidSchedulers;

import kd.LifecycleProvider;
import kd.LifecycleTransformer;

import ld.ActivityEvent;
import ld.FragmentEvent;

import app.base.BaseView;

/**
 * rxJava 生命周期回收相关工具类
 */
public class RxLifecycleUtils {

    public static <T> ObservableTransformer<T, T> applySchedulers(final BaseView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> observable) {
                return observable.I5(Schedulers.d())
                        .Y1(new Consumer<Disposable>() {
                            @Override
                            public void accept(@kr.f_2 Disposable disposable) {
                            }
                        })
                        .I5(AndroidSchedulers.c())
                        .a4(AndroidSchedulers.c())
                        .O1(new Action() {
                            @Override
                            public void run() {
                            }
                        })
                        .r0(RxLifecycleUtils.<T>bindTarget(view));
            }
        };
    }

    public static <T> LifecycleTransformer<T> bindContext(Context context) {
        if (!(context instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        return context instanceof Activity ?
                ((LifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY)
                : ((LifecycleProvider) context).bindToLifecycle();
    }

    public static <T> LifecycleTransformer<T> bindActivity(RxAppCompatActivity activity) {
        if (!(activity instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity");
        }
        return activity.bindUntilEvent(ActivityEvent.DESTROY);
    }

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
