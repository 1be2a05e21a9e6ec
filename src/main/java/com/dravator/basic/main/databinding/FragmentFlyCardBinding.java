/*
 * Binds the ten required views of fragment_fly_card under a LinearLayout root: a MagicIndicator, a
 * ViewPager2, and several icon and text views. inflate creates the tree and hands it to bind, and
 * bind can also be applied to a root inflated elsewhere. Either path leaves every field non-null
 * or throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("unchecked")
public final class FragmentFlyCardBinding implements ViewBinding {
  /**
   * Private; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentFlyCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivComment, @NonNull ImageView ivHome, @NonNull ImageView ivPraise, @NonNull ImageView ivShare, @NonNull MagicIndicator magicIndicator, @NonNull TextView tvComment, @NonNull TextView tvCommentNum, @NonNull TextView tvPraise, @NonNull TextView tvPraiseNum, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivHome = ivHome;
    this.ivPraise = ivPraise;
    this.ivShare = ivShare;
    this.magicIndicator = magicIndicator;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvPraise = tvPraise;
    this.tvPraiseNum = tvPraiseNum;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not the parent, is what gets passed to bind; adding
    // to the parent happens by hand only when asked.
    View root = inflater.inflate(R.layout.fragment_fly_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlyCardBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in field order; the first absent id breaks out with id still set to it,
    // skipping the constructor call.
    missingId: {
      id = R.id.ivComment;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // ImageView here, so a view of another class under ivComment throws ClassCastException.
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivPraise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // tvComment and tvCommentNum are separate lookups; if only tvCommentNum is missing, the
      // whole bind still fails.
      id = R.id.tvCommentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvPraiseNum;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // All ten locals are non-null at this point; the cast requires the root to be a
      // LinearLayout.
      return new FragmentFlyCardBinding((LinearLayout) rootView, ivComment, ivHome, ivPraise, ivShare, magicIndicator, tvComment, tvCommentNum, tvPraise, tvPraiseNum, viewPager2);
    }
    // For example, a layout missing only viewPager2 passes nine checks and then fails here with
    // viewPager2's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
