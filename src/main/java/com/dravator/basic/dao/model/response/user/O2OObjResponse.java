/*
 * Extends BaseResponse with a nested ObjBean whose one public field holds the card account balance
 * as a double.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class O2OObjResponse extends BaseResponse {

    public ObjBean obj;

    /** The member's O2O card account. */
    public static class ObjBean {
        public double cardAccountBalance;
    }


}
