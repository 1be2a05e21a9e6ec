package com.dravator.basic.main.shortvideo;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * The short-video viewer that AppRouter.openShortVideo opens (feed short-video strips, search results): it holds
 * the vertical short-video list, which reads the opener's extras and the list handed over through NewsListCache.
 */
@Route(path = "/main/ShortVideoDetailActivity")
public class ShortVideoDetailActivity extends RxAppCompatActivity {

    private ShortVideoListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = ShortVideoListFragment.newInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (!fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
