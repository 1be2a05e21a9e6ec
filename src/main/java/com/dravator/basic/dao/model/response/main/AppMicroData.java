package com.dravator.basic.dao.model.response.main;

public class AppMicroData {

    public String code;
    public String id;
    public String path;
    public String version;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getVersion() {
        return version;
    }
}
