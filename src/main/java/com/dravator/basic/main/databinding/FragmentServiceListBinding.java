/*
 * Gives typed access to thirteen views of the fragment_service_list layout under a
 * CoordinatorLayout root: an app bar with a toolbar, two indicators, a pager, a nested scroll
 * view, title images and texts, a scan area and an empty view. Both inflate overloads inflate that
 * layout and hand its root to bind. bind looks each child up in alphabetical order of the ids and
 * returns an instance only when all are found, so every public field is non-null. The first
 * missing id ends the search and is reported in the thrown exception.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentServiceListBinding implements ViewBinding {
    /**
     * Typed CoordinatorLayout because bind casts the root to it; getRoot returns it with that
     * type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final EmptyLayout emptyView;

    /**
     * Declared as RCImageView, so the element under iv_title_bg must be of that class or a
     * subclass, or the lookup's assignment throws ClassCastException.
     */
    @NonNull
    public final RCImageView ivTitleBg;

    @NonNull
    public final ImageView ivTitleBgText;

    @NonNull
    public final LinearLayout llScan;

    @NonNull
    public final RelativeLayout rlNormalTitle;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final AppBarLayout serviceAppBar;

    /**
     * Two fields share the MagicIndicator type; serviceMagicIndicator and
     * serviceMagicIndicatorNormal are told apart only by their ids.
     */
    @NonNull
    public final MagicIndicator serviceMagicIndicator;

    @NonNull
    public final MagicIndicator serviceMagicIndicatorNormal;

    @NonNull
    public final Toolbar serviceToolbar;

    @NonNull
    public final ViewPager serviceViewpager;

    @NonNull
    public final TextView tvBottomLine;

    @NonNull
    public final TextView tvTitleCenter;

    /**
     * Private, so instances come only from bind. Same-typed neighbours, the two MagicIndicators
     * and the two TextViews, can be swapped in a call without a compile error, so the argument
     * order must match the parameter list.
     */
    private FragmentServiceListBinding(@NonNull CoordinatorLayout rootView, @NonNull EmptyLayout emptyView,
            @NonNull RCImageView ivTitleBg, @NonNull ImageView ivTitleBgText, @NonNull LinearLayout llScan,
            @NonNull RelativeLayout rlNormalTitle, @NonNull NestedScrollView scroll,
            @NonNull AppBarLayout serviceAppBar, @NonNull MagicIndicator serviceMagicIndicator,
            @NonNull MagicIndicator serviceMagicIndicatorNormal, @NonNull Toolbar serviceToolbar,
            @NonNull ViewPager serviceViewpager, @NonNull TextView tvBottomLine, @NonNull TextView tvTitleCenter) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.ivTitleBg = ivTitleBg;
        this.ivTitleBgText = ivTitleBgText;
        this.llScan = llScan;
        this.rlNormalTitle = rlNormalTitle;
        this.scroll = scroll;
        this.serviceAppBar = serviceAppBar;
        this.serviceMagicIndicator = serviceMagicIndicator;
        this.serviceMagicIndicatorNormal = serviceMagicIndicatorNormal;
        this.serviceToolbar = serviceToolbar;
        this.serviceViewpager = serviceViewpager;
        this.tvBottomLine = tvBottomLine;
        this.tvTitleCenter = tvTitleCenter;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies only layout params here; attaching is left to the flag below.
        View root = inflater.inflate(R.layout.fragment_service_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServiceListBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was not found.
        int id;
        missingId: {
            id = R.id.empty_view;
            EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.iv_title_bg;
            RCImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBg == null) {
                break missingId;
            }

            id = R.id.iv_title_bg_text;
            ImageView ivTitleBgText = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBgText == null) {
                break missingId;
            }

            id = R.id.ll_scan;
            LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
            if (llScan == null) {
                break missingId;
            }

            id = R.id.rl_normal_title;
            RelativeLayout rlNormalTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlNormalTitle == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.service_app_bar;
            AppBarLayout serviceAppBar = ViewBindings.findChildViewById(rootView, id);
            if (serviceAppBar == null) {
                break missingId;
            }

            id = R.id.service_magic_indicator;
            MagicIndicator serviceMagicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (serviceMagicIndicator == null) {
                break missingId;
            }

            // Each indicator is required separately: a layout that has service_magic_indicator but
            // lacks service_magic_indicator_normal still makes bind throw, naming the _normal id.
            id = R.id.service_magic_indicator_normal;
            MagicIndicator serviceMagicIndicatorNormal = ViewBindings.findChildViewById(rootView, id);
            if (serviceMagicIndicatorNormal == null) {
                break missingId;
            }

            id = R.id.service_toolbar;
            Toolbar serviceToolbar = ViewBindings.findChildViewById(rootView, id);
            if (serviceToolbar == null) {
                break missingId;
            }

            id = R.id.service_viewpager;
            ViewPager serviceViewpager = ViewBindings.findChildViewById(rootView, id);
            if (serviceViewpager == null) {
                break missingId;
            }

            id = R.id.tv_bottom_line;
            TextView tvBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomLine == null) {
                break missingId;
            }

            id = R.id.tv_title_center;
            TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCenter == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the CoordinatorLayout cast then
            // throws ClassCastException if the root is of another type.
            return new FragmentServiceListBinding((CoordinatorLayout) rootView, emptyView, ivTitleBg, ivTitleBgText,
                    llScan, rlNormalTitle, scroll, serviceAppBar, serviceMagicIndicator, serviceMagicIndicatorNormal,
                    serviceToolbar, serviceViewpager, tvBottomLine, tvTitleCenter);
        }
        // Resolves the numeric id to its package-qualified resource name; with ll_scan and
        // tv_title_center both absent, the message names only ll_scan.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
