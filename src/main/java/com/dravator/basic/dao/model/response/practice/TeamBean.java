/*
 * Holds one volunteer team's id, name, institute name, contact name and phone, plus an int
 * teamType, on top of BaseResponse; every field has a plain getter and setter and no checks.
 */
package com.dravator.basic.dao.model.response.practice;

import com.dravator.basic.common.base.BaseResponse;

/**
 * A volunteer team (queryVolunteerTeamInfoById, and the volunteerTeamList rows of an institute).
 */
public class TeamBean extends BaseResponse {

    private String id;
    private String teamName;
    private String instituteName;
    private String userName;
    /**
     * The phone is stored as text, so leading zeros or separators survive unchanged.
     */
    private String userPhone;
    /**
     * The only non-text field; its codes are not defined in this class, and an unset value reads
     * as 0.
     */
    private int teamType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getTeamType() {
        return teamType;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }
}
