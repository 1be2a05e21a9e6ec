/*
 * Renders service groups. Each row has a header with the group name and cover image, plus a nested
 * RecyclerView of that group's services. Groups with more than eight services get an
 * expand/collapse toggle whose state is kept on the ServiceGroupBean, so it survives rebinding. A
 * tap on a service opens it through AppRouter.openService after a fast-click check.
 */
package app.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

import java.util.List;

import app.download.ClickUtils;
import app.ui.AppRouter;
import decoration.SpaceItemDecoration;
import app.download.ImageLoader;
import app.widget.DisplayUtils;

public class GovernmentServiceGroupAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ServiceGroupBean, BaseViewHolder> {
    public GovernmentServiceGroupAdapter() {
        super(R.layout.list_item_government_service_sort);
    }

    @Override
    public void convert(BaseViewHolder helper, ServiceGroupBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        ImageView icon = helper.getView(R.id.iv_service_icon);
        TextView name = helper.getView(R.id.tv_service_category_name);

        ImageView ivExpandOrCollapse = helper.getView(R.id.iv_expand_or_collapse);
        TextView tvExpandOrCollapse = helper.getView(R.id.tv_expand_or_collapse);

        name.setText(item.getGroupname());

        ImageLoader.with(getContext()).placeholder(R.drawable.ic_blue_service_type)
                .load(item.getCoverImg()).into(icon);

        List<ServiceBean> data = item.getServiceList();

        // An empty or null service list hides the toggle, detaches any adapter left from a
        // recycled row, and stops.
        if (data == null || data.isEmpty()) {
            ivExpandOrCollapse.setVisibility(View.GONE);
            tvExpandOrCollapse.setVisibility(View.GONE);
            recyclerView.setAdapter(null);
            return;
        }

        int page = 8;
        int size = data.size();

        // A new inner adapter is made on every bind, so the click listener and the list set below
        // always belong to this item.
        GovernmentServiceAdapter adapter = new GovernmentServiceAdapter();
        recyclerView.setAdapter(adapter);
        // Rows are recycled, so the 8dp spacing decoration is added only the first time; adding it
        // on every bind would stack the spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(((int) DisplayUtils.dp2px(getContext(), 8))));
        }

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            ServiceBean serviceBean = (ServiceBean) adapter1.getItem(position);
            AppRouter.openService(getContext(), serviceBean);
        });

        // Example: 11 services with collapse true show the first 8 and the expand label. Tapping
        // flips the flag to false and shows all 11 with the put-away label. Eight or fewer
        // services are shown in full with no toggle.
        if (size > page) {
            boolean collapse = item.isCollapse();
            ivExpandOrCollapse.setVisibility(View.VISIBLE);
            tvExpandOrCollapse.setVisibility(View.VISIBLE);
            updateExpandLabel(collapse, tvExpandOrCollapse, ivExpandOrCollapse);
            // subList is a view backed by data holding its first eight entries, not a copy.
            List<ServiceBean> shortList = data.subList(0, page);
            if (collapse) {
                adapter.setList(shortList);
            } else {
                adapter.setList(data);
            }
            tvExpandOrCollapse.setOnClickListener(v -> {

                item.setCollapse(!item.isCollapse());
                updateExpandLabel(item.isCollapse(), tvExpandOrCollapse, ivExpandOrCollapse);
                if (item.isCollapse()) {
                    adapter.setList(shortList);
                } else {
                    adapter.setList(data);
                }

            });
        } else {

            adapter.setList(data);
            ivExpandOrCollapse.setVisibility(View.GONE);
            tvExpandOrCollapse.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the expand text and icon while collapsed, and the put-away text and icon while
     * expanded.
     */
    public final void updateExpandLabel(boolean collapse, TextView label, ImageView icon) {
        if (collapse) {
            label.setText(getContext().getString(R.string.expand));
            icon.setImageResource(R.drawable.ic_expand_36);
        } else {
            label.setText(getContext().getString(R.string.put_away));
            icon.setImageResource(R.drawable.ic_collapse_36);
        }
    }
}
