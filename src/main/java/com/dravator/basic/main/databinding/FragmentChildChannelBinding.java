/*
 * Binds the ten views of the fragment_child_channel layout under a FrameLayout root: an
 * EmptyLayout, a MagicIndicator and a FrameLayout named for its container, a ScrollableViewPager,
 * a child-channel RecyclerView, a MotionLayout and the navigation views. Callers inflate through
 * inflate or pass an existing view to bind. bind looks up every id in one fixed sequence and
 * returns a binding only when all ten resolve. Otherwise it throws a NullPointerException carrying
 * the resource name of the first one missing. The fields are final, so the binding always reflects
 * the tree it was built from.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.carousel.ScrollableViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("unchecked")
public final class FragmentChildChannelBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final FrameLayout flMagicIndicatorContainer;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final LinearLayout llChildChannelNavigation;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView recyclerViewChildChannel;

  @NonNull
  public final TextView tvNavigation;

  @NonNull
  public final ScrollableViewPager viewPager;

  private FragmentChildChannelBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyLayout emptyView, @NonNull FrameLayout flMagicIndicatorContainer,
      @NonNull ImageView ivNavigation, @NonNull LinearLayout llChildChannelNavigation,
      @NonNull LinearLayout llContent, @NonNull MagicIndicator magicIndicator,
      @NonNull MotionLayout motionLayout, @NonNull RecyclerView recyclerViewChildChannel,
      @NonNull TextView tvNavigation, @NonNull ScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.flMagicIndicatorContainer = flMagicIndicatorContainer;
    this.ivNavigation = ivNavigation;
    this.llChildChannelNavigation = llChildChannelNavigation;
    this.llContent = llContent;
    this.magicIndicator = magicIndicator;
    this.motionLayout = motionLayout;
    this.recyclerViewChildChannel = recyclerViewChildChannel;
    this.tvNavigation = tvNavigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the returned root is free to be
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added with addView
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_child_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildChannelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before calling findChildViewById, so the break target reads the id that
    // failed, and every lookup after a miss is skipped.
    missingId: {
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_magic_indicator_container;
      FrameLayout flMagicIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMagicIndicatorContainer == null) {
        break missingId;
      }

      // The id names mix styles, such as ivNavigation beside ll_child_channel_navigation, and must
      // match the ids declared in the layout exactly.
      id = R.id.ivNavigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.ll_child_channel_navigation;
      LinearLayout llChildChannelNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llChildChannelNavigation == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // findChildViewById infers the result type from the assignment, so a view with this id but
      // of a type other than MotionLayout fails with ClassCastException rather than returning
      // null.
      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_child_channel;
      RecyclerView recyclerViewChildChannel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChildChannel == null) {
        break missingId;
      }

      id = R.id.tvNavigation;
      TextView tvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigation == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All ten views were found; the root must be a FrameLayout for this cast.
      return new FragmentChildChannelBinding((FrameLayout) rootView, emptyView,
          flMagicIndicatorContainer, ivNavigation, llChildChannelNavigation, llContent,
          magicIndicator, motionLayout, recyclerViewChildChannel, tvNavigation, viewPager);
    }
    // With both view_pager and empty_view missing, empty_view is checked first and is the one
    // named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
