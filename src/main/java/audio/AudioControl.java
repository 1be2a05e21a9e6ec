package audio;

/**
 * Global state of the list audio / read-aloud (TTS) playback, shared by VideoPlaybackManager, the
 * players and the detail pages: whether background audio is switched on (active) and whether it
 * is sounding now (playing). The audio player that is sounding registers how to stop it, so
 * stop() can silence it from anywhere (e.g. before a video starts).
 */
public final class AudioControl {

    private static volatile boolean active;
    private static volatile boolean playing;
    private static Runnable stopAction;

    private AudioControl() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean active) {
        AudioControl.active = active;
    }

    public static boolean isPlaying() {
        return playing;
    }

    /**
     * Called by the audio player: playing is true while it sounds; stopAction is what stop() runs
     * to silence it (null keeps the one registered before).
     */
    public static synchronized void setPlaying(boolean playing, Runnable stopAction) {
        AudioControl.playing = playing;
        if (stopAction != null) {
            AudioControl.stopAction = stopAction;
        }
    }

    /** Background audio is switched on, so pages should keep it going when they are hidden. */
    public static boolean isBackgroundAudioOn() {
        return active;
    }

    /** Stops the list audio / TTS that is sounding and switches background audio off. */
    public static void stop() {
        Runnable action;
        synchronized (AudioControl.class) {
            action = stopAction;
            stopAction = null;
            playing = false;
            active = false;
        }
        if (action != null) {
            action.run();
        }
    }
}
