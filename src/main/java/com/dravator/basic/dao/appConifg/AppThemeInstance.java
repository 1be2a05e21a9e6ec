/*
 * Holds the app's theme configuration and site settings in one shared object, reached through
 * getInstance and created once by the nested holder class. Construction loads the saved mode info,
 * then picks a theme from a freshly downloaded JSON, the last accepted JSON or a bundled asset,
 * and reads two saved URLs, all through SpUtils key-value storage. Most getters derive colours,
 * theme types and modes from the chosen AppTheme's theme-colour code, or from the saved mode
 * info's time window. Plain fields are filled by setters called elsewhere. A subset of fields is
 * written to a Parcel in a fixed order, and the Parcel constructor reads them back in that same
 * order.
 */
package com.dravator.basic.dao.appConifg;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.ChannelSubscribeFont;
import com.dravator.basic.dao.model.response.main.AppMicroData;
import com.dravator.basic.dao.model.response.main.AppStyleData;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;

import java.io.File;
import java.util.List;

import app.download.AppContext;
import app.download.AppIdProvider;
import app.download.AssetUtils;
import app.download.ColorParser;
import app.download.Logger2;
import app.download.SpUtils;
import app.download.StatusBarHelper;
import app.config.AppConstants;
import app.http2.JsonUtils;

public class AppThemeInstance implements Parcelable {
    public static final String AGREEMENT_URL = "agreementUrl";
    /**
     * Rebuilds instances from a Parcel through the Parcel constructor, which does not run
     * initData.
     */
    public static final Creator<AppThemeInstance> CREATOR = new Creator<AppThemeInstance>() {
        @Override
        public AppThemeInstance createFromParcel(Parcel in) {
            return new AppThemeInstance(in);
        }

        @Override
        public AppThemeInstance[] newArray(int size) {
            return new AppThemeInstance[size];
        }
    };
    /**
     * Storage keys: APP_MODE_LAST holds the mode-info JSON; APP_THEME holds a downloaded theme not
     * yet checked; APP_THEME_LAST holds the theme accepted last.
     */
    public static final String APP_MODE = "app_mode";
    public static final String APP_MODE_LAST = "app_mode_last";
    public static final String APP_THEME = "APP_THEME";
    public static final String APP_THEME_LAST = "APP_THEME_LAST";
    /**
     * Theme types returned by getThemeType (1 to 4). They share numbers with the mode constants
     * below, so compare them only with getThemeType.
     */
    public static final int BLUE = 1;
    public static final int BLUE_WHITE = 3;
    /**
     * Mode values compared with getCurrentMode. SOLEMN_MODE and BLUE are both 1, so isBlueMode is
     * true in the same mode that SOLEMN_MODE names.
     */
    public static final int FESTIVE_MODE = 2;
    public static final String PRIVACY_STATEMENT_URL = "PRIVACY_STATEMENT_URL";
    public static final int RED = 2;
    public static final int RED_WHITE = 4;
    public static final int SOLEMN_HOME_MODE = 3;
    public static final int SOLEMN_MODE = 1;
    /**
     * Stores the app version code last seen by initAppTheme, so that saved themes are dropped once
     * after an upgrade.
     */
    private static final String APP_VERSION_CODE = "app_version_code";
    /**
     * Bundled asset parsed as the theme when no saved theme is usable.
     */
    private static final String CONFIG_ASSET_PATH = "apptpl.json";
    private static final String TAG = "AppThemeInstance";
    /**
     * Static and overwritten by each no-arg construction. The Parcel constructor leaves it as it
     * is, so storage-backed methods on a parcelled copy use whatever context was set before.
     */
    private static Context mContext;
    private AppStyleData appStyle;
    private String carouselThemeColor;
    private AppTheme mAppTheme;
    private String darkMode;
    private String agreementUrl;
    private String privacyStatementUrl;
    private int isOpenPaiPai;
    private String securityCenter;
    private long siteStaticVersion;
    private int payAbility;
    private List<AppMicroData> microAppList;
    private int isOpenLive;
    private TopNewsInfo topNewsInfo;
    private boolean hasSiteInfo;
    private String adJsonPath;
    private String versionJsonPath;
    private String ejectJsonPath;
    private ExpandInfoResponse modeInfo;
    private String floatJsonPath;
    private List<ChannelJson> channelsJson;
    /**
     * Stays true unless initAppTheme falls back to the bundled asset.
     */
    private boolean hasUpdated = true;
    private boolean interceptNewsProperty;
    private String logo;
    private String description;
    private String lesseeId;
    private String siteInfoId;
    private String siteInfoName;
    private String siteVersion;
    //用于判断是否允许应用在该市场启动
    private List<String> openMarket;
    /**
     * When this is 0, isInOpenMarket always returns false.
     */
    private int isAndriodStoreCheck;
    private int reporterCardStyle;

