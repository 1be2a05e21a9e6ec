package com.dravator.basic.dao.model.response.config;

public class NavListBean {

    private String toolType;

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }
}
