/*
 * Parameter type without fields of its own; callers fill the inherited BaseParam state.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class MaterialListParams extends BaseParam {


    public MaterialListParams() {
    }

    protected MaterialListParams(Parcel in) {
        super(in);
    }

    /**
     * Parcel factory for this type; newArray only sizes an array of nulls.
     */
    public static final Creator<MaterialListParams> CREATOR = new Creator<MaterialListParams>() {
        @Override
        public MaterialListParams createFromParcel(Parcel in) {
            return new MaterialListParams(in);
        }

        @Override
        public MaterialListParams[] newArray(int size) {
            return new MaterialListParams[size];
        }
    };
}
