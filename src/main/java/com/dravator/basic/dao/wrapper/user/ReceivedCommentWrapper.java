/*
 * Contract for three received-comment lists. All three are requested with the same
 * MyCommentsParams, but each is answered with a different response type through its own View
 * callback.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ReceivedCommentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleReceivedCommentList(CommentListResult result);

        void handleMediaReceivedCommentList(MediaCommentListResponse response);

        void handleStraitCircleCommentListResult(CommentListResponse response);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Because the params type is shared, the method called, not the argument type, is what
         * tells the three requests apart.
         */
        void requestReceivedCommentList(MyCommentsParams param);

        void requestMediaReceivedCommentList(MyCommentsParams param);

        void requestStraitCircleReceivedCommentList(MyCommentsParams param);
    }
}
