/*
 * Contract for a vote detail screen with two request and callback pairs. The detail request is
 * answered through handleVoteDetailResult. The time-stamp request takes no parameters and is
 * answered through handleVoteTimeStamp with a TimeStampResult.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface VoteDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleVoteDetailResult(VoteDetailResult voteDetail);

        void handleVoteTimeStamp(TimeStampResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestVoteDetailResult(VoteDetailParams voteDetailParams);

        void requestVoteTimeStamp();
    }
}
