/*
 * Opens the flash timeline and the hot list through their router paths with a style card built by
 * card(). It then starts the intent the router recorded and waits for a seeded title from the
 * card's channel. One test sends a new intent to the open timeline and checks that it switches to
 * the new card's channel.
 */
package news;

import static org.junit.Assert.assertEquals;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.shows;

import android.content.Intent;
import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.news.detail.JiaXiuGuiYangHotDetailActivity;
import com.dravator.basic.news.detail.NewsFlashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Lists a style card opens: the news-flash timeline (J-news-17) and the "嘉秀贵阳" hot list (J-news-22). */
@RunWith(RobolectricTestRunner.class)
public class FlashListsTest extends NewsScreenTest {

    /**
     * A card of type 1 that names only a channel and title; the two channels used give different
     * seeded titles, which shows the screens follow channelId.
     */
    private static StyleCardBean card(String channelId) {
        StyleCardBean card = new StyleCardBean();
        card.cardType = 1;
        card.channelId = channelId;
        card.title = "快讯 Flash";
        return card;
    }

    @Test
    public void flashCardOpensTheTimelineOfItsChannel() throws Exception {
        // AppRouter's call for a flash style card (in the flavours that do not show it as a dialog).
        ARouter.getInstance().build("/news/NewsFlashActivity").withParcelable("styleCardBean", card("ch-bendi")).navigation();
        // navigation() only records the start; nextStarted returns that intent for checking and
        // starting.
        Intent intent = nextStarted();
        assertEquals(NewsFlashActivity.class.getName(), intent.getComponent().getClassName());
        View root = start(intent).getWindow().getDecorView();
        shows(root, "Night market adds food stalls");
    }

    @Test
    public void openTimelineShowsTheChannelOfTheCardANewIntentNames() throws Exception {
        ARouter.getInstance().build("/news/NewsFlashActivity").withParcelable("styleCardBean", card("ch-bendi")).navigation();
        Intent first = nextStarted();
        // Built through an ActivityController rather than start(), so the same instance can take
        // newIntent afterwards.
        ActivityController<NewsFlashActivity> page = Robolectric.buildActivity(NewsFlashActivity.class, first).setup();
        View root = page.get().getWindow().getDecorView();
        shows(root, "Night market adds food stalls");
        // Copies the first intent so that only the card extra changes, from ch-bendi to ch-yaowen;
        // the list must then show the ch-yaowen title.
        page.newIntent(new Intent(first).putExtra("styleCardBean", card("ch-yaowen")));
        shows(root, "城市新图书馆今日开放");
    }

    @Test
    public void hotListShowsTheCardsChannel() throws Exception {
        ARouter.getInstance().build("/news/JiaXiuGuiYangHotDetailActivity").withParcelable("styleCardBean", card("ch-yaowen"))
                .navigation();
        Intent intent = nextStarted();
        assertEquals(JiaXiuGuiYangHotDetailActivity.class.getName(), intent.getComponent().getClassName());
        View root = start(intent).getWindow().getDecorView();
        // listed checks the adapter's data rather than laid-out views, so the title passes even if
        // its row is off screen.
        listed(root, "Farmers market moves to the old station");
    }
}
