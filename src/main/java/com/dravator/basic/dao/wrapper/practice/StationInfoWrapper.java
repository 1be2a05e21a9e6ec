/*
 * Contract for a station screen: both presenter requests take the same StationInfoParams. One is
 * answered with a StationInfoResponse through handleStationInfo, the other with a single
 * StationBean through handleStationDetails.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.practice.StationInfoParams;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationInfoResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface StationInfoWrapper {
    interface View extends IBaseView<Presenter> {
        void handleStationInfo(StationInfoResponse stationInfoResponse);
        void handleStationDetails(StationBean station);
    }

    interface Presenter extends IBasePresenter {
        void requestStationInfo(StationInfoParams params);
        void requestStationDetails(StationInfoParams params);
    }
}
