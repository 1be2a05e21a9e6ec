/*
 * Gives typed access to thirteen views of the fragment_main_shsj layout, among them an app bar, a
 * title bar, a refresh layout, a carousel, an indicator with its tab background, a list below the
 * carousel and a pager. Both inflate overloads inflate that layout and pass the root to bind,
 * which looks up every child by id in a fixed order. bind returns an instance only when all
 * lookups succeed, so every public field is non-null. On the first failure it throws with that
 * id's resource name. Instances hold no state beyond these final references, set once in the
 * private constructor.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CustomTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainShsjBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; bind fills it by casting the root it is given to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final CustomTitleBar customTitleBar;

    @NonNull
    public final EmptyLayout emptyView;

    @NonNull
    public final CommonCarouselView headCarousel;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivPublish;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlChannelContainer;

    @NonNull
    public final RecyclerView rvBelowCarousel;

    /**
     * Held as a plain View, so callers get only base View methods unless they cast.
     */
    @NonNull
    public final View vTabBg;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so instances come only from bind. ivAdd, ivBg and ivPublish share a type, so
     * reordering those arguments would still compile while binding the wrong images.
     */
    private FragmentMainShsjBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbarLayout,
            @NonNull CustomTitleBar customTitleBar, @NonNull EmptyLayout emptyView,
            @NonNull CommonCarouselView headCarousel, @NonNull MagicIndicator indicator, @NonNull ImageView ivAdd,
            @NonNull ImageView ivBg, @NonNull ImageView ivPublish, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout rlChannelContainer, @NonNull RecyclerView rvBelowCarousel, @NonNull View vTabBg,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.customTitleBar = customTitleBar;
        this.emptyView = emptyView;
        this.headCarousel = headCarousel;
        this.indicator = indicator;
        this.ivAdd = ivAdd;
        this.ivBg = ivBg;
        this.ivPublish = ivPublish;
        this.refreshLayout = refreshLayout;
        this.rlChannelContainer = rlChannelContainer;
        this.rvBelowCarousel = rvBelowCarousel;
        this.vTabBg = vTabBg;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainShsjBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from a container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainShsjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used here only for layout params; attachment happens below and only when the
        // flag is set.
        View root = inflater.inflate(R.layout.fragment_main_shsj, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainShsjBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was not found.
        int id;
        missingId: {
            // The order below decides which view is named when several are absent; for example,
            // with iv_add and view_pager both missing, only iv_add appears in the message.
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.custom_title_bar;
            CustomTitleBar customTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (customTitleBar == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.head_carousel;
            // Because findChildViewById is generic, a layout element of another class under this
            // id fails with ClassCastException at this assignment instead of yielding null.
            CommonCarouselView headCarousel = ViewBindings.findChildViewById(rootView, id);
            if (headCarousel == null) {
                break missingId;
            }

            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_publish;
            ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
            if (ivPublish == null) {
                break missingId;
            }

            // The R.id field mirrors the id spelled in the layout, here in camelCase. Renaming
            // either side without the other no longer compiles.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rlChannelContainer;
            RelativeLayout rlChannelContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlChannelContainer == null) {
                break missingId;
            }

            id = R.id.rv_below_carousel;
            RecyclerView rvBelowCarousel = ViewBindings.findChildViewById(rootView, id);
            if (rvBelowCarousel == null) {
                break missingId;
            }

            id = R.id.v_tab_bg;
            View vTabBg = ViewBindings.findChildViewById(rootView, id);
            if (vTabBg == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; a root that is not a RelativeLayout
            // throws ClassCastException here, after the lookups rather than before them.
            return new FragmentMainShsjBinding((RelativeLayout) rootView, appbarLayout, customTitleBar, emptyView,
                    headCarousel, indicator, ivAdd, ivBg, ivPublish, refreshLayout, rlChannelContainer, rvBelowCarousel,
                    vTabBg, viewPager);
        }
        // getResourceName gives the package-qualified name of the id, so the message ends with
        // something like id/head_carousel rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
