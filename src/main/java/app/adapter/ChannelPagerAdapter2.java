/*
 * Pages a channel list into pager items, each holding a nested four-column grid of
 * ChildChannelAdapter. A tap records a service visit first. It then either jumps to a main-page
 * tab or opens the channel and adds activity points. The grid's layout manager, adapter and tag
 * persist on the recycled inner RecyclerView across binds.
 */
package app.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

import app.advert.AppFlags;
import app.advert.IntegralHelper;
import app.ui.AppRouter;

public class ChannelPagerAdapter2 extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {

	public ChannelPagerAdapter2(List<List<ChannelBean>> data) {
		super(R.layout.recycler_item_child_channel_pager, data);
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, List<ChannelBean> item) {
		RecyclerView mRecyclerView = helper.getView(R.id.recycler_view);
		if (mRecyclerView.getLayoutManager() == null) {
			// Four-column grid. The layout manager is created only on a view's first bind; the
			// adapter is created again when a recycled view is bound to a different page.
			mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
		}

		BaseTypedAdapter<ChannelBean, ?> adapter;
		// The tag holds the page list last bound to this view and is compared by reference. A
		// recycled view showing another page gets a fresh ChildChannelAdapter; a rebind of the
		// same list reuses the existing one.
		if (mRecyclerView.getAdapter() == null || mRecyclerView.getTag(R.id.recycler_view) != item) {
			adapter = new ChildChannelAdapter(getContext(), item);
			mRecyclerView.setAdapter(adapter);
			mRecyclerView.setTag(R.id.recycler_view, item);
		} else {
			adapter = (ChildChannelAdapter) mRecyclerView.getAdapter();
		}
		// The listener is set again on every bind, replacing the previous one.
		adapter.setItemClickListener((position, item1, view1) -> {
			ChannelBean channelBean = (ChannelBean) item1;
			
			IntegralHelper.recordServiceVisit(1, channelBean.getId());
			// Under this flag, aliases "dbz", "tgb" and "kds" open main tab 1 with sub-tabs 0, 1
			// and 2. The service visit above has already been recorded by then.
			if (AppFlags.isChannelF()) {
				// 特定别名的频道跳转到主页对应标签，且不记录活动
				if (TextUtils.equals(channelBean.getAlias(), "dbz")) {
					AppRouter.openMainTabs(getContext(), 1, 0);
					return;
				} else if (TextUtils.equals(channelBean.getAlias(), "tgb")) {
					AppRouter.openMainTabs(getContext(), 1, 1);
					return;
				} else if (TextUtils.equals(channelBean.getAlias(), "kds")) {
					AppRouter.openMainTabs(getContext(), 1, 2);
					return;
				}
			}
			AppRouter.openChannel(getContext(), channelBean);
			// 记录活动
			IntegralHelper.addActivityIntegral(channelBean.getName());
		});
	}
}
