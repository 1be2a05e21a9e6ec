package playback;

import android.text.TextUtils;

import com.dravator.basic.core.widget.media.XYRadioPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

/**
 * Starts a radio/TV channel on a player. With hasEpg and playRecording, and a playback URL on the
 * EPG entry, the entry's recording plays; otherwise the channel's live stream plays, titled with
 * the EPG entry when there is one. A player already playing that live stream is only retitled.
 */
public final class PlaybackLauncher {

    public static final PlaybackLauncher INSTANCE = new PlaybackLauncher();
    public static final PlaybackLauncher instance = INSTANCE;

    private PlaybackLauncher() {
    }

    /** Starts at once when a recording is asked for or the player was playing. */
    public void playEpg(int rtfType, boolean hasEpg, XYVideoPlayer player, RTFLiveBean channel, EPGBean epg, boolean playRecording) {
        play(hasEpg, player, channel, epg, playRecording, null);
    }

    /** Sets the source without starting it. */
    public void playEpgOnly(int rtfType, boolean hasEpg, XYVideoPlayer player, RTFLiveBean channel, EPGBean epg, boolean playRecording) {
        play(hasEpg, player, channel, epg, playRecording, Boolean.FALSE);
    }

    /** Sets the source and starts it when autoPlay. */
    public void playWithEpg(int rtfType, boolean hasEpg, XYVideoPlayer player, RTFLiveBean channel, EPGBean epg,
                            boolean playRecording, boolean autoPlay) {
        play(hasEpg, player, channel, epg, playRecording, autoPlay);
    }

    private void play(boolean hasEpg, XYVideoPlayer player, RTFLiveBean channel, EPGBean epg, boolean playRecording, Boolean autoPlay) {
        if (player == null || channel == null) {
            return;
        }
        boolean recording = hasEpg && playRecording && epg != null && !TextUtils.isEmpty(epg.getPlayBackUrl());
        String url = recording ? epg.getPlayBackUrl() : channel.getUrl();
        String title = hasEpg && epg != null ? epg.getTitle() : channel.getChannelName();
        boolean wasPlaying = player.isInPlayingState();
        if (!recording && wasPlaying && TextUtils.equals(player.getPlayUrl(), url)) {
            player.setTitle(title);
            return;
        }
        player.release();
        player.setLive(!recording);
        player.setUp(url, false, title);
        player.loadCoverImage(channel.getCoverImg(), player.coverPlaceholder);
        if (player instanceof XYRadioPlayer) {
            ((XYRadioPlayer) player).initControlViews();
            ((XYRadioPlayer) player).updateControlViews();
        }
        boolean start = autoPlay != null ? autoPlay : (playRecording || wasPlaying);
        if (start && !TextUtils.isEmpty(url)) {
            player.startPlayLogic();
        }
    }
}
