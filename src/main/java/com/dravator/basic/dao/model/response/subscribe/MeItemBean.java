/*
 * A menu row that pairs an int picture value with a text label. The two-argument constructor fills
 * both, and the empty constructor leaves 0 and null.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class MeItemBean {

    public int item_pic;
    public String item_txt;

    public MeItemBean() {
    }

    public MeItemBean(int itemPicRes, String itemTxt) {
        this.item_pic = itemPicRes;
        this.item_txt = itemTxt;
    }

    public int getItem_pic() {
        return item_pic;
    }

    public String getItem_txt() {
        return item_txt;
    }
}
