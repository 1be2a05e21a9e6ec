/*
 * Pairs a cloud entry-list request with its callback: requestEntryList takes CloudEntryListParams,
 * and the View has handleEntryListResult for a CloudEntryListResult.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.news.CloudEntryListParams;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface EntryListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleEntryListResult(CloudEntryListResult cloudEntryListResult);
    }

    interface Presenter extends IBasePresenter {
        void requestEntryList(CloudEntryListParams params);
    }
}
