/*
 * A paged request with a completion-state filter. All three values live only under map keys:
 * setters pass them to put and getters read them back through intOf, so no fields mirror them and
 * the Parcel constructor has nothing to copy.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class PunchTheClockTaskParam extends BaseParam {


    public PunchTheClockTaskParam() {
    }

    public int getCompleteState() {
        // Reads through intOf at each call, so it reflects the latest value under "completeState"
        // rather than a cached field.
        return intOf("completeState");
    }

    /** 0 tasks still open, 1 completed tasks. */
    public void setCompleteState(int completeState) {
        put("completeState", completeState);
    }

    /**
     * pageNum and pageSize get no range check here; for example, setPageNum(2) with
     * setPageSize(20) goes on exactly as given.
     */
    public int getPageNum() {
        return intOf("pageNum");
    }

    public void setPageNum(int pageNum) {
        put("pageNum", pageNum);
    }

    public int getPageSize() {
        return intOf("pageSize");
    }

    public void setPageSize(int pageSize) {
        put("pageSize", pageSize);
    }

    protected PunchTheClockTaskParam(Parcel in) {
        super(in);
    }

    public static final Creator<PunchTheClockTaskParam> CREATOR = new Creator<PunchTheClockTaskParam>() {
        @Override
        public PunchTheClockTaskParam createFromParcel(Parcel in) {
            return new PunchTheClockTaskParam(in);
        }

        @Override
        public PunchTheClockTaskParam[] newArray(int size) {
            return new PunchTheClockTaskParam[size];
        }
    };
}
