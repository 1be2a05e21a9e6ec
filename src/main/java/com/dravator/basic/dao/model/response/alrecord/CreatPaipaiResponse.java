/*
 * A response type with no members of its own beyond BaseResponse.
 */
package com.dravator.basic.dao.model.response.alrecord;

import com.dravator.basic.common.base.BaseResponse;

public class CreatPaipaiResponse extends BaseResponse {


}
