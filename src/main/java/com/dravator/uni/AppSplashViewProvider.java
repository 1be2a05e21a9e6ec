/*
 * Supplies a custom native splash screen for the uni mini-program host. getSplashView inflates the
 * layout and keeps it in splashView, so that onCloseSplash can later remove that same view from
 * the host's splash container.
 */
package com.dravator.uni;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

/**
 * 使用原生启动页动画时，用于自定义原生启动页
 */
public class AppSplashViewProvider implements IDCUniMPAppSplashView {

    public View splashView;

    @Override
    public View getSplashView(Context context, String appId, String splashposId, String adposId) {
        // 实现自定义启动页
        splashView = LayoutInflater.from(context).inflate(R.layout.layout_job_splash, null);
        return splashView;
    }

    @Override
    public void onCloseSplash(ViewGroup dcUniMPSplashView) {
        // 移除自定义启动页
        if (splashView != null) {
            dcUniMPSplashView.removeView(splashView);
        }
    }
}
