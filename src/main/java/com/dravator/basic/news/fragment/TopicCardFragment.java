package com.dravator.basic.news.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseFragment;

/**
 * Base of the topic list fragments: a ButterKnife fragment (layout from getLayoutId, EventBus when
 * isEventBus says so) whose @Autowired fields are injected from its arguments, with the
 * no-argument hooks initWidget() then initData(), its page counters and the host it runs in under
 * the names its subclasses use.
 */
public abstract class TopicCardFragment extends BaseFragment {

    public int pageNum = 1;
    /** The host activity, once attached. */
    public Context hostContext;
    public Activity hostActivity;
    /** The context detail pages are opened from. */
    public Context detailContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
        detailContext = context;
        hostActivity = (Activity) context;
    }

    /** Fills the @Autowired fields from the arguments before the subclass hooks read them. */
    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initWidget();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initData();
    }

    public void initWidget() {
    }

    public void initData() {
    }
}
