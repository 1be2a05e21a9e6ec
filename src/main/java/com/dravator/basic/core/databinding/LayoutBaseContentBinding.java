/*
 * Binds the base content layout to typed fields. inflate creates the view tree and passes it to
 * bind, which finds the one required child frame and otherwise throws with that child's resource
 * name. getRoot and viewContent return the same FrameLayout.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.core.R;

/**
 * Typed references to the views of the layout_base_content layout: the content area (the root) and the frame that holds a list screen's own layout.
 */
public final class LayoutBaseContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layContent;

  @NonNull
  public final FrameLayout viewContent;

  private LayoutBaseContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layContent, @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.layContent = layContent;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only contributes layout parameters; with attachToParent
    // true, parent must not be null because the root is added to it next.
    View root = inflater.inflate(R.layout.layout_base_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lay_content is the only child searched for; if it is missing the block breaks with id
      // still set to it for the error message.
      id = R.id.lay_content;
      FrameLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      // viewContent is the root cast again, not a lookup, so it cannot be missing.
      FrameLayout viewContent = (FrameLayout) rootView;

      return new LayoutBaseContentBinding((FrameLayout) rootView, layContent, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
