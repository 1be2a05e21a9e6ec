/*
 * Adds to BaseResponse a nested Data with one verifyed flag read through getVerifyed; getData
 * returns null if data was never set.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class VerifyPhoneResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private boolean verifyed;

        public boolean getVerifyed() {
            return verifyed;
        }
    }
}
