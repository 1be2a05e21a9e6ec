/*
 * CommonParams plus a files value that has a getter but no setter; after parceling, the value is
 * looked up under the key files once the inherited state is restored.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;

public class CommentPraiseParams extends CommonParams {

    private String files;

    public CommentPraiseParams() {
    }

    protected CommentPraiseParams(Parcel in) {
        super(in);
        // Must run after super(in), which restores the inherited state this lookup reads; an
        // absent key leaves files null.
        files = fields.get("files");
    }

    public static final Creator<CommentPraiseParams> CREATOR = new Creator<CommentPraiseParams>() {
        @Override
        public CommentPraiseParams createFromParcel(Parcel in) {
            return new CommentPraiseParams(in);
        }

        @Override
        public CommentPraiseParams[] newArray(int size) {
            return new CommentPraiseParams[size];
        }
    };

    public String getFiles() {
        return files;
    }
}
