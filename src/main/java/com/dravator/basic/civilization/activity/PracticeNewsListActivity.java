/*
 * Supplies only its layout resource to BaseActivity; initViews is empty, so no views are set up
 * here.
 */
package com.dravator.basic.civilization.activity;

import com.dravator.basic.civilization.R;
import com.dravator.basic.core.base.BaseActivity;

public class PracticeNewsListActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return R.layout.activity_practice_news_list;
    }

    @Override
    public void initViews() {

    }
}
