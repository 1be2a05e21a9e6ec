/*
 * Adds to BaseResponse one public user field holding a UserInfoBean.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class ThirdLoginResult extends BaseResponse {

    public UserInfoBean user;


}
