/*
 * Declares nothing beyond BaseResponse; it only gives this response its own type.
 */
package com.dravator.basic.dao.model.response.rtf;

import com.dravator.basic.common.base.BaseResponse;

public class MessageListResult extends BaseResponse {


}
