/*
 * Holds typed references to the five views of the activity_elder_edition_main layout under a
 * ConstraintLayout root. Callers either inflate the layout through inflate, which always ends in
 * bind, or call bind on a view they already have. bind resolves each id in a fixed order and
 * either returns a binding with every field set or throws, naming the first id it could not find.
 * Once built, the fields never change.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

@SuppressWarnings("unchecked")
public final class ActivityElderEditionMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final TextView btEnter;

  @NonNull
  public final ImageView ivElderEdition;

  @NonNull
  public final ImageView ivSearchBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityElderEditionMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBackground, @NonNull TextView btEnter, @NonNull ImageView ivElderEdition,
      @NonNull ImageView ivSearchBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomBackground = bottomBackground;
    this.btEnter = btEnter;
    this.ivElderEdition = ivElderEdition;
    this.ivSearchBar = ivSearchBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElderEditionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElderEditionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_elder_edition_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElderEditionMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order below and the first miss jumps out of this block, so with both
    // bt_enter and recyclerView absent the message names bt_enter.
    missingId: {
      id = R.id.bottom_background;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.bt_enter;
      TextView btEnter = ViewBindings.findChildViewById(rootView, id);
      if (btEnter == null) {
        break missingId;
      }

      id = R.id.iv_elder_edition;
      ImageView ivElderEdition = ViewBindings.findChildViewById(rootView, id);
      if (ivElderEdition == null) {
        break missingId;
      }

      id = R.id.iv_search_bar;
      ImageView ivSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityElderEditionMainBinding((ConstraintLayout) rootView, bottomBackground,
          btEnter, ivElderEdition, ivSearchBar, recyclerView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
