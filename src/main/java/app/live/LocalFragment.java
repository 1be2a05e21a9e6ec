/*
 * Local-area news tab that loads the sub-area channels of its own channel, picks a current area
 * and shows that area's news. onLazyLoadResume starts onRefresh, which requests the channel list;
 * handleChannelListByCode then picks the current area (the cached choice, else the first) and
 * loadNewsForChannel fetches page 1 for it, whose result lands in handleNewsListResult. The header
 * depends on the channel alias: "local_eerduosi" gets an EerduosiHeader area picker, and any other
 * alias gets a header whose button opens a location-selection screen. Alongside the refresh it
 * asks for location permission, resolves the device address and may offer to switch to the channel
 * whose alias ends in that address code. channelList, currentChannel, addressCode and
 * channelSelected are the state these paths share.
 */
package app.live;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.AddressInfo;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.header.AreaHeader;
import com.dravator.basic.news.widget.header.EerduosiHeader;

import app.adapter.NewsListAdapter2;
import app.download.Logger2;
import app.repository.LocalDataCache;
import app.ui.LocationHelper;

import dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/news/fragment/LocalFragment")
public class LocalFragment extends NewsFragment {

    public EerduosiHeader eerduosiHeader;
    /**
     * The area whose news is shown; getChannel returns this rather than the tab's own channel, so
     * it is null until the first channel list arrives.
     */
    public ChannelBean currentChannel;
    public String addressCode;

    public View emptyView;
    /**
     * Set only when the user picks an area in the Eerduosi header, and from then on it stops
     * promptSwitchToLocated from offering a switch.
     */
    public boolean channelSelected = false;

    private void refreshOnClick(View view) {
        // The empty view's tap runs a full refresh, which reloads the channel list before the
        // news.
        onRefresh(refreshLayout);
    }

    /**
     * A null address is ignored; otherwise the code is stored before the prompt, because
     * promptSwitchToLocated reads addressCode.
     */
    private void onAddressInfo(AddressInfo addressInfo) {
        if (addressInfo != null) {
            Logger2.log("LocalFragment", "addressInfo:" + addressInfo);
            addressCode = addressInfo.getAddressCode();
            promptSwitchToLocated();
        }
    }

    @Override
    public void requestChannelList() {
        // Uses the tab's own channel (alias, JSON path, long code) with caching enabled; the list
        // arrives in handleChannelListByCode.
        ChannelListParams params = new ChannelListParams();
        params.setCode(channel.getAlias());
        params.setJsonPath(channel.getChannelInfoJsonPath());
        params.setUseCache(true);
        params.setLongCode(channel.getLongCode());
        presenter.requestChannelListByCode(params);
    }

    /**
     * Resets paging to page 1 in refresh mode and clears the no-more-data state, so a switched
     * area starts fresh. currentChannel is assigned before the request so getChannel already
     * reports the new area.
     */
    public final void loadNewsForChannel(ChannelBean targetChannel) {
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        currentChannel = targetChannel;
        if (adapter instanceof NewsListAdapter2) {
            ((NewsListAdapter2) adapter).setChannel(targetChannel);
        }
        presenter.requestNewsData(!isEerduosiChannel(), true, false, true, currentChannel, pageNum);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Position 0 gets divider_news_list_tran and every other position gets divider_news_list;
        // showLastDivider also draws one after the last item.
        return new HorizontalDividerItemDecoration.Builder(context)
                .showLastDivider()
                .drawableProvider(new FlexibleDividerDecoration.DrawableProvider() {
                    @Override
                    public Drawable drawableProvider(int position, RecyclerView rv) {
                        if (position == 0) {
                            return ContextCompat.getDrawable(context, R.drawable.divider_news_list_tran);
                        }
                        return ContextCompat.getDrawable(context, R.drawable.divider_news_list);
                    }
                })
                .build();
    }

