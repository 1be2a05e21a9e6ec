// Stand-in for the speech-recognition SDK wrapper module (com.dravator.intelligentspeech, over a vendor ASR SDK that no registry serves): recognizer events.
package com.dravator.intelligentspeech.aWordRecognize.callback;

/** Events of one recognition session. */
public interface RecognizeCallback {
    int ERROR_NETWORK = 10;
    int ERROR_MICROPHONE = 20;
    int ERROR_NO_SPEECH = 30;
    int ERROR_SERVICE_UNAVAILABLE = 40;

    void onRecognizedStarted(RecognizeInfo info, int errorCode);

    void onRecognizedCompleted(RecognizeInfo info, int errorCode);

    void onRecognizedResultChanged(RecognizeInfo info, int errorCode);

    void onChannelClosed();

    void onVoiceData(byte[] data, int size);

    void onVoiceVolume(int volume);

    void onTaskFailed(int errorCode, String message);
}
