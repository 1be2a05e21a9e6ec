/*
 * Binds the layout_title_bar_yw_whether layout, whose root is a RelativeLayout, to an image view
 * and two text views. inflate creates the view tree and passes its root to bind. bind looks up the
 * three children in order, so the instance is built only when all exist. Any missing child causes
 * a NullPointerException that carries that child's resource name.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class LayoutTitleBarYwWhetherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleBarYwWhetherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWeather, @NonNull TextView tvTemperature, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.tvTemperature = tvTemperature;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Unlike a LinearLayout-rooted binding, this one returns a RelativeLayout, matching the cast
    // done in bind.
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarYwWhetherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarYwWhetherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's root and not parent. Attaching is done
    // below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_title_bar_yw_whether, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarYwWhetherBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_weather;
      // The order is iv_weather, tv_temperature, then tv_title. The first one missing stops the
      // search, with id holding its id.
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with every child found. A root that is not a RelativeLayout makes this cast
      // throw.
      return new LayoutTitleBarYwWhetherBinding((RelativeLayout) rootView, ivWeather, tvTemperature,
          tvTitle);
    }
    // A missing tv_title, for example, gives a message ending in package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
