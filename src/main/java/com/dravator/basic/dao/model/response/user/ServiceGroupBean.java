package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class ServiceGroupBean {

    private List childGroupList;
    private String coverImg;
    private String groupcode;
    private String groupname;
    private int isHaveChild;
    private List<ServiceBean> serviceList;
    private boolean collapse;

    public List getChildGroupList() {
        return childGroupList;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getGroupcode() {
        return groupcode;
    }

    public String getGroupname() {
        return groupname;
    }

    public int getIsHaveChild() {
        return isHaveChild;
    }

    public List<ServiceBean> getServiceList() {
        return serviceList;
    }

    public boolean isCollapse() {
        return collapse;
    }

    public void setCollapse(boolean collapse) {
        this.collapse = collapse;
    }

    public void setServiceList(List<ServiceBean> serviceList) {
        this.serviceList = serviceList;
    }
}
