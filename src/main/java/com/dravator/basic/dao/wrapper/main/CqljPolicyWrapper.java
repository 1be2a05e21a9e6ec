package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface CqljPolicyWrapper {
    interface View extends IBaseView<Presenter> {
        /** Policy labels (tabs); only the tab host shows them. */
        default void handleLabel(List<InstitutionBean> labels) {
        }

        /** Policy items of one label; only the list page shows them. */
        default void handleList(List<CqljPolicyBean> list) {
        }
    }

    interface Presenter extends IBasePresenter {
        void requestLabel();

        void requestList(int page, String label);
    }
}
