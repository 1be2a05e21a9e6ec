/*
 * Checks the base activity's start-up contract with a subclass that records every call. After
 * setup() runs the lifecycle, each init hook must appear exactly once in a fixed order, and both
 * context fields must point at the activity. The event bus must deliver to the screen while it
 * lives and must drop it after destroy.
 */
package com.dravator.basic.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The base screen runs every spelling of its init hook once, in one order, and manages the event bus. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Each override only appends its name, so the calls list shows both the order of the hooks and
     * that no hook ran twice.
     */
    public static class HookActivity extends BaseActivity<Object> {
        final List<String> calls = new ArrayList<>();

        @Override
        public int getContentView() {
            // Zero is not a layout resource id; the test needs only the hooks, not a view.
            return 0;
        }

        @Override public void initView() { calls.add("initView"); }
        @Override public void initViews() { calls.add("initViews"); }
        @Override public void init() { calls.add("init"); }
        @Override public void initWidget() { calls.add("initWidget"); }
        @Override public void setupViews() { calls.add("setupViews"); }
        @Override public void initialize() { calls.add("initialize"); }
        @Override public void initData() { calls.add("initData"); }
        @Override public void loadAdFragment() { calls.add("loadAdFragment"); }

        /**
         * EventBus delivers a posted String here while the activity is registered. The prefix
         * tells event entries apart from hook entries.
         */
        @Subscribe
        public void onEvent(String event) {
            calls.add("event:" + event);
        }
    }

    @Test
    public void hooksRunInOrderAndSubscribersGetEventsWhileAlive() {
        ActivityController<HookActivity> controller = Robolectric.buildActivity(HookActivity.class).setup();
        HookActivity activity = controller.get();
        assertEquals(List.of("initView", "initViews", "init", "initWidget", "setupViews", "initialize",
                "initData", "loadAdFragment"), activity.calls);
        // Both context fields must be the activity itself, not its application.
        assertTrue(activity.mContext == activity && activity.context == activity);

        EventBus.getDefault().post("hello");
        assertEquals("event:hello", activity.calls.get(activity.calls.size() - 1));
        // Taking the controller through pause and stop to destroy lets the base class unregister
        // the activity; the test never unregisters it itself.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }
}
