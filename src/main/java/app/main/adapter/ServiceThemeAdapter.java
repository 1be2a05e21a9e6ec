/*
 * Each service group row shows its title and a nested three-column grid of up to six child groups.
 * Tapping a grid cell opens ServiceThemeMoreActivity with that cell's index. Tapping "more" opens
 * it at index 0. Either way the activity receives the group's full child list.
 */
package app.main.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

import java.util.ArrayList;

import app.ui.AppRouter;

public class ServiceThemeAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> {


    public ServiceThemeAdapter() {
        super(R.layout.item_service_theme);
    }


    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ServiceGroupBean serviceBean) {

        RecyclerView recyclerView = holder.getView(R.id.recycler_four);
        // A new layout manager and child adapter are created on every bind. Nested scrolling is
        // off so the outer list handles scrolling.
        recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        com.chad.library.adapter.base.BaseQuickAdapter adapter = new ServiceThemeFourAdapter();
        // A null or empty child list hides the whole row; the empty child adapter is still
        // attached below.
        if (serviceBean.getChildGroupList() != null && !serviceBean.getChildGroupList().isEmpty()) {
            holder.getView(R.id.cl_root).setVisibility(View.VISIBLE);
            // subList limits the grid to the first six children. For example, nine children show
            // six and four children show all four.
            adapter.setList(serviceBean.getChildGroupList().subList(0, Math.min(serviceBean.getChildGroupList().size(), 6)));
        } else {
            holder.getView(R.id.cl_root).setVisibility(View.GONE);
        }
        recyclerView.setAdapter(adapter);

        // The title is set only for a non-null name.
        if (serviceBean.getGroupname() != null) {
            holder.getTextView(R.id.tv_title).setText(serviceBean.getGroupname());
        }

        // The grid shows a prefix of the child list, so a grid position equals the child's index
        // in the full list passed as selectIdx.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            // The child list must be an ArrayList at runtime for this cast to succeed.
            bundle.putParcelableArrayList("serviceGroupBeanList", (ArrayList<? extends Parcelable>) serviceBean.getChildGroupList());
            bundle.putInt("selectIdx", position);
            AppRouter.openPageWithBundle("/main/activity/ServiceThemeMoreActivity", bundle);
        });
        holder.getTextView(R.id.tv_more).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("serviceGroupBeanList", (ArrayList<? extends Parcelable>) serviceBean.getChildGroupList());
            // The "more" link always opens the first child.
            bundle.putInt("selectIdx", 0);
            AppRouter.openPageWithBundle("/main/activity/ServiceThemeMoreActivity", bundle);
        });

    }


}
