/*
 * Gives typed access to the title bar, empty view, publish image, title bar background and pager
 * of the fragment_main_white layout, rooted in a RelativeLayout. Both inflate overloads inflate
 * that layout and pass its root to bind. bind looks up the five children by id in a fixed order
 * and returns an instance only if all are found; otherwise it throws, naming the first missing id.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.CustomTitleBar;

public final class FragmentMainWhiteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomTitleBar customTitleBar;

    @NonNull
    public final EmptyLayout emptyView;

    @NonNull
    public final ImageView ivPublish;

    /**
     * A plain View, so only base View methods are available on it without a cast.
     */
    @NonNull
    public final View titleBarBg;

    @NonNull
    public final ViewPager viewPager;

    private FragmentMainWhiteBinding(@NonNull RelativeLayout rootView, @NonNull CustomTitleBar customTitleBar,
            @NonNull EmptyLayout emptyView, @NonNull ImageView ivPublish, @NonNull View titleBarBg,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.customTitleBar = customTitleBar;
        this.emptyView = emptyView;
        this.ivPublish = ivPublish;
        this.titleBarBg = titleBarBg;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_white, parent, false);
        // A true attachToParent with a null parent fails on addView; the inflate call above never
        // attaches by itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainWhiteBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was not found.
        int id;
        missingId: {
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

            id = R.id.iv_publish;
            ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
            if (ivPublish == null) {
                break missingId;
            }

            id = R.id.title_bar_bg;
            // The generic lookup accepts any View here, so this step fails only when the id is
            // absent, not because of the element's class.
            View titleBarBg = ViewBindings.findChildViewById(rootView, id);
            if (titleBarBg == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The RelativeLayout cast runs after all five lookups, so a root of another type
            // throws ClassCastException instead of the missing-view error.
            return new FragmentMainWhiteBinding((RelativeLayout) rootView, customTitleBar, emptyView, ivPublish,
                    titleBarBg, viewPager);
        }
        // With title_bar_bg and view_pager both absent, the message names only title_bar_bg, the
        // first failure in the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
