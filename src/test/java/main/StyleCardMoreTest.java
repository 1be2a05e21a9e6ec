package main;

import static start.Screens.shows;

import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J-main-28: "more" on a feed's style card opens the card's own page: its title over the card channel's news. */
@RunWith(RobolectricTestRunner.class)
public class StyleCardMoreTest extends MainScreenTest {

    @Test
    public void moreOnAStyleCardListsItsNews() throws Exception {
        // A news-list card (type 5) as the feed delivers it; its "more" passes it on as NewsRecommendVerticalVideoHolder does.
        StyleCardBean card = new Gson().fromJson("{\"id\":\"sc-1\",\"title\":\"<b>要闻精选</b>\",\"cardType\":5,\"channelId\":\"ch-yaowen\","
                + "\"jsonPath\":\"" + server.baseUrl() + "news-portal.example/json/channel/yaowen/list.json\"}", StyleCardBean.class);
        View root = open(ARouter.getInstance().build("/main/styleCardMoreActivity").withParcelable("styleCardBean", card));
        shows(root, "要闻精选");
        shows(root, "城市新图书馆今日开放");
    }
}
