package com.dravator.basic.dao.model.response.priralor;

public class PriraLorEventListData {

    public String id;

    public String getId() {
        return id;
    }
}
