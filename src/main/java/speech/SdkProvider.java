/*
 * Builds a recognizer configuration for a given Activity; implementations choose the settings.
 */
package speech;

import android.app.Activity;

import recognizer.RecognizerConfig;

public interface SdkProvider {
    RecognizerConfig build(Activity activity);
}
