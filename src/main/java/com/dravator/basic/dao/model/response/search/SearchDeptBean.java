/*
 * One search hit with an id, a name and a creation time, all kept as text with getters only.
 */
package com.dravator.basic.dao.model.response.search;

public class SearchDeptBean {

    private String id;
    private String name;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }
}
