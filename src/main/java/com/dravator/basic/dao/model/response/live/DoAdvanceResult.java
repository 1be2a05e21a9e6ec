/*
 * An empty response type that adds no fields or methods to BaseResponse.
 */
package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;

public class DoAdvanceResult extends BaseResponse {


}
