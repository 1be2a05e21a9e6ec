/*
 * Binds each page of a paged channel list, where every page item is its own list of ChannelBean
 * shown in a nested three-column grid. On the first bind of a page view, convert sets up the inner
 * RecyclerView's layout manager, spacing decoration and ChannelNameAdapter, and later binds of a
 * recycled page reuse them and only swap in the page's list. Tapping a channel records a visit,
 * opens the channel through AppRouter and then adds activity integral for its name.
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
import app.ui.AppRouter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.widget.DisplayUtils;

import decoration.SpaceItemDecoration;

public class ChannelPagerAdapter3 extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {
    public ChannelPagerAdapter3(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, List<ChannelBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // The null and count checks matter because page views are recycled. Without the count
        // check, every rebind would stack another SpaceItemDecoration and the gaps would keep
        // growing.
        if (null == recyclerView.getLayoutManager()) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        if (0 == recyclerView.getItemDecorationCount()) {
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) DisplayUtils.dp2px(getContext(), 9),
                    (int) DisplayUtils.dp2px(getContext(), 3)));
        }
        ChannelNameAdapter adapter;
        if (null == recyclerView.getAdapter()) {
            adapter = new ChannelNameAdapter(R.layout.item_tz_child_channel);
            recyclerView.setAdapter(adapter);
        } else {
            // The cast holds because the only adapter ever set on this inner RecyclerView is the
            // ChannelNameAdapter created above.
            adapter = (ChannelNameAdapter) recyclerView.getAdapter();
        }
        adapter.setList(item);
        // The listener is replaced on each bind. Its getItem call reads from the inner adapter, so
        // the tap resolves against the list set just above.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BaseQuickAdapter<?, ?> selectBean = adapter;
                ChannelBean child = (ChannelBean) selectBean.getItem(position);
                //记录栏目访问
                IntegralHelper.recordServiceVisit(1, child.getId());
                AppRouter.openChannel(getContext(), child);
                IntegralHelper.addActivityIntegral(child.getName());
            }
        });
    }
}
