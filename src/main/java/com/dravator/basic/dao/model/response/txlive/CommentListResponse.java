/*
 * Declares nothing of its own; a parsed reply carries only the BaseResponse fields.
 */
package com.dravator.basic.dao.model.response.txlive;

import com.dravator.basic.common.base.BaseResponse;

public class CommentListResponse extends BaseResponse {


}
