/*
 * Contract for collecting a media account's registration details: checking registration, sending
 * an auth code, uploading an icon, loading areas and opening a picture selector. The View has one
 * callback for each of the first four.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import android.app.Activity;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CollectMediaInfoWrapper {
    interface View extends IBaseView<Presenter> {
        void handleCheckRegister(CheckRegisterResponse response);
        void handleSendAuthCode(CommonResponse response);
        /**
         * Receives the uploaded icon as a bare URL string rather than a response object.
         */
        void handleUploadMediaIcon(String url);
        void handleGetArea(AreaListBean areaListBean);
    }

    interface Presenter extends IBasePresenter {
        void checkHasRegister(MediaCheckRegisterParams params);
        void requestSendAuthCode(MediaSendAuthCodeParams params);
        void requestUploadMediaIcon(UploadMissiveParams params);
        void getArea();
        /**
         * Has no View callback in this contract; the caller hands in the Activity and the
         * requestCode.
         */
        void openPictureSelector(Activity activity, int requestCode);
    }
}
