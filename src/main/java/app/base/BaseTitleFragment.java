/*
 * Wraps a subclass's view binding inside a shared title-bar layout. onBindViewBefore inflates that
 * layout and places the subclass root in its content container, and initContentView then returns
 * the title layout as the page root. initWidget styles the bar and sets the text from
 * getTitleName. The empty/loading wrapper is built around the content area, and its retry still
 * calls onClickEmptyLayout.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseTitleVBinding;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

import emptyload.EmptyLoadView;
import app.ui.empty.BaseEmptyView;

public abstract class BaseTitleFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> {
    public TitleBar titleBar;
    public FragmentBaseTitleVBinding baseTitleBinding;
    public View viewDivider;//分割线

    @Override
    public EmptyLoadView getEmptyLoadX() {
        // Wraps viewContent rather than rootView, so the empty-state layout is built around the
        // content area instead of the whole title page.
        return EmptyLoadView.builder().wrap(baseTitleBinding.viewContent)
                .retryListener(new BaseEmptyView.EmptyRetryListener() {
                    @Override
                    public void onRetry(View view) {
                        onClickEmptyLayout();
                    }
                }).build();
    }

    @Override
    public View initContentView() {
        return baseTitleBinding.getRoot();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar = baseTitleBinding.navTitleBar;
        titleBar.setTitleBarBackgroundRes(com.dravator.basic.core.R.color.login_register_bg);
        // context is set in the base onAttach, which runs before the view is created.
        titleBar.setTitleColor(ContextCompat.getColor(context, com.dravator.basic.core.R.color.color_tit_33_dd));
        titleBar.setTitle(getTitleName());

        viewDivider = baseTitleBinding.viewGradientDivider;
    }

    @Override
    public void onBindViewBefore() {
        super.onBindViewBefore();
        // Runs after viewBinding is inflated and before initContentView, so the subclass root
        // already exists when it is added here. It also means baseTitleBinding is ready when
        // initContentView returns it.
        baseTitleBinding = FragmentBaseTitleVBinding.inflate(getLayoutInflater());
        baseTitleBinding.layContent.addView(viewBinding.getRoot());
    }

    public String getTitleName() {
        // Empty by default; subclasses override it to give the text shown in the title bar.
        return "";
    }
}
