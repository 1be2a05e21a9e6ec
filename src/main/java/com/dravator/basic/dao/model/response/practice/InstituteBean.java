/*
 * Plain holder for one membership row: a possessId and the institute's display name, both kept as
 * the strings received, with one getter and one setter each and no checks.
 */
package com.dravator.basic.dao.model.response.practice;


/**
 * One institute the user belongs to (geMyInstituteIdAndNameList).
 */
public class InstituteBean {

    private String possessId;
    private String instituteName;

    public String getPossessId() {
        return possessId;
    }

    public void setPossessId(String possessId) {
        this.possessId = possessId;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }
}
