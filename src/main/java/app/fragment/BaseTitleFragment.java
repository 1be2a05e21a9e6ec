/*
 * Builds a screen that wraps a subclass's layout in a shared frame with a title bar, a divider and
 * an error/empty layout. setupRootView inflates the layout from getLayoutRes into a placeholder.
 * initWidget then styles the title bar and sets up both error views. Retry taps from either error
 * view go to onClickEmptyLayout.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

import app.ui.empty.BaseEmptyView;

import emptyload.EmptyLoadView;

import mvp.BasePresenter3;

public abstract class BaseTitleFragment<P extends BasePresenter3> extends HBaseFragment<P> {

    public RelativeLayout contentLayout;//所有内容
    public TitleBar titleBar;//标题栏
    public View titleDivider;//title分割线
    public EmptyLayout emptyLayout;//错误空布局
    public EmptyLoadView emptyLayoutHelper;//网络错误帮助类

    /**
     * Tapping the error layout sets it to error type 2 before the retry hook runs.
     */
    private void bindEmptyLayout() {
        emptyLayout = rootView.findViewById(R.id.error_empty_layout);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setErrorType(2);
                onClickEmptyLayout();
            }
        });
    }

    /**
     * Retry hook for both error views; does nothing unless a subclass overrides it.
     */
    public void onClickEmptyLayout() {
    }

    /**
     * Must name a layout; it replaces the stub inside the shared frame.
     */
    @LayoutRes
    public abstract int getLayoutRes();

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_base_title;
    }

    @Override
    public void setupRootView(View rootView) {
        super.setupRootView(rootView);
        contentLayout = rootView.findViewById(R.id.view_content);
        ViewStub stub = rootView.findViewById(R.id.lay_content);
        // The resource has to be set before inflate(), since inflating needs a layout to load.
        stub.setLayoutResource(getLayoutRes());
        stub.inflate();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar = rootView.findViewById(R.id.nav_title_bar);
        titleBar.setTitleBarBackgroundRes(R.color.colorPrimary);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle(getTitleName());
        titleDivider = rootView.findViewById(R.id.view_gradient_divider);

        // The helper targets contentLayout, so setupRootView must have run first; otherwise its
        // target is null.
        emptyLayoutHelper = createEmptyLayoutHelper();
        bindEmptyLayout();
    }

    /**
     * Empty by default, so the title bar shows no text until a subclass overrides this.
     */
    public String getTitleName() {
        return "";
    }

    public EmptyLoadView createEmptyLayoutHelper() {
        return EmptyLoadView.builder().target(contentLayout).retryListener(new BaseEmptyView.EmptyRetryListener() {
            @Override
            public void onRetry(View v) {
                onClickEmptyLayout();
            }
        }).build();
    }

    /**
     * 设置导航menu
     */
    public void setBackNavigationEnabled(boolean enabled) {
        // Passing false adds nothing and leaves any back button that is already there.
        if (enabled) {
            titleBar.setLeftButton(null, R.mipmap.ic_common_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The finish animation runs only when the host is an HBaseActivity; in any
                    // other host the tap does nothing.
                    Context context = BaseTitleFragment.this.context;
                    if (context instanceof HBaseActivity) {
                        ((HBaseActivity) context).scrollToFinishActivity();
                    }

                }
            });
        }
    }
}
