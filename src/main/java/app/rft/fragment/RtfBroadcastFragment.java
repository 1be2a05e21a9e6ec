/*
 * Lists live broadcasts for a channel tab reached through the "/rft/RtfBroadcastFragment" route.
 * Loading starts from onLazyLoadResume or a pull-to-refresh, and both call requestLiveList. That
 * method builds the presenter on first use and asks for type 2 lives. Results come back through
 * handleLiveListResult or handleError. Item taps open a web, program or live page and post count
 * and integral events. A RefreshEvent scrolls to the top and triggers a refresh.
 */
package app.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.presenter.rtf.RtfListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import app.base.BaseRecyclerFragment;

import org.greenrobot.eventbus.ThreadMode;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ui.AppRouter;

import analytics.AnalyticsTracker;

import app.rft.adapter.RtfBroadcastAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * <b>名称</b>：RtfBroadcastFragment<br/>
 */
@Route(path = "/rft/RtfBroadcastFragment")
public class RtfBroadcastFragment extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding> implements RtfListWrapper.View {

    /**
     * Filled by ARouter injection in initData; the tracking methods check it for null.
     */
    @Autowired(name = "channel")
    public ChannelBean channel;

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Transparent gaps of the size_12 dimension before the first item, between items and after
        // the last one.
        return new HorizontalDividerItemDecoration.Builder(context).sizeResId(R.dimen.size_12).colorResId(R.color.transparent).showLastDivider()
                .showFirstDivider().build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new RtfBroadcastAdapter();
    }

    @Override
    public void handleError(boolean isShowLoadError, String code, int pageIndex, String errMsg) {
        // Stops the refresh spinner and shows the error message in the empty view.
        refreshLayout.finishRefresh();
        emptyLoad.showEmpty(R.drawable.ic_no_data, errMsg);
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {

    }

    @Override
    public void handleLiveListResult(LiveListResult result) {
        refreshLayout.finishRefresh();
        emptyLoad.hide();
        List<RTFLiveBean> data = result.getList();
        // A null or empty list shows the no-data view; otherwise the adapter's list is replaced.
        if (data == null || data.isEmpty()) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, getResources().getString(R.string.error_nodata));
        } else {
            ((RtfBroadcastAdapter) adapter).setList(data);
        }

    }

    @Override
    public void handleVodClassificationResult(VodProgramBaseResult result) {

    }

    @Override
    public void handleVodIsClassification(VodIsClassificationResult result) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        emptyLoad.showLoading();
        refreshLayout.setEnableLoadMore(false);
        // Load-more is off, since each request replaces the whole list; injection fills channel
        // from the route arguments.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        this.rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_f6_1d1d1e));
    }

    public RtfListWrapper.Presenter presenter;

    /**
     * Builds a presenter only when none is set, either by setPresenter or by an earlier call;
     * after that, each call reuses it.
     */
    public final void requestLiveList() {
        if (presenter == null) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        LiveListParams params = new LiveListParams();
        params.setType(2);
        presenter.requestLiveList(params);

    }


    /**
     * Reports the page as hidden under the channel name; does nothing when there is no channel.
     */
    public final void reportPause() {
        if (channel != null) {
            AnalyticsTracker.getInstance().trackPage(false, channel.getName());
        }
    }

    /**
     * Reports the page as shown under the channel name; does nothing when there is no channel.
     */
    public final void reportResume() {
        if (channel != null) {
            AnalyticsTracker.getInstance().trackPage(true, channel.getName());
        }
    }


    @Override
    public void onDestroy() {
        // The isRegistered check means unregister runs only for a fragment that is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // The presenter is destroyed and cleared after the base teardown, so a later
        // requestLiveList builds a new one.
        if (this.presenter != null) {
            presenter.destroy();
            this.presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
        super.onItemClick(adapter1, view, position);

        RTFLiveBean item = (RTFLiveBean) adapter1.getItem(position);
        // linkType 1 opens the item's otherUrl in the web page and lets it take the HTML title;
        // other items go to a broadcast page chosen by whether a stream url exists.
        if (item.getLinkType() == 1) {
            ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, item.getTitle(), item.getOtherUrl()))
                    .withBoolean("getHtmlTitle", true).navigation();
        } else {
            int type = 2;
            // With no url, the program page opens with the item id as both channelId and
            // programId, plus cover, name and chat room details.
            if (TextUtils.isEmpty(item.getUrl())) {
                Bundle bundle = new Bundle();
                bundle.putString("channelId", item.getId());
                bundle.putString("programId", item.getId());
                bundle.putString("programCover", item.getCoverImg_s());
                bundle.putInt("RTFType", type);
                bundle.putString("programName", item.getLiveProgramName());
                bundle.putString("roomId", item.getRoomId());
                bundle.putInt("chatRoomType", item.getChatRoomType());
                bundle.putInt("chatType", item.getChatType());
                bundle.putParcelable("rftBean", item);
                AppRouter.openPageWithBundle("/rft/RftWithOutLiveActivity", bundle);

            } else {
                // With a url, the live detail page gets the whole bean together with the chat room
                // fields.
                Bundle bundle = new Bundle();
                bundle.putParcelable("RTFLiveBean", item);
                bundle.putInt("RTFType", type);
                bundle.putString("roomId", item.getRoomId());
                bundle.putInt("chatRoomType", item.getChatRoomType());
                bundle.putInt("chatType", item.getChatType());
                bundle.putString("roomId", item.getRoomId());
                bundle.putInt("chatRoomType", item.getChatRoomType());
                bundle.putInt("chatType", item.getChatType());
                AppRouter.openPageWithBundle("/rft/RftLiveDetailActivity", bundle);
            }
        }


        // Both events are posted for every tapped item, whichever page was opened.
        EventBus.getDefault().post(new AddCountEvent(item.getId(), 23, 0));
        EventBus.getDefault().post(new AddIntegralEvent(item.getId(), 23, 0));
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        requestLiveList();
    }

    @Override
    public void onResume() {
        super.onResume();
        reportResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        reportPause();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // 如果加载了子 fragment 就只刷新子 fragment
        if (isVisible() && getUserVisibleHint()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                if (parentFragment.getUserVisibleHint()) {
                    //单独刷新当前子Fragment
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh(100);
                }
            } else {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh(100);
            }
        }
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        // Lets the presenter register itself, so requestLiveList reuses it instead of building
        // one.
        this.presenter = presenter;
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestLiveList();
    }
}
