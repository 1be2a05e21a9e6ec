/*
 * Nests the reply payload in Data, which holds one int canVerify; getData returns null when no
 * payload was set.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class CheckOprPermResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private int canVerify;

        public int getCanVerify() {
            return canVerify;
        }
    }
}
