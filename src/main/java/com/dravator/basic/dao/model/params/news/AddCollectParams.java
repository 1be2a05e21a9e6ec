/*
 * Holds one contentId, kept in a field and in the inherited map under "contentId". Unparcelling
 * runs BaseParam first, then copies the id from the map into the field.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class AddCollectParams extends BaseParam {

    private String contentId;

    public AddCollectParams() {
    }

    protected AddCollectParams(Parcel in) {
        super(in);
        // Same key as setContentId uses, so the round trip restores the value.
        contentId = map.get("contentId");
    }

    public static final Creator<AddCollectParams> CREATOR = new Creator<AddCollectParams>() {
        @Override
        public AddCollectParams createFromParcel(Parcel in) {
            return new AddCollectParams(in);
        }

        @Override
        public AddCollectParams[] newArray(int size) {
            return new AddCollectParams[size];
        }
    };

    /**
     * Field and map are both updated; the getter reads only the field.
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
        put("contentId", contentId);
    }

    public String getContentId() {
        return contentId;
    }
}
