/*
 * Holds the site configuration returned for the app: style and switch values, several URLs and
 * JSON paths, logo, name, theme color and split line, version markers, and nested AppStyleData,
 * ExpandInfoResponse and TopNewsInfo objects, plus ChannelJson and AppMicroData lists. Every field
 * is private, with a getter and no setter, so once the fields are filled by reflection, as a JSON
 * mapper does, the object is read-only to the rest of the code. The int fields hold codes whose
 * meanings this class does not define, so each reader has to interpret them itself.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class RequestSiteInfoResult extends BaseResponse {

    private String adJsonPath;
    private String agreementUrl;
    private AppStyleData appStyle;
    private int carouselType;
    /**
     * The list fields have no initializer, so getChannelsJson, getMicroAppList and getOpenMarket
     * return null when the value was never filled; check for null before iterating.
     */
    private List<ChannelJson> channelsJson;
    private String description;
    private String ejectJsonPath;
    private ExpandInfoResponse expandInfo;
    private String floatJsonPath;
    private String hpbUrl;
    private String id;
    private int imageRadian;
    /**
     * The field and its getter keep this spelling; with a mapper that matches JSON keys to field
     * names, as Gson does by default, renaming the field changes which key fills it.
     */
    private int isAndriodStoreCheck;
    private int isOpenHpb;
    private int isOpenPaiPai;
    private String lesseeId;
    private int listStyle;
    /**
     * Held as a String, not a number, so any numeric use must parse it first.
     */
    private String listviewRatio;
    private int listviewType;
    private String logo;
    private List<AppMicroData> microAppList;
    private String name;
    private List<String> openMarket;
    private int payAbility;
    private int playBtPosition;
    private String privacyStatementUrl;
    private int reporterCardStyle;
    /**
     * The only long field here, while siteVersion and version are Strings; compare each in its own
     * type.
     */
    private long siteStaticVersion;
    private String siteVersion;
    private String splitLine;
    private String themeColor;
    private TopNewsInfo topNewsInfo;
    private String version;
    private String versionJsonPath;

    public String getAdJsonPath() {
        return adJsonPath;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public AppStyleData getAppStyle() {
        return appStyle;
    }

    public int getCarouselType() {
        return carouselType;
    }

    public List<ChannelJson> getChannelsJson() {
        return channelsJson;
    }

    public String getDescription() {
        return description;
    }

    public String getEjectJsonPath() {
        return ejectJsonPath;
    }

    public ExpandInfoResponse getExpandInfo() {
        return expandInfo;
    }

    public String getFloatJsonPath() {
        return floatJsonPath;
    }

    public String getHpbUrl() {
        return hpbUrl;
    }

    public String getId() {
        return id;
    }

    public int getImageRadian() {
        return imageRadian;
    }

    public int getIsAndriodStoreCheck() {
        return isAndriodStoreCheck;
    }

    public int getIsOpenHpb() {
        return isOpenHpb;
    }

    public int getIsOpenPaiPai() {
        return isOpenPaiPai;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public int getListStyle() {
        return listStyle;
    }

    public String getListviewRatio() {
        return listviewRatio;
    }

    public int getListviewType() {
        return listviewType;
    }

    public String getLogo() {
        return logo;
    }

    public List<AppMicroData> getMicroAppList() {
        return microAppList;
    }

    public String getName() {
        return name;
    }

    public List<String> getOpenMarket() {
        return openMarket;
    }

    public int getPayAbility() {
        return payAbility;
    }

    public int getPlayBtPosition() {
        return playBtPosition;
    }

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public int getReporterCardStyle() {
        return reporterCardStyle;
    }

    public long getSiteStaticVersion() {
        return siteStaticVersion;
    }

    public String getSiteVersion() {
        return siteVersion;
    }

    public String getSplitLine() {
        return splitLine;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public TopNewsInfo getTopNewsInfo() {
        return topNewsInfo;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }
}
