/*
 * Binds the topic_activity_release form: bind looks up the title and description fields, the media
 * list, the location, board and topic labels and the submit button once by id, and the screen
 * reads and writes them through these final fields.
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
 * Typed references to the views of the topic_activity_release layout: title, description, media grid, location, board,
 * topic and the submit button.
 */
public final class TopicActivityReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvBbs;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private and filled only by bind, in the order that bind finds the views.
   */
  private TopicActivityReleaseBinding(@NonNull LinearLayout rootView, @NonNull EditText etTitle, @NonNull EditText etDesc, @NonNull RecyclerView recyclerView, @NonNull TextView tvLocation, @NonNull TextView tvBbs, @NonNull TextView tvTopic, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.etDesc = etDesc;
    this.recyclerView = recyclerView;
    this.tvLocation = tvLocation;
    this.tvBbs = tvBbs;
    this.tvTopic = tvTopic;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicActivityReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicActivityReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; the parent, when given,
    // only supplies layout params, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.topic_activity_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicActivityReleaseBinding bind(@NonNull View rootView) {
    // bind also accepts a view inflated elsewhere, so it checks for null itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // etTitle and etDesc are both EditText, so swapping their ids would compile yet bind the two
    // fields the wrong way round; a view of another class under an id throws ClassCastException.
    return new TopicActivityReleaseBinding((LinearLayout) rootView,
        (EditText) rootView.findViewById(R.id.et_title),
        (EditText) rootView.findViewById(R.id.et_desc),
        (RecyclerView) rootView.findViewById(R.id.recycler_view),
        (TextView) rootView.findViewById(R.id.tv_location),
        (TextView) rootView.findViewById(R.id.tv_bbs),
        (TextView) rootView.findViewById(R.id.tv_topic),
        (TextView) rootView.findViewById(R.id.tv_submit));
  }
}
