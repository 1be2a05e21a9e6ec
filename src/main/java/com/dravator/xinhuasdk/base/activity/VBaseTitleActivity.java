/*
 * Wraps the subclass binding in a shared title layout. setupContentView inflates
 * ActivityBaseTitleVBinding as the content and adds the page's binding root into its content
 * container. initWidget then configures the title bar, divider and error layout. Retry from either
 * the state layout or the error layout calls onRetry, which is empty here.
 */
package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.ActivityBaseTitleVBinding;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

import mvp.BasePresenter3;

import app.ui.empty.BaseEmptyView;

import emptyload.EmptyLoadView;

public abstract class VBaseTitleActivity<VB extends ViewBinding,P extends BasePresenter3>
        extends VBaseBizActivity<VB,P> {
    public TitleBar titleBar;
    public ActivityBaseTitleVBinding titleBinding;
    public View dividerView;
    public EmptyLayout emptyLayout;

    public String getTitleText() {
        return "";
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // titleBinding is assigned in setupContentView, which onCreate runs before initWidget.
        titleBar = titleBinding.navTitleBar;
        titleBar.setTitleBarBackgroundRes(R.color.colorPrimary);
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.black));
        titleBar.setTitle(getTitleText());
        dividerView = titleBinding.viewGradientDivider;

        setupEmptyLayout();
    }

    @Override
    public EmptyLoadView createStateLayout() {
        // Targets titleBinding.viewContent rather than the whole activity as VBaseActivity does.
        return EmptyLoadView.builder()
                .target(titleBinding.viewContent)
                .setRetryListener(new BaseEmptyView.EmptyRetryListener() {
                    @Override
                    public void onRetry(View view) {
                        VBaseTitleActivity.this.onRetry();
                    }
                })
                .build();
    }

    @Override
    public void setupContentView() {
        titleBinding = ActivityBaseTitleVBinding.inflate(getLayoutInflater());
        setContentView(titleBinding.getRoot());
        // binding is already inflated, because inflateBinding runs before setupContentView in
        // onCreate.
        titleBinding.layContent.addView(binding.getRoot());
    }



    private void setupEmptyLayout() {
        emptyLayout = titleBinding.errorEmptyLayout;
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout's error type is switched before onRetry is called.
                emptyLayout.setErrorType(2);
                onRetry();
            }
        });
    }

}
