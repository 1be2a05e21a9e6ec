/*
 * A module record with a code, id, path, int version and int state. The fields are public, so they
 * can be read or written directly as well as through the getters.
 */
package com.dravator.basic.dao.model.response.main;

public class AppMicroData {

    public String code;
    public String id;
    public String path;
    public int version;
    public int state;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getVersion() {
        return version;
    }

    public int getState() {
        return state;
    }
}
