/*
 * Applies site info from the server to the AppThemeInstance singleton. checkUpdate flags the
 * current theme as updatable when the server's version is newer than the stored one by a
 * part-by-part numeric comparison. saveSiteInfo copies site settings into AppThemeInstance and
 * list and display settings into its AppTheme. On the call that finds hasSiteInfo unset, it also
 * sets that flag, stores the micro app list and HPB settings, and turns night mode off for blue or
 * festive modes.
 */
package app.advert;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import app.download.NightModeUtils;

/**
 * 站点主题更新
 */
public class SiteThemeUpdater {

    /**
     * Does nothing without a current theme; requestSiteInfoResult must not be null, since it isn't
     * checked here.
     */
    public static void checkUpdate(RequestSiteInfoResult requestSiteInfoResult) {
        AppTheme theme = AppThemeInstance.getInstance().getAppTheme();
        if (theme != null) {
            String currentVersionCode = theme.getVersion();
            String versionCode = requestSiteInfoResult.getVersion();
            // Empty or identical versions leave hasUpdate as it was rather than resetting it.
            if (!TextUtils.isEmpty(currentVersionCode)
                    && !TextUtils.isEmpty(versionCode)
                    && !TextUtils.equals(currentVersionCode, versionCode)) {
                // An older server version sets hasUpdate to false; "1.10" against "1.9" gives true
                // because 10 is greater than 9.
                theme.hasUpdate = compareVersion(versionCode, currentVersionCode) > 0;
            }
        }
    }

    /** Compares dotted version strings part by part as numbers, so "10" is newer than "9". */
    private static int compareVersion(String a, String b) {
        // The split is on literal dots.
        String[] pa = a.split("\\."), pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Missing parts count as "0", so "1.2" equals "1.2.0"; each part is trimmed.
            String x = i < pa.length ? pa[i].trim() : "0", y = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                // A part that isn't a whole number falls back to string order, where "2a" sorts
                // after "10" because '2' follows '1'.
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            // The first differing part decides, and only its sign matters to callers.
            if (c != 0) return c;
        }
        return 0;
    }

    /**
     * A null result returns at once. Each call overwrites these AppThemeInstance settings with the
     * response's values.
     */
    public static void saveSiteInfo(Context context,
                               RequestSiteInfoResult requestSiteInfoResult) {
        if (requestSiteInfoResult == null) {
            return;
        }
        AppThemeInstance.getInstance().setLogo(requestSiteInfoResult.getLogo());
        AppThemeInstance.getInstance().setAdJsonPath(requestSiteInfoResult.getAdJsonPath());

        AppThemeInstance.getInstance().setVersionJsonPath(requestSiteInfoResult.getVersionJsonPath());
        AppThemeInstance.getInstance().setEjectJsonPath(requestSiteInfoResult.getEjectJsonPath());
        AppThemeInstance.getInstance().setFloatJsonPath(requestSiteInfoResult.getFloatJsonPath());
        AppThemeInstance.getInstance().setPrivacyStatementUrl(requestSiteInfoResult.getPrivacyStatementUrl());
        AppThemeInstance.getInstance().setArgumentUrl(requestSiteInfoResult.getAgreementUrl());
        AppThemeInstance.getInstance().setSiteStaticVersion(requestSiteInfoResult.getSiteStaticVersion());
        AppThemeInstance.getInstance().setReporterCardStyle(requestSiteInfoResult.getReporterCardStyle());
        AppThemeInstance.getInstance().setLesseeId(requestSiteInfoResult.getLesseeId());
        AppThemeInstance.getInstance().setOpenPaiPai(requestSiteInfoResult.getIsOpenPaiPai());
        AppThemeInstance.getInstance().setAndroidStoreCheck(requestSiteInfoResult.getIsAndriodStoreCheck());
        AppThemeInstance.getInstance().setOpenMarket(requestSiteInfoResult.getOpenMarket());
        AppThemeInstance.getInstance().setSiteVersion(requestSiteInfoResult.getSiteVersion());
        AppThemeInstance.getInstance().setSiteInfoId(requestSiteInfoResult.getId());
        AppThemeInstance.getInstance().setSiteInfoName(requestSiteInfoResult.getName());
        AppThemeInstance.getInstance().setDescription(requestSiteInfoResult.getDescription());
        AppThemeInstance.getInstance().setChannelsJson(requestSiteInfoResult.getChannelsJson());
        AppThemeInstance.getInstance().setPayAbility(requestSiteInfoResult.getPayAbility());
        AppThemeInstance.getInstance().setCarouselThemeColor(requestSiteInfoResult.getThemeColor());
        AppThemeInstance.getInstance().saveModeInfo(requestSiteInfoResult.getExpandInfo());
        AppThemeInstance.getInstance().setTopNewsInfo(requestSiteInfoResult.getTopNewsInfo());
        AppThemeInstance.getInstance().setAppStyle(requestSiteInfoResult.getAppStyle());

        AppTheme appTheme = AppThemeInstance.getInstance().getAppTheme();
        // These list and display settings go straight into the AppTheme object that
        // AppThemeInstance holds.
        appTheme.setPlayBtPosition(requestSiteInfoResult.getPlayBtPosition());
        appTheme.setListStyle(requestSiteInfoResult.getListStyle());
        appTheme.setListviewRatio(requestSiteInfoResult.getListviewRatio());
        appTheme.setListviewType(requestSiteInfoResult.getListviewType());
        appTheme.setSplitLine(requestSiteInfoResult.getSplitLine());
        appTheme.setCarouselType(requestSiteInfoResult.getCarouselType());
        appTheme.setImageRadian(requestSiteInfoResult.getImageRadian());

        // The flag tells a first site info apart from later ones; the branch below runs only while
        // it is unset.
        if (AppThemeInstance.getInstance().isHasSiteInfo()) {
            appTheme.setPlayBtPosition(requestSiteInfoResult.getPlayBtPosition());
        } else {
            // Setting the flag first means later calls skip this block for as long as it stays
            // set.
            AppThemeInstance.getInstance().setHasSiteInfo(true);
            AppThemeInstance.getInstance().setMicroAppList(requestSiteInfoResult.getMicroAppList());
            // Blue or festive display forces night mode off.
            if (AppThemeInstance.getInstance().isBlueOrFestive()) {
                NightModeUtils.getInstance().setNightMode(false);
            }
            appTheme.setIsOpenHpb(requestSiteInfoResult.getIsOpenHpb());
            appTheme.setHpbUrl(requestSiteInfoResult.getHpbUrl());
        }
    }

}
