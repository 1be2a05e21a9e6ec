/*
 * Opens the job channel's routed fragment in a plain host with a channel bundle, clicks its tile,
 * and expects the sign-in screen to be the next activity started.
 */
package main;

import static org.junit.Assert.assertEquals;
import static start.Screens.nextStarted;

import android.os.Bundle;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J-main-14: the job channel's tile, from its channel-tab route, sends a signed-out reader to sign in before the mini program. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramTilesTest extends MainScreenTest {

    @Test
    public void jobTileAsksASignedOutReaderToSignIn() throws Exception {
        ChannelBean channel = new ChannelBean();
        channel.setName("招聘 Jobs");
        Bundle extras = new Bundle();
        extras.putParcelable("channel", channel);
        // The test signs no one in, so the click is expected to start the phone sign-in screen and
        // not the mini program.
        page(ARouter.getInstance().build("/main/JobFragment").with(extras)).findViewById(R.id.tv_click).performClick();
        assertEquals(LoginByPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
