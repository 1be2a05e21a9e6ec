/*
 * Hosts a subscription list fragment under a back, search and filter bar, reachable through the
 * "/civilization/subscribeListActivity" route. The filter popup is built on first use and then
 * reused. A choice made in the popup comes back through applyFilter, which reloads the list
 * fragment for the chosen class and closes the popup.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.R2;
import com.dravator.basic.civilization.fragment.SubscribeListFragment;
import com.dravator.basic.civilization.widget.SubsFilterPopup;
import com.dravator.basic.core.base.BaseActivity;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/civilization/subscribeListActivity")
public class SubscribeListActivity extends BaseActivity {

    public SubscribeListFragment listFragment;
    public SubsFilterPopup filterPopup;

    @Override
    public void initViews() {
        listFragment = SubscribeListFragment.newInstance("");
        addFragment(R.id.fl_content, listFragment);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_subs_list;
    }

    /**
     * The annotation takes R2 ids, which stay constant in a library module, while the runtime
     * comparisons below use the matching R ids.
     */
    @OnClick({R2.id.iv_back, R2.id.iv_search, R2.id.iv_filter})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_search) {
            ARouter.getInstance().build("/civilization/SearchBaseSubsActivity").navigation();
        } else if (id == R.id.iv_filter) {
            // The popup is created once on the first tap, so later taps reopen the same instance.
            if (filterPopup == null) {
                filterPopup = new SubsFilterPopup(this, this::applyFilter);
            }
            filterPopup.showPopupWindow();
        }
    }

    /**
     * Receives the class id picked in the popup. listFragment is set in initViews, so it already
     * exists when a filter is applied.
     */
    private void applyFilter(String classId) {
        listFragment.loadPageData(classId);
        filterPopup.dismiss();
    }
}
