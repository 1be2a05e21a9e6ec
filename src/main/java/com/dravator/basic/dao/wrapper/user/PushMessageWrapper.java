/*
 * Pages push messages: getPushList takes a page number, and the view receives entries with a
 * hasMore flag; the presenter builds on BasePresenter3, not IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.dao.wrapper.IBaseView;

import mvp.BasePresenter3;

import java.util.List;

public interface PushMessageWrapper {
    interface View extends IBaseView<Presenter> {
        void showPushMessageList(List<PushMsgChildEntity> data, boolean hasMore);

        void hideLoading();
    }

    interface Presenter extends BasePresenter3 {
        void getPushList(int page);
    }
}
