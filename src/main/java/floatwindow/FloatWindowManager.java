/*
 * Puts the shared audio player inside a floating view on top of an activity's content area, and
 * takes it down again. showFromActivity stores the activity and then calls showFloatWindow. That
 * method gets the player through createAudioPlayer, wraps it in a FloatView and adds the view to
 * the activity's android.R.id.content container. The player's close callback calls
 * removeFloatView. showFloatWindow looks up the container through the stored activity, so the
 * activity must be set first. The showing, floatView and container fields are shared state, and
 * the three synchronized methods change them.
 */
package floatwindow;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.floatView.FloatView;
import com.dravator.basic.core.widget.media.ListAudioPlayer;

import com.dravator.basic.core.widget.media.ListAudioPlayer.PlayerCallback;
import app.player.VideoPlaybackManager;
import app.ui.AppRouter;
import app.download.Logger2;

public class FloatWindowManager {

  public final String tag = "FloatWindowManager";
  public FrameLayout container;
  public FloatView floatView;
  public BaseActivity activity;
  public boolean showing = false;

  public FloatWindowManager() {
  }

  public synchronized void removeFloatView() {
    showing = false;
    if (container != null && floatView != null) {
      container.removeView(floatView);
    }
    // Both references are cleared so that the next show builds a new view and looks up the
    // container again.
    floatView = null;
    container = null;
  }

  public final ListAudioPlayer createAudioPlayer() {
    ListAudioPlayer player = VideoPlaybackManager.getInstance().getAudioPlayer();
    if (player == null) {
      return null;
    }
    player.setFullMode(false);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    player.setLayoutParams(layoutParams);
    PlayerCallback callback = new PlayerCallback() {
      @Override
      public void onPlay() {
      }

      @Override
      public void onPause() {
      }

      @Override
      public void onPlayerClick() {
        // Opens the audio list at the player's current position, using the player's own playlist.
        AppRouter.openAudioList(player.getPlayList(), player.getPlayPosition(), true);
      }

      @Override
      public void onClose() {
        // Closing the player takes the whole floating view off the screen.
        removeFloatView();
      }
    };
    player.setPlayerClickListener(callback);
    return player;
  }

  public FloatView getFloatView() {
    return floatView;
  }

  public synchronized void showFloatWindow(Context context) {
    if (context == null) {
      return;
    }
    ListAudioPlayer audioPlayer = createAudioPlayer();
    if (audioPlayer == null) {
      return;
    }
    try {
      // The flag is set before the attempt and reset in the catch block if any step throws.
      showing = true;
      floatView = new FloatView(context);
      floatView.addPlayer(audioPlayer);
      audioPlayer.startProgressTimer();
      // The container is looked up through the activity that showFromActivity stored.
      container = activity.getWindow().getDecorView().getRootView()
          .findViewById(android.R.id.content);
      container.addView(floatView);
    } catch (Exception e) {
      e.printStackTrace();
      showing = false;
      Logger2.log(tag, e.toString());
    }
  }

  public synchronized void showFromActivity(BaseActivity activity) {
    if (activity == null) {
      return;
    }
    this.activity = activity;
    // The application context is passed in, not the activity itself.
    showFloatWindow(activity.getApplicationContext());
  }
}
