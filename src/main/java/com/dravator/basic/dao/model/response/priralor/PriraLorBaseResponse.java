package com.dravator.basic.dao.model.response.priralor;

import com.dravator.basic.common.base.BaseResponse;

public class PriraLorBaseResponse extends BaseResponse {


}
