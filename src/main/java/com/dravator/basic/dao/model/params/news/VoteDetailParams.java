/*
 * Holds one vote id for a detail request, stored in a field and in the inherited map under voteId
 * so that CREATOR can restore it from a Parcel.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class VoteDetailParams extends BaseParam {

    private String voteId;

    public VoteDetailParams() {
    }

    protected VoteDetailParams(Parcel in) {
        super(in);
        voteId = map.get("voteId");
    }

    public static final Creator<VoteDetailParams> CREATOR = new Creator<VoteDetailParams>() {
        @Override
        public VoteDetailParams createFromParcel(Parcel in) {
            return new VoteDetailParams(in);
        }

        @Override
        public VoteDetailParams[] newArray(int size) {
            return new VoteDetailParams[size];
        }
    };

    /**
     * Both writes are needed: getVoteId reads the field, while the Parcel constructor reads the
     * map entry.
     */
    public void setVoteId(String voteId) {
        this.voteId = voteId;
        put("voteId", voteId);
    }

    public String getVoteId() {
        return voteId;
    }
}
