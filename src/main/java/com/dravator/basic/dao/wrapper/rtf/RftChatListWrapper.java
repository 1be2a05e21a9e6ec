/*
 * Declares the contract between a chat-list view and its presenter: three presenter requests, each
 * taking its own parameter object, pair with three view handlers, and the message list and the
 * new-message list both arrive as MessageListResult.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.rft.AddRTFCommandParams;
import com.dravator.basic.dao.model.params.rft.MessageListParams;
import com.dravator.basic.dao.model.params.rft.NewMessageListParams;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RftChatListWrapper {
    /**
     * View is bound to this file's Presenter through IBaseView's type parameter.
     */
    interface View extends IBaseView<Presenter> {
        void handleMessageList(MessageListResult result);

        void handleNewMessageList(MessageListResult result);

        void handleAddRTFComment(CommonResponse result);
    }

    interface Presenter extends IBasePresenter{
        void requestMessageList(MessageListParams params);

        void requestNewMessageList(NewMessageListParams params);

        void addRTFComment(AddRTFCommandParams params);
    }
}
