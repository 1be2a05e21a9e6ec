/*
 * Carries one value of any type under the map key "file". setFile stores the same reference in a
 * field and passes it to put. The Parcel constructor only calls super(in) and does not assign the
 * field.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class UploadMissiveParams extends BaseParam {

    /**
     * Typed Object, so any kind of value can be passed in, without conversion.
     */
    private Object file;

    public UploadMissiveParams() {
    }

    protected UploadMissiveParams(Parcel in) {
        // Only the base class's state is read from the Parcel here.
        super(in);
    }

    public static final Creator<UploadMissiveParams> CREATOR = new Creator<UploadMissiveParams>() {
        @Override
        public UploadMissiveParams createFromParcel(Parcel in) {
            return new UploadMissiveParams(in);
        }

        @Override
        public UploadMissiveParams[] newArray(int size) {
            return new UploadMissiveParams[size];
        }
    };

    public void setFile(Object file) {
        this.file = file;
        // put receives the object unchanged, and the base class decides how it is kept.
        put("file", file);
    }

    public Object getFile() {
        return file;
    }
}
