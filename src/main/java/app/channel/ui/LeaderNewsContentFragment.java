/*
 * Lists the news for one leader entry, with paging state and rendering taken from
 * BaseNewsListFragment. The entry arrives through newInstance as a LeaderDetailBean under
 * "LEADER_DETAIL". requestNewsList picks one of two sources: entries with source 2 read a
 * channel's list JSON through NewsFragmentPresenter, and all others query
 * LeaderNewsContentPresenter by label code. Both paths end in handleLeaderNewsContent, the channel
 * path by way of NewsViewListener.
 */
package app.channel.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.main.LeaderNewsContentPresenter;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderNewsContentWrapper;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import app.base.BaseNewsListFragment;

/**
 * @Description 领导留言主要内容frag
 */
@Route(path = "/main/LeaderNewsContentFragment")
public class LeaderNewsContentFragment extends BaseNewsListFragment implements LeaderNewsContentWrapper.View {

    public LeaderNewsContentPresenter presenter;
    public LeaderDetailBean leaderDetail;

    public LeaderNewsContentFragment() {
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            // Read before super.initBundle, so leaderDetail is already set when the base class
            // handles the bundle; a null bundle leaves it null.
            leaderDetail = bundle.getParcelable("LEADER_DETAIL");
        }
        super.initBundle(bundle);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }


    @Override
    public void setPresenter(LeaderNewsContentWrapper.Presenter presenter) {
        this.presenter = (LeaderNewsContentPresenter) presenter;
    }

    @Override
    public void handleError(boolean isRefresh, String errMessage, int errCode, String errType) {

    }

    @Override
    public void handleLeaderNewsContent(NewsContentResult result) {
        // A null result is ignored and leaves the no-more-data state unchanged.
        if (result == null) {
            return;
        }
        // Sets the paging end first, then hands the items to the base list.
        noMoreData(result.noMoreData());
        handleNewsList(result.getList());
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        if(leaderDetail != null && leaderDetail.getSource() == 2){
            // The synthetic channel is built once and reused for later pages. Its JSON path puts
            // the channel code in the %s slot; code "abc" gives .../channel/abc/list.json.
            if (channel == null) {
                channel = new ChannelBean();
                channel.setId(leaderDetail.getChannelId());
                channel.setAlias(leaderDetail.getChannelCode());
                channel.setJsonPath(String.format("https://portal.example/json/channel/%s/list.json", leaderDetail.getChannelCode()));
            }
            // pageNum comes from the base class, and the results return through NewsViewListener.
            getNewsPresenter().requestNewsData(false, false, false, true, channel, pageNum);
        }else{
            // Created on first use when setPresenter has not supplied one.
            if (presenter == null) {
                presenter = new LeaderNewsContentPresenter(getContext(), this);
            }
            LeaderNewsContentParams params = new LeaderNewsContentParams();
            params.setPageNum(pageNum);
            // Page size is fixed at 15, and a null leaderDetail sends an empty label code.
            params.setPageSize(15);
            params.setLabelCode(leaderDetail != null ? leaderDetail.getCode() : "");
            presenter.requestLeaderNewsContent(params);
        }
    }

    public static LeaderNewsContentFragment newInstance(LeaderDetailBean leaderDetailBean) {
        LeaderNewsContentFragment fragment = new LeaderNewsContentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("LEADER_DETAIL", leaderDetailBean);
        fragment.setArguments(bundle);

        return fragment;
    }

    public NewsFragmentPresenter newsPresenter;
    public ChannelBean channel;

    /**
     * Created on the first call with a NewsViewListener, so channel-path results are routed into
     * handleLeaderNewsContent.
     */
    public final NewsFragmentPresenter getNewsPresenter() {
        if (newsPresenter == null) {
            newsPresenter = new NewsFragmentPresenter(context, new NewsViewListener(), this);
        }
        return newsPresenter;
    }


    /**
     * Adapts NewsFragmentPresenter callbacks to this fragment. Its setPresenter and handleError do
     * nothing, so channel-path errors are not shown.
     */
    public class NewsViewListener implements NewsFragmentWrapper.View {

        @Override
        public void setPresenter(NewsFragmentWrapper.Presenter presenter) {

        }

        @Override
        public void handleNewsListResult(NewsContentResult result) {
            handleLeaderNewsContent(result);
        }

        @Override
        public void handleError(boolean isRefresh, String errMessage, int errCode, String errType) {

        }
    }
}
