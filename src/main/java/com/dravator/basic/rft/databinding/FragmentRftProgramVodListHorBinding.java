/*
 * Holds final references to the views of the fragment_rft_program_vod_list_hor layout, whose top
 * view is a SmartRefreshLayout. bind finds nine required descendants by ID and takes the root
 * itself as refreshLayout, so refreshLayout and getRoot return the same object. Any missing ID
 * stops bind with a NullPointerException naming it. A root of another type stops it with a
 * ClassCastException.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.widget.CustomHorizontalRefreshLayout;

public final class FragmentRftProgramVodListHorBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llProgram;

  @NonNull
  public final RecyclerView programRecyclerview;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView: bind sets it from the root, not from a lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A different view from refreshLayout, found by lookup under R.id.refreshLayout_whole inside the
   * root.
   */
  @NonNull
  public final CustomHorizontalRefreshLayout refreshLayoutWhole;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSnippet;

  /**
   * Only bind calls this, and rootView and refreshLayout receive the same instance. The two
   * RecyclerViews, two Views and two TextViews must keep their order, or they swap silently.
   */
  private FragmentRftProgramVodListHorBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull View line, @NonNull View line1, @NonNull LinearLayout llProgram,
      @NonNull RecyclerView programRecyclerview, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomHorizontalRefreshLayout refreshLayoutWhole, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleSnippet) {
    this.rootView = rootView;
    this.line = line;
    this.line1 = line1;
    this.llProgram = llProgram;
    this.programRecyclerview = programRecyclerview;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutWhole = refreshLayoutWhole;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
    this.tvTitleSnippet = tvTitleSnippet;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRftProgramVodListHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRftProgramVodListHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs. addView then
    // attaches it when asked, and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rft_program_vod_list_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRftProgramVodListHorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id tracks the current lookup, so the break leaves with the ID that came back null. Since
    // findChildViewById never checks rootView itself, the root cannot be found this way.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_program;
      LinearLayout llProgram = ViewBindings.findChildViewById(rootView, id);
      if (llProgram == null) {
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

      // The root is cast here instead of being looked up, because findChildViewById does not match
      // rootView itself. A root that is not a SmartRefreshLayout throws ClassCastException at this
      // point, after the first five lookups passed and before the remaining four run.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.refreshLayout_whole;
      CustomHorizontalRefreshLayout refreshLayoutWhole = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutWhole == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_snippet;
      TextView tvTitleSnippet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSnippet == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the same root is passed again as
      // refreshLayout.
      return new FragmentRftProgramVodListHorBinding((SmartRefreshLayout) rootView, line, line1,
          llProgram, programRecyclerview, recyclerView, refreshLayout, refreshLayoutWhole, scrollView,
          tvTitle, tvTitleSnippet);
    }
    // getResourceName gives the full package, type and entry name of the ID, for example one
    // ending in :id/scrollView when the scroll view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
