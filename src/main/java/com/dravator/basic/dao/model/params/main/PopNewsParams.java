/*
 * Carries a jsonUrl string in a field and mirrored into the inherited map under "jsonUrl";
 * unparcelling reads the field back from that key after BaseParam has run.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class PopNewsParams extends BaseParam {

    private String jsonUrl;

    public PopNewsParams() {
    }

    protected PopNewsParams(Parcel in) {
        super(in);
        jsonUrl = map.get("jsonUrl");
    }

    public static final Creator<PopNewsParams> CREATOR = new Creator<PopNewsParams>() {
        @Override
        public PopNewsParams createFromParcel(Parcel in) {
            return new PopNewsParams(in);
        }

        @Override
        public PopNewsParams[] newArray(int size) {
            return new PopNewsParams[size];
        }
    };

    /**
     * Writes field and map together; the getter returns the field.
     */
    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
        put("jsonUrl", jsonUrl);
    }

    public String getJsonUrl() {
        return jsonUrl;
    }
}
