/*
 * Holds one institute's details and makes it a Parcelable on top of BaseResponse. The Parcel
 * constructor and writeToParcel both handle the superclass first and then nine strings in one
 * shared order. CREATOR rebuilds instances through that constructor. The remaining members are
 * getters and setters, with pInstituteName reachable through two getter spellings.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

/**
 * An institute (practice institute or station); lists of them travel between screens as Parcelables.
 */
public class StationBean extends BaseResponse {

    private String id;
    private String pid;
    private String instituteName;
    private String pInstituteName;
    private String instituteAddress;
    private String coverImg;
    private String userName;
    private String partyNum;
    private String practiceSiteNum;

    /**
     * No-argument constructor for building a bean in code or by reflection.
     */
    public StationBean() {
    }

    /**
     * Reads nine strings in the same order writeToParcel writes them; any change to the order on
     * one side must be made on the other, or values land in the wrong fields.
     */
    protected StationBean(Parcel in) {
        super(in);
        id = in.readString();
        pid = in.readString();
        instituteName = in.readString();
        pInstituteName = in.readString();
        instituteAddress = in.readString();
        coverImg = in.readString();
        userName = in.readString();
        partyNum = in.readString();
        practiceSiteNum = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Goes first to match super(in), which the Parcel constructor calls before reading its own
        // fields.
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(pid);
        dest.writeString(instituteName);
        dest.writeString(pInstituteName);
        dest.writeString(instituteAddress);
        dest.writeString(coverImg);
        dest.writeString(userName);
        dest.writeString(partyNum);
        dest.writeString(practiceSiteNum);
    }

    /**
     * Android requires this static field to rebuild StationBean objects, including the entries of
     * a parcelled list.
     */
    public static final Creator<StationBean> CREATOR = new Creator<StationBean>() {
        @Override
        public StationBean createFromParcel(Parcel in) {
            return new StationBean(in);
        }

        @Override
        public StationBean[] newArray(int size) {
            return new StationBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    /**
     * Both getters return pInstituteName. Under JavaBeans naming this one maps to a property
     * PInstituteName, while getpInstituteName maps to pInstituteName, which matches the field.
     */
    public String getPInstituteName() {
        return pInstituteName;
    }

    public String getpInstituteName() {
        return pInstituteName;
    }

    public void setPInstituteName(String pInstituteName) {
        this.pInstituteName = pInstituteName;
    }

    public String getInstituteAddress() {
        return instituteAddress;
    }

    public void setInstituteAddress(String instituteAddress) {
        this.instituteAddress = instituteAddress;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPartyNum() {
        return partyNum;
    }

    public void setPartyNum(String partyNum) {
        this.partyNum = partyNum;
    }

    public String getPracticeSiteNum() {
        return practiceSiteNum;
    }

    public void setPracticeSiteNum(String practiceSiteNum) {
        this.practiceSiteNum = practiceSiteNum;
    }
}
