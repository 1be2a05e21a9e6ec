package app.advert;

import android.content.Context;

import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import java.util.HashMap;

import app.api.BasicApiService;
import app.api.NetworkCalls;
import app.config.RouteConstants;
import app.http.HttpClient;
import app.repository.LocalDataCache;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Build-flavour and site switches. Each flavour of the app is one channel letter plus a build kind;
 * everything here is decided by these two constants, so a flavour build changes only them.
 */
public final class AppFlags {

    /** Channel letter of this build. "A" is the primary channel, "C" the tertiary one. */
    public static final String CHANNEL = "A";

    /** Build kind: "release", "partner", "beta", "pilot" or "trial". */
    public static final String BUILD = "release";

    private AppFlags() {
    }

    private static boolean channel(String... letters) {
        for (String letter : letters) {
            if (CHANNEL.equals(letter)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isChannelPrimary() {
        return channel("A");
    }

    public static boolean isChannelPrimaryOrTertiary() {
        return channel("A", "C");
    }

    public static boolean isChannelF() {
        return channel("F");
    }

    public static boolean isChannelO() {
        return channel("O");
    }

    public static boolean isChannelW() {
        return channel("W");
    }

    public static boolean isChannelZ() {
        return channel("Z");
    }

    public static boolean isChannelN() {
        return channel("N");
    }

    public static boolean isChannelTOrU() {
        return channel("T", "U");
    }

    /** The primary channel or the legacy ("L") build that shares its layout. */
    public static boolean isChannelOrLegacy() {
        return channel("A", "L");
    }

    /** Channel group H: these sites read their sticky news from their own source. */
    public static boolean isChannelGroupH() {
        return channel("H");
    }

    /** News-layout group D (channels D and O). */
    public static boolean isNewsChannelGroupD() {
        return channel("D", "O");
    }

    /** News-layout group E (channels E and W): sticky news is pinned in every channel. */
    public static boolean isNewsChannelGroupE() {
        return channel("E", "W");
    }

    public static boolean isPartnerBuild() {
        return "partner".equals(BUILD);
    }

    public static boolean isBetaBuild() {
        return "beta".equals(BUILD);
    }

    public static boolean isBetaOrPilotBuild() {
        return "beta".equals(BUILD) || "pilot".equals(BUILD);
    }

    public static boolean isTrialBuild() {
        return "trial".equals(BUILD);
    }

    /** Passport (account id) login next to phone login. */
    public static boolean isPassportEnabled() {
        return channel("Z");
    }

    /** Programme lists of all channels at once instead of the chosen one. */
    public static boolean isChoiceForAllChannels() {
        return channel("N");
    }

    public static boolean isResetChannelOnFirstTab() {
        return channel("F");
    }

    public static boolean isElderGuideSite() {
        return channel("F", "O");
    }

    public static boolean isLargeCenterTabSite() {
        return channel("W");
    }

    public static boolean isStreetBindingSite() {
        return channel("T", "U");
    }

    public static boolean isM2oSite() {
        return channel("T", "U");
    }

    public static boolean useFocusingLabel() {
        return channel("O");
    }

    /** Recommended services come from the server rather than from the first local groups. */
    public static boolean useRemoteServices() {
        return isChannelPrimaryOrTertiary();
    }

    /** Static icons instead of animated GIFs. */
    public static boolean useStaticIcons() {
        return channel("W", "Z");
    }

    /** Route of the on-demand detail page for a programme type: 2 is radio, anything else TV. */
    public static String getRftVodDetailPath(int type) {
        if (type == 2) {
            return RouteConstants.RFT_RADIO_VOD_DETAIL_ACTIVITY;
        }
        return isChannelTOrU() ? RouteConstants.RFT_VOD_DETAIL_HAVE_COMMENT_ACTIVITY
                : RouteConstants.RFT_VOD_DETAIL_ACTIVITY;
    }

    public static void fetchSiteInfo(Context context) {
        fetchSiteInfo(context, null);
    }

    /**
     * Fetches the site info, keeps a successful one in LocalDataCache (read at the next start) and
     * hands the result, successful or not, to the callback on the main thread.
     */
    public static void fetchSiteInfo(Context context, Function1<? super RequestSiteInfoResult, Unit> callback) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Observable.fromCallable(() -> NetworkCalls.executeCall(RequestSiteInfoResult.class,
                        HttpClient.getInstance().createService(BasicApiService.class).getSiteInfo(new HashMap<>())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        new LocalDataCache(app).saveSiteInfo(result);
                    }
                    if (callback != null) {
                        callback.invoke(result);
                    }
                }, Throwable::printStackTrace);
    }
}
