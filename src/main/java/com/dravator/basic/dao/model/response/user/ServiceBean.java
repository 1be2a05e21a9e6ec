package com.dravator.basic.dao.model.response.user;

public class ServiceBean {

    private String builtinCode;
    private String createtime;
    private String description;
    private String icon;
    private String id;
    private int loginState;
    private String miniProgramHomePage;
    private String miniProgramId;
    private String nativeCode;
    private String servicename;
    private int type;
    private String url;
    private String mCoverImg_s;

    public ServiceBean() {
    }

    public ServiceBean(String id) {
        this.id = id;
    }

    public String getBuiltinCode() {
        return builtinCode;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getLoginState() {
        return loginState;
    }

    public String getMiniProgramHomePage() {
        return miniProgramHomePage;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public String getNativeCode() {
        return nativeCode;
    }

    public String getServicename() {
        return servicename;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }
}
