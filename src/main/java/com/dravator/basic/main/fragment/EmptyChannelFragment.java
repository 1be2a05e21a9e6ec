/*
 * Fragment for a channel with nothing to show, created through the router and holding the channel
 * it was given.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

@Route(path = "/main/EmptyChannelFragment")
public class EmptyChannelFragment extends BaseFragment {

    public ChannelBean channelBean;

    /**
     * Builds the instance through the route declared on this class and passes the channel under
     * the key "channel", the same key initBundle reads back; the cast assumes navigation() returns
     * this fragment for that path.
     */
    public static EmptyChannelFragment newInstance(ChannelBean channelBean) {
        return (EmptyChannelFragment) ARouter.getInstance()
                .build("/main/EmptyChannelFragment")
                .withParcelable("channel", channelBean).navigation();
    }

    @Override
    public int getContentView() {
        return R.layout.xinhua_activity_fragment_container;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channelBean = bundle.getParcelable("channel");
    }


}
