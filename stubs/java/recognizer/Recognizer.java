// Stand-in for the speech-recognition SDK wrapper module (com.dravator.intelligentspeech recognizer): the recognizer a
// RecognizerBuilder.newBuilder chain builds.
package recognizer;

public class Recognizer<T> extends RecognizerConfig {
    Recognizer(RecognizerBuilder options) {
        super(options);
    }
}
