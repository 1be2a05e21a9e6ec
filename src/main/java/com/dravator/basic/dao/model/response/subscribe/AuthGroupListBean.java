package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

public class AuthGroupListBean {

    private List list;

    public List getList() {
        return list;
    }
}
