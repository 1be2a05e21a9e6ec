/*
 * Binds the sc_activity_media_preview layout, finding the pager, the back and delete icons and the
 * page counter once by id, so callers reach them through final fields instead of repeated lookups.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import net.dravator.topics.R;

/**
 * Typed references to the views of the sc_activity_media_preview layout: the media pager, back and delete buttons,
 * page counter.
 */
public final class ScActivityMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvPageNum;

  private ScActivityMediaPreviewBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager,
      @NonNull ImageView ivBack, @NonNull ImageView ivDel, @NonNull TextView tvPageNum) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.tvPageNum = tvPageNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; when attachToParent is
    // true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.sc_activity_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityMediaPreviewBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView, since the non-null
    // annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a FrameLayout and each id must name a view of the cast type, or a
    // ClassCastException is thrown.
    return new ScActivityMediaPreviewBinding((FrameLayout) rootView,
        (ViewPager2) rootView.findViewById(R.id.view_pager),
        (ImageView) rootView.findViewById(R.id.iv_back),
        (ImageView) rootView.findViewById(R.id.iv_del),
        (TextView) rootView.findViewById(R.id.tv_page_num));
  }
}
