/*
 * A popup for filtering by activity type, where each type shows as a checkable row. The
 * constructor builds the list views and then loads the types from a string array, giving them
 * 1-based ids. Tapping a row flips its checked state. Reset rebuilds the list with nothing
 * checked, and confirm sends the checked ids to the listener as one string.
 */
package com.dravator.basic.civilization.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.holder.SubsTypeBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import app.download.AppContext;
import civilization.adapter.ActionTypeAdapter;

/**
 * 描述： 预约活动筛选
 */

public class SubsFilterPopup extends BasePopupWindow implements View.OnClickListener{
    public final Activity activity;

    public final FilterListener listener;
    public List<SubsTypeBean> items;
    public ActionTypeAdapter<SubsTypeBean> adapter;
    public RecyclerView recyclerView;


    public SubsFilterPopup(Activity mContext, FilterListener listener) {
        super(mContext);
        // items must exist before initViews, whose click handler reads it. initViews must run
        // before initTypeData, which hands the items to the adapter.
        items = new ArrayList<>();
        this.activity = mContext;
        this.listener = listener;
        setAllowDismissWhenTouchOutside(true);
        setBackPressEnable(true);
        initViews();
        initTypeData();


    }

    public final void initTypeData() {
        // Fresh beans are built on every call, so a reset also clears every checked flag. Ids run
        // from 1 to types.length.
        String[] types = AppContext.getContext().getResources().getStringArray(R.array.base_type);
        items.clear();
        for (int i = 0; i < types.length; i++) {
            SubsTypeBean bean = new SubsTypeBean();
            bean.setId(i + 1);
            bean.setName(types[i]);
            items.add(bean);
        }
        adapter.setItems(true, items);
    }

    /**
     * Returns the checked ids joined by commas: checked ids 2 and 5 give "2,5". With nothing
     * checked it returns "", and with an empty list it returns null.
     */
    public String getSelectedNames(List<SubsTypeBean> items) {
        if (items.isEmpty()) {
            return null;
        }
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked()) {
                ids.append(items.get(i).getId());
                ids.append(',');
            }
        }
        // Drops the trailing comma left by the loop.
        String tmp = TextUtils.isEmpty(ids.toString()) ? "" : ids.toString().substring(0, ids.toString().length() - 1);
        return  tmp;
    }

    public final void initViews() {
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager1);

        adapter = new ActionTypeAdapter<SubsTypeBean>(activity);
        adapter.setViewType(18);
        recyclerView.setAdapter(adapter);
        // Flips the checked state of the tapped row only, then redraws the whole list.
        adapter.setItemClickListener((position, bean, view) -> {
            for (int i = 0; i < items.size(); i++) {
                if (i == position) {
                    items.get(i).setChecked(!items.get(i).isChecked());
                }

            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_subs_filter);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reset) {
            initTypeData();
        } else if (id == R.id.tv_sure) {
            // listener is final and must be non-null, since the confirm tap calls it directly.
            listener.onFilterSelected(getSelectedNames(items));
        }
    }

    public interface FilterListener {
        void onFilterSelected(String ids);
    }
}
