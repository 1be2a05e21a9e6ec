/*
 * Shows search results for one key in a tab strip over a ViewPager whose pages come from
 * SearchResultPagerAdapter. newInstance stores the type and key as arguments, and initWidget reads
 * them once the views are bound. initWidget then colours the tabs, wires the pager and, for one
 * search type, hides the tabs and jumps to a fixed page.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;

import app.search.SearchResultPagerAdapter;

import app.fragment.HBaseFragment;

import event.EventMessage;

public class ClassifySearchPageFragment extends HBaseFragment {
    @BindView(R2.id.tab_layout)
    public SlidingTabLayout mTabLayout;
    @BindView(R2.id.view_pager)
    public ViewPager mViewPager;


    /**
     * initWidget reads the arguments back under these same keys, so the two must stay in step.
     */
    public static ClassifySearchPageFragment newInstance(String searchType, String searchKey) {
        Bundle bundle = new Bundle();
        bundle.putString("search_type",searchType);
        bundle.putString("search_key", searchKey);
        ClassifySearchPageFragment fragment = new ClassifySearchPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_search_result;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Up to five pages on each side of the current one stay alive, so switching tabs does not
        // rebuild them.
        mViewPager.setOffscreenPageLimit(5);
        mTabLayout.setTextSelectColor(AppThemeInstance.getInstance().getThemeBaseColor());
        mTabLayout.setIndicatorColor(AppThemeInstance.getInstance().getThemeBaseColor());
        if (getArguments() != null) {
            String key = getArguments().getString("search_key");
            String type = getArguments().getString("search_type");
            SearchResultPagerAdapter adapter = new SearchResultPagerAdapter(this,key);
            mViewPager.setAdapter(adapter);
            mTabLayout.setViewPager(mViewPager);
            // For "lj_policy" the tab strip is hidden and the pager opens on index 5, the sixth
            // page; any other type keeps the tabs and starts on the first page.
            if(type.equals("lj_policy")){
                mTabLayout.setVisibility(View.GONE);
                mViewPager.setCurrentItem(5);
            }else{
              mTabLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onEvent(EventMessage msg) {

    }

    @Override
    public void setData(Object data) {

    }

}
