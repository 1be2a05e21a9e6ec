package news;

import static org.junit.Assert.assertEquals;
import static start.Screens.nextStarted;
import static start.Screens.shows;
import static start.Screens.tap;

import android.view.View;
import com.dravator.basic.main.activity.SubstationDetailActivity;
import com.dravator.basic.main.shortvideo.ShortVideoDetailActivity;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feed's cards in a channel (the tech channel's seed holds one of each): style-card strips (J-ui-20),
 *  topic cards (J-ui-24), the sub-site strip (J-ui-26), the minsheng card (J-ui-28). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class FeedCardsTest extends NewsScreenTest {

    /** The tech channel's feed, as its channel tab shows it, once the card titled so is listed. */
    private View feed(String card) throws Exception {
        View root = showPage("/news/fragment/NewsFragment", channel("ch-keji", "keji")).getView();
        listed(root, card);
        return root;
    }

    @Test
    public void styleCardStripsShowTheirVideosAndTheShortVideoOpensInThePlayer() throws Exception {
        View root = feed("短视频 Short videos");
        shows(root, "视频精选 Video picks");
        tap(root, "A minute in the new library");
        assertEquals(ShortVideoDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void topicCardsShowTheirTopicsNews() throws Exception {
        View root = feed("夏日指南 Summer guide");
        shows(root, "城市更新 City renewal");
        shows(root, "夏季用电高峰提示");
    }

    @Test
    public void subSiteStripOpensTheTappedDistrict() throws Exception {
        tap(feed("区县分站 District sites"), "南明区 Nanming");
        assertEquals(SubstationDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void minshengCardShowsTheAnswersDepartmentAndAsksASignIn() throws Exception {
        tap(feed("民生快递 Residents ask"), "市城管局");
        assertEquals(LoginByPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