    /**
     * Reads values in exactly the order writeToParcel writes them, so a new field must take the
     * same position in both methods. Fields that are not parcelled (appStyle, modeInfo,
     * topNewsInfo, openMarket, microAppList and others) keep their defaults here.
     */
    public AppThemeInstance(Parcel in) {
        mAppTheme = in.readParcelable(AppTheme.class.getClassLoader());
        hasUpdated = in.readByte() != 0;
        privacyStatementUrl = in.readString();
        agreementUrl = in.readString();
        isOpenPaiPai = in.readInt();
        securityCenter = in.readString();
        siteStaticVersion = in.readLong();
        channelsJson = in.createTypedArrayList(ChannelJson.CREATOR);
        isOpenLive = in.readInt();
        hasSiteInfo = in.readByte() != 0;
        adJsonPath = in.readString();
        versionJsonPath = in.readString();
        ejectJsonPath = in.readString();
        interceptNewsProperty = in.readByte() != 0;
        logo = in.readString();
        description = in.readString();
        lesseeId = in.readString();
        siteInfoId = in.readString();
        siteInfoName = in.readString();
        siteVersion = in.readString();
        isAndriodStoreCheck = in.readInt();
        reporterCardStyle = in.readInt();
    }

    /**
     * Runs initData only when a context is available; otherwise every field keeps its default and
     * mAppTheme stays null.
     */
    public AppThemeInstance() {
        mContext = AppContext.getContext();
        if (mContext != null) {
            Logger2.log(TAG, "initData ");
            initData();
        }
    }

    /**
     * Returns the single instance created when InstanceHolder is first initialised.
     */
    public static final AppThemeInstance getInstance() {
        return InstanceHolder.getInstance();
    }

    public List<String> getOpenMarket() {
        return openMarket;
    }

    /**
     * Writes the new mode JSON when nothing is stored yet, or when the stored JSON parses and is
     * not equal to the new value. If the stored text parses to null, nothing is written. Either
     * way, modeInfo is then reloaded from storage, so a null argument just reloads it.
     */
    public void saveModeInfo(ExpandInfoResponse expandInfoResponse) {
        if (expandInfoResponse != null) {
            String modeCache = SpUtils.getString(mContext, APP_MODE_LAST);
            if (!TextUtils.isEmpty(modeCache)) {
                ExpandInfoResponse oldExpandInfoResponse = JsonUtils.fromJson(modeCache, ExpandInfoResponse.class);
                if (oldExpandInfoResponse != null) {
                    if (!expandInfoResponse.equals(oldExpandInfoResponse)) {
                        SpUtils.putString(mContext, APP_MODE_LAST, JsonUtils.toJson(expandInfoResponse));
                    }
                }
            } else {
                SpUtils.putString(mContext, APP_MODE_LAST, JsonUtils.toJson(expandInfoResponse));
            }
        }
        loadModeInfo();
    }

    /**
     * Mode info, the theme and the privacy and agreement URLs are loaded from storage.
     */
    public void initData() {
        // loadModeInfo runs first and needs nothing else; initAppTheme sets mAppTheme and the
        // image-rounding flag.
        loadModeInfo();
        initAppTheme();
        privacyStatementUrl = SpUtils.getString(mContext, PRIVACY_STATEMENT_URL);
        agreementUrl = SpUtils.getString(mContext, AGREEMENT_URL);
    }

    /**
     * Returns 0 for the blue types (BLUE, BLUE_WHITE) and 1 for any other type. For example,
     * "redwhitecolor" gives type 4, so the result is 1.
     */
    public int getDisplayMode() {
        if (getThemeType() != BLUE && getThemeType() != BLUE_WHITE) {
            return 1;
        }
        return 0;
    }

