// Stand-in for the speech-recognition SDK wrapper module (com.dravator.intelligentspeech recognizer, over a vendor ASR SDK no
// registry serves). No recognition engine is here: a session gets its token, then reports the service as unavailable.
package recognizer;

import android.app.Activity;

import com.dravator.intelligentspeech.aWordRecognize.callback.RecognizeCallback;

/** A configured recognizer: start a session, stop it (finish the utterance), cancel it, release it. */
public class RecognizerConfig {
    private final RecognizerBuilder options;
    private RecognizeCallback callback;
    private boolean running;

    protected RecognizerConfig(RecognizerBuilder options) {
        this.options = options;
    }

    public Activity getActivity() {
        return options.activity;
    }

    public String getAppKey() {
        return options.appKey;
    }

    public boolean isRunning() {
        return running;
    }

    public void start(RecognizeCallback callback) {
        this.callback = callback;
        running = true;
        if (options.tokenProvider == null) {
            fail("no token provider");
            return;
        }
        options.tokenProvider.getToken(token -> {
            if (!running) {
                return;
            }
            fail("speech recognition service not available");
        });
    }

    private void fail(String message) {
        running = false;
        if (callback != null) {
            callback.onTaskFailed(RecognizeCallback.ERROR_SERVICE_UNAVAILABLE, message);
        }
    }

    public void stop() {
        running = false;
    }

    public void cancel() {
        running = false;
    }

    public void release() {
        running = false;
        callback = null;
    }
}
