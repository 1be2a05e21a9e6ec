/*
 * Binds the sc_activity_post_detail layout of a post page: bind looks up seventeen views under the
 * LinearLayout root once, by id, and hands them to the private constructor, which keeps them as
 * final fields. Callers get a binding either by inflating the layout through inflate or by
 * wrapping a view inflated elsewhere through bind, and both paths end in bind, so the same views
 * are found either way.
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
import net.dravator.topics.widget.topic.ScTopicListView;

/**
 * Typed references to the views of the sc_activity_post_detail layout: author, follow button, audit state, text, media container, topics, counts, edit/delete row, bottom bar.
 */
public final class ScActivityPostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scIvAvatar;

  @NonNull
  public final TextView scTvName;

  @NonNull
  public final TextView scTvTime;

  @NonNull
  public final TextView scTvContent;

  /**
   * Typed ScTopicListView, so the layout must use that view class under sc_view_topic_list.
   */
  @NonNull
  public final ScTopicListView scViewTopicList;

  @NonNull
  public final FrameLayout scFlContainer;

  @NonNull
  public final TextView scTvFollow;

  @NonNull
  public final TextView scTvState;

  @NonNull
  public final TextView tvReason;

  /**
   * The cast in bind requires the view under sc_bb_bottom to be a BottomBar.
   */
  @NonNull
  public final BottomBar scBbBottom;

  @NonNull
  public final LinearLayout groupScCommentContainer;

  @NonNull
  public final TextView groupScTvShare;

  @NonNull
  public final TextView groupScTvComment;

  @NonNull
  public final TextView groupScTvPraise;

  @NonNull
  public final LinearLayout groupScEditContainer;

  @NonNull
  public final TextView groupScTvDelete;

  @NonNull
  public final TextView groupScTvEdit;

  /**
   * Private, so instances come only from bind and every binding holds views found under one root.
   */
  private ScActivityPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scIvAvatar,
      @NonNull TextView scTvName,
      @NonNull TextView scTvTime,
      @NonNull TextView scTvContent,
      @NonNull ScTopicListView scViewTopicList,
      @NonNull FrameLayout scFlContainer,
      @NonNull TextView scTvFollow,
      @NonNull TextView scTvState,
      @NonNull TextView tvReason,
      @NonNull BottomBar scBbBottom,
      @NonNull LinearLayout groupScCommentContainer,
      @NonNull TextView groupScTvShare,
      @NonNull TextView groupScTvComment,
      @NonNull TextView groupScTvPraise,
      @NonNull LinearLayout groupScEditContainer,
      @NonNull TextView groupScTvDelete,
      @NonNull TextView groupScTvEdit) {
    this.rootView = rootView;
    this.scIvAvatar = scIvAvatar;
    this.scTvName = scTvName;
    this.scTvTime = scTvTime;
    this.scTvContent = scTvContent;
    this.scViewTopicList = scViewTopicList;
    this.scFlContainer = scFlContainer;
    this.scTvFollow = scTvFollow;
    this.scTvState = scTvState;
    this.tvReason = tvReason;
    this.scBbBottom = scBbBottom;
    this.groupScCommentContainer = groupScCommentContainer;
    this.groupScTvShare = groupScTvShare;
    this.groupScTvComment = groupScTvComment;
    this.groupScTvPraise = groupScTvPraise;
    this.groupScEditContainer = groupScEditContainer;
    this.groupScTvDelete = groupScTvDelete;
    this.groupScTvEdit = groupScTvEdit;
  }

  /**
   * Returns the layout root as a LinearLayout, narrower than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so that inflate returns the layout root for bind;
    // the parent, if given, only supplies layout params. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.sc_activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityPostDetailBinding bind(@NonNull View rootView) {
    // bind can also be used on a view inflated elsewhere, so it checks for null itself and reports
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The argument order must match the constructor's parameter order; each id is searched under
    // the root, and a view of another class under an id throws ClassCastException.
    return new ScActivityPostDetailBinding((LinearLayout) rootView,
        (ImageView) rootView.findViewById(R.id.sc_iv_avatar),
        (TextView) rootView.findViewById(R.id.sc_tv_name),
        (TextView) rootView.findViewById(R.id.sc_tv_time),
        (TextView) rootView.findViewById(R.id.sc_tv_content),
        (ScTopicListView) rootView.findViewById(R.id.sc_view_topic_list),
        (FrameLayout) rootView.findViewById(R.id.sc_fl_container),
        (TextView) rootView.findViewById(R.id.sc_tv_follow),
        (TextView) rootView.findViewById(R.id.sc_tv_state),
        (TextView) rootView.findViewById(R.id.tv_reason),
        (BottomBar) rootView.findViewById(R.id.sc_bb_bottom),
        (LinearLayout) rootView.findViewById(R.id.group_sc_comment_container),
        (TextView) rootView.findViewById(R.id.group_sc_tv_share),
        (TextView) rootView.findViewById(R.id.group_sc_tv_comment),
        (TextView) rootView.findViewById(R.id.group_sc_tv_praise),
        (LinearLayout) rootView.findViewById(R.id.group_sc_edit_container),
        (TextView) rootView.findViewById(R.id.group_sc_tv_delete),
        (TextView) rootView.findViewById(R.id.group_sc_tv_edit));
  }
}
