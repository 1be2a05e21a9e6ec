/*
 * Binds the fragment_rft_eerduos layout, whose root is a SmartRefreshLayout holding a carousel,
 * three RecyclerViews, two RelativeLayout containers and three TextViews. Both inflate overloads
 * inflate the layout and pass the root to bind. bind resolves every child id in turn and hands the
 * nine views to the private constructor, so a binding exists only once all of them were found.
 * Callers read the public final fields, and getRoot returns the SmartRefreshLayout itself, typed
 * as such, for attaching or returning.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.widget.RtfCarouselView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRftEerduosBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its SmartRefreshLayout
   * type rather than as a plain View.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RtfCarouselView carousel;

  @NonNull
  public final RecyclerView channelRecyclerview;

  @NonNull
  public final RecyclerView programRecyclerview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlChannelContainer;

  @NonNull
  public final RelativeLayout rlFeaturedPrograms;

  @NonNull
  public final TextView tvCurrentProgramName;

  @NonNull
  public final TextView tvFeaturedProgramsMore;

  @NonNull
  public final TextView tvProgramGuides;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each field really is
   * non-null as annotated.
   */
  private FragmentRftEerduosBinding(@NonNull SmartRefreshLayout rootView, @NonNull RtfCarouselView carousel, @NonNull RecyclerView channelRecyclerview, @NonNull RecyclerView programRecyclerview, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlChannelContainer, @NonNull RelativeLayout rlFeaturedPrograms, @NonNull TextView tvCurrentProgramName, @NonNull TextView tvFeaturedProgramsMore, @NonNull TextView tvProgramGuides) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.channelRecyclerview = channelRecyclerview;
    this.programRecyclerview = programRecyclerview;
    this.recyclerView = recyclerView;
    this.rlChannelContainer = rlChannelContainer;
    this.rlFeaturedPrograms = rlFeaturedPrograms;
    this.tvCurrentProgramName = tvCurrentProgramName;
    this.tvFeaturedProgramsMore = tvFeaturedProgramsMore;
    this.tvProgramGuides = tvProgramGuides;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRftEerduosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
    // and the view stays detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRftEerduosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself below. Passing parent still
    // lets the inflater build layout params of that parent's type from the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.fragment_rft_eerduos, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the nine ids up in field order, and the first one not found ends the labelled block with
   * id still holding that id. For example, if carousel is found but channel_recyclerview is not,
   * id stays R.id.channel_recyclerview and the exception names that resource. rootView must be the
   * layout's SmartRefreshLayout: any other view type fails the cast below with a
   * ClassCastException.
   */
  @NonNull
  public static FragmentRftEerduosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.carousel;
      RtfCarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.channel_recyclerview;
      RecyclerView channelRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (channelRecyclerview == null) {
        break missingId;
      }

      id = R.id.program_recyclerview;
      RecyclerView programRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (programRecyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_channel_container;
      RelativeLayout rlChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelContainer == null) {
        break missingId;
      }

      id = R.id.rl_featured_programs;
      RelativeLayout rlFeaturedPrograms = ViewBindings.findChildViewById(rootView, id);
      if (rlFeaturedPrograms == null) {
        break missingId;
      }

      id = R.id.tv_current_program_name;
      TextView tvCurrentProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgramName == null) {
        break missingId;
      }

      id = R.id.tv_featured_programs_more;
      TextView tvFeaturedProgramsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedProgramsMore == null) {
        break missingId;
      }

      id = R.id.tv_program_guides;
      TextView tvProgramGuides = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramGuides == null) {
        break missingId;
      }

      return new FragmentRftEerduosBinding((SmartRefreshLayout) rootView, carousel, channelRecyclerview, programRecyclerview, recyclerView, rlChannelContainer, rlFeaturedPrograms, tvCurrentProgramName, tvFeaturedProgramsMore, tvProgramGuides);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
