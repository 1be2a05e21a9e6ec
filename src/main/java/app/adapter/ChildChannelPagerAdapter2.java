/*
 * Pages channel lists into pager items, each holding a nested three-column grid of channel names.
 * The grid's layout manager, spacing decoration and ChannelNameAdapter are created on the first
 * bind only. Later binds reuse them and swap in the page's list. A tap on a channel records a
 * service visit, opens the channel and adds activity points.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

import app.widget.DisplayUtils;

import decoration.SpaceItemDecoration;

import app.advert.IntegralHelper;
import app.ui.AppRouter;

public class ChildChannelPagerAdapter2 extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {

    public ChildChannelPagerAdapter2(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, List<ChannelBean> item) {
        RecyclerView mRecyclerView = helper.getView(R.id.recycler_view);
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        // The decoration count check stops spacing from being added again each time a recycled
        // view is rebound. The view's padding is cleared so that only the decoration spaces the
        // cells, with 12dp passed for both spacing values.
        if (mRecyclerView.getItemDecorationCount() == 0) {// 增加分隔线
            mRecyclerView.setPadding(0, 0, 0, 0);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration((int) DisplayUtils.dp2px(getContext(), 12), (int) DisplayUtils.dp2px(getContext(), 12)));
        }

        ChannelNameAdapter adapter;
        // Unlike ChannelPagerAdapter2, the inner adapter is kept and its data is replaced through
        // setList on every bind.
        if (mRecyclerView.getAdapter() == null) {
            adapter = new ChannelNameAdapter(R.layout.item_sq_child_channel);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter = (ChannelNameAdapter) mRecyclerView.getAdapter();
        }
        adapter.setList(item);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped channel is read from the inner adapter by position, so it always
                // matches the list currently set.
                ChannelBean channelBean = (ChannelBean) adapter.getItem(position);

                IntegralHelper.recordServiceVisit(1, channelBean.getId());
                AppRouter.openChannel(getContext(), channelBean);
                // 记录活动
                IntegralHelper.addActivityIntegral(channelBean.getName());
            }
        });
    }
}
