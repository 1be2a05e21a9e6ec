/*
 * Contract for an action show detail screen. The presenter loads details and sends praise or
 * unpraise with the same PraiseParams type. The view gets the ActionShowBean and a separate
 * CommonResponse callback for each praise direction, so it can tell which call succeeded.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.params.practice.PraiseParams;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ActionShowDetailsWrapper {
    interface View extends IBaseView<Presenter> {
        void handleDetails(ActionShowBean data);
        void handlePraiseSuccess(CommonResponse data);
        void handleUnPraiseSuccess(CommonResponse data);
    }

    interface Presenter extends IBasePresenter {
        void requestActionShowDetails(ActionShowParams params);
        void requestPraise(PraiseParams params);
        void requestUnPraise(PraiseParams params);
    }
}
