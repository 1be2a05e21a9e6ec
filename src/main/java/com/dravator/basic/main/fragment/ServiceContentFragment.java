package com.dravator.basic.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.main.adapter.ServiceListAdapter;

/**
 * One page of the service list (/main/ServiceContentFragment): service groups, each a name header
 * over a grid of its services (ServiceListAdapter; a tap opens the service). At level 1 the page
 * shows every group; at other levels the service list has one page per group and this page shows
 * its own group.
 */
@Route(path = "/main/ServiceContentFragment")
public class ServiceContentFragment extends BaseFragment {

    public static final String KEY_GROUP = "service_group";
    public static final String KEY_GROUP_LIST = "service_group_list";
    public static final String KEY_LEVEL = "service_level";

    public ServiceGroupBean group;
    public ArrayList<ServiceGroupBean> groupList;
    public int level;
    public ServiceListAdapter adapter;

    public static ServiceContentFragment newInstance(ServiceGroupBean group, ArrayList<ServiceGroupBean> groupList, int level) {
        ServiceContentFragment fragment = new ServiceContentFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_GROUP, group);
        args.putParcelableArrayList(KEY_GROUP_LIST, groupList);
        args.putInt(KEY_LEVEL, level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_content;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            group = bundle.getParcelable(KEY_GROUP);
            groupList = bundle.getParcelableArrayList(KEY_GROUP_LIST);
            level = bundle.getInt(KEY_LEVEL);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_service_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new ServiceListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setItems(true, shownGroups());
    }

    /** Every group at level 1 (or without a group of its own), else this page's group. */
    public List<ServiceGroupBean> shownGroups() {
        if (level == 1 || group == null) {
            return groupList == null ? new ArrayList<>() : new ArrayList<>(groupList);
        }
        return new ArrayList<>(Collections.singletonList(group));
    }
}