    // The address code is the last "_"-separated part of the channel alias
    public final String getAddressCodeByChannel(ChannelBean channelBean) {
        // Example: alias "local_city_123" splits to ["local","city","123"] and returns "123", and
        // an alias without "_" returns itself. An alias of "_" splits to an empty array, so the
        // index throws, is caught and "" is returned, as it is for a null or empty alias.
        try {
            String alias = channelBean.getAlias();
            if (!StringUtils.isEmpty(alias)) {
                String[] split = alias.split("_");
                return split[split.length - 1];
            }
        } catch (Exception e) {
            Logger2.log("getAddressCodeByChannel", Log.getStackTraceString(e));
        }
        return "";
    }


    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        // The header receives the new list even when it is empty, but news is requested only for a
        // non-empty list.
        channelList = result.getList();
        if (this.eerduosiHeader != null) {
            this.eerduosiHeader.setAreaData(channelList);
        }
        if (channelList != null && channelList.size() > 0) {
            if (currentChannel == null) {
                // findDefaultChannel cannot return null here because the list was just checked to
                // be non-empty.
                loadNewsForChannel(findDefaultChannel());
                if (eerduosiHeader != null) {
                    eerduosiHeader.setCurrentAreaData(currentChannel);
                }
            } else {
                // On later refreshes the list holds new objects, so the current area is matched
                // again by alias before its news is reloaded.
                syncSelectedChannel();
                loadNewsForChannel(currentChannel);
            }
        }
    }


    @Override
    public void handleNewsListResult(NewsContentResult result) {
        // Re-enabled on every result so that an earlier empty result, which disabled load-more,
        // does not keep it off.
        refreshLayout.setEnableLoadMore(true);
        handleNewsContent(result);
        // When getData() holds zero items after the result is shown, the empty view replaces the list.
        if (adapter.getData().size() == 0) {
            refreshLayout.setEnableLoadMore(false);
            showEmptyRecyclerNoData(null);
        }
    }

    public final ChannelBean findDefaultChannel() {
        // The cached choice is written when the user picks an area in the Eerduosi header, and
        // matching is done by alias because the cached object is not from this list. Example:
        // cache alias "local_b" in list [local_a, local_b] returns local_b; with no match it
        // returns local_a, and with no list it returns null.
        ChannelBean cacheSelected = new LocalDataCache(requireContext()).getChannelBean();
        if (cacheSelected != null && channelList != null && channelList.size() > 0) {
            for (ChannelBean value : channelList) {
                if (StringUtils.equals(value.getAlias(), cacheSelected.getAlias())) {
                    return value;
                }
            }
        }
        if (channelList != null && channelList.size() > 0) {
            return channelList.get(0);
        }
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        if (this.adapter instanceof NewsListAdapter2) {
            ((NewsListAdapter2) adapter).setListStyle(108);
        }
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // Keeps the area header visible above the empty view when a channel has no news.
        adapter.setHeaderWithEmptyEnable(true);
        if (isEerduosiChannel()) {
            addEerduosiHeader();
        } else {
            addLocalHeader();
        }

    }

    public boolean isEerduosiChannel() {
        if (channel == null) {
            return false;
        }
        // Exact alias match; a tab without a channel counts as not Eerduosi.
        return StringUtils.equals("local_eerduosi", channel.getAlias());
    }

    public View localHeaderView;

    public final void addLocalHeader() {
        if (localHeaderView == null) {
            // Inflated once and reused; the guard below stops it being added twice on repeated
            // initWidget calls.
            localHeaderView = getLayoutInflater().inflate(R.layout.layout_header_local, null);
            localHeaderView.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens only after a channel list has loaded and an area is
                    // current, and it receives both the current area and the tab's channel.
                    if (channelList == null || channelList.size() == 0 || currentChannel == null) {
                        return;
                    }
                    ARouter.getInstance().build("/main/selectLocationActivity")
                            .withParcelable("current_channel", currentChannel)
                            .withParcelable("channel", channel)
                            .navigation();
                }
            });
        }
        // The header is added only when it is not already a child of getHeaderLayout(), so repeated calls do
        // not duplicate it.
        if (adapter.getHeaderLayout() == null || adapter.getHeaderLayout().indexOfChild(localHeaderView) < 0) {
            adapter.addHeaderView(localHeaderView, 0);
        }
    }

    public final void addEerduosiHeader() {
        if (eerduosiHeader == null) {
            eerduosiHeader = new EerduosiHeader(requireActivity(), null);
            eerduosiHeader.setListener(new AreaHeader.HeaderListener() {
                @Override
                public void onChannelSelected(ChannelBean data) {
                    // Marking the choice, caching it and loading it keeps a later location result
                    // from overriding the user's pick and makes findDefaultChannel restore it on
                    // the next refresh.
                    channelSelected = true;
                    new LocalDataCache(requireContext()).saveChannelBean(data);
                    loadNewsForChannel(data);
                }
            });
        }

        if (adapter.getHeaderLayout() == null || adapter.getHeaderLayout().indexOfChild(eerduosiHeader) < 0) {
            adapter.addHeaderView(eerduosiHeader, 0);
            // setHasHeader is told only when the header is actually added.
            if (adapter instanceof NewsListAdapter2) {
                ((NewsListAdapter2) adapter).setHasHeader(true);
            }
        }
    }

    public final void selectChannelInHeader(ChannelBean data) {
        // Used for switches made from the location prompt, so the header's highlighted area
        // follows the loaded one.
        loadNewsForChannel(data);
        if (eerduosiHeader != null) {
            eerduosiHeader.setCurrentAreaData(data);
        }
    }

    /**
     * Runs on the main thread; a null event or channel is ignored, and the header highlight and
     * cache are left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeChannel(ChangeChannel event) {
        if (event != null) {
            ChannelBean bean = event.getChannelBean();
            if (bean == null) {
                return;
            }
            loadNewsForChannel(bean);
        }
    }

    @Override
    public void onLazyLoadResume() {
        // Runs on each lazy resume: the loading view, a full channel-list refresh and a new
        // location permission request.
        showLoading();
        onRefresh(refreshLayout);
        requestLocationPermission();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The super call is skipped: refresh reloads the channel list, and news for the current
        // area follows in handleChannelListByCode.
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        requestChannelList();
    }

    // Offers to switch to the channel whose address code matches the located address
    public final void promptSwitchToLocated() {
        // Returns without prompting after a user pick in the header, and also when the address
        // arrives before the channel list, because channelList is still null or empty then.
        if (channelSelected) {
            return;
        }
        if (StringUtils.isEmpty(addressCode) || channelList == null || channelList.size() <= 0) {
            return;
        }
        for (final ChannelBean value : channelList) {
            String channelCode = getAddressCodeByChannel(value);
            if (StringUtils.equals(addressCode, channelCode)) {
                ChannelBean cacheSelected = new LocalDataCache(requireContext()).getChannelBean();
                // With no cached choice the matching area is switched to silently, and otherwise
                // the user is asked unless that area is already shown. Only the first channel
                // whose code matches is considered.
                if (cacheSelected == null) {
                    selectChannelInHeader(value);
                    return;
                }
                if (currentChannel != null && StringUtils.equals(currentChannel.getAlias(), value.getAlias())) {
                    return;
                }
                new CommonDialog.AlertDialogBuilder(activity)
                        .setMessage("是否切换到当前定位区域?")
                        .setPadding(40, 40, 40, 40)
                        .setConfirmText("确认")
                        .setCancelText("取消")
                        .setListener(new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onConfirm() {
                                // Only confirming switches; cancel leaves the current area shown.
                                selectChannelInHeader(value);
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onExtra(String s) {

                            }
                        })
                        .create()
                        .show();
                return;
            }
        }
    }

    public final void requestLocationPermission() {
        try {
            // Scheduled 200 ms later on the list's view. The try covers only this scheduling,
            // since the runnable runs later outside it.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // requestEach emits one Permission per requested permission, so each granted
                    // one calls locateAddress on the main thread.
                    new RxPermissions((androidx.fragment.app.FragmentActivity) activity).requestEach(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onPermissionResult);
                }

                private void onPermissionResult(Permission permissionResult) throws Exception {
                    if (permissionResult.granted) {
                        locateAddress();
                    }
                }
            }, 200);
        } catch (Exception e) {
            Logger2.log("reqLocationPermission", Log.getStackTraceString(e));
        }
    }

    public final void syncSelectedChannel() {
        if (currentChannel == null || channelList == null || channelList.size() == 0) {
            return;
        }
        ChannelBean selectChannel = null;
        for (ChannelBean value : channelList) {
            // Example: current alias "local_b" in a refreshed list [local_a, local_b] selects the
            // new local_b object; if "local_b" is missing, local_a becomes current.
            if (StringUtils.equals(value.getAlias(), currentChannel.getAlias())) {
                selectChannel = value;
                break;
            }
        }
        if (selectChannel == null) {
            selectChannel = channelList.get(0);
        }
        currentChannel = selectChannel;
        // The chosen object is flagged selected and pushed to the header so the picker highlights
        // the same area that loads next.
        selectChannel.setSelected(true);
        if (eerduosiHeader != null) {
            eerduosiHeader.setCurrentAreaData(currentChannel);
        }
    }

    public final void locateAddress() {
        LocationHelper.getInstance(context)
                .requestAddress(addressInfo -> LocalFragment.this.onAddressInfo(addressInfo));
    }

    @Override
    public void showEmptyRecyclerNoData(String str) {
        // Clears any stale items first so only the empty view shows; the view is inflated once and
        // reused on later empty results.
        adapter.setList(new ArrayList<>());
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.layout_empty_eerduosi_no_data, null, false);
            emptyView.setOnClickListener(this::refreshOnClick);
        }
        adapter.setEmptyView(emptyView);
    }

    @Override
    public ChannelBean getChannel() {
        return currentChannel;
    }
}
