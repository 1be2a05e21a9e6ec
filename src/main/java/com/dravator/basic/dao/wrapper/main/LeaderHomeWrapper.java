/*
 * Contract for the leader home screen's first channel. requestFirstLeaderChannel takes no
 * arguments, and its LeaderChannelListResult comes back through handleFirstLeaderChannel.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LeaderHomeWrapper {
    interface View extends IBaseView<Presenter> {
        void handleFirstLeaderChannel(LeaderChannelListResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestFirstLeaderChannel();
    }
}
