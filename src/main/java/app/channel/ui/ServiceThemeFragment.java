/*
 * Shows service groups by theme. The first group becomes a white header with its title and a
 * horizontal strip of its services. Every later group becomes a row of ServiceThemeAdapter. A tap
 * in the header strip opens that service through AppRouter.
 */
package app.channel.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import app.base.BaseRecyclerFragment;

import app.main.adapter.ServiceThemeAdapter;
import app.main.adapter.ServiceThemeHeaderAdapter;

import app.ui.AppRouter;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 描述:
 * 服务主题列表集合
 * 服务集合按照分类展示
 */

@Route(path = "/main/ServiceThemeFragment")
public class ServiceThemeFragment extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding> {

    public List<ServiceGroupBean> serviceGroups = new ArrayList<>();
    /**
     * Set in initData before createGroupHeaderView reads it for the header title.
     */
    public String groupTitle = "";

    public static ServiceThemeFragment newInstance(ArrayList<ServiceGroupBean> parcelables) {
        return (ServiceThemeFragment) ARouter.getInstance().build("/main/ServiceThemeFragment").withParcelableArrayList("serviceList", parcelables).navigation();
    }

    @Override
    public void initBundle(Bundle rootBundle) {
        super.initBundle(rootBundle);
        if (getArguments() != null) {
            serviceGroups = getArguments().getParcelableArrayList("serviceList");
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // A zero-size transparent divider, shown after the last row too, so rows sit with no
        // visible gap.
        return new HorizontalDividerItemDecoration.Builder(context).sizeResId(R.dimen.dimen0).colorResId(R.color.trans).showLastDivider().build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // Cached in the field, so repeated calls return one instance.
        if (adapter == null) {
            adapter = new ServiceThemeAdapter();
        }
        return adapter;
    }

    @Override
    public void initData(Bundle rootBundle) {
        super.initData(rootBundle);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setDragRate(0f);
        viewBinding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.color_0A38365A));
        // A null or empty group list leaves the page with no header and no rows.
        if (serviceGroups != null && serviceGroups.size() > 0) {
            ServiceGroupBean serviceGroupBean = serviceGroups.get(0);
            List<ServiceBean> serviceBeans = serviceGroupBean.getServiceList();
            // Must be assigned before createGroupHeaderView runs, since that method reads
            // groupTitle rather than taking it as a parameter.
            groupTitle = serviceGroupBean.getGroupname();
            // The header is added only once even if initData runs again.
            if (adapter.getHeaderLayout() == null) {
                adapter.addHeaderView(createGroupHeaderView(serviceBeans));
            }
            //添加后续的数据
            if (serviceGroups.size() > 1) {
                // Groups from the second onward become rows; with 5 groups, indices 1 to 4 are
                // shown and group 0 stays only in the header.
                adapter.setList(serviceGroups.subList(1, serviceGroups.size()));
            }
        }
    }

    public final View createGroupHeaderView(final List<ServiceBean> serviceBeans) {
        View head = LayoutInflater.from(context).inflate(R.layout.item_service_theme, null);
        head.findViewById(R.id.tv_more).setVisibility(View.GONE);
        head.setPadding(0, 0, 0, SizeUtils.dp2px(20.0F));
        head.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        TextView tvTwo = head.findViewById(R.id.tv_title);
        tvTwo.setPadding(0, SizeUtils.dp2px(9.0F), 0, 0);
        // serviceBeans must not be null. An empty list hides cl_root but still builds the strip.
        if (serviceBeans.size() == 0) {
            head.findViewById(R.id.cl_root).setVisibility(View.GONE);
        }
        tvTwo.setText(groupTitle);
        BaseQuickAdapter themeHeaderAdapter = new ServiceThemeHeaderAdapter();
        RecyclerView themeRecycler = head.findViewById(R.id.recycler_four);
        themeRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        themeRecycler.setAdapter(themeHeaderAdapter);
        themeHeaderAdapter.setList(serviceBeans);
        themeRecycler.setNestedScrollingEnabled(false);
        // The click reads the same list given to setList, so positions line up with the shown
        // items.
        themeHeaderAdapter.setOnItemClickListener((adapter, view, position) -> onServiceItemClick(serviceBeans, adapter, view, position));
        return head;
    }


    private void onServiceItemClick(List<ServiceBean> serviceList, BaseQuickAdapter adapter, View view, int position) {
        ServiceBean serviceBean = serviceList.get(position);
        AppRouter.openService(context, serviceBean);
    }
}
