// Stand-in for the speech-recognition SDK wrapper module (com.dravator.intelligentspeech recognizer): the recognizer a
// SpeechConfigBuilder configures for one-shot search input.
package recognizer;

public class SpeechConfig extends RecognizerConfig {
    SpeechConfig(RecognizerBuilder options) {
        super(options);
    }
}