    /**
     * Picks one of two colour resources from the display mode, not the configured colour string.
     */
    public int getThemeBaseColor() {
        if (getDisplayMode() == 0) {
            return ContextCompat.getColor(mContext, R.color.color_theme_blue);
        }
        return ContextCompat.getColor(mContext, R.color.color_theme_red);
    }

    public void setAppStyle(AppStyleData appStyle) {
        this.appStyle = appStyle;
    }

    public AppStyleData getAppStyle() {
        return appStyle;
    }

    public TopNewsInfo getTopNewsInfo() {
        return topNewsInfo;
    }

    public void setTopNewsInfo(TopNewsInfo topNewsInfo) {
        this.topNewsInfo = topNewsInfo;
    }

    /**
     * Style getters like this one return 0, "" or false until setAppStyle supplies a non-null
     * AppStyleData.
     */
    public int getTopicDetailStyle() {
        return null == appStyle ? 0 : appStyle.getTopicDetailStyle();
    }

    public int getRadioChannelStyle() {
        return null == appStyle ? 0 : appStyle.getRadioChannelStyle();
    }

    public int getHorizontalVideoChannelStyle() {
        return null == appStyle ? 0 : appStyle.getHorizontalVideoChannelStyle();
    }

    public int getLeaderStyle() {
        return null == appStyle ? 0 : appStyle.getLeaderStyle();
    }

    public String getCmtContent() {
        return null == appStyle ? "" : appStyle.getCmtContent();
    }

    public int getHomePageSpecialCarouselSetting() {
        return null == appStyle ? 0 : appStyle.getHomePageSpecialCarouselSetting();
    }

    public int getTfs1() {
        return null == appStyle ? 0 : appStyle.getTfs1();
    }

    public int getRegionLevel() {
        return null == appStyle ? 0 : appStyle.getRegionLevel();
    }

    public int getHomeTitleChannelStyle() {
        return null == appStyle ? 0 : appStyle.getHomeTitleChannelStyle();
    }

    /**
     * Only a stored value of exactly 1 means true.
     */
    public boolean isShowRegion() {
        return null == appStyle ? false : 1 == appStyle.getShowRegion();
    }

