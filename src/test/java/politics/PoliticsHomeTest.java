/*
 * Tests the politics home opened as a channel tab. A channel whose list JSON is on the test server
 * is given to the main fragment's route. The fragment must show the sub-channels from that list,
 * and tapping one must start the news activity with that sub-channel.
 */
package politics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.nextStarted;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.dravator.basic.dao.model.response.ChannelBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J-politics-01: the 问政 home as a channel tab. */
@RunWith(RobolectricTestRunner.class)
public class PoliticsHomeTest extends PoliticsScreens {

    /** The tab shows its channel's sub-channels; one opens that channel's news. */
    @Test
    public void homeShowsItsSubChannels() throws Exception {
        ChannelBean channel = new ChannelBean();
        channel.setId("ch-local");
        channel.setAlias("local");
        // The sub-channel names shown below come from this list file on the test server.
        channel.setJsonPath(server.baseUrl() + "news-portal.example/json/channel/local/list.json");
        Bundle extras = new Bundle();
        extras.putParcelable("channel", channel);
        // The PoliticsScreens showPage returns the host's decor view, not the fragment.
        View root = showPage("/priralor/fragment/PriraLorPoliticsMainFragment", extras);

        shows(root, "南明区 Nanming");
        ((View) shows(root, "云岩区 Yunyan").getParent()).performClick();
        Intent intent = nextStarted();
        // Only the class name's suffix is checked, and the full name serves as the failure
        // message.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().endsWith(".NewsActivity"));
        // The started intent must carry the tapped sub-channel, whose id from the server's list is
        // ch-local-520103.
        assertEquals("ch-local-520103", ((ChannelBean) intent.getParcelableExtra("channel")).getId());
    }
}
