package com.dravator.basic.dao.model.response.hz;

import java.util.HashMap;

/** The user's e-card info as loaded (null data when logged out), posted sticky on EventBus. */
public class ECardData {

    private HashMap<String, String> data;

    public ECardData() {
    }

    public ECardData(HashMap<String, String> data) {
        this.data = data;
    }

    public HashMap<String, String> getData() {
        return data;
    }
}
