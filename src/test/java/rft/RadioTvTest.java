package rft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.find;
import static start.Screens.shows;
import static start.Screens.idle;
import static start.Screens.nextStarted;
import static start.Screens.start;
import static start.Screens.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.AppRouter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.others.OpenAppBean;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.main.activity.SearchActivity;
import com.dravator.basic.main.guide.UrlActivity;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.activity.RftVodDetailActivity;
import com.dravator.basic.rft.activity.RftVodDetailHaveCommentActivity;
import com.dravator.basic.rft.activity.RtfRadioVodDetailActivity;
import com.google.gson.Gson;
import java.util.Calendar;
import me.MeScreens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import start.ServerTest;

/**
 * Radio and TV (issue 13): the channel tabs opened by their routes, a radio programme opened from a pushed item,
 * and the programme search. The local server's media.json holds two TV and two radio channels with a day's guide
 * of two halves, and their programmes and episodes.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioTvTest extends ServerTest {

    /** A TV (rftType 3 → type 1) or radio (rftType 4 → type 2) channel tab's page from its route, in a host activity. */
    private static View showChannel(String route, int type) {
        ChannelBean channel = new ChannelBean();
        channel.setName(type == 1 ? "TV" : "Radio");
        channel.setSourceType("rft");
        channel.setRftType(type + 2);
        Fragment page = (Fragment) ARouter.getInstance().build(route).withParcelable("channel", channel)
                .withInt("type", type).navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return host.getWindow().getDecorView();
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
        tapRow(shows(showChannel("/rft/rftAYWFragment", 1), "Harbour Stories"));
        Intent intent = nextStarted();
        assertEquals(RftVodDetailActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent).getWindow().getDecorView();
    }

    /** The title of the guide's half of today on air now. */
    private static String onAir(String morning, String evening) {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 ? morning : evening;
    }

    /** J-rft-01: the AYW TV page plays the first channel's programme on air and lists the featured TV programmes. */
    @Test
    public void aywPageShowsTheProgrammeOnAirAndFeaturedProgrammes() throws Exception {
        View root = showChannel("/rft/rftAYWFragment", 1);
        shows(root, "Harbour Stories");
        shows(root, onAir("Morning Report", "Evening Drama"));
    }

    /** A tap on another channel of the strip turns the page to that channel, and the page reopens on it. */
    @Test
    public void aywChannelTapSwitchesToThatChannelAndIsRemembered() throws Exception {
        View root = showChannel("/rft/rftAYWFragment", 1);
        shows(root, onAir("Morning Report", "Evening Drama"));
        tapRow(shows(root.findViewById(R.id.channel_recyclerview), "City TV Two"));
        shows(root.findViewById(R.id.tv_current_program_name), "City TV Two");

        shows(showChannel("/rft/rftAYWFragment", 1), onAir("Cartoon Hour", "Sports Tonight"));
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
        shows(showChannel("/rft/rftAYWFragment", 1), "网络异常");
    }

    /**
     * J-rft-02: the EEDS TV page names the programme on air of the first channel, lists that channel's featured
     * programmes (asked for once the programmes on air are known) and the TV episodes.
     */
    @Test
    public void eedsPageShowsTheProgrammeOnAirAndEpisodes() throws Exception {
        View root = showChannel("/rft/rftEEDSFragment", 1);
        shows(root, onAir("Morning Report", "Evening Drama"));
        shows(root, "Harbour Stories");
        shows(root, "Harbour Stories: the lighthouse");
    }

    /** J-rft-03: the radio channel list; a link channel's row opens its web page. */
    @Test
    public void broadcastListOpensALinkChannelsPage() throws Exception {
        View root = showChannel("/rft/RtfBroadcastFragment", 2);
        shows(root, "City FM 98.6");
        tapRow(shows(root, "Traffic Radio"));
        Intent intent = nextStarted();
        assertEquals(UrlActivity.class.getName(), intent.getComponent().getClassName());
        WebBean web = intent.getParcelableExtra("web_bean");
        assertEquals(server.baseUrl() + "h5/rft/traffic", web.getUrl());
    }

    /** J-rft-04: the listen-to-radio page lists the radio channels and shows the first one's programme guide. */
    @Test
    public void listenerRadioShowsTheFirstChannelsGuide() throws Exception {
        View root = showChannel("/rft/rftListenerRadioFragment", 2);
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
