/*
 * Leader list variant that adds a header of pinned news above the leaders and lays items out as
 * spaced cards. On refresh, getData loads the pinned news for the channel and asks the presenter
 * for the first leader channel; the presenter's answer arrives in handleChannelType, which stores
 * the type and requests the list, while later pages are requested directly with that stored type.
 * The channel comes from the arguments in initData, and without it no pinned news is loaded.
 */
package com.dravator.basic.main.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.presenter.main.LeaderListPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;
import com.dravator.basic.main.R;

import app.api.NewsApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.advert.NewsParser;
import app.advert.RxLifecycleUtils;

import io.reactivex.Observer;

import app.adapter.BaseTypedAdapter;
import app.adapter.ChannelHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseNewsListFragment;

import io.reactivex.disposables.Disposable;

import app.main.adapter.LeaderStyleNthhAdapter;

import app.ui.NewsPropertiesLoader;

import app.http.HttpClient;

import decoration.ItemOffsetDecoration;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Route(path = "/main/LeaderListNthhFragment")
public class LeaderListNthhFragment extends LeaderListFragment {

    /**
     * Read from the "channel" argument; its alias forms the news URL.
     */
    public ChannelBean channel;

    /**
     * Header view, its list and its adapter are created together on the first non-empty pinned
     * result and reused afterwards; topHeaderView is reset to null when the header is removed.
     */
    public View topHeaderView;
    public RecyclerView topRecycler;
    public ChannelHeaderAdapter topAdapter;

    @Override
    public BaseTypedAdapter createAdapter() {
        adapter = new LeaderStyleNthhAdapter(getContext());
        return adapter;
    }

    public final void loadTopNews() {
        if (channel == null) {
            return;
        }
        // The channel alias fills the single placeholder, so alias news gives a path ending in
        // /channel/news/list.json.
        String url = String.format("https://cdn.portal.example/json/channel/%s/list.json", channel.getAlias());
        // The JSON is fetched and parsed off the main thread, delivered on the main thread, and
        // the subscription is tied to this fragment through RxLifecycleUtils.bindView.
        HttpClient.getInstance().createService(NewsApi.class)
                .requestJson(url)
                .subscribeOn(Schedulers.io())
                .map(NewsParser::parseNewsContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(this))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onNext(NewsContentResult value) {
                        List<NewsItemBean> psjq = value.getList();
                        List<NewsItemBean> topPsjq = new ArrayList<>();

                        // 筛选置顶新闻
                        if (psjq != null) {
                            // Only items whose isTop value is above zero count as pinned; a null
                            // list gives no pinned items.
                            for (NewsItemBean item : psjq) {
                                if (item.getIsTop() > 0) {
                                    topPsjq.add(item);
                                }
                            }
                        }

                        if (!topPsjq.isEmpty()) {
                            if (topHeaderView == null) {
                                topHeaderView = LayoutInflater.from(context).inflate(R.layout.header_nthh_top_news, null);
                                topRecycler = topHeaderView.findViewById(R.id.rv_top_news);
                                // Added once to the leader adapter as a header, so the leader rows
                                // are offset by the header count.
                                adapter.addHeaderView(topHeaderView);
                                topAdapter = new ChannelHeaderAdapter(context);
                                topAdapter.setChannel(channel);
                                topRecycler.setAdapter(topAdapter);
                            }
                            ChannelHeaderData data = new ChannelHeaderData(20012, topPsjq);
                            // The old block of the same type is removed before adding, so repeated
                            // refreshes replace the pinned news instead of stacking it.
                            topAdapter.removeItemByType(20012);
                            topAdapter.addItem(data);
                            // Extra properties are fetched only when the news list setting asks
                            // for them, and are applied to the header adapter when they arrive.
                            if (BaseNewsListFragment.isRequestNewsProperties()) {
                                NewsPropertiesLoader.loadNewsProperties(topPsjq, new Function1<NewsPropertiesResult, Unit>() {
                                    @Override
                                    public Unit invoke(NewsPropertiesResult result) {
                                        topAdapter.setPropertiesResult(result);
                                        return Unit.INSTANCE;
                                    }
                                });
                            }
                        } else {
                            // With no pinned items every header is removed and the reference
                            // dropped, so the next non-empty result inflates a fresh header.
                            adapter.removeAllHeaderView();
                            topHeaderView = null;
                        }

                    }

                    // Failures are ignored, leaving any existing header as it was.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    @Override
    public void getData() {
        if (presenter == null) {
            presenter = new LeaderListPresenter(getContext(), this);
            presenter.start();
        }
        // Pinned news reloads only on refresh; later pages fetch the leader list alone.
        if (isRefresh) {
            loadTopNews();
        }
        if (isRefresh) {
            // A refresh asks for the first leader channel rather than the list; the list request
            // follows in handleChannelType once the type is known.
            presenter.requestFirstLeaderChannel();
        } else {
            presenter.requestLeaderList(page, type);
        }

    }

    @Override
    public void handleChannelType(int type) {
        // Stores the type so later page loads in getData use it.
        this.type = type;
        presenter.requestLeaderList(page, type);
    }

    @Override
    public void initView() {
        // Runs after the parent's setup so its background replaces the one set there.
        super.initView();
        setBgColor();
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            channel = getArguments().getParcelable("channel");
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_leader_list_4;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new ItemOffsetDecoration() {
            // Card gap taken from the shared dimension resource, in pixels.
            public final int divider = context.getResources().getDimensionPixelSize(com.dravator.basic.core.R.dimen.list_item_card_divider);

            @Override
            public ItemOffsetDecoration.ItemOffsets getItemOffsets(int position, RecyclerView parent) {
                RecyclerView.Adapter adapter = parent.getAdapter();

                // 头部不计入位置
                if (adapter instanceof LeaderStyleNthhAdapter) {
                    LeaderStyleNthhAdapter leaderStyleNthhAdapter = (LeaderStyleNthhAdapter) adapter;
                    // Example with one header: adapter position 0 becomes -1 and gets no offsets,
                    // position 1 becomes 0 and gets the gap above and below, position 2 becomes 1
                    // and gets it below only.
                    position -= leaderStyleNthhAdapter.getHeaderLayoutCount();
                }
                ItemOffsetDecoration.ItemOffsets offsets = new ItemOffsetDecoration.MutableItemOffsets();
                if (position < 0) {
                    offsets.top = 0;
                    offsets.bottom = 0;
                } else if (position == 0) {
                    offsets.top = divider;
                    offsets.bottom = divider;
                } else {
                    offsets.top = 0;
                    offsets.bottom = divider;
                }
                return offsets;
            }
        };
    }

    public void setBgColor() {
        // List style 2 uses the card background; every other style uses the register background.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            contentLayout.setBackgroundResource(com.dravator.basic.core.R.color.color_card_bg);
        } else {
            contentLayout.setBackgroundResource(com.dravator.basic.core.R.color.login_register_bg);
        }
    }

    @Override
    public void setPresenter(LeaderWrapper.Presenter presenter) {
        // Casts to LeaderListPresenter; any other presenter type throws ClassCastException.
        this.presenter = (LeaderListPresenter) presenter;
    }

}
