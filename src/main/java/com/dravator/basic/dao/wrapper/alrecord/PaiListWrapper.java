/*
 * Declares the contract between a pai list screen and its presenter. The Presenter requests all
 * pai lists or the user's own, a can-pai check, a media id and user details, each with its own
 * parameter object. The View declares callbacks that take the result objects.
 */
package com.dravator.basic.dao.wrapper.alrecord;

import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PaiListWrapper {
    interface View extends IBaseView<Presenter> {
        void handlePaiList(NewsContentResult newContentResult);
        void handleCanPaipai(CanPaiPaiResponse response);
        void handleRegisterMediaId(MediaIdCreateResponse mediaIdCreateResponse);
        void handleUserInfo(UserInfoBean userInfoBean);
    }

    interface Presenter extends IBasePresenter {
        void requestAllPaiList(ObtainAllPaiParams param);
        void requestMyPaiList(GetMyPaipaiParams param);
        /**
         * requestCanPaiPai and requestMediaId share the CommonParams type, yet the View declares a
         * separate callback for each of their result types.
         */
        void requestCanPaiPai(CommonParams param);
        void requestMediaId(CommonParams param);
        void getUserInfoDetail(UserInfoParams param);
    }
}
