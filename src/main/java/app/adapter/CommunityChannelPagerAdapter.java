/*
 * Binds each page of community channels, where every page item is a list of CommunityChannelBean
 * shown as a four-column grid in a nested RecyclerView. A tap on a channel goes through
 * openPlateDetail, which uses ARouter to open the plate detail screen. The channel's name, code
 * and page style are passed along as extras.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityChannelPagerAdapter extends BaseQuickAdapter<List<CommunityChannelBean>, BaseViewHolder> {
    public CommunityChannelPagerAdapter(List<List<CommunityChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, List<CommunityChannelBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // The layout manager is created only the first time a page view is bound, and later binds
        // of a recycled page reuse it. A recycled page gets a new inner adapter for its own list.
        if (null == recyclerView.getLayoutManager()) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }
        CommunityChannelAdapter adapter;
        if (null == recyclerView.getAdapter()) {
            adapter = new CommunityChannelAdapter(getContext(), item);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = new CommunityChannelAdapter(getContext(), item);
            recyclerView.setAdapter(adapter);
        }
        // The listener has to be attached on every bind because each bind installs a brand-new
        // inner adapter that starts without one.
        adapter.setItemClickListener((position, data, view) -> openPlateDetail(position, data, view));
    }

    /**
     * Public and static, so it can be called without an adapter instance. Data that is not a
     * CommunityChannelBean, including null, does nothing. The route path and extra keys must match
     * the ones the target screen registers and reads.
     */
    public static void openPlateDetail(int position, Object data, View view) {
        if (data instanceof CommunityChannelBean) {
            CommunityChannelBean channelBean = (CommunityChannelBean) data;
            ARouter.getInstance().build("/topics/PlateDetailActivity")
                    .withString("TOPIC_TITLE", channelBean.getName())
                    .withString("PLATE_CODE", channelBean.getCode())
                    .withInt("PAGE_STYLE", channelBean.getPageStyle())
                    .navigation();
        }
    }
}
