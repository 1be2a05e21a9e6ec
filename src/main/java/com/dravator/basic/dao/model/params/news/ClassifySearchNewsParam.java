/*
 * Search parameters built on the list base class. contentType and keyword live only in the
 * inherited map, while color is kept both in a field and in the map.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class ClassifySearchNewsParam extends BaseListParam {

    private String color;

    public ClassifySearchNewsParam() {
    }

    /**
     * Writes both values straight into the map. No field holds them, so no getter returns them,
     * and the Parcel constructor copies neither of them into a field.
     */
    public ClassifySearchNewsParam(String contentType, String keyword) {
        put("contentType", contentType);
        put("keyword", keyword);
    }

    protected ClassifySearchNewsParam(Parcel in) {
        super(in);
        color = map.get("color");
    }

    public static final Creator<ClassifySearchNewsParam> CREATOR = new Creator<ClassifySearchNewsParam>() {
        @Override
        public ClassifySearchNewsParam createFromParcel(Parcel in) {
            return new ClassifySearchNewsParam(in);
        }

        @Override
        public ClassifySearchNewsParam[] newArray(int size) {
            return new ClassifySearchNewsParam[size];
        }
    };

    public void setColor(String color) {
        this.color = color;
        put("color", color);
    }

    public String getColor() {
        return color;
    }
}