    public int getHomeTitleChannelBackgroundColor() {
        // With no appStyle, the default background string of a fresh AppStyleData is used instead.
        String colorStr = null == appStyle ? new AppStyleData().getHomeTitleChannelBackground() : appStyle.getHomeTitleChannelBackground();
        if (!TextUtils.isEmpty(colorStr)) {
            try {
                // Color.parseColor throws on malformed strings; that is caught, and the method
                // then returns 0, as it does for an empty string.
                return Color.parseColor(colorStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public boolean isOpenVideoRecommend() {
        return null == appStyle ? false : 1 == appStyle.getOpenVideoRecommend();
    }

    public AppTheme getAppTheme() {
        return mAppTheme;
    }

    /**
     * Also pushes the image-rounding flag to the application, matching what initAppTheme does on
     * its fallback path.
     */
    public void setAppTheme(AppTheme appTheme) {
        mAppTheme = appTheme;
        BaseApplication.instance().setRoundImg(isImageRadian());
    }

    public void setDarkMode(String darkMode) {
        this.darkMode = darkMode;
    }

    /**
     * An empty stored value gives a default ExpandInfoResponse. Otherwise the parse result is
     * kept, even if null, and getModeFor treats null as mode 0.
     */
    public void loadModeInfo() {
        String json = SpUtils.getString(mContext, APP_MODE_LAST);
        if (TextUtils.isEmpty(json)) {
            modeInfo = new ExpandInfoResponse();
        } else {
            modeInfo = JsonUtils.fromJson(json, ExpandInfoResponse.class);
        }
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    /**
     * Persists and updates only when the value is non-null and differs from the current one, so
     * null never clears the stored URL.
     */
    public void setArgumentUrl(String argumentUrl) {
        if(argumentUrl!=null&&!argumentUrl.equals(agreementUrl)){
            SpUtils.putString(mContext,AGREEMENT_URL,argumentUrl);
            this.agreementUrl = argumentUrl;
        }
    }

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    /**
     * Same rule as setArgumentUrl: non-null and changed values are stored and kept, and anything
     * else is ignored.
     */
    public void setPrivacyStatementUrl(String privacyStatementUrl) {
        if(privacyStatementUrl!=null&&!privacyStatementUrl.equals(this.privacyStatementUrl)){
            SpUtils.putString(mContext,PRIVACY_STATEMENT_URL,privacyStatementUrl);
            this.privacyStatementUrl = privacyStatementUrl;
        }
    }

    public boolean isOpenPaiPai() {
        // Only 1 counts as open.
        return 1 == isOpenPaiPai;
    }

    public void setOpenPaiPai(int openPaiPai) {
        isOpenPaiPai = openPaiPai;
    }

    public long getSiteStaticVersion() {
        return siteStaticVersion;
    }

    public void setSiteStaticVersion(long siteStaticVersion) {
        this.siteStaticVersion = siteStaticVersion;
    }

    public int getPayAbility() {
        return payAbility;
    }

    public void setPayAbility(int payAbility) {
        this.payAbility = payAbility;
    }

    public List<AppMicroData> getMicroAppList() {
        return microAppList;
    }

    public void setMicroAppList(List<AppMicroData> microAppList) {
        this.microAppList = microAppList;
    }

    public boolean isInterceptNewsProperty() {
        return interceptNewsProperty;
    }

    public void setInterceptNewsProperty(boolean interceptNewsProperty) {
        this.interceptNewsProperty = interceptNewsProperty;
    }

    public List<ChannelJson> getChannelsJson() {
        return channelsJson;
    }

    public void setChannelsJson(List<ChannelJson> channelsJson) {
        this.channelsJson = channelsJson;
    }

    public boolean isHasUpdated() {
        return hasUpdated;
    }

    public ChannelSubscribeFont getChannelSubscribeFont() {
        // Reads through the shared instance rather than this object, and needs a theme with a
        // style present.
        return AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelSubscribe();
    }

    public String getFloatJsonPath() {
        return floatJsonPath;
    }

    public void setFloatJsonPath(String floatJsonPath) {
        this.floatJsonPath = floatJsonPath;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }

    public void setVersionJsonPath(String versionJsonPath) {
        this.versionJsonPath = versionJsonPath;
    }

    public String getAdJsonPath() {
        return adJsonPath;
    }

    public void setAdJsonPath(String adJsonPath) {
        this.adJsonPath = adJsonPath;
    }

    public String getEjectJsonPath() {
        return ejectJsonPath;
    }

    public void setEjectJsonPath(String ejectJsonPath) {
        this.ejectJsonPath = ejectJsonPath;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getCarouselType() {
        // Requires mAppTheme to be set; there is no null fallback here.
        return mAppTheme.getCarouselType();
    }

    public void setCarouselThemeColor(String carouselThemeColor) {
        this.carouselThemeColor = carouselThemeColor;
    }

    public String getCarouselThemeColor() {
        return carouselThemeColor;
    }

    /**
     * For "bluecolor" and "redcolor" the configured colour string is returned. "bluewhitecolor"
     * gets a fixed blue hex. "redwhitecolor" and unknown codes keep the initial red hex.
     */
    public String getThemeColorHex() {
        String colorHex = "#E02717";
        switch (getAppTheme().getStyle().getThemeColor().getCode()) {
            case "bluecolor":
            case "redcolor":
                colorHex = getThemeColorString();
                break;
            case "bluewhitecolor":
                colorHex = "#007EFF";
                break;
            case "redwhitecolor":
            default:
                break;
        }
        return colorHex;
    }

    public String getThemeColorString(){
        return mAppTheme.getStyle().getThemeColor().getColor();
    }

    /**
     * Same choice of cases as getThemeColorHex, but with different fixed hex values, parsed
     * through ColorParser. For example, code "bluewhitecolor" gives "#01A6EA", which is then
     * parsed to an int.
     */
    public int getThemeColorInt() {
        String colorString = "#F54D42";
        switch (getAppTheme().getStyle().getThemeColor().getCode()) {
            case "bluecolor":
            case "redcolor":
                colorString = getThemeColorString();
                break;
            case "bluewhitecolor":
                colorString = "#01A6EA";
                break;
            case "redwhitecolor":
            default:
                break;
        }
        return ColorParser.parseColor(colorString);
    }

    /** The theme colour as an ARGB int (getThemeColorInt). */
    public int getThemeColor() {
        return getThemeColorInt();
    }

    public String getNavIconPath() {
        // Builds root, separator, "NavIcon", separator, theme version. With root "/r" and version
        // "7" on Android, the result is "/r/NavIcon/7".
        return String.format("%s%s%s%s%s", AppConstants.FILE_ROOT_PATH, File.separator, "NavIcon", File.separator, mAppTheme.getVersion());
    }

    /**
     * Same layout for a given version; initAppTheme uses it to find a pending theme's images
     * before that theme is accepted.
     */
    public String getNavIconPathForVersion(String version) {
        return String.format("%s%s%s%s%s", AppConstants.FILE_ROOT_PATH, File.separator, "NavIcon", File.separator, version);
    }

    public String getSearchFont() {
        // Prefers the news list's match font when it is non-empty, and otherwise uses the top
        // navigation's search font colour.
        if (!TextUtils.isEmpty(mAppTheme.getStyle().getNewsList().getEsMatchFont())) {
            return mAppTheme.getStyle().getNewsList().getEsMatchFont();
        }
        return mAppTheme.getStyle().getTopNav().getSearchFontColor();
    }

    public int getCurrentMode(){
        return getModeFor(modeInfo);
    }

    /**
     * When isExpire is 1, darkMode applies only while the current epoch-millisecond time lies
     * within [startTime, endTime], with both ends inclusive. When isExpire is 0, darkMode applies
     * at any time. Other isExpire values and a null argument give 0. For example, with start 1000
     * and end 2000, a time of 1500 returns darkMode and a time of 2001 returns 0.
     */
    public int getModeFor(ExpandInfoResponse modeInfo) {
        if (modeInfo != null) {
            if (modeInfo.getIsExpire() == 1) {
                long currentTime = System.currentTimeMillis();
                long startTime = modeInfo.getStartTime();
                long endTime = modeInfo.getEndTime();
                if (currentTime >= startTime && currentTime <= endTime) {
                    return modeInfo.getDarkMode();
                } else {
                    return 0;
                }
            } else if (modeInfo.getIsExpire() == 0) {
                return modeInfo.getDarkMode();
            }
        }
        return 0;
    }

    public final void initAppTheme() {
        // The -1 default makes a missing key count as a version change on first run.
        int lastVersionCode = SpUtils.getInt(mContext, APP_VERSION_CODE, -1);
        int curVersionCode = (int) AppContext.getVersionCode(mContext);
        // 版本号变化时清空之前下载的主题配置
        if (lastVersionCode != curVersionCode) {
            SpUtils.putString(mContext, APP_THEME, "");
            SpUtils.putString(mContext, APP_THEME_LAST, "");
            // Records the current version, so the clearing happens once per version change.
            SpUtils.putInt(mContext, APP_VERSION_CODE, curVersionCode);
        }

        String newAppThemeStr = SpUtils.getString(mContext, APP_THEME);
        // Reset here, because only the asset fallback below sets it to false.
        hasUpdated = true;
        if (!TextUtils.isEmpty(newAppThemeStr)) {
            AppTheme appTheme = JsonUtils.fromJson(newAppThemeStr, AppTheme.class);
            // A pending theme that fails to parse, or has no attribute list, is skipped, and the
            // last accepted theme is used instead.
            if (appTheme != null && appTheme.getAttrList() != null) {
                boolean hasCompleteDownload = true;
                // 解析下载成功的新数据时要确保对应的图片是否全部下载成功，不然就不可用
                List<String> noReplaceColor = appTheme.getAttrList();
                for (String imgSrc : noReplaceColor) {
                    if (!TextUtils.isEmpty(imgSrc)) {
                        // The kept file name starts at the last "/", slash included. For example,
                        // "a/b/c.png" gives "/c.png", which is then checked under the pending
                        // theme's NavIcon version folder.
                        File imgFile = new File(String.format("%s%s%s", getNavIconPathForVersion(appTheme.getVersion()), File.separator, imgSrc.substring(imgSrc.lastIndexOf("/"))));
                        if (!imgFile.exists()) {
                            hasCompleteDownload = false;
                            break;
                        }
                    }
                }
                // Only when every listed image exists is the pending theme adopted. It is then
                // moved into APP_THEME_LAST and cleared from APP_THEME, so later starts load it
                // without checking again. The early return skips the setRoundImg call at the end
                // of the method.
                if (hasCompleteDownload) {
                    mAppTheme = appTheme;
                    SpUtils.putString(mContext, APP_THEME, "");
                    SpUtils.putString(mContext, APP_THEME_LAST, newAppThemeStr);
                    return;
                } else {
                    // Incomplete downloads stay in APP_THEME and are checked again at the next
                    // initialisation, while the last accepted theme is used for now.
                    Logger2.log(TAG, "initAppTheme: hasCompleteDownload=" + hasCompleteDownload);
                }
            } else {
                Logger2.log(TAG, "initAppTheme: newAppThemeStr==null");
            }
        }
        // Fallback order: the last accepted theme, then the bundled asset. If the asset is empty
        // too, mAppTheme is left unchanged.
        String lastAppTheme = SpUtils.getString(mContext, APP_THEME_LAST);
        if (TextUtils.isEmpty(lastAppTheme)) {
            Logger2.log(TAG, "initAppTheme: lastAppTheme=" + lastAppTheme);
            String assetConfig = AssetUtils.readAsset(mContext, CONFIG_ASSET_PATH);
            if (!TextUtils.isEmpty(assetConfig)) {
                // 因为是默认的本地资源，所以从更新的角度来看可以认为是未更新的状态
                hasUpdated = false;
                mAppTheme = JsonUtils.fromJson(assetConfig, AppTheme.class);
                Logger2.log(TAG, "initAppTheme: mAppTheme=" + mAppTheme);
            }
        } else {
            mAppTheme = JsonUtils.fromJson(lastAppTheme, AppTheme.class);
            Logger2.log(TAG, "initAppTheme: mAppTheme=" + mAppTheme);
        }
        // Tells the application whether images are drawn rounded, based on the theme just chosen.
        BaseApplication.instance().setRoundImg(isImageRadian());
    }

    public boolean isWhiteTheme() {
        // White variants are BLUE_WHITE and RED_WHITE.
        return getThemeType() == BLUE_WHITE || getThemeType() == RED_WHITE;
    }

    public boolean isBlueTheme() {
        return getThemeType() == BLUE_WHITE || getThemeType() == BLUE;
    }

    public boolean isBlueMode() {
        // Compares the current mode with BLUE (1), which is also SOLEMN_MODE's value.
        return BLUE == getCurrentMode();
    }

    public boolean isSolemnHomeMode() {
        return SOLEMN_HOME_MODE == getCurrentMode();
    }

    public boolean isFestiveMode() {
        return FESTIVE_MODE == getCurrentMode();
    }

    /** The festive theme draws the status bar over its background image (status_bar_bg). */
    public boolean isStatusBarBgImage() {
        return isFestiveMode();
    }

    public boolean isBlueOrFestive() {
        return isBlueMode() || isFestiveMode();
    }

    /** Names the current theme (type and colour); rows tagged with it know when the theme changed. */
    public String getThemeTag() {
        return getThemeType() + ":" + getThemeColorHex();
    }

    public int getThemeType() {
        // Unknown codes fall back to RED. A null code would throw when the switch runs on it.
        int type = RED;
        switch (mAppTheme.getStyle().getThemeColor().getCode()) {
            case "bluecolor":
                type = BLUE;
                break;
            case "redcolor":
                type = RED;
                break;
            case "bluewhitecolor":
                type = BLUE_WHITE;
                break;
            case "redwhitecolor":
                type = RED_WHITE;
                break;
            default:
                break;
        }
        return type;
    }

    public boolean isGuideOpen() {
        return mAppTheme.getIsOpenGuide() == 1;
    }

    public List<String> getGuidePageImgs() {
        return mAppTheme.getGuidePageImg();
    }

    public boolean isImageRadian() {
        // Only the value 1 enables rounded images.
        return mAppTheme.getImageRadian() == 1;
    }

    public boolean hasSyChannel() {
        // True only when syIsOpen is exactly "1" and the channel list is non-null and non-empty.
        if (topNewsInfo != null && TextUtils.equals(topNewsInfo.getSyIsOpen(), "1")) {
            List<TopNewsInfo.SyChannelBean> syChannelBeans = topNewsInfo.getSyChannel();
            if (syChannelBeans != null && !syChannelBeans.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public String getSafeCenterUrl() {
        // Joins the theme's base URL with a fixed page path and the shared instance's site id as
        // the sid query value.
        return getAppTheme().getBaseUrl() + "/html/safeCenter/safeCenter.html?sid=" + AppThemeInstance.getInstance().getAppTheme().getSiteId();
    }

    public PersonalCenterConfig getPersonalCenterConfig() {
        return mAppTheme.getPersonalCenterConfig();
    }

    public String getDetailVoicePlay2() {
        return mAppTheme.getStyle().getRft().getDetailVoicePlay();
    }

    public String getSiteId2(){
        // Unlike the other theme getters, this one returns null when no theme is loaded.
        if(null==mAppTheme){
            return null;
        }
        return mAppTheme.getSiteId();
    }

    public boolean isHasSiteInfo() {
        return hasSiteInfo;
    }

    public void setHasSiteInfo(boolean hasSiteInfo) {
        this.hasSiteInfo = hasSiteInfo;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public String getSiteInfoId() {
        return siteInfoId;
    }

    public void setSiteInfoId(String siteInfoId) {
        this.siteInfoId = siteInfoId;
    }

    public String getSiteInfoName() {
        return siteInfoName;
    }

    public void setSiteInfoName(String siteInfoName) {
        this.siteInfoName = siteInfoName;
    }

    public String getSiteVersion() {
        return siteVersion;
    }

    public void setSiteVersion(String siteVersion) {
        this.siteVersion = siteVersion;
    }

    public String getPrimaryColorHex(){
        return getThemeColorHex();
    }

    public void setOpenMarket(List<String> openMarket) {
        this.openMarket = openMarket;
    }

    public void setAndroidStoreCheck(int androidStoreCheck) {
        this.isAndriodStoreCheck = androidStoreCheck;
    }

    public boolean isInOpenMarket(Context context) {
        // A check flag of 0 returns false straight away.
        if(isAndriodStoreCheck==0){
            return false;
        }
        String nvc = AppContext.getVersionName(context);
        String umc = AppIdProvider.getMetaData("UMENG_CHANNEL");
        // True only when the site version equals the installed version name and openMarket
        // contains the channel meta-data value. For example, site "2.1", installed "2.1" and a
        // listed channel give true, while installed "2.2" gives false.
        if(TextUtils.equals(siteVersion,nvc)){
            return openMarket!=null&&openMarket.contains(umc);
        }
        return false;
    }

    public boolean canShowCompliance(){
        return StatusBarHelper.getInstance().isCompliant();
    }

    public int getReporterCardStyle() {
        return reporterCardStyle;
    }

    public void setReporterCardStyle(int reporterCardStyle) {
        this.reporterCardStyle = reporterCardStyle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order field for field; booleans
        // travel as single bytes, where 1 means true.
        dest.writeParcelable(mAppTheme, flags);
        dest.writeByte((byte) (hasUpdated ? 1 : 0));
        dest.writeString(privacyStatementUrl);
        dest.writeString(agreementUrl);
        dest.writeInt(isOpenPaiPai);
        dest.writeString(securityCenter);
        dest.writeLong(siteStaticVersion);
        dest.writeTypedList(channelsJson);
        dest.writeInt(isOpenLive);
        dest.writeByte((byte) (hasSiteInfo ? 1 : 0));
        dest.writeString(adJsonPath);
        dest.writeString(versionJsonPath);
        dest.writeString(ejectJsonPath);
        dest.writeByte((byte) (interceptNewsProperty ? 1 : 0));
        dest.writeString(logo);
        dest.writeString(description);
        dest.writeString(lesseeId);
        dest.writeString(siteInfoId);
        dest.writeString(siteInfoName);
        dest.writeString(siteVersion);
        dest.writeInt(isAndriodStoreCheck);
        dest.writeInt(reporterCardStyle);
    }

    /**
     * The static field is initialised when the class is first used, through getInstance or direct
     * access, so the instance is created lazily and only once. The field is public and non-final,
     * so other code can reassign it.
     */
    public static class InstanceHolder {
        public static AppThemeInstance instance = new AppThemeInstance();

        public static AppThemeInstance getInstance() {
            return instance;
        }
    }
}
