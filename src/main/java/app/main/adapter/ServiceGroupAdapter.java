/*
 * Renders each ServiceGroupBean as a header plus a nested four-column grid driven by a new
 * ServiceSecondAdapter. Outside headerMode, a long list is cut down and ends in a synthetic "more"
 * tile. Tapping that tile shows the full list and records the group in expandedGroups, so later
 * rebinds keep it expanded. In headerMode, a tap on a tile showing its add icon copies the service
 * into the host ServiceManageActivity's header list, up to a limit. It also sizes list dividers.
 */
package app.main.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ServiceManageActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.download.ClickUtils;
import app.widget.DisplayUtils;
import app.download.ToastUtils2;
import app.advert.AppFlags;
import app.ui.AppRouter;

public class ServiceGroupAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder>  implements com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.SizeProvider {

    /**
     * Id of the synthetic tile. Clicks are matched with equals on the id, so any service whose id
     * equals this string is also handled as the more tile.
     */
    public static final String MORE_ID = "more";
    /**
     * Set to true on the first expansion of any group and never reset here. The per-group state
     * lives in expandedGroups.
     */
    public boolean moreExpanded = false;
    /**
     * Membership goes by ServiceGroupBean's equals and hashCode.
     */
    private final Set<ServiceGroupBean> expandedGroups = new HashSet<>();
    public boolean headerMode;
    public ServiceGroupAdapter(boolean headerMode) {
        super(R.layout.item_service_first);
        this.headerMode = headerMode;
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder xyBaseViewHolder, ServiceGroupBean item) {
        RecyclerView recyclerView = xyBaseViewHolder.getView(R.id.recyclerview_comment);
        // Each bind builds a new nested adapter and layout manager, so expansion only survives a
        // rebind through expandedGroups.
        ServiceSecondAdapter secondServiceAdapter = new ServiceSecondAdapter(headerMode, false);
        GridLayoutManager manager = new GridLayoutManager(xyBaseViewHolder.getContext(), 4);

        // A copy, so cutting the list down and adding the more tile never touch the group's own
        // list.
        List<ServiceBean> serviceList = new ArrayList<>();
        if (item.getServiceList() != null) {
            serviceList.addAll(item.getServiceList());
        }

        // Example: with 10 services and delete mode off, the grid shows services 0..6 plus the
        // more tile, 8 tiles in all; with delete mode on it shows services 0..7. Eight or fewer
        // services are shown as they are, and headerMode never cuts the list.
        if (!headerMode && serviceList.size() > 8) {
            if (secondServiceAdapter.getDeleteMode()) {
                // subList is a view of the copy, so adding the more tile writes into the copy, not
                // into the bean.
                serviceList = serviceList.subList(0, 8);
            } else {
                serviceList = serviceList.subList(0, 7);

                ServiceBean serviceBean = new ServiceBean(MORE_ID);
                serviceList.add(serviceBean);
            }
        }


        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(secondServiceAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        // An empty list hides the grid without calling setList.
        if (serviceList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);

            // Only groups the user expanded bind with their full list.
            if (expandedGroups.contains(item)) {
                // Expanded groups get the bean's full list instead of the cut-down copy.
                secondServiceAdapter.setList(item.getServiceList());
            } else {
                secondServiceAdapter.setList(serviceList);
            }
        }

        // The header is hidden when the group name is null or empty.
        if (TextUtils.isEmpty(item.getGroupname())) {
            xyBaseViewHolder.getView(R.id.ll_header_view).setVisibility(View.GONE);
        } else {
            xyBaseViewHolder.getView(R.id.ll_header_view).setVisibility(View.VISIBLE);
            xyBaseViewHolder.setTextOrHide(R.id.tv_item_name, item.getGroupname());
        }

        // The lambda captures this bind's holder, item and nested adapter.
        secondServiceAdapter.setOnItemClickListener((adapter, view,position) -> {
            handleItemClick(xyBaseViewHolder, item, secondServiceAdapter, adapter, view,position);
        });
    }

    /**
     * 处理点击
     */
    private void handleItemClick(XYBaseViewHolder xyBaseViewHolder, ServiceGroupBean item, ServiceSecondAdapter secondServiceAdapter, com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeat taps are dropped before any handling.
        if (ClickUtils.isFastClick()) {
            return;
        }

        // Edit mode is read from the tapped tile's add icon. The host must be a
        // ServiceManageActivity, or the cast throws.
        if (headerMode && view.findViewById(R.id.iv_add_img).getVisibility() == View.VISIBLE) { // 编辑模式下
            ServiceManageActivity activity = (ServiceManageActivity) xyBaseViewHolder.getActivity();
            List<ServiceBean> data = activity.getHeaderData();
            // The header holds at most 8 services, or 12 when AppFlags.isChannelW() is true.
            int max = 8;
            if(AppFlags.isChannelW()){
                max = 12;
            }
            // Example: with max 8, a header of 7 accepts the service and reaches 8; a header of 8
            // only shows the toast. Lists are not cut down in headerMode, so position indexes the
            // group's full list.
            if (data.size() < max) {
                data.add(item.getServiceList().get(position));
                // Rebinds the tapped tile, then pushes the grown list back to the activity and
                // refreshes its header adapter.
                secondServiceAdapter.notifyItemChanged(position);
                activity.setHeaderData(data);
                activity.upDataHeaderAdapter();
            } else {
                ToastUtils2.show("最多只能添加" + max + "个应用");
            }

        } else { // 页面点击
            // Reads from the clicked adapter, whose list may be the cut-down one with the more
            // tile.
            ServiceBean serviceBean = (ServiceBean) adapter.getItem(position);
            // The more tile swaps in the full list and records the group, so later binds of that
            // group stay expanded.
            if (serviceBean.getId().equals(MORE_ID)) {
                secondServiceAdapter.setList(item.getServiceList());
                //标识是否已展开
                expandedGroups.add(item);
                moreExpanded = true;
            } else {
                AppRouter.openService(xyBaseViewHolder.getActivity(), serviceBean);
            }
        }
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // No gap before the first row; 5dp, converted to pixels, before each later row.
        if (position == 0) {
            return 0;
        } else {
            return (int) DisplayUtils.dp2px(getContext(), 5f);
        }
    }
}
