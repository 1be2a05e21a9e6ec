/*
 * A live entry with an id, an int state, an appointment flag, five cover image slots, a detail
 * JSON path and a publish time. Only publishTime is a public field; the rest are private.
 * detailJsonPath and isAppointment are the only values with setters, so they are the only ones a
 * caller can change after loading. Any absent string comes back null and any absent int comes back
 * 0.
 */
package com.dravator.basic.dao.model.response.live;

public class NewsLiveBean {

    public String publishTime;

    public String getPublishTime() {
        return publishTime;
    }

    private String id;
    /**
     * An int flag with a setter, so the entry can be marked or unmarked in place without reloading
     * it.
     */
    private int isAppointment;
    /**
     * The field names begin with a capital M, so a reflective reader binds them only to keys
     * spelled exactly the same way.
     */
    private String MCoverImg1_s;
    private String MCoverImg2_s;
    private String MCoverImg3_s;
    private String MCoverImg4_s;
    private String MCoverImg_s;
    private int state;
    private String detailJsonPath;

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public String getId() {
        return id;
    }

    public int getIsAppointment() {
        return isAppointment;
    }

    public String getMCoverImg1_s() {
        return MCoverImg1_s;
    }

    public String getMCoverImg2_s() {
        return MCoverImg2_s;
    }

    public String getMCoverImg3_s() {
        return MCoverImg3_s;
    }

    public String getMCoverImg4_s() {
        return MCoverImg4_s;
    }

    public String getMCoverImg_s() {
        return MCoverImg_s;
    }

    public int getState() {
        return state;
    }

    public void setIsAppointment(int isAppointment) {
        this.isAppointment = isAppointment;
    }
}
