/*
 * Program-info request parameters. topMargin is kept in a field and in the inherited map, and is
 * read back from the map after super(in) when unparceling. The program id is put into the map
 * only.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class RTFProgramInfoParams extends BaseParam {

    private String topMargin;

    public RTFProgramInfoParams() {
    }

    protected RTFProgramInfoParams(Parcel in) {
        super(in);
        topMargin = map.get("topMargin");
    }

    public static final Creator<RTFProgramInfoParams> CREATOR = new Creator<RTFProgramInfoParams>() {
        @Override
        public RTFProgramInfoParams createFromParcel(Parcel in) {
            return new RTFProgramInfoParams(in);
        }

        @Override
        public RTFProgramInfoParams[] newArray(int size) {
            return new RTFProgramInfoParams[size];
        }
    };

    public void setTopMargin(String topMargin) {
        this.topMargin = topMargin;
        put("topMargin", topMargin);
    }

    public String getTopMargin() {
        return topMargin;
    }

    /**
     * No field backs this value, so nothing in the class can read it back; it exists only as the
     * "programId" map entry.
     */
    public void setProgramId(String programId) {
        put("programId", programId);
    }
}
