package main;

import static start.Screens.find;
import static start.Screens.waitFor;

import android.view.View;
import android.widget.TextView;
import com.dravator.basic.main.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import start.ServerTest;

/** J-main-07: a tap on another bottom tab shows that tab's channels, here the video tab with the server's videos. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends ServerTest {

    @Test
    public void videoTabShowsTheVideoChannel() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        View tab = waitFor(() -> find(root, TextView.class, v -> "视频".contentEquals(v.getText())));
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        waitFor(() -> find(root, TextView.class, v -> "Sunrise over the harbour".contentEquals(v.getText())));
    }
}
