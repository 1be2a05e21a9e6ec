/*
 * Assigns five views of MainActivity from a root view, using the decor view when none is given.
 * unbind sets them to null again and may be called only once.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.NoScrollViewPager;
import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the bottom tab bar of MainActivity: pager, indicator, centre button and its shadow.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Private, unlike the public target fields of the other bindings; null after unbind.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Assigned as a plain View with no cast, so any view type at that id is accepted.
        target.viewAcrShadow = Utils.findRequiredView(source, R.id.view_acr_shadow, "field 'viewAcrShadow'");
        // The rest are cast to their declared types; a missing id or a wrong type throws while
        // binding.
        target.magicIndicatorMain = Utils.findRequiredViewAsType(source, R.id.magic_indicator_main, "field 'magicIndicatorMain'", MagicIndicator.class);
        target.viewAcr = Utils.findRequiredViewAsType(source, R.id.view_acr, "field 'viewAcr'", ImageView.class);
        target.viewAcrEerDuoSi = Utils.findRequiredViewAsType(source, R.id.view_acr_eerduosi, "field 'viewAcrEerDuoSi'", ImageView.class);
        target.viewPagerMain = Utils.findRequiredViewAsType(source, R.id.view_pager_main, "field 'viewPagerMain'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Rejects a second unbind before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all five fields that the constructor set.
        target.viewAcrShadow = null;
        target.magicIndicatorMain = null;
        target.viewAcr = null;
        target.viewAcrEerDuoSi = null;
        target.viewPagerMain = null;
    }
}
