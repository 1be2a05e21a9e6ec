/*
 * Shows the user's own comments. It reuses the activity_my_collect layout, hides that layout's
 * list and empty views, reveals the comment container, and places a NewsCommentFragment in it.
 * Pressing the left button finishes the activity.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.fragment.NewsCommentFragment;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/me/MyCommentActivity")
public class MyCommentActivity extends BaseActivity {

    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.right_tv)
    public TextView rightTv;

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        // Runs after the views are bound, since setupCommentPage uses the bound title and button
        // views.
        setupCommentPage();
    }

    public final void setupCommentPage() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.my_comment));
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.mipmap.icon_me_close_left);
        // These three views have no @BindView field and are looked up directly. Hiding the list
        // and the empty view leaves only the fragment container visible.
        findViewById(R.id.recycler_view).setVisibility(View.GONE);
        findViewById(R.id.empty_view).setVisibility(View.GONE);
        findViewById(R.id.fl_comment_container).setVisibility(View.VISIBLE);
        addFragment(R.id.fl_comment_container, NewsCommentFragment.newInstance());
    }


    @Override
    public int getContentView() {
        return R.layout.activity_my_collect;
    }

    @OnClick({R2.id.left_btn})
    public void onViewClicked(View view) {
        // leftBtn is the only view wired to this handler, so every click here finishes the
        // activity.
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }
}
