package com.dravator.basic.dao.model.response.search;

public class SearchDeptBean {

    private String name;

    public String getName() {
        return name;
    }
}
