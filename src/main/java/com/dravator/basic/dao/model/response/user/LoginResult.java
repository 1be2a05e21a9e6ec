/*
 * Carries four strings: the agreement and privacy statement URLs, a user string, and an open flag
 * kept as text, so callers compare strings rather than booleans.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

public class LoginResult extends BaseResponse {

    public String agreementUrl;
    public String isOpenPaiPai;
    public String privacyStatementUrl;
    public String user;

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getIsOpenPaiPai() {
        return isOpenPaiPai;
    }

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public String getUser() {
        return user;
    }
}
