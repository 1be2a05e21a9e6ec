/*
 * Shows a popup list of the home tab's channels and opens the tapped one. The constructor sets up
 * the list and its adapter, then starts an asynchronous channel load whose callback fills the
 * adapter. Until that callback arrives, or if the theme has no home channel, the list stays empty.
 * The adapter field is shared between the click handler and the load callback.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.main.R;

import java.util.List;

import app.advert.ChannelListManager;
import app.main.adapter.ToolbarChannelAdapter;
import app.ui.AppRouter;
import razerdp.basepopup.BasePopupWindow;

/**
 * The "+" menu of the NTH home title bar: the channels of the home tab, each with its thumbnail;
 * a tap opens the channel and closes the menu.
 */
public class NTHHomeToolbarPop extends BasePopupWindow {

    public ToolbarChannelAdapter adapter;

    public NTHHomeToolbarPop(Context context) {
        super(context);
        RecyclerView list = findViewById(R.id.rv_nth_toolbar);
        adapter = new ToolbarChannelAdapter();
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // The popup is dismissed before navigating. The item is read from the adapter by position
        // at tap time, so it comes from whatever list onChannelListLoaded last set.
        adapter.setOnItemClickListener((a, view, position) -> {
            dismiss();
            AppRouter.openChannel(getContext(), adapter.getItem(position));
        });
        loadChannels();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_nth_home_toolbar);
    }

    /** The channels of the first foot tab (the home tab), the cached list first. */
    private void loadChannels() {
        AppTheme appTheme = AppThemeInstance.getInstance().getAppTheme();
        List<FootListBean> footList = appTheme == null ? null : appTheme.getFootList();
        // Only the first foot tab is used. With no theme, no foot tabs or no channel id on that
        // tab, nothing is requested.
        if (footList == null || footList.isEmpty() || footList.get(0).getChannelId() == null) {
            return;
        }
        ChannelListParams params = new ChannelListParams();
        params.setCode(footList.get(0).getChannelId());
        params.setUseCache(true);
        ChannelListManager.loadChannelListAsync(getContext(), params, this::onChannelListLoaded);
    }

    private void onChannelListLoaded(ChannelListResult result) {
        List<ChannelBean> channels = result == null ? null : result.getList();
        // A null result or a null list leaves the current items in place rather than clearing
        // them.
        if (channels != null) {
            adapter.setList(channels);
        }
    }
}
