/*
 * Contract for editing user info: modifying fields, uploading a head image, sending a code and
 * logging out, each answered by its own View callback.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ModifyUserInfoWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * Receives the params alongside the response, so the view can see which values were
         * submitted.
         */
        void handleModifyUserInfoResult(CommonResponse result, ModifyUserInfoParams params);

        void handleUploadHeadImgResult(UploadHeadImgResult result);

        void handleSendCodeResult(CommonResponse result);

        void handleLoginOutResult(CommonResponse result);
    }

    interface Presenter extends IBasePresenter {
        void modifyUserInfo(ModifyUserInfoParams params);

        /**
         * Takes no arguments; the result comes back through handleLoginOutResult.
         */
        void requestLoginOut();

        void sendCode(SendCodeParams sendCodeParams);

        void uploadHeadImg(UploadHeadImgParams params);
    }
}
