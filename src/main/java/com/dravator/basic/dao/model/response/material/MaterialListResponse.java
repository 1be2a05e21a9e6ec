/*
 * Adds no fields or methods beyond what BaseResponse provides.
 */
package com.dravator.basic.dao.model.response.material;

import com.dravator.basic.common.base.BaseResponse;

public class MaterialListResponse extends BaseResponse {


}
