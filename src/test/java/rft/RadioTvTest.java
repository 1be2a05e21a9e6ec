package rft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.find;
import static start.Screens.shows;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.tap;
import static start.Screens.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.AppRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.others.OpenAppBean;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.main.AppStyleData;
import com.dravator.basic.main.activity.ElderEditionMainActivity;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.activity.NewsActivity;
import com.dravator.basic.main.activity.SearchActivity;
import com.dravator.basic.main.guide.UrlActivity;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.activity.RftVodDetailActivity;
import com.dravator.basic.rft.activity.RftVodDetailHaveCommentActivity;
import com.dravator.basic.rft.activity.RtfRadioVodDetailActivity;
import com.google.gson.Gson;
import deeplink.DeepLinkRouter;
import java.time.Duration;
import java.util.Calendar;
import me.MeScreens;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import start.ServerTest;

/**
 * Radio and TV: the channel pages opened from the program (the home tab's TV channel, the elder
 * edition's tiles, deep links, a pushed radio channel), a radio programme opened from a pushed item, and the programme
 * search. The local server's media.json holds two TV and two radio channels with a day's guide
 * of two halves, and their programmes and episodes.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioTvTest extends ServerTest {

    /** The channel page the program just asked Android to open (NewsActivity), started; its window's root view. */
    private static View opened() throws Exception {
        Intent intent = nextStarted();
        assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());
        return ((Activity) start(intent)).getWindow().getDecorView();
    }

    /** The elder edition's tile with this label (看电视 opens TV, 云听 radio). */
    private static View fromElderEdition(int label) throws Exception {
        ElderEditionMainActivity elder = Robolectric.buildActivity(ElderEditionMainActivity.class).setup().get();
        RecyclerView tiles = waitFor(() -> find(elder.getWindow().getDecorView(), RecyclerView.class, v -> v.getChildCount() > 0));
        tiles.getChildAt(((BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData().indexOf(elder.getString(label))).performClick();
        return opened();
    }

    /** A deep link of a link channel or an article: "innerModule:1" opens TV, "innerModule:2" radio. */
    private static View fromDeepLink(String url) throws Exception {
        DeepLinkRouter.Companion.route(RuntimeEnvironment.getApplication(), url);
        return opened();
    }

    /** The site theme's radio/TV channel style: 1 gives the pages that play the chosen channel. */
    private static void radioChannelStyle(int style) {
        AppThemeInstance.getInstance().setAppStyle(new Gson().fromJson("{\"radioChannelStyle\":" + style + "}", AppStyleData.class));
    }

    @After
    public void themeStyleBack() {
        AppThemeInstance.getInstance().setAppStyle(null);
    }

    /** Taps the list row that holds the view (the row is the list's direct child). */
    private static void tapRow(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps a featured programme of the AYW TV page: its on-demand page. */
    private static View openFeaturedProgramme() throws Exception {
        tapRow(shows(fromDeepLink("innerModule:1"), "Harbour Stories"));
        Intent intent = nextStarted();
        assertEquals(RftVodDetailActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent).getWindow().getDecorView();
    }

    /** The title of the guide's half of today on air now. */
    private static String onAir(String morning, String evening) {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 ? morning : evening;
    }

    /**
     * J-rft-01: the home tab's TV channel shows the AYW TV page, which plays the first channel's programme on air and
     * lists the featured TV programmes.
     */
    @Test
    public void aywPageShowsTheProgrammeOnAirAndFeaturedProgrammes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        tap(root, "电视 TV");
        shows(root, "Harbour Stories");
        shows(root, onAir("Morning Report", "Evening Drama"));
    }

    /** A tap on another channel of the strip turns the page to that channel, and the page reopens on it. */
    @Test
    public void aywChannelTapSwitchesToThatChannelAndIsRemembered() throws Exception {
        View root = fromElderEdition(com.dravator.basic.main.R.string.watch_tv);
        shows(root, onAir("Morning Report", "Evening Drama"));
        // The page settles: the second reply of the guide, and the players its replies post for 200 ms later.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapRow(shows(root.findViewById(R.id.channel_recyclerview), "City TV Two"));
        shows(root.findViewById(R.id.tv_current_program_name), onAir("Cartoon Hour", "Sports Tonight"));

        shows(fromElderEdition(com.dravator.basic.main.R.string.watch_tv), onAir("Cartoon Hour", "Sports Tonight"));
    }

    /** J-rft-12 and J-rft-07: a featured TV programme opens its on-demand page on the programme's first episode. */
    @Test
    public void aywFeaturedProgrammeOpensItsEpisodes() throws Exception {
        View page = openFeaturedProgramme();
        // The first episode plays (its summary shows) and its clips are listed.
        shows(page, "Keepers of the old light.");
        shows(page, "The lighthouse: the keeper's log");
    }

    /** Taps the first clip of the featured programme's episode: the clip's page. */
    private static View openClip() throws Exception {
        tapRow(shows(openFeaturedProgramme(), "The lighthouse: the keeper's log"));
        Intent intent = nextStarted();
        assertEquals(RftVodDetailHaveCommentActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent).getWindow().getDecorView();
    }

    /** J-rft-08: a clip of the playing episode opens its own page, which plays it. */
    @Test
    public void episodeClipOpensItsOwnPage() throws Exception {
        XYVideoPlayer player = openClip().findViewById(R.id.video_view);
        assertEquals("The lighthouse: the keeper's log", player.getTitleTextView().getText().toString());
    }

    /**
     * J-rft-09: a signed-in reader's comment sent from the clip page's bottom bar is listed under the clip. On a phone
     * of a usual height: on Robolectric's default 470dp the player and clip row leave the comments 14px, too low to type in.
     */
    @Test
    @Config(qualifiers = "h780dp")
    public void signedInReaderCommentsOnAClip() throws Exception {
        MeScreens.signIn("13800000001", "demo1234");
        View page = openClip();
        EditText input = waitFor(() -> find(page, EditText.class, v -> v.getParent() instanceof BottomBar));
        input.requestFocus();
        input.setText("The keeper's log is a gem.");
        shows(page, "发送").performClick();
        shows(page, "The keeper's log is a gem.");
        shows(page, "小林 Lin");
    }

    /** With the server down the TV page says so instead of showing an empty page. */
    @Test
    public void aywPageWithTheServerDownSaysSo() throws Exception {
        server.stop();
        shows(fromDeepLink("innerModule:1"), "网络异常");
    }

    /** With the server down no channel arrives: a tap on the programme guide link stays on the page. */
    @Test
    public void aywProgrammeGuideTapWithTheServerDownStaysOnThePage() throws Exception {
        server.stop();
        View root = fromDeepLink("innerModule:1");
        shows(root, "网络异常");
        root.findViewById(R.id.tv_program_guides).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * J-rft-02: the EEDS TV page names the programme on air of the first channel, lists that channel's featured
     * programmes (asked for once the programmes on air are known) and the TV episodes.
     */
    @Test
    public void eedsPageShowsTheProgrammeOnAirAndEpisodes() throws Exception {
        radioChannelStyle(1);
        View root = fromDeepLink("innerModule:1");
        shows(root, onAir("Morning Report", "Evening Drama"));
        shows(root, "Harbour Stories");
        shows(root, "Harbour Stories: the lighthouse");
    }

    /** J-rft-03: the radio channel list; a link channel's row opens its web page. */
    @Test
    public void broadcastListOpensALinkChannelsPage() throws Exception {
        View root = fromElderEdition(com.dravator.basic.main.R.string.cloud_radio);
        shows(root, "City FM 98.6");
        tapRow(shows(root, "Traffic Radio"));
        Intent intent = nextStarted();
        assertEquals(UrlActivity.class.getName(), intent.getComponent().getClassName());
        WebBean web = intent.getParcelableExtra("web_bean");
        assertEquals(server.baseUrl() + "h5/rft/traffic", web.getUrl());
    }

    /**
     * J-rft-04: with the theme's radio channel style 1 a pushed radio channel (content type 23) opens the listen-to-radio
     * page, which lists the radio channels and shows that channel's programme guide.
     */
    @Test
    public void listenerRadioShowsTheFirstChannelsGuide() throws Exception {
        radioChannelStyle(1);
        OpenAppBean item = new OpenAppBean();
        item.setContentType("23");
        item.setId("fm-1");
        AppRouter.openByAppBean(RuntimeEnvironment.getApplication(), item);
        View root = opened();
        shows(root, "Traffic Radio");
        shows(root, "Night Talk");
    }

    /** J-rft-06: a pushed radio programme (content type 27) opens its detail, which plays the first episode. */
    @Test
    public void radioProgrammeOpensWithItsFirstEpisode() throws Exception {
        OpenAppBean item = new OpenAppBean();
        item.setContentType("27");
        item.setId("fm-1");
        item.setProgramId("prog-3");
        AppRouter.openByAppBean(RuntimeEnvironment.getApplication(), item);

        Intent intent = nextStarted();
        assertEquals(RtfRadioVodDetailActivity.class.getName(), intent.getComponent().getClassName());
        RtfRadioVodDetailActivity detail = start(intent);
        shows(detail.getWindow().getDecorView(), "Radio Diary: the bell tower");
        // The programme's detail names it for sharing.
        waitFor(() -> "Old Town Radio Diary".equals(detail.programBean.programName));
        // Its episode list opens on its first page.
        detail.findViewById(R.id.tv_play_list).performClick();
        shows(waitFor(ShadowDialog::getLatestDialog).getWindow().getDecorView(), "Radio Diary: the tea house");
    }

    /** With the server down as a radio programme's episode list first opens, the list offers a retry. */
    @Test
    public void radioProgrammeEpisodeListWithTheServerDownOffersARetry() throws Exception {
        OpenAppBean item = new OpenAppBean();
        item.setContentType("27");
        item.setId("fm-1");
        item.setProgramId("prog-3");
        AppRouter.openByAppBean(RuntimeEnvironment.getApplication(), item);
        RtfRadioVodDetailActivity detail = start(nextStarted());
        shows(detail.getWindow().getDecorView(), "Radio Diary: the bell tower");

        server.stop();
        detail.findViewById(R.id.tv_play_list).performClick();
        shows(waitFor(ShadowDialog::getLatestDialog).getWindow().getDecorView(), "Network error, tap to retry");
    }

    /** J-rft-10: the search of a TV/radio tab lists the programmes whose name holds the key. */
    @Test
    public void searchFindsProgrammesByName() throws Exception {
        FootListBean tab = new Gson().fromJson("{\"toolType\":\"rft\"}", FootListBean.class);
        AppRouter.openSearch(tab, 0, false, "harbour");

        Intent intent = nextStarted();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = start(intent);
        View root = search.getWindow().getDecorView();
        shows(root, "Harbour Night Music");
        shows(root, "Harbour Stories");
        assertTrue(find(root, TextView.class, v -> "Market Watch".contentEquals(v.getText())) == null);
        // Two hits fill less than a page: the list ends there.
        shows(root, "已经到底了");
    }

    /** A key no programme name holds: the search shows "no results" instead of a list. */
    @Test
    public void searchWithNoHitsSaysSo() throws Exception {
        FootListBean tab = new Gson().fromJson("{\"toolType\":\"rft\"}", FootListBean.class);
        AppRouter.openSearch(tab, 0, false, "opera");
        SearchActivity search = start(nextStarted());
        shows(search.getWindow().getDecorView(), "No results found");
    }
}
