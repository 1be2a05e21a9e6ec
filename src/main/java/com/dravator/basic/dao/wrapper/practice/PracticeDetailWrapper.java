/*
 * Contract for a practice detail screen with four request and callback pairs. Three requests share
 * PracticeDetailsParams and are answered with a FieldBean, a TeamBean and an ActResBean. The
 * subscription request takes SubsDetailsParams and is answered through hanldleSubsDetail with a
 * MySubsHistoryBean.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.practice.PracticeDetailsParams;
import com.dravator.basic.dao.model.params.practice.SubsDetailsParams;
import com.dravator.basic.dao.model.response.practice.ActResBean;
import com.dravator.basic.dao.model.response.practice.FieldBean;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.model.response.practice.TeamBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PracticeDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handlePlaceDetail(FieldBean bean);
        void handleTeamDetail(TeamBean bean);
        void handleActResDetail(ActResBean bean);
        void hanldleSubsDetail(MySubsHistoryBean bean);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The place, team and ActRes requests share one params type, so a single
         * PracticeDetailsParams can drive any of the three.
         */
        void requestPlaceDetail(PracticeDetailsParams params);
        void requestTeamDetail(PracticeDetailsParams params);
        void requestActResDetail(PracticeDetailsParams params);
        void requestSubsDetail(SubsDetailsParams params);
    }
}
