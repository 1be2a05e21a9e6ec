/*
 * Drives the practice-station screens under Robolectric, starting every test from the tree screen
 * opened by its route and following taps from screen to screen. Navigation is checked by taking
 * the intent that the last route or tap queued, asserting its target class where it matters, and
 * starting that activity to read its decor view for text.
 */
package civilization;

import static org.junit.Assert.assertEquals;
import static start.Screens.nextStarted;
import static start.Screens.start;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.activity.PracticeDetailsActivity;
import com.dravator.basic.civilization.activity.SearchStationActivity;
import com.dravator.basic.civilization.activity.StationListActivity;
import com.dravator.basic.civilization.activity.TreeListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The practice-station tree: institutes, their stations, places, resources and teams. */
@RunWith(RobolectricTestRunner.class)
public class PracticeStationsTest extends CivicScreens {

    /**
     * Opens the tree the way the app does, through its router path. The route only queues an
     * intent, so this pulls that intent, checks that it names the tree activity, then starts it
     * and returns its root view for text lookups.
     */
    private static View openTree() throws Exception {
        ARouter.getInstance().build("/civilization/treeListActivity").navigation();
        Intent intent = nextStarted();
        assertEquals(TreeListActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent).getWindow().getDecorView();
    }

    /** J-civilization-01: the tree shows the first institute with its counts, stations, places, resources and teams. */
    @Test
    public void treeShowsTheFirstInstituteWithWhatBelongsToIt() throws Exception {
        View root = openTree();
        shows(root, "地址：1 Fuyu Road");
        shows(root, "Hillside Practice Station");
        shows(root, "Community reading room");
        shows(root, "Green River Volunteers");
    }

    /** J-civilization-02: a station chip opens that station's page with its institute. */
    @Test
    public void stationChipOpensTheStation() throws Exception {
        View root = openTree();
        // The lookup is scoped to the station chip row, so the click lands on that chip and not on
        // another view with the same text.
        shows(root.findViewById(R.id.flow_station_view), "Riverside Practice Station").performClick();

        Intent intent = nextStarted();
        assertEquals(StationListActivity.class.getName(), intent.getComponent().getClassName());
        View station = start(intent).getWindow().getDecorView();
        // The station page names its parent institute, which shows that the chip carried the
        // station's identity into the next screen.
        shows(station, "实践所：Nanming Practice Centre");
        shows(station, "Riverside square");
    }

    /** J-civilization-03: the title-bar search finds a station by name and opens it. */
    @Test
    public void searchFindsAStation() throws Exception {
        View root = openTree();
        // The right title-bar button queues the search screen, which is started straight from that
        // intent without a class check.
        root.findViewById(R.id.right_btn).performClick();
        SearchStationActivity search = start(nextStarted());
        EditText key = search.findViewById(R.id.searchkey);
        key.setText("Hillside");
        // Setting the text alone does not search. The editor action with the search IME code
        // triggers it, as the keyboard's search key would.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tapRow(shows(search.getWindow().getDecorView(), "Hillside Practice Station"));

        // The found station's own address shows that the result row opened that station, not just
        // any station page.
        View station = start(nextStarted()).getWindow().getDecorView();
        shows(station, "地址：20 Hill Road");
    }

    /** J-civilization-04: a place in the tree opens its details. */
    @Test
    public void placeOpensItsDetails() throws Exception {
        View root = openTree();
        shows(root, "Community reading room").performClick();

        Intent intent = nextStarted();
        assertEquals(PracticeDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The text is the place's description, so finding it shows that the details screen
        // received the tapped place.
        shows(start(intent).getWindow().getDecorView(), "Open daily 9:00-17:00, 40 seats.");
    }
}
