/*
 * Plain holder for one institute search hit: id, pid, name and the possessType code, with a getter
 * and setter for each and no validation.
 */
package com.dravator.basic.dao.model.response.practice;


/**
 * An institute found by name; possessType 2 is a practice institute (所), 3 a practice station (站).
 */
public class SearchBean {

    private String id;
    private String pid;
    private String instituteName;
    /**
     * Stored as an int without a range check; an unset value reads as 0, which matches neither 2
     * nor 3.
     */
    private int possessType;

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

    public int getPossessType() {
        return possessType;
    }

    public void setPossessType(int possessType) {
        this.possessType = possessType;
    }
}
