package app.dialog;

/**
 * Buttons of the playback notification (PayDialog).
 */
public interface PayDialogListener {
    void previous();

    void playPause();

    void openApp();

    void next();

    void close();
}
