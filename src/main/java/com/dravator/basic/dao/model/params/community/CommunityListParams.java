/*
 * Request for a community list: the three setters put the child plate id and paging values into
 * the inherited parameters under their server field names. No fields are kept here, so the values
 * can only be read back through the inherited parameters.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;

public class CommunityListParams extends CommonParams {


    public CommunityListParams() {
    }

    protected CommunityListParams(Parcel in) {
        super(in);
    }

    public static final Creator<CommunityListParams> CREATOR = new Creator<CommunityListParams>() {
        @Override
        public CommunityListParams createFromParcel(Parcel in) {
            return new CommunityListParams(in);
        }

        @Override
        public CommunityListParams[] newArray(int size) {
            return new CommunityListParams[size];
        }
    };

    public void setChildPlateId(String childPlateId) {
        put("childPlateId", childPlateId);
    }

    /**
     * Example: setPageNum(2) stores the field pageNum with value 2, alongside pageSize and
     * childPlateId when those are set.
     */
    public void setPageNum(int pageNum) {
        put("pageNum", pageNum);
    }

    public void setPageSize(int pageSize) {
        put("pageSize", pageSize);
    }
}
