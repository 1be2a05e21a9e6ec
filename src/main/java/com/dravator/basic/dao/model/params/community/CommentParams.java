/*
 * Takes everything from CommonParams; the Parcel constructor hands the whole parcel to it, and the
 * CREATOR ensures unparceling returns this type rather than the parent.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;

public class CommentParams extends CommonParams {


    public CommentParams() {
    }

    protected CommentParams(Parcel in) {
        super(in);
    }

    public static final Creator<CommentParams> CREATOR = new Creator<CommentParams>() {
        @Override
        public CommentParams createFromParcel(Parcel in) {
            return new CommentParams(in);
        }

        @Override
        public CommentParams[] newArray(int size) {
            return new CommentParams[size];
        }
    };
}
