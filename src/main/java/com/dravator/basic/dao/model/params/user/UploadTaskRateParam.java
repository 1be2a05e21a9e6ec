/*
 * Parameters for one action on one piece of content: an int action type and a text content id,
 * both kept only under map keys. Setters go through put; getters read back through intOf and map,
 * so there are no fields to restore after unparcelling.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class UploadTaskRateParam extends BaseParam {


    public UploadTaskRateParam() {
    }

    public int getActionType() {
        return intOf("actionType");
    }

    /** 1 visit, 2 praise, 3 comment, 4 share. */
    public void setActionType(int actionType) {
        put("actionType", actionType);
    }

    /**
     * Reads map under "contentId" at each call, giving null when nothing was set.
     */
    public String getContentId() {
        return map.get("contentId");
    }

    /**
     * Stored as text with no format check; the id is passed on exactly as given.
     */
    public void setContentId(String contentId) {
        put("contentId", contentId);
    }

    protected UploadTaskRateParam(Parcel in) {
        super(in);
    }

    public static final Creator<UploadTaskRateParam> CREATOR = new Creator<UploadTaskRateParam>() {
        @Override
        public UploadTaskRateParam createFromParcel(Parcel in) {
            return new UploadTaskRateParam(in);
        }

        @Override
        public UploadTaskRateParam[] newArray(int size) {
            return new UploadTaskRateParam[size];
        }
    };
}
