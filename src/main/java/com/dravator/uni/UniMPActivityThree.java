/*
 * Creates the splash layout each time getSplashView is called and records it in the public
 * splashView field. onCloseSplash uses that field to remove the view from the container passed in,
 * and does nothing when no view was built.
 */
package com.dravator.uni;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

/**
 * Native splash shown while one of the app's mini programs starts (UniManager.getSplashClass):
 * the app icon centred on a white page.
 */
public class UniMPActivityThree implements IDCUniMPAppSplashView {

    public View splashView;

    @Override
    public View getSplashView(Context context, String appId, String splashposId, String adposId) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0xFFFFFFFF);
        ImageView icon = new ImageView(context);
        icon.setImageResource(context.getApplicationInfo().icon);
        // Icon size in pixels is 72 times the screen density, truncated; for example, density 3.0
        // gives a 216 by 216 px icon.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        root.addView(icon, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        // A second call overwrites this reference, so only the most recent view is removed on
        // close.
        splashView = root;
        return splashView;
    }

    @Override
    public void onCloseSplash(ViewGroup dcUniMPSplashView) {
        if (splashView != null) {
            dcUniMPSplashView.removeView(splashView);
        }
    }
}
