/*
 * Contract between the main screen and its presenter. Ten presenter calls cover app config, ads,
 * popup news, user data, points, read and share counts, and open statistics. Six view callbacks
 * receive site info, user info, points results, popup news, the follow-list signal and web style
 * changes. Several presenter calls, such as the counters, openStatistic and setOpenApp, have no
 * view callback of their own.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MainActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSiteInfoResult(RequestSiteInfoResult siteInfo);

        void handleUserInfo(UserInfoBean userInfoBean);

        void handleAddIntegral(AddIntegralResponse response);

        void handlePopNews(PopDataBean popDataBean);

        /**
         * Carries no result; it is only a signal to the view.
         */
        void handleUserFollowList();

        /** The site switched its web pages to night style or back. */
        void handleWebStyle(boolean nightMode);
    }

    interface Presenter extends IBasePresenter {
        void requestAppConfig();

        void requestAppAd(String path);

        /**
         * Both popup variants, chosen by isFloat, report back through the single handlePopNews
         * callback.
         */
        void requestPopupsNews(PopNewsParams params, boolean isFloat);

        void userInfo(UserInfoParams params);

        void userLocalData(boolean refresh);

        void addIntegral(AddIntegralParam params);

        void addReadCount(AddReadCountParams params);

        void addShareCount(AddShareCountParams params);

        void openStatistic();

        void setOpenApp();
    }
}
