package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;

public class StationBean extends BaseResponse {

    private String coverImg;
    private String id;
    private String instituteAddress;
    private String instituteName;
    private String partyNum;
    private String practiceSiteNum;
    private String userName;
    private String pInstituteName;
    private String pid;

    public String getCoverImg() {
        return coverImg;
    }

    public String getId() {
        return id;
    }

    public String getInstituteAddress() {
        return instituteAddress;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public String getPartyNum() {
        return partyNum;
    }

    public String getPracticeSiteNum() {
        return practiceSiteNum;
    }

    public String getUserName() {
        return userName;
    }

    public String getpInstituteName() {
        return pInstituteName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPInstituteName() {
        return pInstituteName;
    }

    public String getPid() {
        return pid;
    }
}
