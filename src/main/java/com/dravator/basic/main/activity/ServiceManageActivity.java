/*
 * Lets the user choose and reorder the services pinned in a header grid above a list of service
 * groups, then store that choice. The groups arrive in the launching bundle, and initData drops
 * any group without services. The header list is read from the local database DAO when the header
 * is built. In the header, a drag moves an item and a tap removes it, and both edit serviceList in
 * place. Save replaces every stored row with serviceList in its current order, sets a preference
 * flag and returns RESULT_OK with "isChange" true.
 */
package com.dravator.basic.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravator.basic.core.base.BaseRecyclerViewActivity;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.download.SpUtils;
import app.main.adapter.ServiceGroupAdapter;
import app.main.adapter.ServiceSecondAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import dao.PostPraiseDao;

/**
 * 应用管理
 */
@Route(path = "/main/ServiceManageActivity")
public class ServiceManageActivity extends BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding> {
    /**
     * Group rows for the main adapter; it is replaced from the bundle and can become null if the
     * "serviceGroupList" key is absent, which initData checks.
     */
    public List<ServiceGroupBean> groupList = new ArrayList<>();
    /**
     * Ordered header selection; it is the list handed to serviceAdapter, and its order is the
     * order saved by onSaveClick.
     */
    public List<ServiceBean> serviceList = new ArrayList<>();
    public ServiceSecondAdapter serviceAdapter;

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // A missing bundle keeps the empty list, but a bundle without this key yields null.
            groupList = bundle.getParcelableArrayList("serviceGroupList");
        }
        return super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (groupList != null) {
            // Removal goes through the iterator because calling groupList.remove inside a for-each
            // would throw ConcurrentModificationException.
            Iterator<ServiceGroupBean> iterator = groupList.iterator();
            while (iterator.hasNext()) {
                ServiceGroupBean groupBean = iterator.next();
                if (groupBean.getServiceList() == null || groupBean.getServiceList().isEmpty())
                    iterator.remove();
            }
            adapter.setNewData(groupList);
            // The guard keeps the header from being added twice if initData runs again;
            // createHeaderView also appends to serviceList, so a second call would duplicate
            // items.
            if (adapter.getHeaderLayout() == null) {
                adapter.addHeaderView(createHeaderView());
            }
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setLeftBtnOnlyText(R.string.cancel);
        titleBar.setLeftBtnTextColor(ContextCompat.getColor(this, R.color.alpha_60_black));
        titleBar.setLeftBtnOnClickListen(this::onCancelClick);
        titleBar.setRightBtnOnlyText(R.string.string_save);
        titleBar.setRightBtnOnClickListen(this::onSaveClick);
        titleBar.setRightBtnTextColor(ContextCompat.getColor(this, R.color.lj_blue));
        titleBar.setTitle(R.string.moreApp);
        // Refresh and load-more are both off, and a drag rate of 0 stops a pull from moving the
        // list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.login_register_bg));
        refreshLayout.setDragRate(0.0F);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (adapter == null) {
            // The adapter is created once and reused on later calls.
            adapter = new ServiceGroupAdapter(true);
        }
        return adapter;
    }

    //头部选择的服务项
    public final View createHeaderView() {
        final PostPraiseDao dao = AppDataBase.getInstance(this).postPraiseDao();
        // If the DAO is null, the header starts with no services; otherwise stored rows are
        // appended in the order getAll returns them.
        if (dao != null) {
            List<ServiceData> list = dao.getAll();
            for (ServiceData serviceData : list) {
                serviceList.add(serviceData.getServiceBean());
            }
        }
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_service_head_view, null);
        // The header grid must exist before upDataHeaderAdapter runs, since that method
        // dereferences serviceAdapter.
        serviceAdapter = new ServiceSecondAdapter(true, true);
        serviceAdapter.setOnItemClickListener((adapter, view, position) ->
                onItemRemoved(adapter, view, position));
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                // The header uses a 4-column GridLayoutManager, so items can be dragged sideways
                // as well as up and down.
                if (layoutManager instanceof FlexboxLayoutManager || layoutManager instanceof GridLayoutManager
                        || layoutManager instanceof StaggeredGridLayoutManager) {
                    dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                }
                // Swipe flags are 0, so onSwiped is never triggered and items can only be dragged.
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                final int fromPosition = viewHolder.getAdapterPosition();
                final int toPosition = target.getAdapterPosition();
                // The list is updated before notifyItemMoved so the adapter's data matches what is
                // drawn. For example, dragging position 3 to 1 in [A,B,C,D] removes D to give
                // [A,B,C], then inserts it at 1 to give [A,D,B,C].
                ServiceBean ChannelBean = serviceList.get(fromPosition);
                serviceList.remove(fromPosition);
                serviceList.add(toPosition, ChannelBean);
                serviceAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }
        });
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_comment);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(serviceAdapter);
        upDataHeaderAdapter();
        recyclerView.setNestedScrollingEnabled(false);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        TextView tv_manager = (TextView) itemView.findViewById(R.id.tv_manager);
        tv_manager.setVisibility(View.VISIBLE);
        tv_manager.setText("按住拖动调整顺序");
        tv_manager.setTextColor(ContextCompat.getColor(this, R.color.percent40translucentBlack));
        tv_manager.setTextSize(12f);
        itemView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f5));
        return itemView;
    }

    /**
     * The position comes from the header adapter's click and indexes serviceList directly.
     */
    private void onItemRemoved(BaseQuickAdapter adapter, View view, int position) {
        serviceList.remove(position);
        serviceAdapter.notifyItemRemoved(position);
        upDataHeaderAdapter();
        // Re-setting groupList rebinds the group rows after the header selection changes.
        this.adapter.setNewData(groupList);
    }

    public List<ServiceBean> getHeaderData() {
        return serviceList;
    }

    public void setHeaderData(List<ServiceBean> data) {
        // Only the reference is replaced; upDataHeaderAdapter must be called afterwards to show
        // the new data.
        this.serviceList = data;
    }

    public void upDataHeaderAdapter() {
        serviceAdapter.setNewData(serviceList);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The group adapter is cast to FlexibleDividerDecoration.SizeProvider. If createAdapter
        // returns an adapter that does not implement it, this throws ClassCastException.
        return new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.color_f5)
                .sizeProvider((FlexibleDividerDecoration.SizeProvider) adapter).build();
    }

    private void onSaveClick(View view) {
        final PostPraiseDao dao = AppDataBase.getInstance(this).postPraiseDao();
        // Deleting before inserting makes the stored set exactly serviceList, so removed items
        // disappear and the saved order follows the header.
        dao.deleteAll();
        List<ServiceData> list = new ArrayList<>();
        for (ServiceBean serviceBean : serviceList) {
            ServiceData followData = new ServiceData();
            // Each stored row takes its id from its bean.
            followData.setId(serviceBean.getId());
            followData.setServiceBean(serviceBean);
            list.add(followData);
        }
        dao.insertAll(list);
        SpUtils.putBoolean(context, "common_service_key", true);
        Intent intent = new Intent();
        intent.putExtra("isChange", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onCancelClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("isChange", false);
        finish();
    }
}
