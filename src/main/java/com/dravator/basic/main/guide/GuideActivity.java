/*
 * Shows a swipeable guide built from bundled images, or skips straight to the main screen when it
 * finds none. onCreate first stores a flag whose key includes the version name. It then turns each
 * theme guide-image path into a resource id, using getFileNameWithoutExtension and
 * ColorParser.getResourceId. If it finds at least one id, the ids go to a GuidePagerAdapter;
 * otherwise navigateToMain is scheduled.
 */
package com.dravator.basic.main.guide;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;

import app.main.adapter.GuidePagerAdapter;

import router.NavigationCallbackImpl;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ui.StatusBarUtils;

import app.download.AppContext;
import app.download.ColorParser;
import app.download.SpUtils;

@Route(path = "/main/GuideActivity")
public class GuideActivity extends Activity {
    public static final String NAV_PREFIX = "nav";

    /**
     * Returns the text between the last '/' and the last '.', so "guide/img/page1.png" gives
     * "page1". It returns null for an empty path, for a path with no '/' (sepIndex is then 0), and
     * when the last '.' is missing or comes before the last '/' (sepIndex > dotIndex). "a/.png"
     * gives an empty string.
     */
    public final String getFileNameWithoutExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        int length = path.length();
        int dotIndex = path.lastIndexOf(".");
        int sepIndex = path.lastIndexOf("/") + 1;
        if (sepIndex < 1) {
            return null;
        }
        if (dotIndex > length) {
            return null;
        }
        if (sepIndex > dotIndex) {
            return null;
        }
        return path.substring(sepIndex, dotIndex);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager viewPager = findViewById(R.id.view_pager);

        // The key joins "FIRST_INSTALL" with the version name, so each app version gets its own
        // flag, and it is written before any page is shown.
        SpUtils.putBoolean(this, "FIRST_INSTALL" + AppContext.getVersionName(this), true);

        List<String> imgs = AppThemeInstance.getInstance().getGuidePageImgs();
        List<Integer> ids = new ArrayList<>();
        // Guide pages are bundled resources named "nav" + image file name; stop at the first missing one
        for (String img : imgs) {
            String name = NAV_PREFIX + getFileNameWithoutExtension(img);
            int id = ColorParser.getResourceId(this, name);
            if (id == 0)
                break;
            ids.add(id);
        }
        // This happens when the first image has no matching resource or the theme lists none.
        // Navigation is posted with a 50 ms delay on the pager rather than called inside onCreate.
        if (ids.isEmpty()) {
            viewPager.postDelayed(this::navigateToMain, 50);
            return;
        }

        // The translucent status bar and dark status text are set only on the path that actually
        // shows guide pages.
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setDarkStatusText(this);

        viewPager.setAdapter(new GuidePagerAdapter(this, ids.toArray(new Integer[0])));
    }

    /**
     * Opens "/main/main" through ARouter with fade-in and fade-out transitions, passing this
     * activity and a NavigationCallbackImpl built on it.
     */
    private void navigateToMain() {
        ARouter
                .getInstance()
                .build("/main/main")
                .withTransition(R.anim.fade_in, R.anim.fade_out)
                .navigation(this, new NavigationCallbackImpl(this));
    }
}
