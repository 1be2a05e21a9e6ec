package com.dravator.basic.core.widget.media;

/**
 * Holder of the callback a player gives the paid-content dialog: the dialog pauses playback while
 * it is shown and resumes it when it closes.
 */
public final class PayDialogHelper {

    private PayDialogHelper() {
    }

    public interface PayDialogCallback {
        void pausePlayback();

        void resumePlayback();
    }
}
