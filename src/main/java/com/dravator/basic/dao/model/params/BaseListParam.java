/*
 * Adds paging to the request map: each setter stores the value in its field and in the map, so
 * getters and the sent request agree. Parceling writes the map first, then pageNum and pageSize.
 */
package com.dravator.basic.dao.model.params;

import android.os.Parcel;

/**
 * Paged request: pageNum (from 1) and pageSize go into the request map.
 */
public class BaseListParam extends BaseParam {

    public static final int DEFAULT_PAGE_SIZE = 20;

    protected int pageNum = 1;
    protected int pageSize = DEFAULT_PAGE_SIZE;

    /**
     * Calls the setters instead of relying on the field initializers, so the map also gets pageNum
     * 1 and pageSize 20.
     */
    public BaseListParam() {
        setPageNum(1);
        setPageSize(DEFAULT_PAGE_SIZE);
    }

    /**
     * For example, new BaseListParam(3) leaves the map holding pageNum "3" and pageSize "20".
     */
    public BaseListParam(int pageNum) {
        setPageNum(pageNum);
        setPageSize(DEFAULT_PAGE_SIZE);
    }

    /**
     * The map restored by super already holds both paging entries; the two ints that follow
     * restore the fields, in the order writeToParcel wrote them.
     */
    protected BaseListParam(Parcel in) {
        super(in);
        pageNum = in.readInt();
        pageSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(pageNum);
        dest.writeInt(pageSize);
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
        put("pageNum", pageNum);
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        put("pageSize", pageSize);
    }

    public static final Creator<BaseListParam> CREATOR = new Creator<BaseListParam>() {
        @Override
        public BaseListParam createFromParcel(Parcel in) {
            return new BaseListParam(in);
        }

        @Override
        public BaseListParam[] newArray(int size) {
            return new BaseListParam[size];
        }
    };
}
