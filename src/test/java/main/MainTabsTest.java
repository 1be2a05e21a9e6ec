package main;

import static start.Screens.find;
import static start.Screens.waitFor;
import static start.Screens.tap;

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
        tap(root, "视频");
        waitFor(() -> find(root, TextView.class, v -> "Sunrise over the harbour".contentEquals(v.getText())));
    }
}
