/*
 * Holds code, contentId and userId strings, each mirrored between a field and the inherited map.
 * The parcel constructor runs BaseParam first and then reads the three keys back, so a renamed key
 * must change in both the setter and the constructor.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class AddIntegralParam extends BaseParam {

    private String code;
    private String contentId;
    private String userId;

    public AddIntegralParam() {
    }

    protected AddIntegralParam(Parcel in) {
        super(in);
        // Read only after super(in), because the values come from the inherited map.
        code = map.get("code");
        contentId = map.get("contentId");
        userId = map.get("userId");
    }

    public static final Creator<AddIntegralParam> CREATOR = new Creator<AddIntegralParam>() {
        @Override
        public AddIntegralParam createFromParcel(Parcel in) {
            return new AddIntegralParam(in);
        }

        @Override
        public AddIntegralParam[] newArray(int size) {
            return new AddIntegralParam[size];
        }
    };

    /**
     * Every setter writes both places; the getters return only the fields.
     */
    public void setCode(String code) {
        this.code = code;
        put("code", code);
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
        put("contentId", contentId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        put("userId", userId);
    }

    public String getCode() {
        return code;
    }

    public String getContentId() {
        return contentId;
    }

    public String getUserId() {
        return userId;
    }
}
