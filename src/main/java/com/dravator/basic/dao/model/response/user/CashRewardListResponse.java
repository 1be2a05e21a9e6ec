/*
 * Adds no fields or methods to BaseResponse.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class CashRewardListResponse extends BaseResponse {


}
