/*
 * Hosts a MyPrizeFragment under a custom toolbar. initView styles the toolbar and its back button,
 * then adds the fragment to the container. Swipe-back is turned on, and both the back button and a
 * swipe finish the activity.
 */
package com.dravator.basic.me.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.fragment.MyPrizeFragment;

import app.ui.StatusBarUtils;

@Route(path = "/me/activity/MyPrizeActivity")
public class MyPrizeActivity extends BaseActivity {

    @BindView(R2.id.toolbar)
    public Toolbar toolbar;

    @BindView(R2.id.left_btn)
    public ImageButton left_btn;

    @BindView(R2.id.title_tv)
    public TextView title_tv;

    @Override
    public int getContentView() {
        return R.layout.activity_my_prize;
    }

    @Override
    public void initView() {
        initToolbar();
        addFragment(R.id.fragment_container, MyPrizeFragment.newInstance());
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    public final void initToolbar() {

        // Fits the toolbar to the status bar before it is coloured.
        StatusBarUtils.fitStatusBar(this, toolbar);
        // The toolbar background uses a fixed ARGB colour string rather than a colour resource.
        toolbar.setBackgroundColor(Color.parseColor("#FF2F69AA"));

        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_white);
        // The back click is wired in code, because this activity has no @OnClick handler.
        left_btn.setOnClickListener(this::onBackClick);
        title_tv.setText(getText(R.string.my_sweepstakes));
        // A single-argument setTextSize takes scaled pixels (sp), so the title follows the user's
        // font-size setting.
        title_tv.setTextSize(17);
        title_tv.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    private void onBackClick(View view) {
        finish();
    }
}
