package playback;

import android.text.TextUtils;

import com.dravator.basic.core.widget.media.XYRadioPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

/**
 * Starts a radio/TV channel on a player: the recording of an EPG entry when one is asked for and
 * has a playback URL, otherwise the channel's live stream.
 */
public final class PlaybackLauncher {

    public static final PlaybackLauncher INSTANCE = new PlaybackLauncher();

    public static PlaybackLauncher getInstance() {
        return INSTANCE;
    }

    private PlaybackLauncher() {
    }

    /**
     * @param rtfType  channel kind of the page (radio or TV); the stream comes from the beans
     * @param hasEpg   true to play the EPG entry's recording
     * @param autoPlay start at once, otherwise the player waits for its start button
     */
    public void playEpg(int rtfType, boolean hasEpg, XYVideoPlayer player, RTFLiveBean channel, EPGBean epg, boolean autoPlay) {
        if (player == null || channel == null) {
            return;
        }
        boolean recording = hasEpg && epg != null && !TextUtils.isEmpty(epg.getPlayBackUrl());
        String url = recording ? epg.getPlayBackUrl() : channel.getUrl();
        String title = recording ? epg.getTitle() : channel.getChannelName();
        player.release();
        player.setLive(!recording);
        player.setUp(url, false, title);
        player.loadCoverImage(channel.getCoverImg(), player.coverPlaceholder);
        if (player instanceof XYRadioPlayer) {
            ((XYRadioPlayer) player).initControlViews();
            ((XYRadioPlayer) player).updateControlViews();
        }
        if (autoPlay && !TextUtils.isEmpty(url)) {
            player.startPlayLogic();
        }
    }
}
