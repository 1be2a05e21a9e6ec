/*
 * Four form steps go through logic classes, and handleSuccessReply routes their replies by class
 * name. Photo picking runs locally through PictureSelector and returns through the activity rather
 * than the view. Both reply paths check mView for null first, so a reply that arrives with no view
 * is dropped instead of throwing NullPointerException.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.GetMediaAreaListLogic;
import com.dravator.basic.dao.logic.subscribe.MediaCheckRegisterLogic;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMediaIconUrlLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.model.response.subscribe.UploadMediaIconResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.CollectMediaInfoWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;

/**
 * The media certification form: checks whether the phone may apply, sends the SMS code, uploads
 * the media icon, loads the area list and opens the picture selector for icon or licence photos.
 */
public class CollectMediaInfoPresenter extends BasePresenter<CollectMediaInfoWrapper.View> implements CollectMediaInfoWrapper.Presenter {

    public CollectMediaInfoPresenter(Context context, CollectMediaInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void checkHasRegister(MediaCheckRegisterParams params) {
        // Checks the phone given in MediaCheckRegisterParams; the reply arrives as a
        // CheckRegisterResponse.
        request(params, MediaCheckRegisterLogic.class);
    }

    @Override
    public void requestSendAuthCode(MediaSendAuthCodeParams params) {
        // The SMS code request replies with a plain CommonResponse.
        request(params, MediaSendAuthCodeLogic.class);
    }

    @Override
    public void requestUploadMediaIcon(UploadMissiveParams params) {
        request(params, UploadMediaIconUrlLogic.class);
    }

    @Override
    public void getArea() {
        // The area list needs no params, so the single-argument request form is used.
        request(GetMediaAreaListLogic.class);
    }

    /**
     * One image, compressed; the result comes back to the activity's onActivityResult with
     * requestCode.
     */
    @Override
    public void openPictureSelector(Activity activity, int requestCode) {
        // Nothing here touches mView. The selection is read by the activity, not passed back
        // through this presenter.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .compress(true)
                .forResult(requestCode);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Guards against replies arriving when mView is null; such a reply is discarded.
        if (mView == null) {
            return;
        }
        if (MediaCheckRegisterLogic.class.getName().equals(logicName)) {
            // The CheckRegisterResponse is handed over whole for the view to read.
            mView.handleCheckRegister((CheckRegisterResponse) response);
        } else if (MediaSendAuthCodeLogic.class.getName().equals(logicName)) {
            mView.handleSendAuthCode((CommonResponse) response);
        } else if (UploadMediaIconUrlLogic.class.getName().equals(logicName)) {
            // Only the URL from UploadMediaIconResult reaches the view, not the response itself.
            mView.handleUploadMediaIcon(((UploadMediaIconResult) response).getUrl());
        } else if (GetMediaAreaListLogic.class.getName().equals(logicName)) {
            // An unknown logic name falls through all branches and is ignored.
            mView.handleGetArea((AreaListBean) response);
        }
    }

    @Override
    public void handleError(boolean success, String logicName, int code, String message) {
        // Errors are dropped, not queued, when no view is attached.
        if (mView != null) {
            mView.handleError(success, logicName, code, message);
        }
    }
}
