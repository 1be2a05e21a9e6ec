/*
 * Pager of channel pages. Each item is one page's list of ChannelBean, bound into a nested
 * two-column grid. A tap in the grid records a service visit, opens the channel through AppRouter
 * and adds activity integral under the channel's name.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import app.advert.IntegralHelper;
import decoration.SpaceItemDecoration;
import app.ui.AppRouter;
import app.widget.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ChannelPagerAdapter extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {

    public ChannelPagerAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, List<ChannelBean> orgData) {
        RecyclerView mRecyclerView = helper.getView(R.id.recycler_view);
        // The layout manager, spacing and adapter are created only when missing, so a recycled
        // page reuses them; each addItemDecoration call adds another decoration, so without the
        // count check the 10dp spacing would stack on every bind.
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }

        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new SpaceItemDecoration((int) DisplayUtils.dp2px(getContext(), 10)));
        }

        ChannelNameAdapter mAdapter;
        if (mRecyclerView.getAdapter() == null) {
            mAdapter = new ChannelNameAdapter(R.layout.item_sy_child_channel);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter = (ChannelNameAdapter) mRecyclerView.getAdapter();
        }
        // setList swaps the inner grid's data for this page's channels.
        mAdapter.setList(orgData);

        // The listener is set again on every bind and reads the tapped ChannelBean from the inner
        // adapter at tap time.
        mAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChannelBean item = (ChannelBean) adapter.getItem(position);
                // 服务积分
                IntegralHelper.recordServiceVisit(1, item.getId());
                AppRouter.openChannel(getContext(), item);
                IntegralHelper.addActivityIntegral(item.getName());
            }
        });
    }
}
