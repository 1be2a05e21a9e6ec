// Stand-in for the speech-recognition SDK wrapper module (com.dravator.intelligentspeech popup): the recognizer behind the
// speech popup that a PopupBuilder configures.
package popup;

import recognizer.RecognizerBuilder;
import recognizer.RecognizerConfig;

public class PopupView extends RecognizerConfig {
    PopupView(RecognizerBuilder options) {
        super(options);
    }
}
