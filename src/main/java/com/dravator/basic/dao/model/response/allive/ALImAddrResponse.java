/*
 * A response type with no members of its own beyond BaseResponse.
 */
package com.dravator.basic.dao.model.response.allive;

import com.dravator.basic.common.base.BaseResponse;

public class ALImAddrResponse extends BaseResponse {


}
