/*
 * Looks up the video player view of ReporterLiveDetailActivity by id and stores it in the
 * activity's videoPlayer field. The binder keeps the activity in target until unbind, and unbind
 * may run only once.
 */
package com.dravator.basic.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.core.widget.media.XYReporterLiveVideoPlayer;
import com.dravator.basic.me.R;

/**
 * Binds ReporterLiveDetailActivity's player; unbind clears it.
 */
public class ReporterLiveDetailActivity_ViewBinding implements Unbinder {
  public ReporterLiveDetailActivity target;

  @UiThread
  public ReporterLiveDetailActivity_ViewBinding(ReporterLiveDetailActivity target) {
    // Without an explicit root, the search starts from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReporterLiveDetailActivity_ViewBinding(ReporterLiveDetailActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", XYReporterLiveVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReporterLiveDetailActivity target = this.target;
    // Clearing target before the field means any later unbind throws instead of working on stale
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
