/*
 * Gives typed access to the add-channel image, empty view, magic indicator and pager of the
 * fragment_main_news layout, with a LinearLayout as root. Both inflate overloads inflate that
 * layout and pass the root to bind. bind checks the four children in a fixed order and either
 * returns a fully filled instance or throws, naming the first missing id.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainNewsBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the root to it; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView addChannelIv;

    @NonNull
    public final EmptyLayout emptyView;

    @NonNull
    public final MagicIndicator magicIndicatorSearch;

    @NonNull
    public final ViewPager viewPager;

    private FragmentMainNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView addChannelIv,
            @NonNull EmptyLayout emptyView, @NonNull MagicIndicator magicIndicatorSearch,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.addChannelIv = addChannelIv;
        this.emptyView = emptyView;
        this.magicIndicatorSearch = magicIndicatorSearch;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_news, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it; the inflate
        // call above never attaches by itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainNewsBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was not found.
        int id;
        missingId: {
            // The lookup order decides the error: with add_channel_iv and view_pager both absent,
            // only add_channel_iv is reported.
            id = R.id.add_channel_iv;
            ImageView addChannelIv = ViewBindings.findChildViewById(rootView, id);
            if (addChannelIv == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.magic_indicator_search;
            MagicIndicator magicIndicatorSearch = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicatorSearch == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all four views are found, so a root of another
            // type throws ClassCastException rather than the missing-view error.
            return new FragmentMainNewsBinding((LinearLayout) rootView, addChannelIv, emptyView, magicIndicatorSearch,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
