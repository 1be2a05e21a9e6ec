package com.dravator.basic.dao.model.response.practice;

public class SearchBean {

    private String instituteName;
    private int possessType;

    public String getInstituteName() {
        return instituteName;
    }

    public int getPossessType() {
        return possessType;
    }
}
