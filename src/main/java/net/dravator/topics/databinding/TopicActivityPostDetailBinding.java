/*
 * Binds the topic_activity_post_detail layout of a post page: bind looks up nineteen views under a
 * LinearLayout root by id, once, and passes them to the private constructor, which keeps them as
 * final fields for the page to use. A binding comes either from inflate, which builds the layout
 * and then calls bind, or from bind on a view inflated elsewhere; both paths find the same views.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dravator.basic.core.widget.BottomBar;
import net.dravator.topics.R;
import net.dravator.topics.widget.topic.PostTopicListView;

/**
 * Typed references to the views of the topic_activity_post_detail layout: author, title, text, media container, topics, audit banner, counts, edit/delete row, bottom bar.
 */
public final class TopicActivityPostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ljIvAvatar;

  @NonNull
  public final TextView ljTvName;

  @NonNull
  public final TextView ljTvTime;

  @NonNull
  public final TextView ljTvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView groupLjTvPosition;

  /**
   * Typed PostTopicListView, so the view under lj_tag must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final PostTopicListView ljTag;

  @NonNull
  public final FrameLayout ljFlContainer;

  /**
   * llReason is a container separate from tvReason, so the two can be shown or hidden
   * independently.
   */
  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvState;

  /**
   * The cast in bind requires the view under lj_bb_bottom to be a BottomBar.
   */
  @NonNull
  public final BottomBar ljBbBottom;

  @NonNull
  public final LinearLayout groupLjCommentContainer;

  @NonNull
  public final TextView groupLjTvShare;

  @NonNull
  public final TextView groupLjTvComment;

  @NonNull
  public final TextView groupLjTvPraise;

  @NonNull
  public final LinearLayout groupLjEditContainer;

  @NonNull
  public final TextView groupLjTvDelete;

  @NonNull
  public final TextView groupLjTvEdit;

  /**
   * Private, with parameters in the same order as the lookups in bind; instances come only from
   * bind.
   */
  private TopicActivityPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ljIvAvatar,
      @NonNull TextView ljTvName,
      @NonNull TextView ljTvTime,
      @NonNull TextView ljTvContent,
      @NonNull TextView tvTitle,
      @NonNull TextView groupLjTvPosition,
      @NonNull PostTopicListView ljTag,
      @NonNull FrameLayout ljFlContainer,
      @NonNull LinearLayout llReason,
      @NonNull TextView tvReason,
      @NonNull TextView tvState,
      @NonNull BottomBar ljBbBottom,
      @NonNull LinearLayout groupLjCommentContainer,
      @NonNull TextView groupLjTvShare,
      @NonNull TextView groupLjTvComment,
      @NonNull TextView groupLjTvPraise,
      @NonNull LinearLayout groupLjEditContainer,
      @NonNull TextView groupLjTvDelete,
      @NonNull TextView groupLjTvEdit) {
    this.rootView = rootView;
    this.ljIvAvatar = ljIvAvatar;
    this.ljTvName = ljTvName;
    this.ljTvTime = ljTvTime;
    this.ljTvContent = ljTvContent;
    this.tvTitle = tvTitle;
    this.groupLjTvPosition = groupLjTvPosition;
    this.ljTag = ljTag;
    this.ljFlContainer = ljFlContainer;
    this.llReason = llReason;
    this.tvReason = tvReason;
    this.tvState = tvState;
    this.ljBbBottom = ljBbBottom;
    this.groupLjCommentContainer = groupLjCommentContainer;
    this.groupLjTvShare = groupLjTvShare;
    this.groupLjTvComment = groupLjTvComment;
    this.groupLjTvPraise = groupLjTvPraise;
    this.groupLjEditContainer = groupLjEditContainer;
    this.groupLjTvDelete = groupLjTvDelete;
    this.groupLjTvEdit = groupLjTvEdit;
  }

  /**
   * Returns the root narrowed to LinearLayout, the type that bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the root itself comes back for bind; a given parent
    // only supplies layout params. attachToParent true requires a non-null parent, otherwise
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.topic_activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicActivityPostDetailBinding bind(@NonNull View rootView) {
    // Checked by hand because bind can be called on any view from outside, where the non-null
    // annotation is not enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Each cast must match the class the layout declares under that id, or a ClassCastException is
    // thrown; swapping two lookups of the same type, such as two of the TextViews, would compile
    // but bind the wrong views.
    return new TopicActivityPostDetailBinding((LinearLayout) rootView,
        (ImageView) rootView.findViewById(R.id.lj_iv_avatar),
        (TextView) rootView.findViewById(R.id.lj_tv_name),
        (TextView) rootView.findViewById(R.id.lj_tv_time),
        (TextView) rootView.findViewById(R.id.lj_tv_content),
        (TextView) rootView.findViewById(R.id.tv_title),
        (TextView) rootView.findViewById(R.id.group_lj_tv_position),
        (PostTopicListView) rootView.findViewById(R.id.lj_tag),
        (FrameLayout) rootView.findViewById(R.id.lj_fl_container),
        (LinearLayout) rootView.findViewById(R.id.ll_reason),
        (TextView) rootView.findViewById(R.id.tv_reason),
        (TextView) rootView.findViewById(R.id.tv_state),
        (BottomBar) rootView.findViewById(R.id.lj_bb_bottom),
        (LinearLayout) rootView.findViewById(R.id.group_lj_comment_container),
        (TextView) rootView.findViewById(R.id.group_lj_tv_share),
        (TextView) rootView.findViewById(R.id.group_lj_tv_comment),
        (TextView) rootView.findViewById(R.id.group_lj_tv_praise),
        (LinearLayout) rootView.findViewById(R.id.group_lj_edit_container),
        (TextView) rootView.findViewById(R.id.group_lj_tv_delete),
        (TextView) rootView.findViewById(R.id.group_lj_tv_edit));
  }
}
