/*
 * Binds the four views of the dialog_main_ckxx layout, the header ImageView and RelativeLayout
 * plus ivKnow and ivLine, under a ConstraintLayout root. inflate routes through bind, which
 * resolves the ids in a fixed order. A binding is returned only when all four are found; otherwise
 * a NullPointerException names the first missing id.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

@SuppressWarnings("unchecked")
public final class DialogMainCkxxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ckIvMainHeader;

  @NonNull
  public final RelativeLayout ckRlMainHeader;

  @NonNull
  public final ImageView ivKnow;

  @NonNull
  public final ImageView ivLine;

  private DialogMainCkxxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ckIvMainHeader,
      @NonNull RelativeLayout ckRlMainHeader, @NonNull ImageView ivKnow, @NonNull ImageView ivLine) {
    this.rootView = rootView;
    this.ckIvMainHeader = ckIvMainHeader;
    this.ckRlMainHeader = ckRlMainHeader;
    this.ivKnow = ivKnow;
    this.ivLine = ivLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainCkxxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to build params from, and the
    // view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainCkxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_main_ckxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainCkxxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The ck_ header views are checked first, so if ck_rl_main_header and iv_line are both missing
    // the message names ck_rl_main_header.
    missingId: {
      id = R.id.ck_iv_main_header;
      ImageView ckIvMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (ckIvMainHeader == null) {
        break missingId;
      }

      id = R.id.ck_rl_main_header;
      RelativeLayout ckRlMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (ckRlMainHeader == null) {
        break missingId;
      }

      id = R.id.iv_know;
      ImageView ivKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivKnow == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogMainCkxxBinding((ConstraintLayout) rootView, ckIvMainHeader, ckRlMainHeader,
          ivKnow, ivLine);
    }
    // getResourceName expands the int id into its full resource name, of the form
    // package:id/iv_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
