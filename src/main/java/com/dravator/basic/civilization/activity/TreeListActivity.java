/*
 * Shows a tree list fragment beneath a title bar. The back button closes the screen and the search
 * button opens the station search route. initViews calls setupTitleBar before adding the fragment,
 * so the bound title views must already be set by the time initViews runs.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.R2;
import com.dravator.basic.civilization.fragment.TreeListFragment;
import com.dravator.basic.core.base.BaseActivity;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/civilization/treeListActivity")
public class TreeListActivity extends BaseActivity {

    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;

    @Override
    public void initViews() {
        // The title views must be bound by now; otherwise the calls in setupTitleBar hit null.
        setupTitleBar();
        addFragment(R.id.fl_content, TreeListFragment.newInstance(false, "", ""));
    }

    /**
     * Sets the title text and the back and search icons, and makes all three visible.
     */
    public final void setupTitleBar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.tree_list_title));
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_search);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_tree_list;
    }

    /**
     * As in the other list screens, the annotation uses R2 ids and the runtime checks below
     * compare against R ids.
     */
    @OnClick({R2.id.left_btn, R2.id.right_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            ARouter.getInstance().build("/civilization/SearchStationActivity").navigation();
        }
    }
}
