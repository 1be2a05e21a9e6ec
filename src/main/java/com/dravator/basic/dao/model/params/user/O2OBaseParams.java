/*
 * Carries a client type and a user id, keeping each twice: in a field that the getters return and
 * under a map key written through put. Each setter writes both copies together. The Parcel
 * constructor refills the fields from map once super(in) has run, so that both copies start out
 * matching.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class O2OBaseParams extends BaseParam {

    private int clientType;
    private String userId;

    public O2OBaseParams() {
    }

    protected O2OBaseParams(Parcel in) {
        super(in);
        // Java runs super(in) first, so these reads see map as the base constructor left it;
        // clientType goes through intOf because it is an int, and userId is taken from map as
        // text.
        clientType = intOf("clientType");
        userId = map.get("userId");
    }

    public static final Creator<O2OBaseParams> CREATOR = new Creator<O2OBaseParams>() {
        @Override
        public O2OBaseParams createFromParcel(Parcel in) {
            return new O2OBaseParams(in);
        }

        @Override
        public O2OBaseParams[] newArray(int size) {
            return new O2OBaseParams[size];
        }
    };

    /**
     * Writing the field and the map entry in one call keeps the two in step; a direct put of
     * "clientType" elsewhere would change only the map copy.
     */
    public void setClientType(int clientType) {
        this.clientType = clientType;
        put("clientType", clientType);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        put("userId", userId);
    }

    /**
     * Returns the field, not the map.
     */
    public int getClientType() {
        return clientType;
    }

    public String getUserId() {
        return userId;
    }
}
