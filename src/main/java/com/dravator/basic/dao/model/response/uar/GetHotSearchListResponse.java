/*
 * Declares nothing, so callers see only what BaseResponse holds.
 */
package com.dravator.basic.dao.model.response.uar;

import com.dravator.basic.common.base.BaseResponse;

public class GetHotSearchListResponse extends BaseResponse {


}
