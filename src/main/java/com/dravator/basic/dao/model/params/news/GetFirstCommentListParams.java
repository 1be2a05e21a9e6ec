/*
 * Paged request parameters with one id string. It is stored in a field for the getter and in the
 * inherited map under "id", from which the Parcel constructor restores it.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;

public class GetFirstCommentListParams extends BaseListParam {

    private String id;

    public GetFirstCommentListParams() {
    }

    protected GetFirstCommentListParams(Parcel in) {
        super(in);
        id = map.get("id");
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<GetFirstCommentListParams> CREATOR = new Creator<GetFirstCommentListParams>() {
        @Override
        public GetFirstCommentListParams createFromParcel(Parcel in) {
            return new GetFirstCommentListParams(in);
        }

        @Override
        public GetFirstCommentListParams[] newArray(int size) {
            return new GetFirstCommentListParams[size];
        }
    };

    public void setId(String id) {
        this.id = id;
        put("id", id);
    }

    public String getId() {
        return id;
    }
}
