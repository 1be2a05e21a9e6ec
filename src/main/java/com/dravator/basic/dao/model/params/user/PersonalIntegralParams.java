/*
 * A BaseParam subclass that adds no keys or fields, so its only state is the base's, built empty
 * or from a Parcel.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class PersonalIntegralParams extends BaseParam {


    public PersonalIntegralParams() {
    }

    protected PersonalIntegralParams(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds PersonalIntegralParams from a Parcel through the protected constructor; newArray
     * gives back an array of nulls.
     */
    public static final Creator<PersonalIntegralParams> CREATOR = new Creator<PersonalIntegralParams>() {
        @Override
        public PersonalIntegralParams createFromParcel(Parcel in) {
            return new PersonalIntegralParams(in);
        }

        @Override
        public PersonalIntegralParams[] newArray(int size) {
            return new PersonalIntegralParams[size];
        }
    };
}
