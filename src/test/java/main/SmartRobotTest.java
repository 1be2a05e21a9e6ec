/*
 * Opens the robot activity by route and types a question into an EditText found in its window,
 * then sends it with the IME send action. The test checks that the last JavaScript evaluated on
 * the WebView calls the bridge's nativeCallJS with a sendMessage action carrying the text. The
 * input must be empty afterwards.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.find;
import static start.Screens.waitFor;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import com.alibaba.android.arouter.launcher.ARouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J-main-41: the robot screen's page gets a typed question through the page's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class SmartRobotTest extends MainScreenTest {

    @Test
    public void typedQuestionIsSentToTheRobotPage() throws Exception {
        View root = open(ARouter.getInstance().build("/main/SmartRobotActivity"));
        // Waiting for the WebView lets the page be built before typing; the always-true filter
        // accepts any WebView.
        WebView web = waitFor(() -> find(root, WebView.class, v -> true));
        EditText input = find(root, EditText.class, v -> true);
        input.setText("明天天气");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);

        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("javascript:window.xhWebJSBridge.nativeCallJS("));
        assertTrue(script, script.contains("\"actionName\":\"sendMessage\"") && script.contains("明天天气"));
        assertEquals("", input.getText().toString());
    }
}
