package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

/**
 * A province, city or county with the areas under it.
 */
public class AreaBean {

    private String name;
    private List<AreaBean> childAreaList;

    public String getName() {
        return name;
    }

    public List<AreaBean> getChildAreaList() {
        return childAreaList;
    }
}
