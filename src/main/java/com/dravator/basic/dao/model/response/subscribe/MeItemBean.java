package com.dravator.basic.dao.model.response.subscribe;

public class MeItemBean {

    public String item_pic;
    public String item_txt;

    public String getItem_pic() {
        return item_pic;
    }

    public String getItem_txt() {
        return item_txt;
    }
}
