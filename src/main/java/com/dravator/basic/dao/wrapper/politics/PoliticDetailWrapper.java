/*
 * Contract for a Qa detail screen: getQaDetail loads the detail into handleGetQaDetail. setSatisfy
 * reuses the same GetQaDetailParams and is answered through handleSatisfy with a bare
 * CommonResponse.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.politics.GetQaDetailParams;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PoliticDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleGetQaDetail(GetQaDetailResponse response);
        void handleSatisfy(CommonResponse response);
    }

    interface Presenter extends IBasePresenter {
        void getQaDetail(GetQaDetailParams params);
        void setSatisfy(GetQaDetailParams params);
    }
}
