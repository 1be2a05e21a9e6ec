/*
 * Inflates the fragment_leader_home layout, or wraps a view already inflated from it, and holds
 * typed references to its FrameLayout root, the ImageView ivBgTop and the RecyclerView rvTopNews.
 * Both inflate overloads end in bind. bind is the only caller of the private constructor, so a
 * binding exists only when both child views were found. If a child is missing, bind throws a
 * NullPointerException that names the first id it could not find.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.main.R;

public final class FragmentLeaderHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final RecyclerView rvTopNews;

  private FragmentLeaderHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull ImageView ivBgTop, @NonNull RecyclerView rvTopNews) {
    this.rootView = rootView;
    this.container = container;
    this.ivBgTop = ivBgTop;
    this.rvTopNews = rvTopNews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root. Attaching is done by hand below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_leader_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root itself carries the id "container".
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.ivBgTop;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.rvTopNews;
      RecyclerView rvTopNews = ViewBindings.findChildViewById(rootView, id);
      if (rvTopNews == null) {
        break missingId;
      }

      return new FragmentLeaderHomeBinding((FrameLayout) rootView, container, ivBgTop, rvTopNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
