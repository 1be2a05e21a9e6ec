/*
 * Holds one media account entry: identity, contact, avatar and name details, review states, and a
 * list of MediaServiceBean services, each carrying RuleBean rules. All values are read through
 * getters except select, which also has a setter.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class MediaIdListBean {

    private String headimg;
    public String mediaId;
    private String name;
    private String phone;
    private int select;
    private List<MediaServiceBean> serviceList;
    private String toolType;
    private String username;
    public int headimgStatus;
    public String id;
    public String item_pic;
    public String item_txt;
    public int usernameStatus;

    public String getHeadimg() {
        return headimg;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getSelect() {
        return select;
    }

    public List<MediaServiceBean> getServiceList() {
        return serviceList;
    }

    public String getToolType() {
        return toolType;
    }

    public String getUsername() {
        return username;
    }

    /**
     * select is the only field with a setter, so it can be changed in place after the object is
     * built; it is an int, and any value is stored as given.
     */
    public void setSelect(int select) {
        this.select = select;
    }

    public int getHeadimgStatus() {
        return headimgStatus;
    }

    public String getId() {
        return id;
    }

    public String getItem_pic() {
        return item_pic;
    }

    public String getItem_txt() {
        return item_txt;
    }

    public int getUsernameStatus() {
        return usernameStatus;
    }
}
