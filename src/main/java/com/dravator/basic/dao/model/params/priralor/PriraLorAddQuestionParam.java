/*
 * Collects a question submission: codes, location, contact details and attachments. Thirteen
 * String values each go to a field and to the same-named key of the inherited map. The attachment
 * list is not a String, so Gson turns it into JSON text before it is stored in the map. The Parcel
 * constructor behind CREATOR reverses this: it reads the thirteen keys back and parses the
 * attachList JSON into PriraLorUploadFileData objects.
 */
package com.dravator.basic.dao.model.params.priralor;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.priralor.PriraLorUploadFileData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A 问政 question: department, type, field, county and user type codes, title, content, address
 * with coordinates, the asker's name, ID card and phone, and the uploaded attachments.
 */
public class PriraLorAddQuestionParam extends BaseParam {

    private String eventDeptCode;
    /**
     * latitude and lontitude are Strings, so no numeric parsing or range check happens in this
     * class.
     */
    private String latitude;
    private String lontitude;
    private String userCard;
    private String address;
    private String eventDesc;
    private String humanName;
    private String cellPhone;
    private String eventTitle;
    private String eventTypeCode;
    private String userType;
    private String eventCityCode;
    private String eventRealmCode;
    /**
     * The only non-String value; in the map it exists only as a JSON string, and this field holds
     * the decoded list.
     */
    private List<PriraLorUploadFileData> attachList;

    public PriraLorAddQuestionParam() {
    }

    protected PriraLorAddQuestionParam(Parcel in) {
        super(in);
        eventDeptCode = map.get("eventDeptCode");
        latitude = map.get("latitude");
        lontitude = map.get("lontitude");
        userCard = map.get("userCard");
        address = map.get("address");
        eventDesc = map.get("eventDesc");
        humanName = map.get("humanName");
        cellPhone = map.get("cellPhone");
        eventTitle = map.get("eventTitle");
        eventTypeCode = map.get("eventTypeCode");
        userType = map.get("userType");
        eventCityCode = map.get("eventCityCode");
        eventRealmCode = map.get("eventRealmCode");
        // When the map gives null for attachList, the field stays null instead of being passed to
        // Gson.
        String attach = map.get("attachList");
        // The anonymous TypeToken subclass keeps the generic type List<PriraLorUploadFileData>,
        // which Gson needs to build elements of that class; without it, Gson would produce generic
        // maps for the elements.
        attachList = attach == null ? null : new Gson().fromJson(attach, new TypeToken<List<PriraLorUploadFileData>>() {
        }.getType());
    }

    public static final Creator<PriraLorAddQuestionParam> CREATOR = new Creator<PriraLorAddQuestionParam>() {
        @Override
        public PriraLorAddQuestionParam createFromParcel(Parcel in) {
            return new PriraLorAddQuestionParam(in);
        }

        @Override
        public PriraLorAddQuestionParam[] newArray(int size) {
            return new PriraLorAddQuestionParam[size];
        }
    };

    public void setEventDeptCode(String eventDeptCode) {
        this.eventDeptCode = eventDeptCode;
        put("eventDeptCode", eventDeptCode);
    }

    public String getEventDeptCode() {
        return eventDeptCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
        put("latitude", latitude);
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * The setter and the Parcel constructor both use the key lontitude, so a change to one must be
     * made in the other.
     */
    public void setLontitude(String lontitude) {
        this.lontitude = lontitude;
        put("lontitude", lontitude);
    }

    public String getLontitude() {
        return lontitude;
    }

    public void setUserCard(String userCard) {
        this.userCard = userCard;
        put("userCard", userCard);
    }

    public String getUserCard() {
        return userCard;
    }

    public void setAddress(String address) {
        this.address = address;
        put("address", address);
    }

    public String getAddress() {
        return address;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
        put("eventDesc", eventDesc);
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public void setHumanName(String humanName) {
        this.humanName = humanName;
        put("humanName", humanName);
    }

    public String getHumanName() {
        return humanName;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
        put("cellPhone", cellPhone);
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
        put("eventTitle", eventTitle);
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTypeCode(String eventTypeCode) {
        this.eventTypeCode = eventTypeCode;
        put("eventTypeCode", eventTypeCode);
    }

    public String getEventTypeCode() {
        return eventTypeCode;
    }

    public void setUserType(String userType) {
        this.userType = userType;
        put("userType", userType);
    }

    public String getUserType() {
        return userType;
    }

    public void setEventCityCode(String eventCityCode) {
        this.eventCityCode = eventCityCode;
        put("eventCityCode", eventCityCode);
    }

    public String getEventCityCode() {
        return eventCityCode;
    }

    public void setEventRealmCode(String eventRealmCode) {
        this.eventRealmCode = eventRealmCode;
        put("eventRealmCode", eventRealmCode);
    }

    public String getEventRealmCode() {
        return eventRealmCode;
    }

    /** The uploaded attachments, sent as a JSON array under attachList. */
    public void setAttachList(List<PriraLorUploadFileData> attachList) {
        this.attachList = attachList;
        // The JSON is taken once, here, so later changes to the list's contents show in
        // getAttachList but not in the text already in the map; a null list passes null to put
        // instead of the Gson text null.
        put("attachList", attachList == null ? null : new Gson().toJson(attachList));
    }

    /**
     * On a copy rebuilt from a Parcel, this is a new list decoded from the stored JSON.
     */
    public List<PriraLorUploadFileData> getAttachList() {
        return attachList;
    }
}
