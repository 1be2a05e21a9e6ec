/*
 * Hosts the leader message area. When the fragment lazily resumes, it asks LeaderHomePresenter for
 * the first level of leader channels and swaps a child page into fl_leader_fragment_container
 * through the parent fragment manager. A non-empty list gets a LeaderParentFragment marked as
 * first level. An empty list or a reported error falls back to LeaderListFragment.getInstance(0).
 * Separately, a RefreshLeaderEvent fetches the channel's news JSON and shows its pinned items in
 * rvTopNews; the presenter is built in initData, so it must exist before getData runs.
 */
package app.channel.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FragmentUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.RefreshLeaderEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.LeaderHomePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderHomeWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentLeaderHomeBinding;
import com.dravator.basic.main.fragment.LeaderListFragment;
import com.dravator.basic.main.fragment.LeaderParentFragment;

import app.api.NewsApi;

import app.advert.NewsParser;

import app.http.HttpClient;

import app.observer.NewsObserver;

import app.adapter.ChannelHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseTitleFragment;

import app.advert.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

/**
 * 领导留言container
 */
@Route(path = "/main/LeaderParentFragment")
public class LeaderHomeFragment extends BaseTitleFragment<FragmentLeaderHomeBinding> implements LeaderHomeWrapper.View {
    /**
     * Created in initData, and setPresenter can replace it; getData uses it without a null check.
     */
    public LeaderHomePresenter presenter;
    /**
     * Read from the "channel" argument. loadTopNews does nothing while it is null, and its alias,
     * id and name feed the top-news URL and header.
     */
    public ChannelBean channel;

    /**
     * Starts the first-level channel request; the presenter answers through
     * handleFirstLeaderChannel or handleError.
     */
    public void getData() {
        presenter.requestFirstLeaderChannel();
    }



    @Override
    public void handleError(boolean isRefresh, String errMessage, int errCode, String errType) {
        // Ignores the error details and shows the plain leader list. The isAdded check keeps the
        // fragment manager untouched once this fragment is detached.
        if(isAdded()) {
            LeaderListFragment leaderListFragment = LeaderListFragment.getInstance(0);
            FragmentUtils.replace(getParentFragmentManager(), leaderListFragment, R.id.fl_leader_fragment_container);
        }
    }

    @Override
    public void handleFirstLeaderChannel(LeaderChannelListResult result) {
        if(isAdded()) {
            // A null or empty list is treated like an error and falls back to
            // LeaderListFragment.getInstance(0).
            List<LeaderChannelBean> list = result.getList();
            if (list == null || list.size() == 0) {
                LeaderListFragment leaderListFragment = LeaderListFragment.getInstance(0);
                FragmentUtils.replace(getParentFragmentManager(), leaderListFragment, R.id.fl_leader_fragment_container);
            } else {
                // Hands the whole first-level list to LeaderParentFragment, flagged as the first
                // level, and replaces whatever child was in the container.
                LeaderParentFragment leaderParentFragment = LeaderParentFragment.getInstance(list);
                leaderParentFragment.setFirstLevel(true);
                FragmentUtils.replace(getParentFragmentManager(), leaderParentFragment, R.id.fl_leader_fragment_container);
            }
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Expects a non-null bundle; a missing "channel" key leaves channel null, which makes
        // loadTopNews a no-op.
        channel = bundle.getParcelable("channel");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter is bound to this view here, so getData must not run before initData.
        presenter = new LeaderHomePresenter(context, this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);
        // The leader style picks the backdrop. Style 0 adds the top background image, style 3 also
        // colours rvTopNews, and style 1 and any other value only set the container colour.
        if (AppThemeInstance.getInstance().getLeaderStyle() == 0) {
            viewBinding.container.setBackgroundResource(R.color.color_bg_ff_141415);
            viewBinding.ivBgTop.setImageResource(R.drawable.ic_government_platform_bg);
        } else  if (AppThemeInstance.getInstance().getLeaderStyle() == 1) {
            viewBinding.container.setBackgroundResource(R.color.color_bg_ff_141415);
        } else if (AppThemeInstance.getInstance().getLeaderStyle() == 3) {
            viewBinding.container.setBackgroundResource(R.color.color_bg_f6_262628);
            viewBinding.rvTopNews.setBackgroundResource(R.color.login_register_bg);
        }else {
            viewBinding.container.setBackgroundResource(R.color.color_bg_f6_262628);
        }
    }

    /**
     * Runs only on RefreshLeaderEvent. It downloads the channel's list JSON, parses it with
     * NewsParser off the main thread, and delivers the result on the main thread bound to this
     * view's lifecycle.
     */
    public final void loadTopNews() {
        if (channel == null) return;
        // The %s slot takes channel.getAlias(); for example, alias "news" gives
        // .../channel/news/list.json.
        String url = "https://portal.example/json/channel/%s/list.json";

        HttpClient.getInstance().createService(NewsApi.class).fetchNewsListByUrl(String.format(url, channel.getAlias()))
                .subscribeOn(Schedulers.io())
                .map(NewsParser::parse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(this))
                .subscribe(new NewsObserver<NewsContentResult>() {

                    @Override
                    public void onNext(NewsContentResult result) {
                        List<NewsItemBean> newsItemBeanList = result.getList();
                        List<NewsItemBean> topNewsItems = new ArrayList<>();
                        if (newsItemBeanList != null) {
                            for (NewsItemBean newsItemBean : newsItemBeanList) {
                                // Only items whose isTop is above zero are kept, in their original
                                // order; isTop values 0, 1 and 2 keep the last two.
                                if (newsItemBean.getIsTop() > 0) {
                                    topNewsItems.add(newsItemBean);
                                }
                            }
                        }
                        // With no pinned items nothing changes, so rvTopNews keeps any adapter set
                        // by an earlier refresh.
                        if (!topNewsItems.isEmpty()) {
                            // Each refresh that finds pinned items creates a new adapter,
                            // replacing the previous one rather than appending to it.
                            ChannelHeaderAdapter topNewsAdapter = new ChannelHeaderAdapter(context);
                            topNewsAdapter.setChannel(channel);
                            viewBinding.rvTopNews.setAdapter(topNewsAdapter);

                            // Wraps all pinned items in a single SyChannelBean that describes this
                            // channel, so the header shows one group.
                            List<TopNewsInfo.SyChannelBean> list = new ArrayList<>();
                            TopNewsInfo.SyChannelBean item = new TopNewsInfo.SyChannelBean();
                            item.setChannelId(channel.getId());
                            item.setChannelCode(channel.getAlias());
                            item.setChannelName(channel.getName());
                            item.setNewsItemBeans(topNewsItems);
                            list.add(item);

                            // The header data carries the type value 20000 together with the
                            // one-group list.
                            ChannelHeaderData headerData = new ChannelHeaderData(20000, list);
                            topNewsAdapter.addItem(headerData);
                        }
                    }

                    // Failures are dropped silently, and the top-news area stays as it was.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public void setPresenter(LeaderHomeWrapper.Presenter presenter) {
        // The cast throws ClassCastException unless the supplied presenter is a
        // LeaderHomePresenter.
        this.presenter = (LeaderHomePresenter) presenter;
    }

    @Override
    public void onLazyLoadResume() {
        // Each lazy resume repeats the request, so the container child is rebuilt every time the
        // page comes back into view.
        super.onLazyLoadResume();
        getData();
    }

    /**
     * EventBus delivers this on the main thread; it refreshes only the pinned news, not the child
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshLeaderEvent event) {
        loadTopNews();
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false, so this fragment never claims the back press.
        return false;
    }
}
