/*
 * Wires the same presenter and "channel" argument as the leader home page but shows no result. On
 * each lazy resume it requests the first-level leader channels, and both callbacks are empty, so
 * the response is discarded; it only hides the title bar and divider.
 */
package app.channel.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.presenter.main.LeaderHomePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderHomeWrapper;
import com.dravator.basic.main.databinding.FragmentLeaderHomeNthhBinding;

import app.base.BaseTitleFragment;

/**
 * 领导留言container
 */
@Route(path = "/main/LeaderHomeNthhFragment")
public class LeaderHomeNthhFragment extends BaseTitleFragment<FragmentLeaderHomeNthhBinding> implements LeaderHomeWrapper.View {
    public LeaderHomePresenter presenter;
    public ChannelBean channel;

    /**
     * Errors are ignored, and no fallback page is shown.
     */
    @Override
    public void handleError(boolean isRefresh, String errMessage, int errCode, String errType) {

    }

    /**
     * The channel list arrives here but is not used.
     */
    @Override
    public void handleFirstLeaderChannel(LeaderChannelListResult result) {

    }

    public void getData() {
        presenter.requestFirstLeaderChannel();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // channel is stored but not read anywhere in this class.
        channel = bundle.getParcelable("channel");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Must run before onLazyLoadResume, because getData uses the presenter without a null
        // check.
        presenter = new LeaderHomePresenter(context, this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);

    }


    @Override
    public void setPresenter(LeaderHomeWrapper.Presenter presenter) {
        this.presenter = (LeaderHomePresenter) presenter;
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        getData();
    }

}
