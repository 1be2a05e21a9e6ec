/*
 * Contract for an entry detail screen with two request and callback pairs. The detail request is
 * answered through handleEntryDetailResult, and the time-stamp request through
 * handleEntryTimeStamp.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface EntryDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleEntryDetailResult(EntryDetailResult entryDetailResult);

        void handleEntryTimeStamp(TimeStampResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestEntryDetailResult(EntryDetailParams params);

        /**
         * This request takes no parameters, and its TimeStampResult reaches handleEntryTimeStamp.
         */
        void requestVoteTimeStamp();
    }
}
