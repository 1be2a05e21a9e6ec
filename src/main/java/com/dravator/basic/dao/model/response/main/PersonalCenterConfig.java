/*
 * Carries 24 integer settings for personal-center entries, with getters and setters that pass
 * values through unchanged, and moves them across an Android Parcel. writeToParcel, the Parcel
 * constructor and readFromParcel each walk the fields in one fixed order, so the Parcel holds
 * exactly that run of 24 ints with no header or count. CREATOR builds new instances through the
 * Parcel constructor, while readFromParcel refills an instance that already exists. Nothing in the
 * class interprets the numbers; callers decide what each value means.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalCenterConfig implements Parcelable {
    /**
     * Every field below is a raw int with no range check, and unlike LeaderConfigResponse there is
     * no boolean view such as comparing to 1, so callers apply their own test to each getter's
     * result.
     */
    private int apply;//报名活动
    private int account;//我的帐号
    private int burst;//我的爆料
    private int letter;//我的信件
    private int toAnswer;//我的访谈->待应答
    private int applyApproval;//我的访谈->报名审核
    private int myPaipai;//我的拍拍
    private int myLiveShow;//我的直播
    private int myQAndA;//我的征集
    private int toExpand;//我的征集->调用接口
    private int invitationCode;//邀请码
    private int eventMaterial;//我的征集->调用接口（个人大赛）
    private int pointReward;//积分奖励
    private int myPrize;//我的奖品
    private int yunShare;//云渊分享
    private int myConversation; //我的对话
    private int uploadMaterial; //上传素材
    private int publishedCircles; //我发布的圈子
    private int realNameAuthentication; //实名认证
    private int integralRank;//积分排行
    private int verificationRecord;//审核记录
    private int lotteryActivity;//抽奖活动
    private int liveSubscribeOld;//老友订阅
    private int liveSubscribeNewLive;//新版订阅

    /**
     * Leaves all 24 fields at 0 until setters or readFromParcel fill them, so an entry that was
     * never set reads as 0.
     */
    public PersonalCenterConfig() {
    }

    /**
     * Each getter returns the stored int as is; no default other than 0 is ever substituted.
     */
    public int getApply() {
        return apply;
    }

    public int getAccount() {
        return account;
    }

    public int getBurst() {
        return burst;
    }

    public int getLetter() {
        return letter;
    }

    public int getToAnswer() {
        return toAnswer;
    }

    public int getApplyApproval() {
        return applyApproval;
    }

    public int getMyPaipai() {
        return myPaipai;
    }

    public int getMyLiveShow() {
        return myLiveShow;
    }

    public int getMyQAndA() {
        return myQAndA;
    }

    public int getToExpand() {
        return toExpand;
    }

    public int getInvitationCode() {
        return invitationCode;
    }

    public int getEventMaterial() {
        return eventMaterial;
    }

    public int getPointReward() {
        return pointReward;
    }

    public int getMyPrize() {
        return myPrize;
    }

    public int getYunShare() {
        return yunShare;
    }

    public int getMyConversation() {
        return myConversation;
    }

    public int getUploadMaterial() {
        return uploadMaterial;
    }

    public int getPublishedCircles() {
        return publishedCircles;
    }

    public int getRealNameAuthentication() {
        return realNameAuthentication;
    }

    public int getIntegralRank() {
        return integralRank;
    }

    public int getVerificationRecord() {
        return verificationRecord;
    }

    public int getLotteryActivity() {
        return lotteryActivity;
    }

    public int getLiveSubscribeOld() {
        return liveSubscribeOld;
    }

    public int getLiveSubscribeNewLive() {
        return liveSubscribeNewLive;
    }

    /**
     * Each setter stores any int, including negative or out-of-range values, without validation or
     * notification.
     */
    public void setApply(int apply) {
        this.apply = apply;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public void setBurst(int burst) {
        this.burst = burst;
    }

    public void setLetter(int letter) {
        this.letter = letter;
    }

    public void setToAnswer(int toAnswer) {
        this.toAnswer = toAnswer;
    }

    public void setApplyApproval(int applyApproval) {
        this.applyApproval = applyApproval;
    }

    public void setMyPaipai(int myPaipai) {
        this.myPaipai = myPaipai;
    }

    public void setMyLiveShow(int myLiveShow) {
        this.myLiveShow = myLiveShow;
    }

    public void setMyQAndA(int myQAndA) {
        this.myQAndA = myQAndA;
    }

    public void setToExpand(int toExpand) {
        this.toExpand = toExpand;
    }

    public void setInvitationCode(int invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setEventMaterial(int eventMaterial) {
        this.eventMaterial = eventMaterial;
    }

    public void setPointReward(int pointReward) {
        this.pointReward = pointReward;
    }

    public void setMyPrize(int myPrize) {
        this.myPrize = myPrize;
    }

    public void setYunShare(int yunShare) {
        this.yunShare = yunShare;
    }

    public void setMyConversation(int myConversation) {
        this.myConversation = myConversation;
    }

    public void setUploadMaterial(int uploadMaterial) {
        this.uploadMaterial = uploadMaterial;
    }

    public void setPublishedCircles(int publishedCircles) {
        this.publishedCircles = publishedCircles;
    }

    public void setRealNameAuthentication(int realNameAuthentication) {
        this.realNameAuthentication = realNameAuthentication;
    }

    public void setIntegralRank(int integralRank) {
        this.integralRank = integralRank;
    }

    public void setVerificationRecord(int verificationRecord) {
        this.verificationRecord = verificationRecord;
    }

    public void setLotteryActivity(int lotteryActivity) {
        this.lotteryActivity = lotteryActivity;
    }

    public void setLiveSubscribeOld(int liveSubscribeOld) {
        this.liveSubscribeOld = liveSubscribeOld;
    }

    public void setLiveSubscribeNewLive(int liveSubscribeNewLive) {
        this.liveSubscribeNewLive = liveSubscribeNewLive;
    }

    /**
     * Returns 0 because only plain ints are written and no file descriptors travel in the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance using the same read sequence as the Parcel constructor. Reads
     * must follow writeToParcel's order exactly: if a new int were written between burst and
     * letter but not read here, letter would receive the new value and each later field would take
     * its predecessor's slot.
     */
    public void readFromParcel(Parcel source) {
        this.apply = source.readInt();
        this.account = source.readInt();
        this.burst = source.readInt();
        this.letter = source.readInt();
        this.toAnswer = source.readInt();
        this.applyApproval = source.readInt();
        this.myPaipai = source.readInt();
        this.myLiveShow = source.readInt();
        this.myQAndA = source.readInt();
        this.toExpand = source.readInt();
        this.invitationCode = source.readInt();
        this.eventMaterial = source.readInt();
        this.pointReward = source.readInt();
        this.myPrize = source.readInt();
        this.yunShare = source.readInt();
        this.myConversation = source.readInt();
        this.uploadMaterial = source.readInt();
        this.publishedCircles = source.readInt();
        this.realNameAuthentication = source.readInt();
        this.integralRank = source.readInt();
        this.verificationRecord = source.readInt();
        this.lotteryActivity = source.readInt();
        this.liveSubscribeOld = source.readInt();
        this.liveSubscribeNewLive = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the layout: 24 consecutive 4-byte ints, 96 bytes in all,
        // starting with apply and ending with liveSubscribeNewLive. The flags argument goes unused
        // because nothing nested is written.
        dest.writeInt(this.apply);
        dest.writeInt(this.account);
        dest.writeInt(this.burst);
        dest.writeInt(this.letter);
        dest.writeInt(this.toAnswer);
        dest.writeInt(this.applyApproval);
        dest.writeInt(this.myPaipai);
        dest.writeInt(this.myLiveShow);
        dest.writeInt(this.myQAndA);
        dest.writeInt(this.toExpand);
        dest.writeInt(this.invitationCode);
        dest.writeInt(this.eventMaterial);
        dest.writeInt(this.pointReward);
        dest.writeInt(this.myPrize);
        dest.writeInt(this.yunShare);
        dest.writeInt(this.myConversation);
        dest.writeInt(this.uploadMaterial);
        dest.writeInt(this.publishedCircles);
        dest.writeInt(this.realNameAuthentication);
        dest.writeInt(this.integralRank);
        dest.writeInt(this.verificationRecord);
        dest.writeInt(this.lotteryActivity);
        dest.writeInt(this.liveSubscribeOld);
        dest.writeInt(this.liveSubscribeNewLive);
    }

    /**
     * Used by CREATOR; it repeats the reads of readFromParcel instead of calling it, so adding or
     * reordering a field means editing writeToParcel, readFromParcel and this constructor
     * together.
     */
    public PersonalCenterConfig(Parcel in) {
        this.apply = in.readInt();
        this.account = in.readInt();
        this.burst = in.readInt();
        this.letter = in.readInt();
        this.toAnswer = in.readInt();
        this.applyApproval = in.readInt();
        this.myPaipai = in.readInt();
        this.myLiveShow = in.readInt();
        this.myQAndA = in.readInt();
        this.toExpand = in.readInt();
        this.invitationCode = in.readInt();
        this.eventMaterial = in.readInt();
        this.pointReward = in.readInt();
        this.myPrize = in.readInt();
        this.yunShare = in.readInt();
        this.myConversation = in.readInt();
        this.uploadMaterial = in.readInt();
        this.publishedCircles = in.readInt();
        this.realNameAuthentication = in.readInt();
        this.integralRank = in.readInt();
        this.verificationRecord = in.readInt();
        this.lotteryActivity = in.readInt();
        this.liveSubscribeOld = in.readInt();
        // Appending a new field after this read, and after the matching lines in the other two
        // methods, keeps every existing position unchanged.
        this.liveSubscribeNewLive = in.readInt();

    }

    /**
     * Android looks up this field by the exact name CREATOR when unmarshalling a
     * PersonalCenterConfig, so it must stay public, static and named this way.
     */
    public static final Creator<PersonalCenterConfig> CREATOR = new Creator<PersonalCenterConfig>() {
        @Override
        public PersonalCenterConfig createFromParcel(Parcel source) {
            // Each call consumes 24 ints from the source's current position, leaving the Parcel
            // positioned just past this object's data.
            return new PersonalCenterConfig(source);
        }

        @Override
        public PersonalCenterConfig[] newArray(int size) {
            // Returns an array of nulls of the requested length; Parcel fills the slots when it
            // reads arrays of this type.
            return new PersonalCenterConfig[size];
        }
    };
}
