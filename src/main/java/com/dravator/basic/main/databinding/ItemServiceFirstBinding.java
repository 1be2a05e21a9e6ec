/*
 * Ties the item_service_first layout to typed references for its header row, comment list, item
 * name text and two plain views. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up each required child by id and calls the
 * private constructor only after all of them are found, so every public field of a returned
 * instance is non-null. If a lookup fails, bind throws a NullPointerException that names the
 * missing id.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class ItemServiceFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeaderView;

  @NonNull
  public final RecyclerView recyclerviewComment;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  private ItemServiceFirstBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeaderView, @NonNull RecyclerView recyclerviewComment,
      @NonNull TextView tvItemName, @NonNull View viewBottom, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llHeaderView = llHeaderView;
    this.recyclerviewComment = recyclerviewComment;
    this.tvItemName = tvItemName;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view that was passed to bind, cast to LinearLayout, so it already contains
    // every bound child.
    return rootView;
  }

  @NonNull
  public static ItemServiceFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container resolves the layout params declared on the layout's root, and
    // the returned tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachToRoot true it would return
    // parent instead of the layout's root, and bind would then search the wrong tree. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_service_first, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceFirstBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_header_view;
      // The lookups run in a fixed order, searching rootView's descendants. The first absent child
      // ends the block and leaves id set to that child's id.
      LinearLayout llHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderView == null) {
        break missingId;
      }

      id = R.id.recyclerview_comment;
      RecyclerView recyclerviewComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewComment == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast expects the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemServiceFirstBinding((LinearLayout) rootView, llHeaderView,
          recyclerviewComment, tvItemName, viewBottom, viewLine);
    }
    // getResourceName gives the full package:type/entry form, so a missing view_line produces a
    // message ending in a name like package:id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
