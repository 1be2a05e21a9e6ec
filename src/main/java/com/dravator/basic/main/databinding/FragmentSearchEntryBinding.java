/*
 * Binds the fragment_search_entry layout: a LinearLayout root with two CardViews, an ImageView, an
 * inner LinearLayout, a RecyclerView, a SmartRefreshLayout and seven TextViews. Both inflate
 * overloads finish in bind, which looks up the thirteen child views in a fixed order. bind either
 * passes all of them to the private constructor or throws a NullPointerException naming the first
 * id it could not find. The fields are public and final, so callers read views straight from the
 * binding once it is built.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public final class FragmentSearchEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvEntry;

  @NonNull
  public final CardView cvRelatedTerm;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llEntryContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSub1;

  @NonNull
  public final TextView tvSub2;

  @NonNull
  public final TextView tvSub3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field of a binding built
   * that way is null.
   */
  private FragmentSearchEntryBinding(@NonNull LinearLayout rootView, @NonNull CardView cvEntry,
      @NonNull CardView cvRelatedTerm, @NonNull ImageView ivImg,
      @NonNull LinearLayout llEntryContainer, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvChange,
      @NonNull TextView tvDesc, @NonNull TextView tvMore, @NonNull TextView tvSub1,
      @NonNull TextView tvSub2, @NonNull TextView tvSub3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvEntry = cvEntry;
    this.cvRelatedTerm = cvRelatedTerm;
    this.ivImg = ivImg;
    this.llEntryContainer = llEntryContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvChange = tvChange;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvSub1 = tvSub1;
    this.tvSub2 = tvSub2;
    this.tvSub3 = tvSub3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own LinearLayout root, which bind needs.
    // Attaching happens separately when requested, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_search_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEntryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, and it still holds the failed id when control leaves the
    // labelled block.
    int id;
    // Each missed lookup breaks out of this block to the error path below. Reaching the return
    // means all thirteen views were found.
    missingId: {
      id = R.id.cvEntry;
      CardView cvEntry = ViewBindings.findChildViewById(rootView, id);
      if (cvEntry == null) {
        break missingId;
      }

      id = R.id.cvRelatedTerm;
      CardView cvRelatedTerm = ViewBindings.findChildViewById(rootView, id);
      if (cvRelatedTerm == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llEntryContainer;
      LinearLayout llEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEntryContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvSub1;
      TextView tvSub1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub1 == null) {
        break missingId;
      }

      id = R.id.tvSub2;
      TextView tvSub2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub2 == null) {
        break missingId;
      }

      id = R.id.tvSub3;
      TextView tvSub3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for, since findChildViewById skips the root itself. A root
      // of another type fails here with ClassCastException.
      return new FragmentSearchEntryBinding((LinearLayout) rootView, cvEntry, cvRelatedTerm, ivImg,
          llEntryContainer, recyclerView, refreshLayout, tvChange, tvDesc, tvMore, tvSub1, tvSub2,
          tvSub3, tvTitle);
    }
    // Example: with cvEntry and cvRelatedTerm found but ivImg absent, id still holds R.id.ivImg,
    // so the message names that resource and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
