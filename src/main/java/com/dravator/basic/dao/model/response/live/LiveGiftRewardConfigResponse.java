/*
 * A response with one flag; the getter is canReward(), not isCanReward().
 */
package com.dravator.basic.dao.model.response.live;

import com.dravator.basic.common.base.BaseResponse;

public class LiveGiftRewardConfigResponse extends BaseResponse {

    /**
     * This flag defaults to false when the reply omits it.
     */
    private boolean canReward;

    public boolean canReward() {
        return canReward;
    }
}
