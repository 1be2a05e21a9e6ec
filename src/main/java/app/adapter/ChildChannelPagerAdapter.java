/*
 * Each item is a page holding a list of channels, drawn as a nested three-column grid of
 * ChannelNameAdapter cells. Tapping a cell records a service visit with the channel id. It then
 * opens the channel through AppRouter and finally adds activity integral under the channel's name.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

import app.advert.IntegralHelper;
import app.ui.AppRouter;
import app.widget.DisplayUtils;
import decoration.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ChildChannelPagerAdapter extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {
    public ChildChannelPagerAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, List<ChannelBean> items) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // The layout manager, decoration and inner adapter are created only on a view's first bind
        // and reused afterwards. Adding the decoration on every bind would stack extra spacing
        // each time the page is recycled.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) DisplayUtils.dp2px(getContext(), 4f), (int) DisplayUtils.dp2px(getContext(), 8f)));
        }
        ChannelNameAdapter adapter;
        if (recyclerView.getAdapter() == null) {
            adapter = new ChannelNameAdapter(R.layout.item_rc_child_channel);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (ChannelNameAdapter) recyclerView.getAdapter();
        }
        // setList replaces the inner adapter's data with this page's channels. The click listener
        // is set again on each bind.
        adapter.setList(items);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The callback's adapter parameter shadows the outer one, so the channel is read
                // from the inner grid adapter.
                ChannelBean channel = (ChannelBean) adapter.getItem(position);
                IntegralHelper.recordServiceVisit(1, channel.getId());
                AppRouter.openChannel(getContext(), channel);
                IntegralHelper.addActivityIntegral(channel.getName());
            }
        });
    }
}
