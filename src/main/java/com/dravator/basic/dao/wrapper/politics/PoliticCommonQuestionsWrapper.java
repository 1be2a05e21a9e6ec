/*
 * Contract for a common questions list: the presenter fetches content with GetContentListParams
 * and the view receives the GetContentListResponse through handleQuestionList.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PoliticCommonQuestionsWrapper {
    interface View extends IBaseView<Presenter> {
        void handleQuestionList(GetContentListResponse response);
    }

    interface Presenter extends IBasePresenter {
        void getQuestionList(GetContentListParams params);
    }
}
