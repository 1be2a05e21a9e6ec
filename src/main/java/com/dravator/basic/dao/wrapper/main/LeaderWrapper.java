/*
 * Declares a leader-list contract: the Presenter requests a list by channel id and flat type, or
 * the first leader channel, and the View receives the list or a channel type.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LeaderWrapper {
    interface View extends IBaseView<Presenter>{
        void handleLeaderList(LeaderListResult leaderListResult);
        void handleChannelType(int type);
    }

    interface Presenter extends IBasePresenter {
        void requestLeaderList(int channelId, int flatType);
        void requestFirstLeaderChannel();
    }
}
