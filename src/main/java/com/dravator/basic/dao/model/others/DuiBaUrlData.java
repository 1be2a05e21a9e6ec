/*
 * Declares no members; all of its content comes from BaseResponse.
 */
package com.dravator.basic.dao.model.others;

import com.dravator.basic.common.base.BaseResponse;

public class DuiBaUrlData extends BaseResponse {


}
