package news;

import static org.junit.Assert.assertEquals;
import static start.Screens.nextStarted;
import static start.Screens.shows;
import static start.Screens.start;
import static start.Screens.tap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.download.AppContext;
import app.download.SpUtils;
import com.dravator.basic.core.o2o.O2OClientActivity;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.activity.NewsActivity;
import com.dravator.basic.main.activity.SubstationDetailActivity;
import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.main.shortvideo.ShortVideoDetailActivity;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.news.detail.NewsDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feed's cards, from the main screen's home tab: the video row (J-ui-19) in the first channel, the top news
 *  header (J-ui-21), style-card strips (J-ui-20), topic cards (J-ui-24), the sub-site strip (J-ui-26) and the
 *  minsheng card (J-ui-28) in the tech channel (under top stories; its seed holds one of each), an advert row
 *  (J-ui-27) and the sub-channel icon grid (J-ui-22) in the local channel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class FeedCardsTest extends NewsScreenTest {

    /** The home tab after a tap on each of these channel tabs, once the row titled so is listed. */
    private static View feed(String row, String... tabs) throws Exception {
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        for (String tab : tabs) {
            tap(root, tab);
        }
        listed(root, row);
        return root;
    }

    private static View techFeed(String card) throws Exception {
        return feed(card, "要闻 Top stories", "科技 Tech");
    }

    /** The feed row of the card titled so, as "For you" beside it may list the card's news as plain rows. */
    private static View card(View root, String title) throws Exception {
        View v = shows(root, title);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The page the last tap started, checked to be of this class. */
    private static Intent opened(Class<?> page) throws Exception {
        Intent intent = nextStarted();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void videoRowOpensTheVideosArticle() throws Exception {
        tap(feed("一分钟看懂垃圾分类"), "一分钟看懂垃圾分类");
        opened(NewsDetailActivity.class);
    }

    @Test
    public void topNewsHeaderOpensThePinnedNews() throws Exception {
        tap(techFeed("科技周开幕 Tech week opens"), "科技周开幕 Tech week opens");
        opened(NewsDetailActivity.class);
    }

    /** The adverts load from the program's start on (the splash, with the privacy terms agreed and the guide seen). */
    @Test
    public void advertRowShowsItsLabelAndOpensItsPage() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).get();
        SpUtils.putBoolean(app, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(app), true);
        SpUtils.putBoolean(app, "FIRST_INSTALL" + AppContext.getVersionName(app), true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        View root = start(nextStarted()).getWindow().getDecorView();
        tap(root, "本地 Local");
        tap(root, "广告");
        opened(O2OClientActivity.class);
    }

    /** The local channel shows its sub-channels as an icon grid above its own list; an icon opens its channel. */
    @Test
    public void channelIconGridOpensTheTappedSubChannel() throws Exception {
        tap(feed("Night market adds food stalls", "本地 Local"), "社区 Community");
        shows(((Activity) start(opened(NewsActivity.class))).getWindow().getDecorView(), "社区义诊活动周末举行");
    }

    @Test
    public void styleCardStripsShowTheirVideosAndTheShortVideoOpensInThePlayer() throws Exception {
        View root = techFeed("短视频 Short videos");
        shows(root, "视频精选 Video picks");
        tap(card(root, "短视频 Short videos"), "A minute in the new library");
        opened(ShortVideoDetailActivity.class);
    }

    @Test
    public void topicCardsShowTheirTopicsNewsAndTheTimelineOpensOne() throws Exception {
        View root = techFeed("夏日指南 Summer guide");
        shows(card(root, "夏日指南 Summer guide"), "夏季用电高峰提示");
        tap(card(root, "城市更新 City renewal"), "老街改造方案公示");
        opened(NewsDetailActivity.class);
    }

    @Test
    public void subSiteStripOpensTheTappedDistrict() throws Exception {
        tap(techFeed("区县分站 District sites"), "南明区 Nanming");
        opened(SubstationDetailActivity.class);
    }

    @Test
    public void minshengCardShowsTheAnswersDepartmentAndAsksASignIn() throws Exception {
        tap(techFeed("民生快递 Residents ask"), "市城管局");
        opened(LoginByPhoneActivity.class);
    }
}
