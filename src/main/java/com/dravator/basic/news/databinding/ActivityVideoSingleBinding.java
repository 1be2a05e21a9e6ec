/*
 * Binds the activity_video_single layout, whose only required child is the XYVideoPlayer under
 * video_view inside a RelativeLayout root. inflate delegates to bind, which throws a
 * NullPointerException naming video_view when the player is absent and otherwise returns a binding
 * whose fields are non-null.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.news.R;

public final class ActivityVideoSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XYVideoPlayer videoView;

  private ActivityVideoSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull XYVideoPlayer videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not the parent, reaches bind; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_video_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSingleBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.video_view;
      XYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only check on the root type, and it runs only after the
      // player lookup succeeds.
      return new ActivityVideoSingleBinding((RelativeLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
