/*
 * Inherits all its state from CommonParams; the Parcel constructor only delegates, and the CREATOR
 * makes sure unparceling yields this class rather than the parent type.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;

public class NeighborDetailedCommentParams extends CommonParams {


    public NeighborDetailedCommentParams() {
    }

    protected NeighborDetailedCommentParams(Parcel in) {
        super(in);
    }

    public static final Creator<NeighborDetailedCommentParams> CREATOR = new Creator<NeighborDetailedCommentParams>() {
        @Override
        public NeighborDetailedCommentParams createFromParcel(Parcel in) {
            return new NeighborDetailedCommentParams(in);
        }

        @Override
        public NeighborDetailedCommentParams[] newArray(int size) {
            return new NeighborDetailedCommentParams[size];
        }
    };
}
