/*
 * A response type with no members of its own beyond BaseResponse.
 */
package com.dravator.basic.dao.model.response.community;

import com.dravator.basic.common.base.BaseResponse;

public class CommunityDetailResponse extends BaseResponse {


}
