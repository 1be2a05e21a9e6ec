package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.common.base.BaseResponse;

public class RequestSiteInfoResult extends BaseResponse {

    private String adJsonPath;
    private String agreementUrl;
    private String appStyle;
    private String carouselType;
    private String channelsJson;
    private String description;
    private String ejectJsonPath;
    private String expandInfo;
    private String floatJsonPath;
    private String hpbUrl;
    private String id;
    private String imageRadian;
    private String isAndriodStoreCheck;
    private String isOpenHpb;
    private String isOpenPaiPai;
    private String lesseeId;
    private String listStyle;
    private String listviewRatio;
    private String listviewType;
    private String logo;
    private String microAppList;
    private String name;
    private String openMarket;
    private String payAbility;
    private String playBtPosition;
    private String privacyStatementUrl;
    private String reporterCardStyle;
    private String siteStaticVersion;
    private String siteVersion;
    private String splitLine;
    private String themeColor;
    private String topNewsInfo;
    private String version;
    private String versionJsonPath;

    public String getAdJsonPath() {
        return adJsonPath;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getAppStyle() {
        return appStyle;
    }

    public String getCarouselType() {
        return carouselType;
    }

    public String getChannelsJson() {
        return channelsJson;
    }

    public String getDescription() {
        return description;
    }

    public String getEjectJsonPath() {
        return ejectJsonPath;
    }

    public String getExpandInfo() {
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

    public String getImageRadian() {
        return imageRadian;
    }

    public String getIsAndriodStoreCheck() {
        return isAndriodStoreCheck;
    }

    public String getIsOpenHpb() {
        return isOpenHpb;
    }

    public String getIsOpenPaiPai() {
        return isOpenPaiPai;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public String getListStyle() {
        return listStyle;
    }

    public String getListviewRatio() {
        return listviewRatio;
    }

    public String getListviewType() {
        return listviewType;
    }

    public String getLogo() {
        return logo;
    }

    public String getMicroAppList() {
        return microAppList;
    }

    public String getName() {
        return name;
    }

    public String getOpenMarket() {
        return openMarket;
    }

    public String getPayAbility() {
        return payAbility;
    }

    public String getPlayBtPosition() {
        return playBtPosition;
    }

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public String getReporterCardStyle() {
        return reporterCardStyle;
    }

    public String getSiteStaticVersion() {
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

    public String getTopNewsInfo() {
        return topNewsInfo;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }
}
