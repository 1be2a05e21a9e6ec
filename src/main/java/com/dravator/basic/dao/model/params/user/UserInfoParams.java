/*
 * Carries two text values, us and userId, each kept both in a field and under a same-named map
 * key. The setters write both copies. The Parcel constructor copies the fields back from map after
 * super(in), so getters on an unparcelled instance return what was sent.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class UserInfoParams extends BaseParam {

    private String us;
    private String userId;

    public UserInfoParams() {
    }

    protected UserInfoParams(Parcel in) {
        super(in);
        // Must come after super(in), since map is only ready then; a missing key leaves the field
        // null.
        us = map.get("us");
        userId = map.get("userId");
    }

    public static final Creator<UserInfoParams> CREATOR = new Creator<UserInfoParams>() {
        @Override
        public UserInfoParams createFromParcel(Parcel in) {
            return new UserInfoParams(in);
        }

        @Override
        public UserInfoParams[] newArray(int size) {
            return new UserInfoParams[size];
        }
    };

    public void setUs(String us) {
        this.us = us;
        put("us", us);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        put("userId", userId);
    }

    /**
     * Returns the fields, not map.
     */
    public String getUs() {
        return us;
    }

    public String getUserId() {
        return userId;
    }
}
