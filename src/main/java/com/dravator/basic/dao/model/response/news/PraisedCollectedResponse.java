/*
 * Declares no members; it only gives BaseResponse a distinct type for this reply.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;

public class PraisedCollectedResponse extends BaseResponse {


}
