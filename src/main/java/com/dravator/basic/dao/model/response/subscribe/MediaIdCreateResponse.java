/*
 * Declares no members, so a parsed reply exposes only what BaseResponse provides.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseResponse;

public class MediaIdCreateResponse extends BaseResponse {


}
