/*
 * Binds the sc_activity_create_dynamics layout: inflate or bind looks up the topic label, the text
 * field and the media list once by id and keeps them as final fields for the activity to use.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import net.dravator.topics.R;

/**
 * Typed references to the views of the sc_activity_create_dynamics layout: topic label, post text, media grid.
 */
public final class ScActivityCreateDynamicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scTopic;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView recyclerView;

  private ScActivityCreateDynamicsBinding(@NonNull LinearLayout rootView, @NonNull TextView scTopic, @NonNull EditText etContent, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.scTopic = scTopic;
    this.etContent = etContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityCreateDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityCreateDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets it build the root's layout params; attaching is done
    // separately so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.sc_activity_create_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityCreateDynamicsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Each lookup searches under the root by id and casts to the field's type; a view of another
    // type in the layout throws ClassCastException here.
    return new ScActivityCreateDynamicsBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.sc_topic),
        (EditText) rootView.findViewById(R.id.et_content),
        (RecyclerView) rootView.findViewById(R.id.recycler_view));
  }
}
