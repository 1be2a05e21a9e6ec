/*
 * Shows the child channels of one channel code in a three-column grid. The code arrives as the
 * "channelCode" argument, and initData fetches that channel's .channeljson list once to fill the
 * adapter. The empty layout tracks the loading, content and empty states. Tapping a cell opens the
 * channel either through AppRouter.openChannel or on SubstationDetailActivity.
 */
package app.channel.ui;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.main.R;

import app.api.BasicApiService;

import app.http.HttpClient;

import app.observer.NewsObserver;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.advert.RxLifecycleUtils;

import io.reactivex.disposables.Disposable;

import app.fragment.BaseRecyclerFragment;

import app.widget.DisplayUtils;

import decoration.SpaceItemDecoration;

import app.main.adapter.SubstationAdapter2;

import refresh.RefreshMode;

import app.ui.AppRouter;

/**
 * 子站栏目列表
 */
public class SubstationChannelListFragment extends BaseRecyclerFragment {

    /**
     * Set only from the arguments and formatted into the request URL.
     */
    public String channelCode;

    /**
     * Stores the code under "channelCode", the key initBundle reads back.
     */
    public static SubstationChannelListFragment newInstance(String channelCode) {
        Bundle bundle = new Bundle();
        bundle.putString("channelCode", channelCode);
        SubstationChannelListFragment fragment = new SubstationChannelListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channelCode = bundle.getString("channelCode");
        }
    }

    /**
     * No-op: data comes only from the request in initData.
     */
    @Override
    public void setData(Object data) {

    }

    /**
     * The empty layout starts in state 2. It moves to 4 on any response, then to 3 when the list
     * is null or empty. A null channelCode is formatted into the URL as "null". The request is
     * bound to the lifecycle of context.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        emptyLayout.setErrorType(2);
        HttpClient.getInstance().createService(BasicApiService.class)
                .fetchChannelListRxAltByUrl(String.format("https://portal.example/json/channel/%s.channeljson", channelCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContext(context))
                .subscribe(new NewsObserver<ChannelListResult>() {
                    @Override
                    public void onNext(ChannelListResult channelListResult) {
                        emptyLayout.setErrorType(4);
                        if (channelListResult == null) {
                            return;
                        }
                        List<ChannelBean> list = channelListResult.getList();
                        if (list != null && !list.isEmpty()) {
                            // setList replaces any current items with the response list.
                            adapter.setList(list);
                        } else {
                            emptyLayout.setErrorType(3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the same state as an empty list, and no retry
                        // listener is attached.
                        emptyLayout.setErrorType(3);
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
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Refresh is off, so the list loads only once, from initData.
        setRefreshMode(RefreshMode.NONE);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // SubstationAdapter2 renders each ChannelBean cell; initData supplies the list later.
        return new SubstationAdapter2();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Three cells per row; seven channels fill rows of 3, 3 and 1.
        return new GridLayoutManager(context, 3);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Spacing of 20dp and 10dp is converted to pixels and truncated to int by the casts.
        return new SpaceItemDecoration((int) DisplayUtils.dp2px(context, 20), (int) (DisplayUtils.dp2px(context, 10)));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast expects the adapter to hold ChannelBean items, as set in initData.
        ChannelBean channel = (ChannelBean) adapter.getItem(position);
        // Channel type 5 opens through AppRouter.openChannel. Every other type opens
        // SubstationDetailActivity with the channel under the "channel" key.
        if (channel.getChannelType() == 5) {
            AppRouter.openChannel(context, channel);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("channel", channel);
            AppRouter.openPageWithBundle("/main/SubstationDetailActivity", bundle);
        }
    }
}
