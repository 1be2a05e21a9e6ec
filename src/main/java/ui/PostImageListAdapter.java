package ui;

import com.dravator.basic.dao.model.events.CarouselColorStateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Carousel colour events (the home channel's carousel posts its current colour, or a state-only
 * event) handed to a callback on the main thread. The name is the decompiler's.
 */
public class PostImageListAdapter {

    /** One subscription; {@link #unsubscribe()} ends it. */
    public static class Subscription {
        private final Function1<CarouselColorStateEvent, Unit> callback;

        Subscription(Function1<CarouselColorStateEvent, Unit> callback) {
            this.callback = callback;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCarouselColorState(CarouselColorStateEvent event) {
            callback.invoke(event);
        }

        public void unsubscribe() {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /** Calls callback with every carousel colour event posted from now on. */
    public static Subscription subscribe(Function1<CarouselColorStateEvent, Unit> callback) {
        Subscription subscription = new Subscription(callback);
        EventBus.getDefault().register(subscription);
        return subscription;
    }
}
