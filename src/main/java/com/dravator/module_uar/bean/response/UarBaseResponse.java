package com.dravator.module_uar.bean.response;

import com.dravator.basic.common.base.BaseResponse;

/**
 * Envelope of the user-action/recommendation service replies (status, msg).
 */
public class UarBaseResponse extends BaseResponse {
}
