/*
 * An empty view-binding fragment registered under an ARouter path. newInstance gets it by
 * navigating to that same path and casting the result.
 */
package app.channel.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.main.databinding.FragmentServiceOtherLinkBinding;

import app.base.BaseViewBindingFragment;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/main/activity/ServiceOtherLinkFragment")
public class ServiceOtherLinkFragment extends BaseViewBindingFragment<FragmentServiceOtherLinkBinding> {

    public static ServiceOtherLinkFragment newInstance() {
        return (ServiceOtherLinkFragment) ARouter.getInstance().build("/main/activity/ServiceOtherLinkFragment").navigation();
    }
}
