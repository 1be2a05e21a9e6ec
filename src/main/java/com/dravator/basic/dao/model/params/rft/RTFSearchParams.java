/*
 * Paged keyword search parameters. Each setter stores pageNum, pageSize, keyword or type in a
 * field and puts it into the inherited map under the same name, so the map holds the request and
 * the fields serve the getters.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class RTFSearchParams extends BaseParam {


    public RTFSearchParams() {
    }

    protected RTFSearchParams(Parcel in) {
        super(in);
    }

    public static final Creator<RTFSearchParams> CREATOR = new Creator<RTFSearchParams>() {
        @Override
        public RTFSearchParams createFromParcel(Parcel in) {
            return new RTFSearchParams(in);
        }

        @Override
        public RTFSearchParams[] newArray(int size) {
            return new RTFSearchParams[size];
        }
    };

    /**
     * These are declared after CREATOR, which Java allows, and the shown code assigns them only
     * through the setters below.
     */
    private int pageNum;
    private int pageSize;
    private String keyword;
    private int type;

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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        put("keyword", keyword);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        put("type", type);
    }
}
