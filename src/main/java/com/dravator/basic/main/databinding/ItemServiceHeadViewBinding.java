/*
 * Binds the item_service_head_view layout and exposes its manager image, manager text, comment
 * list and bottom view as typed fields. inflate builds the tree from the layout and hands the root
 * to bind. bind resolves the four required children in order and constructs the instance only when
 * none is missing, so callers never get a partly bound object. A missing child makes bind throw a
 * NullPointerException carrying that child's resource name.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class ItemServiceHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivManager;

  @NonNull
  public final RecyclerView recyclerviewComment;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final View viewBottom;

  private ItemServiceHeadViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivManager,
      @NonNull RecyclerView recyclerviewComment, @NonNull TextView tvManager,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivManager = ivManager;
    this.recyclerviewComment = recyclerviewComment;
    this.tvManager = tvManager;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, which holds all four bound children.
    return rootView;
  }

  @NonNull
  public static ItemServiceHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its root layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the step below. That way bind receives the layout's own root and
    // not parent, which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.item_service_head_view, parent, false);
    if (attachToParent) {
      // attachToParent true is only valid with a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceHeadViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_manager;
      // Children are searched below rootView in declaration order. The first null ends the
      // labelled block, and id still names that child.
      ImageView ivManager = ViewBindings.findChildViewById(rootView, id);
      if (ivManager == null) {
        break missingId;
      }

      id = R.id.recyclerview_comment;
      RecyclerView recyclerviewComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewComment == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. A root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ItemServiceHeadViewBinding((LinearLayout) rootView, ivManager, recyclerviewComment,
          tvManager, viewBottom);
    }
    // If tv_manager is absent, for example, the message ends with that id's full resource name in
    // package:id/tv_manager form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
