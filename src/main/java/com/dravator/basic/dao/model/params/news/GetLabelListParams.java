/*
 * Request parameters for a label list: devId, platformId, and the two ints itemNumber and
 * pageNumber. It extends BaseParam rather than the list base class and keeps its paging numbers in
 * its own fields. Every setter writes its field and the matching inherited map entry. The Parcel
 * constructor reads the strings back with map.get and the two ints with intOf.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class GetLabelListParams extends BaseParam {

    private String devId;
    private int itemNumber;
    private int pageNumber;
    private String platformId;

    public GetLabelListParams() {
    }

    protected GetLabelListParams(Parcel in) {
        super(in);
        devId = map.get("devId");
        itemNumber = intOf("itemNumber");
        pageNumber = intOf("pageNumber");
        platformId = map.get("platformId");
    }

    public static final Creator<GetLabelListParams> CREATOR = new Creator<GetLabelListParams>() {
        @Override
        public GetLabelListParams createFromParcel(Parcel in) {
            return new GetLabelListParams(in);
        }

        @Override
        public GetLabelListParams[] newArray(int size) {
            return new GetLabelListParams[size];
        }
    };

    public void setDevId(String devId) {
        this.devId = devId;
        put("devId", devId);
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
        // The int goes into the map unchanged and is read back by intOf under the same key.
        // Renaming the key on only one side would stop this field from being restored.
        put("itemNumber", itemNumber);
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        put("pageNumber", pageNumber);
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
        put("platformId", platformId);
    }

    public String getDevId() {
        return devId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getPlatformId() {
        return platformId;
    }
}
